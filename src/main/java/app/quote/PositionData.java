/*
 * Immutable Wire protobuf message holding a bid side and an ask side, each with a signed price, an
 * unsigned size and order count, and an Exchange enum value. All serialization goes through the
 * static ADAPTER. encodedSize and encode write tags 1 to 8 and then any preserved unknown bytes,
 * while decode fills a PositionDataBuilder and calls build. Unrecognised tags and unrecognised
 * Exchange numbers are kept as unknown fields, so re-encoding keeps them. newBuilder and redact
 * both throw, so instances come only from PositionDataBuilder or the constructor.
 */
package app.quote;

import com.squareup.wire.internal.Internal;
import java.io.IOException;
import marketdata.Exchange;
import okio.ByteString;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class PositionData extends Message
{
  /**
   * Always throws UnsupportedOperationException, so an existing instance cannot be turned back
   * into a builder. To change one value, create a new PositionDataBuilder, copy every field and
   * set the unknown fields again.
   */
  @Override
  public Message.Builder newBuilder() {
      throw new UnsupportedOperationException();
  }


  /**
   * Protobuf wire-format adapter for this message.
   */
  public static final ProtoAdapter<PositionData> ADAPTER = new ProtoAdapter<PositionData>(
      FieldEncoding.LENGTH_DELIMITED, PositionData.class) {
    // Always throws, so any Wire code path that redacts this message fails at runtime instead of
    // returning a copy.
    @Override
    public PositionData redact(PositionData value) {
        throw new UnsupportedOperationException();
    }

    // Must agree byte for byte with encode, because Wire uses this size as the length prefix when
    // the message is nested. Adding a field means changing encodedSize, encode and decode
    // together. A null field adds 0 bytes, since Wire skips null values.
    @Override
    public int encodedSize(PositionData value) {
      // SINT64 uses zigzag encoding, which maps -1 to 1 and 1 to 2. A price of -1 therefore takes
      // one byte, where plain int64 would take ten.
      return ProtoAdapter.SINT64.encodedSizeWithTag(1, value.bidPrice) +
          ProtoAdapter.UINT64.encodedSizeWithTag(2, value.bidSize) +
          ProtoAdapter.UINT64.encodedSizeWithTag(3, value.bidOrderCount) +
          ProtoAdapter.SINT64.encodedSizeWithTag(4, value.askPrice) +
          ProtoAdapter.UINT64.encodedSizeWithTag(5, value.askSize) +
          ProtoAdapter.UINT64.encodedSizeWithTag(6, value.askOrderCount) +
          Exchange.RESOLVER.encodedSizeWithTag(7, value.bidExchange) +
          Exchange.RESOLVER.encodedSizeWithTag(8, value.askExchange) +
          value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PositionData value) throws IOException {
      // Writes tags in ascending order, and each null field writes nothing. The output has no
      // fixed length, because varint sizes depend on the values.
      ProtoAdapter.SINT64.encodeWithTag(writer, 1, value.bidPrice);
      ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.bidSize);
      ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.bidOrderCount);
      ProtoAdapter.SINT64.encodeWithTag(writer, 4, value.askPrice);
      ProtoAdapter.UINT64.encodeWithTag(writer, 5, value.askSize);
      ProtoAdapter.UINT64.encodeWithTag(writer, 6, value.askOrderCount);
      Exchange.RESOLVER.encodeWithTag(writer, 7, value.bidExchange);
      Exchange.RESOLVER.encodeWithTag(writer, 8, value.askExchange);
      // Appends the raw unknown bytes after the known fields. This includes Exchange numbers that
      // decode could not map, so a round trip keeps them but moves them to the end.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PositionData decode(ProtoReader reader) throws IOException {
      // If a tag appears more than once, each later setter call overwrites the earlier one, so the
      // last value on the wire wins.
      PositionDataBuilder builder = new PositionDataBuilder();
      // The token must be passed to endMessageAndGetUnknownFields after the loop. That pairing is
      // what limits reading to this message's own length when it is nested inside another message.
      long token = reader.beginMessage();
      // nextTag returns -1 once this message's bytes are used up, which ends the loop.
      for (int tag; (tag = reader.nextTag()) != -1; ) {
        switch (tag) {
          case 1: builder.setBidPrice(ProtoAdapter.SINT64.decode(reader)); break;
          case 2: builder.setBidSize(ProtoAdapter.UINT64.decode(reader)); break;
          case 3: builder.setBidOrderCount(ProtoAdapter.UINT64.decode(reader)); break;
          case 4: builder.setAskPrice(ProtoAdapter.SINT64.decode(reader)); break;
          case 5: builder.setAskSize(ProtoAdapter.UINT64.decode(reader)); break;
          case 6: builder.setAskOrderCount(ProtoAdapter.UINT64.decode(reader)); break;
          // If the varint matches no Exchange constant, Wire throws EnumConstantNotFoundException.
          // The number is then stored as an unknown varint under tag 7 and bidExchange stays null.
          // For example, an unmapped value 99 is re-encoded later as tag 7, value 99.
          case 7: {
            try {
              builder.setBidExchange(Exchange.RESOLVER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // Same fallback as tag 7, but for the ask side. An unmapped number goes into the unknown
          // fields under tag 8 and askExchange stays null.
          case 8: {
            try {
              builder.setAskExchange(Exchange.RESOLVER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // Skips the field's bytes and records them in the reader's unknown-field buffer, which
          // is returned at the end of the message.
          default: reader.readUnknownField(tag); break;
        }
      }
      // This must run after the loop. Unknown bytes the reader collected are appended after the
      // enum fallbacks already added at the two catch blocks.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }
  };

  /**
   * None of the DEFAULT constants are applied by build or decode, so a field missing from the wire
   * stays null rather than becoming 0 or EXCHANGE_NONE.
   */
  public static final Long DEFAULT_BID_PRICE = 0L;

  public static final Long DEFAULT_BID_SIZE = 0L;

  public static final Long DEFAULT_BID_ORDER_COUNT = 0L;

  public static final Long DEFAULT_ASK_PRICE = 0L;

  public static final Long DEFAULT_ASK_SIZE = 0L;

  public static final Long DEFAULT_ASK_ORDER_COUNT = 0L;

  public static final Exchange DEFAULT_BID_EXCHANGE = Exchange.EXCHANGE_NONE;

  public static final Exchange DEFAULT_ASK_EXCHANGE = Exchange.EXCHANGE_NONE;

  /**
   * Null when the value was absent on the wire or never set on the builder. Callers must check for
   * null before unboxing.
   */
  public final Long bidPrice;

  public final Long bidSize;

  public final Long bidOrderCount;

  public final Long askPrice;

  public final Long askSize;

  public final Long askOrderCount;

  public final Exchange bidExchange;

  public final Exchange askExchange;

  /**
   * Stores each reference exactly as given and performs no null checks. unknownFields goes to
   * Message, which equals, hashCode and encode all read.
   */
  public PositionData(Long bidPrice, Long bidSize, Long bidOrderCount, Long askPrice, Long askSize,
      Long askOrderCount, Exchange bidExchange, Exchange askExchange, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.bidPrice = bidPrice;
    this.bidSize = bidSize;
    this.bidOrderCount = bidOrderCount;
    this.askPrice = askPrice;
    this.askSize = askSize;
    this.askOrderCount = askOrderCount;
    this.bidExchange = bidExchange;
    this.askExchange = askExchange;
  }

  /**
   * unknownFields are part of equality. Two messages that decode identically but carried different
   * unmapped Exchange numbers therefore compare as unequal. Internal.equals treats two nulls as
   * equal.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PositionData)) return false;
    PositionData o = (PositionData) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(bidPrice, o.bidPrice)
        && Internal.equals(bidSize, o.bidSize)
        && Internal.equals(bidOrderCount, o.bidOrderCount)
        && Internal.equals(askPrice, o.askPrice)
        && Internal.equals(askSize, o.askSize)
        && Internal.equals(askOrderCount, o.askOrderCount)
        && Internal.equals(bidExchange, o.bidExchange)
        && Internal.equals(askExchange, o.askExchange);
  }

  @Override
  public int hashCode() {
    // The result is cached in the inherited hashCode field, which is valid because every field is
    // final. Zero means "not yet computed", so a combination that hashes to exactly 0 is
    // recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (bidPrice != null ? bidPrice.hashCode() : 0);
      result = result * 37 + (bidSize != null ? bidSize.hashCode() : 0);
      result = result * 37 + (bidOrderCount != null ? bidOrderCount.hashCode() : 0);
      result = result * 37 + (askPrice != null ? askPrice.hashCode() : 0);
      result = result * 37 + (askSize != null ? askSize.hashCode() : 0);
      result = result * 37 + (askOrderCount != null ? askOrderCount.hashCode() : 0);
      result = result * 37 + (bidExchange != null ? bidExchange.hashCode() : 0);
      result = result * 37 + (askExchange != null ? askExchange.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each non-null field adds a leading ", " and null fields are omitted.
    StringBuilder builder = new StringBuilder();
    if (bidPrice != null) builder.append(", bidPrice=").append(bidPrice);
    if (bidSize != null) builder.append(", bidSize=").append(bidSize);
    if (bidOrderCount != null) builder.append(", bidOrderCount=").append(bidOrderCount);
    if (askPrice != null) builder.append(", askPrice=").append(askPrice);
    if (askSize != null) builder.append(", askSize=").append(askSize);
    if (askOrderCount != null) builder.append(", askOrderCount=").append(askOrderCount);
    if (bidExchange != null) builder.append(", bidExchange=").append(bidExchange);
    if (askExchange != null) builder.append(", askExchange=").append(askExchange);
    // Replacing the first two characters swaps the leading ", " for the class prefix. For example,
    // ", bidPrice=5" becomes "PositionData{bidPrice=5}". When every field is null the buffer is
    // empty, replace clamps its end to 0, and the result is "PositionData{}".
    return builder.replace(0, 2, "PositionData{").append('}').toString();
  }

  /**
   * A mutable accumulator used by decode and by callers. Its setters accept null, do no validation
   * and return this so calls can be chained.
   */
  public static final class PositionDataBuilder extends Message.Builder {
    public Long bidPrice;

    public Long bidSize;

    public Long bidOrderCount;

    public Long askPrice;

    public Long askSize;

    public Long askOrderCount;

    public Exchange bidExchange;

    public Exchange askExchange;

    public PositionDataBuilder setBidPrice(Long bidPrice) {
      this.bidPrice = bidPrice;
      return this;
    }

    public PositionDataBuilder setBidSize(Long bidSize) {
      this.bidSize = bidSize;
      return this;
    }

    public PositionDataBuilder setBidOrderCount(Long bidOrderCount) {
      this.bidOrderCount = bidOrderCount;
      return this;
    }

    public PositionDataBuilder setAskPrice(Long askPrice) {
      this.askPrice = askPrice;
      return this;
    }

    public PositionDataBuilder setAskSize(Long askSize) {
      this.askSize = askSize;
      return this;
    }

    public PositionDataBuilder setAskOrderCount(Long askOrderCount) {
      this.askOrderCount = askOrderCount;
      return this;
    }

    public PositionDataBuilder setBidExchange(Exchange bidExchange) {
      this.bidExchange = bidExchange;
      return this;
    }

    public PositionDataBuilder setAskExchange(Exchange askExchange) {
      this.askExchange = askExchange;
      return this;
    }

    /**
     * Passes the current values straight to the constructor, so unset fields become null. The
     * builder keeps its state afterwards and can be built again.
     */
    public PositionData build() {
      return new PositionData(bidPrice, bidSize, bidOrderCount, askPrice, askSize, askOrderCount,
          bidExchange, askExchange, super.buildUnknownFields());
    }
  }
}
