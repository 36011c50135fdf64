/*
 * Holds one immutable timeline record (a Long time value plus eight String fields) and converts it
 * to and from protocol buffer bytes with the Wire library. Callers or the decoder fill a
 * CryptosTimelineBuilder, whose build() passes the values and any retained unknown bytes to the
 * constructor. The private adapter behind ADAPTER writes tag 1 as an unsigned varint and tags 3 to
 * 10 as strings, and decode reads those tags back into a fresh builder. encodedSize, encode and
 * decode must list the same tags with the same adapters, and equals and hashCode both cover the
 * unknown bytes as well as the named fields.
 */
package app.quote;

import java.io.IOException;
import okio.ByteString;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

/**
 * Every field is final and may be null when the sender left it out, so readers must null-check
 * before use.
 */
public final class CryptosTimeline extends Message {
  @Override
  public Message.Builder newBuilder() {
    // Calling newBuilder throws, so a changed copy has to be made by filling a new
    // CryptosTimelineBuilder by hand.
    throw new UnsupportedOperationException();
  }

  /**
   * Shared adapter that the constructor hands to Message, so serializing any instance goes through
   * CryptosTimelineAdapter.
   */
  public static final ProtoAdapter<CryptosTimeline> ADAPTER = new CryptosTimelineAdapter();
  public static final Long DEFAULT_latestTime = 0L;
  public final Long latestTime;//最新时间
  public final String price;  //价格
  public final String avg;   //均价
  public final String volume;  //成交量
  public final String amount;//成交额
  public final String netChange;  //　涨跌
  public final String pctChange;  //涨幅
  public final String code;     //合约
  public final String market;  //　市场


