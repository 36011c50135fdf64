/*
 * Holds eight optional numeric fields, tags 1 to 8, plus any unrecognised fields, and serialises
 * them as a protobuf message. Tags 1 to 3 are unsigned 32-bit varints, tags 4 and 5 ZigZag signed
 * 64-bit values, and tags 6 to 8 ZigZag signed 32-bit values. Values enter through the Builder or
 * through Adapter.decode, which fills a Builder tag by tag. They leave through Adapter.write in
 * tag order, with sizeOf matching it byte for byte. equals and the lazily cached hashCode include
 * the unknown bytes as well as every field.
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

public final class IndexQuoteData extends Message {
    @Override
    public Message.Builder newBuilder() {
        // Always throws, so callers copy values into a new Builder themselves.
        throw new UnsupportedOperationException();
    }

  public static final ProtoAdapter<IndexQuoteData> ADAPTER = new Adapter();

  public static final Integer DEFAULT_UP = 0;

  public static final Integer DEFAULT_UNCHANGE = 0;

  public static final Integer DEFAULT_DOWN = 0;

  public static final Long DEFAULT_MKT_CAP = 0L;

  public static final Long DEFAULT_FLOAT_CAP = 0L;

  public static final Integer DEFAULT_PE = 0;

  public static final Integer DEFAULT_PE_TTM = 0;

  public static final Integer DEFAULT_PB = 0;

  /**
   * Boxed so null marks a field that was not on the wire; null fields add 0 to the hash, are left
   * out of toString and are not written.
   */
  public final Integer up;

  public final Integer unchange;

  public final Integer down;

  public final Long mktCap;

  public final Long floatCap;

  public final Integer pe;

  public final Integer peTTM;

  public final Integer pb;

  public IndexQuoteData(Integer up, Integer unchange, Integer down, Long mktCap,
      Long floatCap, Integer pe, Integer peTTM, Integer pb, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.up = up;
    this.unchange = unchange;
    this.down = down;
    this.mktCap = mktCap;
    this.floatCap = floatCap;
    this.pe = pe;
    this.peTTM = peTTM;
    this.pb = pb;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof IndexQuoteData)) return false;
    IndexQuoteData o = (IndexQuoteData) other;
    // Unknown bytes are compared first, so messages that differ only in unrecognised fields are
    // unequal even when every named field matches.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(up, o.up)
        && Internal.equals(unchange, o.unchange)
        && Internal.equals(down, o.down)
        && Internal.equals(mktCap, o.mktCap)
        && Internal.equals(floatCap, o.floatCap)
        && Internal.equals(pe, o.pe)
        && Internal.equals(peTTM, o.peTTM)
        && Internal.equals(pb, o.pb);
  }

  @Override
  public int hashCode() {
    // computed once and cached; 0 means not yet computed
    int result = hashCode;
    // With only up set to 2 and an unknown-field hash h, the steps give h*37+2 and then multiply
    // by 37 seven more times, wrapping on int overflow; a final 0 is never cached.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (up != null ? up.hashCode() : 0);
      result = result * 37 + (unchange != null ? unchange.hashCode() : 0);
      result = result * 37 + (down != null ? down.hashCode() : 0);
      result = result * 37 + (mktCap != null ? mktCap.hashCode() : 0);
      result = result * 37 + (floatCap != null ? floatCap.hashCode() : 0);
      result = result * 37 + (pe != null ? pe.hashCode() : 0);
      result = result * 37 + (peTTM != null ? peTTM.hashCode() : 0);
      result = result * 37 + (pb != null ? pb.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (up != null) builder.append(", up=").append(up);
    if (unchange != null) builder.append(", unchange=").append(unchange);
    if (down != null) builder.append(", down=").append(down);
    if (mktCap != null) builder.append(", mktCap=").append(mktCap);
    if (floatCap != null) builder.append(", floatCap=").append(floatCap);
    if (pe != null) builder.append(", pe=").append(pe);
    if (peTTM != null) builder.append(", peTTM=").append(peTTM);
    if (pb != null) builder.append(", pb=").append(pb);
    // Each part begins with ", ", which replace(0, 2, ...) overwrites with the prefix; an instance
    // with no fields set prints "IndexQuoteData{}" because replace clamps its end to the empty
    // length.
    return builder.replace(0, 2, "IndexQuoteData{").append('}').toString();
  }

  public static final class Builder extends Message.Builder {
    public Integer up;

    public Integer unchange;

    public Integer down;

    public Long mktCap;

    public Long floatCap;

    public Integer pe;

    public Integer peTTM;

    public Integer pb;

    public Builder setUp(Integer up) {
      this.up = up;
      return this;
    }

    public Builder setUnchange(Integer unchange) {
      this.unchange = unchange;
      return this;
    }

    public Builder setDown(Integer down) {
      this.down = down;
      return this;
    }

    public Builder setMktCap(Long mktCap) {
      this.mktCap = mktCap;
      return this;
    }

    public Builder setFloatCap(Long floatCap) {
      this.floatCap = floatCap;
      return this;
    }

    public Builder setPe(Integer pe) {
      this.pe = pe;
      return this;
    }

    public Builder setPeTTM(Integer peTTM) {
      this.peTTM = peTTM;
      return this;
    }

    public Builder setPb(Integer pb) {
      this.pb = pb;
      return this;
    }

    public IndexQuoteData build() {
      // Combines the Builder's values with any unknown fields it collected; fields never set stay
      // null.
      return new IndexQuoteData(up, unchange, down, mktCap, floatCap, pe, peTTM, pb, super.buildUnknownFields());
    }
  }

  private static final class Adapter extends ProtoAdapter {
   @Override
   public Object redact(Object value) {
    throw new UnsupportedOperationException();
   }

    public Adapter() {
      // Registered as LENGTH_DELIMITED, the wire type for embedded messages, so a parent writes
      // this message as a length followed by its bytes.
      super(FieldEncoding.LENGTH_DELIMITED, IndexQuoteData.class);
    }

    @Override
    public void encode(ProtoWriter writer, Object value) throws IOException {
      write(writer, (IndexQuoteData) value);
    }

    @Override
    public int encodedSize(Object value) {
      // The cast is unchecked; a value of another type throws ClassCastException.
      return sizeOf((IndexQuoteData) value);
    }

    @Override
    public IndexQuoteData decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1; ) {
        switch (tag) {
          case 1: {
            // Tags 1 to 3 are plain varints while 4 to 8 are ZigZag; the writer must use the same
            // type per tag, since ZigZag 3 read as a plain varint gives 3 rather than -2.
            builder.setUp(ProtoAdapter.UINT32.decode(reader));
            break;
          }
          case 2: {
            builder.setUnchange(ProtoAdapter.UINT32.decode(reader));
            break;
          }
          case 3: {
            builder.setDown(ProtoAdapter.UINT32.decode(reader));
            break;
          }
          case 4: {
            // ZigZag 64-bit encodes -1 as 1 and 2 as 4, keeping small magnitudes of either sign to
            // one byte.
            builder.setMktCap(ProtoAdapter.SINT64.decode(reader));
            break;
          }
          case 5: {
            builder.setFloatCap(ProtoAdapter.SINT64.decode(reader));
            break;
          }
          case 6: {
            builder.setPe(ProtoAdapter.SINT32.decode(reader));
            break;
          }
          case 7: {
            builder.setPeTTM(ProtoAdapter.SINT32.decode(reader));
            break;
          }
          case 8: {
            builder.setPb(ProtoAdapter.SINT32.decode(reader));
            break;
          }
          default: {
            // Other tags are skipped and recorded by the reader, then attached to the Builder
            // after the loop so write can re-emit them.
            reader.readUnknownField(tag);
          }
        }
      }
      // The token from beginMessage must be passed back here to close this nested message before
      // building.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    public void write(ProtoWriter writer, IndexQuoteData value) throws IOException {
      // Uses the same tag and encoding per field as decode; encodeWithTag writes nothing for a
      // null value.
      ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.up);
      ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.unchange);
      ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.down);
      ProtoAdapter.SINT64.encodeWithTag(writer, 4, value.mktCap);
      ProtoAdapter.SINT64.encodeWithTag(writer, 5, value.floatCap);
      ProtoAdapter.SINT32.encodeWithTag(writer, 6, value.pe);
      ProtoAdapter.SINT32.encodeWithTag(writer, 7, value.peTTM);
      ProtoAdapter.SINT32.encodeWithTag(writer, 8, value.pb);
      writer.writeBytes(value.unknownFields());
    }

    public int sizeOf(IndexQuoteData msg) {
      // Mirrors write exactly: null fields count 0 bytes and unknown fields count their raw
      // length.
      return ProtoAdapter.UINT32.encodedSizeWithTag(1, msg.up)
          + ProtoAdapter.UINT32.encodedSizeWithTag(2, msg.unchange)
          + ProtoAdapter.UINT32.encodedSizeWithTag(3, msg.down)
          + ProtoAdapter.SINT64.encodedSizeWithTag(4, msg.mktCap)
          + ProtoAdapter.SINT64.encodedSizeWithTag(5, msg.floatCap)
          + ProtoAdapter.SINT32.encodedSizeWithTag(6, msg.pe)
          + ProtoAdapter.SINT32.encodedSizeWithTag(7, msg.peTTM)
          + ProtoAdapter.SINT32.encodedSizeWithTag(8, msg.pb)
          + msg.unknownFields().size();
    }
  }
}
