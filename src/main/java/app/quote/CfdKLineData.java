/*
 * Carries one record of nine optional numeric fields, tags 1 to 9, together with any unknown
 * fields, and converts it to and from protobuf bytes. Tag 1 is an unsigned 64-bit varint, tags 2
 * to 7 and 9 are ZigZag signed 64-bit values, and tag 8 is a ZigZag signed 32-bit value. The
 * Builder gathers values, the Adapter decodes into a Builder and writes fields in tag order, and
 * sizeOf mirrors write field for field. equals and the cached hashCode cover all nine values plus
 * the unknown bytes.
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

public final class CfdKLineData extends Message {
    @Override
    public Message.Builder newBuilder() {
        // Always throws; an edited copy is made by setting every field on a new Builder.
        throw new UnsupportedOperationException();
    }

  /**
   * Stateless codec shared by every instance and handed to the superclass by the constructor.
   */
  public static final ProtoAdapter<CfdKLineData> adapter = new Adapter();

  public static final Long DEFAULT_LATEST_TIME = 0L;

  public static final Long DEFAULT_PRE_CLOSE = 0L;

  public static final Long DEFAULT_OPEN = 0L;

  public static final Long DEFAULT_CLOSE = 0L;

  public static final Long DEFAULT_HIGH = 0L;

  public static final Long DEFAULT_LOW = 0L;

  public static final Long DEFAULT_NETCHNG = 0L;

  public static final Integer DEFAULT_PCTCHNG = 0;

  public static final Long DEFAULT_AVG = 0L;

  /**
   * Boxed so null can mean the field was absent on the wire; null fields are skipped on encode, in
   * sizeOf and in toString.
   */
  public final Long latestTime;

  public final Long preClose;

  public final Long open;

  public final Long close;

  public final Long high;

  public final Long low;

  public final Long netchng;

  public final Integer pctchng;

  public final Long avg;

  public CfdKLineData(Long latestTime, Long preClose, Long open, Long close, Long high, Long low,
      Long netchng, Integer pctchng, Long avg, ByteString unknownFields) {
    super(adapter, unknownFields);
    this.latestTime = latestTime;
    this.preClose = preClose;
    this.open = open;
    this.close = close;
    this.high = high;
    this.low = low;
    this.netchng = netchng;
    this.pctchng = pctchng;
    this.avg = avg;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CfdKLineData)) return false;
    CfdKLineData o = (CfdKLineData) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(latestTime, o.latestTime)
        && Internal.equals(preClose, o.preClose)
        && Internal.equals(open, o.open)
        && Internal.equals(close, o.close)
        && Internal.equals(high, o.high)
        && Internal.equals(low, o.low)
        && Internal.equals(netchng, o.netchng)
        && Internal.equals(pctchng, o.pctchng)
        && Internal.equals(avg, o.avg);
  }

  @Override
  public int hashCode() {
    // computed once and cached; 0 means not yet computed
    int result = hashCode;
    // Each step multiplies by 37 and adds the next field's hash, with a null field adding 0 and
    // int overflow wrapping; a result that happens to be 0 is recomputed on each call.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (latestTime != null ? latestTime.hashCode() : 0);
      result = result * 37 + (preClose != null ? preClose.hashCode() : 0);
      result = result * 37 + (open != null ? open.hashCode() : 0);
      result = result * 37 + (close != null ? close.hashCode() : 0);
      result = result * 37 + (high != null ? high.hashCode() : 0);
      result = result * 37 + (low != null ? low.hashCode() : 0);
      result = result * 37 + (netchng != null ? netchng.hashCode() : 0);
      result = result * 37 + (pctchng != null ? pctchng.hashCode() : 0);
      result = result * 37 + (avg != null ? avg.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (latestTime != null) builder.append(", latestTime=").append(latestTime);
    if (preClose != null) builder.append(", preClose=").append(preClose);
    if (open != null) builder.append(", open=").append(open);
    if (close != null) builder.append(", close=").append(close);
    if (high != null) builder.append(", high=").append(high);
    if (low != null) builder.append(", low=").append(low);
    if (netchng != null) builder.append(", netchng=").append(netchng);
    if (pctchng != null) builder.append(", pctchng=").append(pctchng);
    if (avg != null) builder.append(", avg=").append(avg);
    // An instance with no fields set leaves the buffer empty, replace clamps its end to 0, and the
    // output is "CfdKLineData{}".
    return builder.replace(0, 2, "CfdKLineData{").append('}').toString();
  }

  public static final class Builder extends Message.Builder {
    public Long latestTime;

    public Long preClose;

    public Long open;

    public Long close;

    public Long high;

    public Long low;

    public Long netchng;

    public Integer pctchng;

    public Long avg;

    public Builder setLatestTime(Long latestTime) {
      this.latestTime = latestTime;
      return this;
    }

    public Builder setPreClose(Long preClose) {
      this.preClose = preClose;
      return this;
    }

    public Builder setOpen(Long open) {
      this.open = open;
      return this;
    }

    public Builder setClose(Long close) {
      this.close = close;
      return this;
    }

    public Builder setHigh(Long high) {
      this.high = high;
      return this;
    }

    public Builder setLow(Long low) {
      this.low = low;
      return this;
    }

    public Builder setNetchng(Long netchng) {
      this.netchng = netchng;
      return this;
    }

    public Builder setPctchng(Integer pctchng) {
      this.pctchng = pctchng;
      return this;
    }

    public Builder setAvg(Long avg) {
      this.avg = avg;
      return this;
    }

    /**
     * Unknown fields gathered through addUnknownFields are folded in here; values never set stay
     * null in the message.
     */
    public CfdKLineData build() {
      return new CfdKLineData(latestTime, preClose, open, close, high, low, netchng, pctchng, avg, super.buildUnknownFields());
    }
  }

  private static final class Adapter extends ProtoAdapter {
   @Override
   public Object redact(Object value) {
    throw new UnsupportedOperationException();
   }

    public Adapter() {
      // LENGTH_DELIMITED is the wire type for an embedded message, so a parent writes this one as
      // a length prefix followed by its bytes.
      super(FieldEncoding.LENGTH_DELIMITED, CfdKLineData.class);
    }

    @Override
    public void encode(ProtoWriter writer, Object value) throws IOException {
      // The cast is unchecked, so passing any other type throws ClassCastException.
      write(writer, (CfdKLineData) value);
    }

    @Override
    public int encodedSize(Object value) {
      return sizeOf((CfdKLineData) value);
    }

    @Override
    public CfdKLineData decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1; ) {
        switch (tag) {
          case 1: {
            // Tag 1 uses plain varint decoding, unlike the ZigZag decoders below; writer and
            // reader must agree per tag, since ZigZag 5 read as a plain varint gives 5 instead of
            // -3.
            builder.setLatestTime(ProtoAdapter.UINT64.decode(reader));
            break;
          }
          case 2: {
            // ZigZag maps signed values to small unsigned ones: -1 becomes 1, 1 becomes 2 and -3
            // becomes 5, so small negative values still take one byte.
            builder.setPreClose(ProtoAdapter.SINT64.decode(reader));
            break;
          }
          case 3: {
            builder.setOpen(ProtoAdapter.SINT64.decode(reader));
            break;
          }
          case 4: {
            builder.setClose(ProtoAdapter.SINT64.decode(reader));
            break;
          }
          case 5: {
            builder.setHigh(ProtoAdapter.SINT64.decode(reader));
            break;
          }
          case 6: {
            builder.setLow(ProtoAdapter.SINT64.decode(reader));
            break;
          }
          case 7: {
            builder.setNetchng(ProtoAdapter.SINT64.decode(reader));
            break;
          }
          case 8: {
            // Tag 8 is decoded as a 32-bit ZigZag value into an Integer, unlike the Long fields
            // around it.
            builder.setPctchng(ProtoAdapter.SINT32.decode(reader));
            break;
          }
          case 9: {
            builder.setAvg(ProtoAdapter.SINT64.decode(reader));
            break;
          }
          default: {
            // Any other tag is kept as unknown bytes and re-emitted by write after the known
            // fields.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    public void write(ProtoWriter writer, CfdKLineData value) throws IOException {
      // Fields go out in tag order, each with the same encoding decode uses for that tag; null
      // values are omitted by encodeWithTag.
      ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.latestTime);
      ProtoAdapter.SINT64.encodeWithTag(writer, 2, value.preClose);
      ProtoAdapter.SINT64.encodeWithTag(writer, 3, value.open);
      ProtoAdapter.SINT64.encodeWithTag(writer, 4, value.close);
      ProtoAdapter.SINT64.encodeWithTag(writer, 5, value.high);
      ProtoAdapter.SINT64.encodeWithTag(writer, 6, value.low);
      ProtoAdapter.SINT64.encodeWithTag(writer, 7, value.netchng);
      ProtoAdapter.SINT32.encodeWithTag(writer, 8, value.pctchng);
      ProtoAdapter.SINT64.encodeWithTag(writer, 9, value.avg);
      writer.writeBytes(value.unknownFields());
    }

    public int sizeOf(CfdKLineData msg) {
      // Must list exactly the fields and encodings that write uses, or the length prefix a parent
      // writes will disagree with the bytes that follow.
      return ProtoAdapter.UINT64.encodedSizeWithTag(1, msg.latestTime)
          + ProtoAdapter.SINT64.encodedSizeWithTag(2, msg.preClose)
          + ProtoAdapter.SINT64.encodedSizeWithTag(3, msg.open)
          + ProtoAdapter.SINT64.encodedSizeWithTag(4, msg.close)
          + ProtoAdapter.SINT64.encodedSizeWithTag(5, msg.high)
          + ProtoAdapter.SINT64.encodedSizeWithTag(6, msg.low)
          + ProtoAdapter.SINT64.encodedSizeWithTag(7, msg.netchng)
          + ProtoAdapter.SINT32.encodedSizeWithTag(8, msg.pctchng)
          + ProtoAdapter.SINT64.encodedSizeWithTag(9, msg.avg)
          + msg.unknownFields().size();
    }
  }
}
