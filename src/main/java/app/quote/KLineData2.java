/*
 * Carries one bar of price data as an immutable Wire protobuf message: fifteen nullable numeric
 * fields (times, prices, volumes, amounts, changes and rates) plus unrecognized fields. Values are
 * filled into KLineData2.Builder, either by hand or by KLineDataAdapter.decode reading tags 1 to
 * 15, and build passes them positionally into the constructor. For encoding, writeFields and
 * computeSize go through the same fifteen tags with the same per-tag codec (UINT64, SINT64 or
 * SINT32) and then add the unknown-field bytes, so the length prefix and the written body agree.
 */
package app.quote;

import com.squareup.wire.Message;

import java.io.IOException;

public final class KLineData2 extends com.squareup.wire.Message {
    /**
     * Throws, so a modified copy must be assembled in a fresh KLineData2.Builder instead of being
     * derived from an existing bar.
     */
    @Override
    public Message.Builder newBuilder() {
        throw new UnsupportedOperationException();
    }


  public static final com.squareup.wire.ProtoAdapter<KLineData2> ADAPTER = new KLineDataAdapter();

  /**
   * Each Long default is assigned from the one before it, so all thirteen Long defaults trace back
   * to this 0L, and changing this one value moves every Long default at once.
   */
  public static final Long DEFAULT_LATEST_TIME = 0L;
  public static final Long DEFAULT_PRE_CLOSE = DEFAULT_LATEST_TIME;
  public static final Long DEFAULT_OPEN = DEFAULT_PRE_CLOSE;
  public static final Long DEFAULT_CLOSE = DEFAULT_OPEN;
  public static final Long DEFAULT_HIGH = DEFAULT_CLOSE;
  public static final Long DEFAULT_LOW = DEFAULT_HIGH;
  public static final Long DEFAULT_AVG = DEFAULT_LOW;
  public static final Long DEFAULT_VOLUME = DEFAULT_AVG;
  public static final Long DEFAULT_AMOUNT = DEFAULT_VOLUME;
  public static final Long DEFAULT_NETCHNG = DEFAULT_AMOUNT;
  /**
   * The two Integer defaults form their own chain starting here, separate from the Long chain.
   */
  public static final Integer DEFAULT_PCTCHNG = 0;
  public static final Integer DEFAULT_TURNOVER_RATE = DEFAULT_PCTCHNG;
  /**
   * Continues the Long chain from DEFAULT_NETCHNG, skipping over the two Integer defaults above.
   */
  public static final Long DEFAULT_POST_VOLUME = DEFAULT_NETCHNG;
  public static final Long DEFAULT_POST_AMOUNT = DEFAULT_POST_VOLUME;
  public static final Long DEFAULT_IMPLIED_VOLATILITY = DEFAULT_POST_AMOUNT;

  /**
   * DateTime of the latest transaction
   */
  public final Long latestTime;

  /**
   * Previous Close Price
   */
  public final Long preClose;

  /**
   * Opening Price
   */
  public final Long open;

  /**
   * Current Price
   */
  public final Long close;

  /**
   * HighestPrice
   */
  public final Long high;

  /**
   * Lowest Price
   */
  public final Long low;

  /**
   * Average Price
   */
  public final Long avg;

  /**
   * Accumulative Volume
   */
  public final Long volume;

  /**
   * Accumulative Amount
   */
  public final Long amount;

  /**
   * Net Change
   */
  public final Long netchng;

  /**
   * Percent Change
   */
  public final Integer pctchng;

  /**
   * 换手率
   */
  public final Integer turnoverRate;

  /**
   * 后时段总成交量
   */
  public final Long postVolume;

  /**
   * 后时段总成交额
   */
  public final Long postAmount;


  /**
   * 隐含波动率
   */
  public final Long impliedVolatility;

