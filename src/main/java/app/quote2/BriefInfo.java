/*
 * Models a protobuf message with an optional string name (tag 1), a repeated list of SecurityName
 * entries (tag 2) and any unknown fields met while decoding. BriefInfoAdapter.decode fills a
 * Builder and then calls build() to produce an immutable BriefInfo. writeTo writes the two tags
 * back in order, followed by the kept unknown bytes, and encodedSize sums the same three parts.
 */
package app.quote2;

import com.squareup.wire.internal.Internal;
import java.io.IOException;
import java.util.List;
import okio.ByteString;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class BriefInfo extends Message {
    @Override
    public Message.Builder newBuilder() {
        throw new UnsupportedOperationException();
    }

  public static final ProtoAdapter<BriefInfo> ADAPTER = new BriefInfoAdapter();
  public final String name;
  public final List<SecurityName> secuNames;

  public BriefInfo(String name, List<SecurityName> secuNames, ByteString uf) {
    super(ADAPTER, uf);
    this.name = name;
    // Stored through Wire's immutableCopyOf, so items added to a builder's list after build() do
    // not show up in this message.
    this.secuNames = Internal.immutableCopyOf("secuNames", secuNames);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this)
      return true;
    if (!(other instanceof BriefInfo))
      return false;
    BriefInfo o = (BriefInfo) other;
    // Unknown fields count as well, so two messages with the same name and list but different
    // unrecognized bytes are not equal; Internal.equals lets a null name match only another null.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(name, o.name)
        && secuNames.equals(o.secuNames);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // The inherited hashCode field is used as a cache where zero means not yet computed, so a
    // result that is itself zero is recomputed on each call.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + secuNames.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (name != null)
      builder.append(", name=").append(name);
    if (!secuNames.isEmpty())
      builder.append(", secuNames=").append(secuNames);
    // Each part begins with ", " and the first two characters are then replaced by the prefix: a
    // name "A" gives ", name=A", then "BriefInfo{name=A}". With nothing set, the empty builder
    // becomes "BriefInfo{}".
    return builder.replace(0, 2, "BriefInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder {
    public String name;
    public List<SecurityName> secuNames;

    public Builder() {
      // Starts with an empty mutable list because decode appends to secuNames directly.
      secuNames = Internal.newMutableList();
    }

    public Builder setName(String name) {
      this.name = name;
      return this;
    }

    @Override
    public BriefInfo build() {
      return new BriefInfo(name, secuNames, super.buildUnknownFields());
    }
  }

  private static final class BriefInfoAdapter extends ProtoAdapter {
   @Override
   public Object redact(Object value) {
    throw new UnsupportedOperationException();
   }

    public BriefInfoAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, BriefInfo.class);
    }

    public void writeTo(ProtoWriter writer, BriefInfo msg) throws IOException {
      // Unknown bytes go last, so tags this code does not recognize survive a decode and
      // re-encode.
      STRING.encodeWithTag(writer, 1, msg.name);
      SecurityName.ADAPTER.asRepeated().encodeWithTag(writer, 2, msg.secuNames);
      writer.writeBytes(msg.unknownFields());
    }

    public int encodedSize(BriefInfo msg) {
      // Must add up to exactly the bytes writeTo emits, because an enclosing length-delimited
      // field writes this size before the body.
      return STRING.encodedSizeWithTag(1, msg.name)
          + SecurityName.ADAPTER.asRepeated().encodedSizeWithTag(2, msg.secuNames)
          + msg.unknownFields().size();
    }

    @Override
    public int encodedSize(Object value) {
      // Bridges the untyped ProtoAdapter signature to the typed overload above.
      return encodedSize((BriefInfo) value);
    }

    @Override
    public BriefInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token must be passed to endMessageAndGetUnknownFields after nextTag returns -1 at the
      // end of this message.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;){
        switch (tag) {
          case 1: {
            builder.setName(STRING.decode(reader)); break;
          }
          case 2: {
            // Each occurrence of tag 2 appends one entry, so the list keeps wire order.
            builder.secuNames.add(SecurityName.ADAPTER.decode(reader)); break;
          }
          default: {
            // The reader keeps unrecognized tags and returns them with the unknown fields below.
            reader.readUnknownField(tag); break;
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public void encode(ProtoWriter writer, Object value) throws IOException {
      writeTo(writer, (BriefInfo) value);
    }
  }
}
