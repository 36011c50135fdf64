/*
 * Holds a protobuf message with two optional string fields, tags 1 and 2, plus any bytes for tags
 * it does not recognise. Instances come from the nested Builder or from Adapter.decode, which
 * fills a Builder tag by tag. Adapter.write emits the fields in tag order and then the kept
 * unknown bytes. Equality and the cached hash cover both strings and those unknown bytes.
 */
package app.quote;

import okio.ByteString;
import java.io.IOException;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class BrokerDetail extends Message {
    @Override
    public Message.Builder newBuilder() {
        // Always throws, so an edited copy must be made by filling a new Builder by hand.
        throw new UnsupportedOperationException();
    }

  public static final ProtoAdapter<BrokerDetail> ADAPTER = new Adapter();

  public final String id;

  public final String name;

  public BrokerDetail(String id, String name, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.name = name;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof BrokerDetail)) return false;
    BrokerDetail o = (BrokerDetail) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(name, o.name);
  }

  @Override
  public int hashCode() {
    // computed once and cached; 0 means not yet computed
    int result = hashCode;
    // A hash that itself comes out as 0 is never cached and is recomputed on every call; fields
    // are final, so the value is the same each time.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (name != null ? name.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (id != null) builder.append(", Id=").append(id);
    if (name != null) builder.append(", Name=").append(name);
    // Every appended part starts with ", ", so replacing the first two characters swaps that
    // separator for the prefix; with both fields null the buffer is empty, replace clamps its end
    // to length 0, and the result is "BrokerDetail{}".
    return builder.replace(0, 2, "BrokerDetail{").append('}').toString();
  }

  public static final class Builder extends Message.Builder {
    public String id;

    public String name;

    public Builder setId(String id) {
      this.id = id;
      return this;
    }

    public Builder setName(String name) {
      this.name = name;
      return this;
    }

    public BrokerDetail build() {
      return new BrokerDetail(id, name, super.buildUnknownFields());
    }
  }

  private static final class Adapter extends ProtoAdapter {
   @Override
   public Object redact(Object value) {
    throw new UnsupportedOperationException();
   }

    public Adapter() {
      super(FieldEncoding.LENGTH_DELIMITED, BrokerDetail.class);
    }

    @Override
    public void encode(ProtoWriter writer, Object value) throws IOException {
      write(writer, (BrokerDetail) value);
    }

    @Override
    public int encodedSize(Object value) {
      return sizeOf((BrokerDetail) value);
    }

    @Override
    public BrokerDetail decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Loops until nextTag returns -1 at the end of this message; if a tag repeats, the later
      // value overwrites the earlier one in the Builder.
      for (int tag; (tag = reader.nextTag()) != -1; ) {
        switch (tag) {
          case 1: {
            builder.setId(ProtoAdapter.STRING.decode(reader));
            break;
          }
          case 2: {
            builder.setName(ProtoAdapter.STRING.decode(reader));
            break;
          }
          default: {
            // Unknown tags are consumed here and collected by the reader, so they survive a decode
            // and re-encode.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    public void write(ProtoWriter writer, BrokerDetail value) throws IOException {
      // encodeWithTag writes nothing for a null value, so an unset id or name is absent from the
      // output and adds 0 in sizeOf.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
      writer.writeBytes(value.unknownFields());
    }

    public int sizeOf(BrokerDetail msg) {
      return ProtoAdapter.STRING.encodedSizeWithTag(1, msg.id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, msg.name)
          + msg.unknownFields().size();
    }
  }
}