  /**
   * Arguments are positional and most share the Long type, so swapping two in a call still
   * compiles; build calls this and must keep the same order. No DEFAULT_ constant is applied, so a
   * null argument stays null.
   */
  public KLineData2(Long latestTime, Long preClose, Long open, Long close, Long high,
      Long low, Long avg, Long volume, Long amount, Long netchng, Integer pctchng,
      Integer turnoverRate, Long postVolume, Long postAmount,
      Long impliedVolatility, okio.ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.latestTime = latestTime;
    this.preClose = preClose;
    this.open = open;
    this.close = close;
    this.high = high;
    this.low = low;
    this.avg = avg;
    this.volume = volume;
    this.amount = amount;
    this.netchng = netchng;
    this.pctchng = pctchng;
    this.turnoverRate = turnoverRate;
    this.postVolume = postVolume;
    this.postAmount = postAmount;
    this.impliedVolatility = impliedVolatility;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof KLineData2)) {
      return false;
    }
    KLineData2 o = (KLineData2) other;
    // Fields are compared with Internal.equals, which treats two nulls as equal; an unset field
    // therefore differs from one set to 0, even though the DEFAULT_ constants are 0.
    return unknownFields().equals(o.unknownFields())
        && com.squareup.wire.internal.Internal.equals(latestTime, o.latestTime)
        && com.squareup.wire.internal.Internal.equals(preClose, o.preClose)
        && com.squareup.wire.internal.Internal.equals(open, o.open)
        && com.squareup.wire.internal.Internal.equals(close, o.close)
        && com.squareup.wire.internal.Internal.equals(high, o.high)
        && com.squareup.wire.internal.Internal.equals(low, o.low)
        && com.squareup.wire.internal.Internal.equals(avg, o.avg)
        && com.squareup.wire.internal.Internal.equals(volume, o.volume)
        && com.squareup.wire.internal.Internal.equals(amount, o.amount)
        && com.squareup.wire.internal.Internal.equals(netchng, o.netchng)
        && com.squareup.wire.internal.Internal.equals(pctchng, o.pctchng)
        && com.squareup.wire.internal.Internal.equals(turnoverRate, o.turnoverRate)
        && com.squareup.wire.internal.Internal.equals(postVolume, o.postVolume)
        && com.squareup.wire.internal.Internal.equals(postAmount, o.postAmount)
        && com.squareup.wire.internal.Internal.equals(impliedVolatility, o.impliedVolatility);
  }

  @Override
  public int hashCode() {
    // The hash is cached in hashCode, and zero means "not yet computed"; a bar whose real hash is 0 is
    // recomputed on every call, which is harmless because the fields are final.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Long.hashCode folds the high 32 bits into the low ones, so a latestTime of 5 adds 5 at
      // this step before the next multiply by 37; a null field adds 0, the same as a field holding
      // 0.
      result = result * 37 + (latestTime != null ? latestTime.hashCode() : 0);
      result = result * 37 + (preClose != null ? preClose.hashCode() : 0);
      result = result * 37 + (open != null ? open.hashCode() : 0);
      result = result * 37 + (close != null ? close.hashCode() : 0);
      result = result * 37 + (high != null ? high.hashCode() : 0);
      result = result * 37 + (low != null ? low.hashCode() : 0);
      result = result * 37 + (avg != null ? avg.hashCode() : 0);
      result = result * 37 + (volume != null ? volume.hashCode() : 0);
      result = result * 37 + (amount != null ? amount.hashCode() : 0);
      result = result * 37 + (netchng != null ? netchng.hashCode() : 0);
      result = result * 37 + (pctchng != null ? pctchng.hashCode() : 0);
      result = result * 37 + (turnoverRate != null ? turnoverRate.hashCode() : 0);
      result = result * 37 + (postVolume != null ? postVolume.hashCode() : 0);
      result = result * 37 + (postAmount != null ? postAmount.hashCode() : 0);
      result = result * 37 + (impliedVolatility != null ? impliedVolatility.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (latestTime != null) {
      builder.append(", latestTime=").append(latestTime);
    }
    if (preClose != null) {
      builder.append(", preClose=").append(preClose);
    }
    if (open != null) {
      builder.append(", open=").append(open);
    }
    if (close != null) {
      builder.append(", close=").append(close);
    }
    if (high != null) {
      builder.append(", high=").append(high);
    }
    if (low != null) {
      builder.append(", low=").append(low);
    }
    if (avg != null) {
      builder.append(", avg=").append(avg);
    }
    if (volume != null) {
      builder.append(", volume=").append(volume);
    }
    if (amount != null) {
      builder.append(", amount=").append(amount);
    }
    if (netchng != null) {
      builder.append(", netchng=").append(netchng);
    }
    if (pctchng != null) {
      builder.append(", pctchng=").append(pctchng);
    }
    if (turnoverRate != null) {
      builder.append(", turnoverRate=").append(turnoverRate);
    }
    if (postVolume != null) {
      builder.append(", postVolume=").append(postVolume);
    }
    if (postAmount != null) {
      builder.append(", postAmount=").append(postAmount);
    }
    if (impliedVolatility != null) {
      builder.append(", impliedVolatility=").append(impliedVolatility);
    }
    // Every piece begins with ", ", which replace overwrites with the prefix "KLineData{": with
    // only close set to 100 the text is "KLineData{close=100}", and with every field null it is
    // "KLineData{}" because replace clamps its end to the empty length.
    return builder.replace(0, 2, "KLineData{").append('}').toString();
  }

  /**
   * No validation is done: any field may be left null, no relation such as low not above high is
   * checked, and setters return this for chaining.
   */
  public static final class Builder
      extends Message.Builder {

    public Long latestTime;

    public Long preClose;

    public Long open;

    public Long close;

    public Long high;

    public Long low;

    public Long avg;

    public Long volume;

    public Long amount;

    public Long netchng;

    public Integer pctchng;

    public Integer turnoverRate;

    public Long postVolume;

    public Long postAmount;

    public Long impliedVolatility;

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

    public Builder setAvg(Long avg) {
      this.avg = avg;
      return this;
    }

    public Builder setVolume(Long volume) {
      this.volume = volume;
      return this;
    }

    public Builder setAmount(Long amount) {
      this.amount = amount;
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

    public Builder setTurnoverRate(Integer turnoverRate) {
      this.turnoverRate = turnoverRate;
      return this;
    }

    public Builder setPostVolume(Long postVolume) {
      this.postVolume = postVolume;
      return this;
    }

    public Builder setPostAmount(Long postAmount) {
      this.postAmount = postAmount;
      return this;
    }

    public Builder setImpliedVolatility(Long impliedVolatility) {
      this.impliedVolatility = impliedVolatility;
      return this;
    }

    /**
     * Passes the fields in the constructor's parameter order, ending with the unknown-field bytes
     * collected through addUnknownFields during decode.
     */
    public KLineData2 build() {
      return new KLineData2(latestTime, preClose, open, close, high,
          low, avg, volume, amount, netchng,
          pctchng, turnoverRate, postVolume, postAmount,
          impliedVolatility, super.buildUnknownFields());
    }
  }

  /**
   * Raw ProtoAdapter with LENGTH_DELIMITED encoding, so a nested bar is written as a length prefix
   * from encodedSize followed by the bytes from encode.
   */
  private static final class KLineDataAdapter extends com.squareup.wire.ProtoAdapter {
   @Override
   public Object redact(Object value) {
    // Redaction is not supported and always throws.
    throw new UnsupportedOperationException();
   }


    public KLineDataAdapter() {
      super(com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, KLineData2.class);
    }

    @Override
    public int encodedSize(Object value) {
      // encodedSize and encode cast and delegate to computeSize and writeFields, so a value of any
      // other type fails with ClassCastException.
      return computeSize((KLineData2) value);
    }

    @Override
    public void encode(com.squareup.wire.ProtoWriter writer, Object value) throws IOException {
      writeFields(writer, (KLineData2) value);
    }

    @Override
    public KLineData2 decode(com.squareup.wire.ProtoReader reader) throws IOException {
      KLineData2.Builder builder = new KLineData2.Builder();
      // Pairs with endMessageAndGetUnknownFields below; nextTag yields -1 once this message's
      // bytes are used up, which ends the loop.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1; ) {
        switch (tag) {
          case 1: {
            // Tags 1, 8 and 13 use the UINT64 codec, while the other Long tags use SINT64; the codec for
            // each tag must match on read, write and size, or the values will be misread.
            builder.setLatestTime(com.squareup.wire.ProtoAdapter.UINT64.decode(reader));
            break;
          }
          case 2: {
            // SINT64 uses zigzag encoding, which maps -3 to 5 and 3 to 6, so a small negative
            // price or change takes one byte where a plain 64-bit varint of a negative number
            // takes ten.
            builder.setPreClose(com.squareup.wire.ProtoAdapter.SINT64.decode(reader));
            break;
          }
          case 3: {
            builder.setOpen(com.squareup.wire.ProtoAdapter.SINT64.decode(reader));
            break;
          }
          case 4: {
            builder.setClose(com.squareup.wire.ProtoAdapter.SINT64.decode(reader));
            break;
          }
          case 5: {
            builder.setHigh(com.squareup.wire.ProtoAdapter.SINT64.decode(reader));
            break;
          }
          case 6: {
            builder.setLow(com.squareup.wire.ProtoAdapter.SINT64.decode(reader));
            break;
          }
          case 7: {
            builder.setAvg(com.squareup.wire.ProtoAdapter.SINT64.decode(reader));
            break;
          }
          case 8: {
            // UINT64 writes the raw 64-bit varint: a volume of 300 takes two bytes, while a
            // negative value would take ten.
            builder.setVolume(com.squareup.wire.ProtoAdapter.UINT64.decode(reader));
            break;
          }
          case 9: {
            builder.setAmount(com.squareup.wire.ProtoAdapter.SINT64.decode(reader));
            break;
          }
          case 10: {
            builder.setNetchng(com.squareup.wire.ProtoAdapter.SINT64.decode(reader));
            break;
          }
          case 11: {
            // Tags 11 and 12 use SINT32, the 32-bit zigzag codec, matching their Integer fields.
            builder.setPctchng(com.squareup.wire.ProtoAdapter.SINT32.decode(reader));
            break;
          }
          case 12: {
            builder.setTurnoverRate(com.squareup.wire.ProtoAdapter.SINT32.decode(reader));
            break;
          }
          case 13: {
            builder.setPostVolume(com.squareup.wire.ProtoAdapter.UINT64.decode(reader));
            break;
          }
          case 14: {
            builder.setPostAmount(com.squareup.wire.ProtoAdapter.SINT64.decode(reader));
            break;
          }
          case 15: {
            builder.setImpliedVolatility(com.squareup.wire.ProtoAdapter.SINT64.decode(reader));
            break;
          }
          default: {
            // Unmodelled tags are stored, not discarded, and resurface through
            // endMessageAndGetUnknownFields, so re-encoding keeps them.
            reader.readUnknownField(tag);
            break;
          }
        }
      }
      // Attaches the skipped tags to the builder before build so they end up in the bar's
      // unknownFields.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    public void writeFields(com.squareup.wire.ProtoWriter writer, KLineData2 value) throws IOException {
      // Tags are written in ascending order 1 to 15, a null field emits nothing, and the saved
      // unknown bytes follow verbatim at the end.
      com.squareup.wire.ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.latestTime);
      com.squareup.wire.ProtoAdapter.SINT64.encodeWithTag(writer, 2, value.preClose);
      com.squareup.wire.ProtoAdapter.SINT64.encodeWithTag(writer, 3, value.open);
      com.squareup.wire.ProtoAdapter.SINT64.encodeWithTag(writer, 4, value.close);
      com.squareup.wire.ProtoAdapter.SINT64.encodeWithTag(writer, 5, value.high);
      com.squareup.wire.ProtoAdapter.SINT64.encodeWithTag(writer, 6, value.low);
      com.squareup.wire.ProtoAdapter.SINT64.encodeWithTag(writer, 7, value.avg);
      com.squareup.wire.ProtoAdapter.UINT64.encodeWithTag(writer, 8, value.volume);
      com.squareup.wire.ProtoAdapter.SINT64.encodeWithTag(writer, 9, value.amount);
      com.squareup.wire.ProtoAdapter.SINT64.encodeWithTag(writer, 10, value.netchng);
      com.squareup.wire.ProtoAdapter.SINT32.encodeWithTag(writer, 11, value.pctchng);
      com.squareup.wire.ProtoAdapter.SINT32.encodeWithTag(writer, 12, value.turnoverRate);
      com.squareup.wire.ProtoAdapter.UINT64.encodeWithTag(writer, 13, value.postVolume);
      com.squareup.wire.ProtoAdapter.SINT64.encodeWithTag(writer, 14, value.postAmount);
      com.squareup.wire.ProtoAdapter.SINT64.encodeWithTag(writer, 15, value.impliedVolatility);
      writer.writeBytes(value.unknownFields());
    }

    public int computeSize(KLineData2 value) {
      // Must mirror writeFields tag for tag and codec for codec. For example, a bar with only
      // close = 100 counts a one-byte key for tag 4 plus zigzag 200, which needs two varint bytes,
      // giving 3 bytes before any unknown fields.
      return com.squareup.wire.ProtoAdapter.UINT64.encodedSizeWithTag(1, value.latestTime)
          + com.squareup.wire.ProtoAdapter.SINT64.encodedSizeWithTag(2, value.preClose)
          + com.squareup.wire.ProtoAdapter.SINT64.encodedSizeWithTag(3, value.open)
          + com.squareup.wire.ProtoAdapter.SINT64.encodedSizeWithTag(4, value.close)
          + com.squareup.wire.ProtoAdapter.SINT64.encodedSizeWithTag(5, value.high)
          + com.squareup.wire.ProtoAdapter.SINT64.encodedSizeWithTag(6, value.low)
          + com.squareup.wire.ProtoAdapter.SINT64.encodedSizeWithTag(7, value.avg)
          + com.squareup.wire.ProtoAdapter.UINT64.encodedSizeWithTag(8, value.volume)
          + com.squareup.wire.ProtoAdapter.SINT64.encodedSizeWithTag(9, value.amount)
          + com.squareup.wire.ProtoAdapter.SINT64.encodedSizeWithTag(10, value.netchng)
          + com.squareup.wire.ProtoAdapter.SINT32.encodedSizeWithTag(11, value.pctchng)
          + com.squareup.wire.ProtoAdapter.SINT32.encodedSizeWithTag(12, value.turnoverRate)
          + com.squareup.wire.ProtoAdapter.UINT64.encodedSizeWithTag(13, value.postVolume)
          + com.squareup.wire.ProtoAdapter.SINT64.encodedSizeWithTag(14, value.postAmount)
          + com.squareup.wire.ProtoAdapter.SINT64.encodedSizeWithTag(15, value.impliedVolatility)
          + value.unknownFields().size();
    }
  }
}