  /**
   * Values are stored as given without checks; unknownFields holds the raw bytes of tags this
   * class does not read, kept so encode can write them back unchanged.
   */
  public CryptosTimeline(Long latestTime, String price, String avg, String volume, String amount,
                  String netChange, String pctChange, String code, String market, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.latestTime = latestTime;
    this.price = price;
    this.avg = avg;
    this.volume = volume;
    this.amount = amount;
    this.netChange = netChange;
    this.pctChange = pctChange;
    this.code = code;
    this.market = market;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this){
      return true;
    }
    if (!(other instanceof CryptosTimeline)){
      return false;
    }
    CryptosTimeline that = (CryptosTimeline) other;
    // Two records are equal only when the retained unknown bytes and all nine fields match;
    // Internal.equals treats two nulls as equal, so an absent field matches only another absent
    // field.
    return unknownFields().equals(that.unknownFields())
            && com.squareup.wire.internal.Internal.equals(this.latestTime, that.latestTime)
            && com.squareup.wire.internal.Internal.equals(this.price, that.price)
            && com.squareup.wire.internal.Internal.equals(this.avg, that.avg)
            && com.squareup.wire.internal.Internal.equals(this.volume, that.volume)
            && com.squareup.wire.internal.Internal.equals(this.amount, that.amount)
            && com.squareup.wire.internal.Internal.equals(this.netChange, that.netChange)
            && com.squareup.wire.internal.Internal.equals(this.pctChange, that.pctChange)
            && com.squareup.wire.internal.Internal.equals(this.code, that.code)
            && com.squareup.wire.internal.Internal.equals(this.market, that.market);
  }

  @Override
  public int hashCode() {
    // The hash is cached in hashCode; zero means not yet computed, so a value whose real hash is zero
    // is recomputed on every call, which still gives the same answer because all fields are final.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Fields are folded in the same order equals compares them, multiplying by 37 before each
      // addition and letting int overflow wrap, which is harmless for a hash.
      result = result * 37 + (latestTime != null ? latestTime.hashCode() : 0);
      result = result * 37 + (price != null ? price.hashCode() : 0);
      result = result * 37 + (avg != null ? avg.hashCode() : 0);
      result = result * 37 + (volume != null ? volume.hashCode() : 0);
      result = result * 37 + (amount != null ? amount.hashCode() : 0);
      result = result * 37 + (netChange != null ? netChange.hashCode() : 0);
      result = result * 37 + (pctChange != null ? pctChange.hashCode() : 0);
      result = result * 37 + (code != null ? code.hashCode() : 0);
      result = result * 37 + (market != null ? market.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each non-null field adds a ", name=value" piece and nulls are skipped; replace(0, 2, ...)
    // then swaps the first separator for the prefix. With only latestTime 5 set the result is
    // "CryptosTimeline{latestTime=5}"; with every field null the builder is empty, StringBuilder
    // clamps the end index, and the result is "CryptosTimeline{}".
    StringBuilder builder = new StringBuilder();
    if (latestTime != null) {
      builder.append(", latestTime=").append(latestTime);
    }
    if (price != null) {
      builder.append(", price=").append(price);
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
    if (netChange != null) {
      // The printed labels are netchng and pctchng rather than the field names, so searches in
      // logs must use those.
      builder.append(", netchng=").append(netChange);
    }
    if (pctChange != null) {
      builder.append(", pctchng=").append(pctChange);
    }
    if (code != null) {
      builder.append(", code=").append(code);
    }
    if (market != null) {
      builder.append(", market=").append(market);
    }
    return builder.replace(0, 2, "CryptosTimeline{").append('}').toString();
  }

  /**
   * Mutable collector used both by decode and by callers; its public fields may be set directly or
   * through the chained setters, and anything left unset becomes null in the built record.
   */
  public static final class CryptosTimelineBuilder extends Message.Builder {
    public Long latestTime;
    public String price;
    public String avg;
    public String volume;
    public String amount;
    public String netChange;
    public String pctChange;
    public String code;
    public String market;

    public CryptosTimelineBuilder(){}

    /**
     * Each setter overwrites the previous value and returns this for chaining; decode relies on
     * that, so a tag repeated in the input keeps only its last value.
     */
    public CryptosTimelineBuilder setLatestTime(Long latestTime) {
      this.latestTime = latestTime;
      return this;
    }

    public CryptosTimelineBuilder setPrice(String price) {
      this.price = price;
      return this;
    }

    public CryptosTimelineBuilder setAvg(String avg) {
      this.avg = avg;
      return this;
    }

    public CryptosTimelineBuilder setVolume(String volume) {
      this.volume = volume;
      return this;
    }

    public CryptosTimelineBuilder setAmount(String amount) {
      this.amount = amount;
      return this;
    }

    public CryptosTimelineBuilder setNetChange(String netChange) {
      this.netChange = netChange;
      return this;
    }

    public CryptosTimelineBuilder setPctChange(String pctChange) {
      this.pctChange = pctChange;
      return this;
    }

    public CryptosTimelineBuilder setCode(String code) {
      this.code = code;
      return this;
    }

    public CryptosTimelineBuilder setMarket(String market) {
      this.market = market;
      return this;
    }

    public CryptosTimeline build() {
      // buildUnknownFields() supplies the bytes added earlier through addUnknownFields, so a
      // decoded record can re-emit tags it did not recognise.
      return new CryptosTimeline(latestTime, price, avg, volume, amount, netChange, pctChange, code, market, super.buildUnknownFields());
    }
  }

  /**
   * Declared LENGTH_DELIMITED, so when this record is nested inside another message it is written
   * as a length-prefixed block.
   */
  private static final class CryptosTimelineAdapter extends ProtoAdapter<CryptosTimeline> {
    @Override
    public CryptosTimeline redact(CryptosTimeline value) {
      // Redaction is not supported; calling it throws.
      throw new UnsupportedOperationException();
    }

    public CryptosTimelineAdapter() {
      super(com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, CryptosTimeline.class);
    }

    /**
     * Wire counts a null field as 0 bytes. For example latestTime 300 costs 3 bytes (one key byte
     * plus a two-byte varint) and price "12.5" costs 6 (key byte, length byte, four UTF-8 bytes).
     */
    @Override
    public int encodedSize(CryptosTimeline value) {
      // The size is the sum of each field's encoded size plus the unknown fields; tag 2 is not
      // used here, and these tags must stay the same as those written in encode and read in decode.
      return ProtoAdapter.UINT64.encodedSizeWithTag(1, value.latestTime)
              + ProtoAdapter.STRING.encodedSizeWithTag(3, value.price)
              + ProtoAdapter.STRING.encodedSizeWithTag(4, value.avg)
              + ProtoAdapter.STRING.encodedSizeWithTag(5, value.volume)
              + ProtoAdapter.STRING.encodedSizeWithTag(6, value.amount)
              + ProtoAdapter.STRING.encodedSizeWithTag(7, value.netChange)
              + ProtoAdapter.STRING.encodedSizeWithTag(8, value.pctChange)
              + ProtoAdapter.STRING.encodedSizeWithTag(9, value.code)
              + ProtoAdapter.STRING.encodedSizeWithTag(10, value.market)
              + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CryptosTimeline value) throws IOException {
      // Fields go out in ascending tag order and Wire skips nulls; latestTime is an unsigned
      // varint, so a negative Long takes the full ten bytes.
      ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.latestTime);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.price);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.avg);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.volume);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.amount);
      ProtoAdapter.STRING.encodeWithTag(writer, 7, value.netChange);
      ProtoAdapter.STRING.encodeWithTag(writer, 8, value.pctChange);
      ProtoAdapter.STRING.encodeWithTag(writer, 9, value.code);
      ProtoAdapter.STRING.encodeWithTag(writer, 10, value.market);
      // Unknown bytes are already in wire format, so they are copied last without re-encoding.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CryptosTimeline decode(ProtoReader reader) throws IOException {
      CryptosTimelineBuilder builder = new CryptosTimelineBuilder();
      // The token from beginMessage must be passed to endMessageAndGetUnknownFields after the
      // loop; together they bound this message's bytes and collect whatever readUnknownField
      // skipped.
      long token = reader.beginMessage();
      int tag;
      // Reads tags until the reader returns -1 at the end of this message; any tag not listed,
      // including 2, is handed to readUnknownField rather than dropped, so that newer senders keep their data.
      while ((tag = reader.nextTag()) != -1) {
        switch (tag) {
          case 1:
            builder.setLatestTime(ProtoAdapter.UINT64.decode(reader));
            break;
          case 3:
            builder.setPrice(ProtoAdapter.STRING.decode(reader));
            break;
          case 4:
            builder.setAvg(ProtoAdapter.STRING.decode(reader));
            break;
          case 5:
            builder.setVolume(ProtoAdapter.STRING.decode(reader));
            break;
          case 6:
            builder.setAmount(ProtoAdapter.STRING.decode(reader));
            break;
          case 7:
            builder.setNetChange(ProtoAdapter.STRING.decode(reader));
            break;
          case 8:
            builder.setPctChange(ProtoAdapter.STRING.decode(reader));
            break;
          case 9:
            builder.setCode(ProtoAdapter.STRING.decode(reader));
            break;
          case 10:
            builder.setMarket(ProtoAdapter.STRING.decode(reader));
            break;
          default:
            reader.readUnknownField(tag);
        }
      }
      // Unknown bytes are attached before build() so that they end up in the record's
      // unknownFields and survive a later encode.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }
  }
}
