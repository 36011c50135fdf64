/*
 * Models one time-series push as an immutable protobuf message, with seven optional fields
 * numbered 1 through 7 and no gaps, and converts it through the nested adapter. decode fills a
 * Builder tag by tag, keeps unrecognized tags and unrecognized MarketType numbers as unknown
 * fields, and finishes with build(). writeTo emits the fields in tag order and then the unknown
 * bytes, and sizeOf adds up the same terms, so the three methods must change together. The payload
 * may arrive as data, cryptosData or cfdData, each under its own tag, and none of them is
 * required.
 */
package app.push;

import okio.ByteString;
import app.quote.CfdTSData;
import app.quote.CryptosTimeline;
import app.quote.TSData;
import app.quote2.FullID;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class TSPush extends Message {
    @Override
    public Message.Builder newBuilder() {
        throw new UnsupportedOperationException();
    }

  /**
   * The same adapter instance is passed to Message by every constructor call.
   */
  public static final ProtoAdapter<TSPush> ADAPTER = new TSPushAdapter();

  public static final Integer DEFAULT_PRICE_BASE = 0;

  public static final Long DEFAULT_SEND_TIME = 0L;

  public static final MarketType DEFAULT_DATA_TYPE = MarketType.Normal;

  /**
   * A null field means absent; equals, hashCode, toString and the encoder all treat null that way.
   */
  public final FullID id;

  public final Integer priceBase;

  public final TSData data;

  /**
   * Sent as uint64 under tag 4, and priceBase as uint32 under tag 2, so wire values past the
   * signed Java range read as negative.
   */
  public final Long sendTime;

  public final MarketType dataType;

  public final CryptosTimeline cryptosData;

  public final CfdTSData cfdData;

  /**
   * Stores the arguments as given without copies or null checks; Builder.build() supplies the
   * unknown fields.
   */
  public TSPush(FullID id, Integer priceBase, TSData data, Long sendTime, MarketType dataType,
      CryptosTimeline cryptosData, CfdTSData cfdData, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.priceBase = priceBase;
    this.data = data;
    this.sendTime = sendTime;
    this.dataType = dataType;
    this.cryptosData = cryptosData;
    this.cfdData = cfdData;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TSPush)) return false;
    TSPush o = (TSPush) other;
    // Equal only if the unknown bytes match and each of the seven fields is both null or equal
    // under Internal.equals.
    return unknownFields().equals(o.unknownFields())
        && com.squareup.wire.internal.Internal.equals(id, o.id)
        && com.squareup.wire.internal.Internal.equals(priceBase, o.priceBase)
        && com.squareup.wire.internal.Internal.equals(data, o.data)
        && com.squareup.wire.internal.Internal.equals(sendTime, o.sendTime)
        && com.squareup.wire.internal.Internal.equals(dataType, o.dataType)
        && com.squareup.wire.internal.Internal.equals(cryptosData, o.cryptosData)
        && com.squareup.wire.internal.Internal.equals(cfdData, o.cfdData);
  }

  @Override
  public int hashCode() {
    // The hash is cached in hashCode with 0 as the "not computed" marker, so a real hash of 0 is
    // recomputed on every call.
    int result = this.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Example: with h as the unknown-fields hash and only priceBase = 5 set, the result is
      // h·37^7 + 5·37^5 = h·37^7 + 346,719,785, kept to 32 bits.
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (priceBase != null ? priceBase.hashCode() : 0);
      result = result * 37 + (data != null ? data.hashCode() : 0);
      result = result * 37 + (sendTime != null ? sendTime.hashCode() : 0);
      result = result * 37 + (dataType != null ? dataType.hashCode() : 0);
      result = result * 37 + (cryptosData != null ? cryptosData.hashCode() : 0);
      result = result * 37 + (cfdData != null ? cfdData.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Null fields are left out, and each present one adds ", name=value".
    StringBuilder builder = new StringBuilder();
    if (id != null) builder.append(", id=").append(id);
    if (priceBase != null) builder.append(", priceBase=").append(priceBase);
    if (data != null) builder.append(", data=").append(data);
    if (sendTime != null) builder.append(", sendTime=").append(sendTime);
    if (dataType != null) builder.append(", dataType=").append(dataType);
    if (cryptosData != null) builder.append(", cryptosData=").append(cryptosData);
    if (cfdData != null) builder.append(", cfdData=").append(cfdData);
    // Swaps the first ", " for the prefix, so only sendTime = 9 prints "TSPush{sendTime=9}", and
    // no fields prints "TSPush{}".
    return builder.replace(0, 2, "TSPush{").append('}').toString();
  }

  private static final class TSPushAdapter extends ProtoAdapter {
   @Override
   public Object redact(Object value) {
    throw new UnsupportedOperationException();
   }

    /**
     * LENGTH_DELIMITED makes an embedded TSPush appear as a length prefix followed by its bytes.
     */
    public TSPushAdapter() {
      super(com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, TSPush.class);
    }

    @Override
    public int encodedSize(Object value) {
      return sizeOf((TSPush) value);
    }

    @Override
    public void encode(ProtoWriter writer, Object value) throws IOException {
      writeTo(writer, (TSPush) value);
    }

    @Override
    public TSPush decode(ProtoReader reader) throws IOException {
      // Fields are collected in a fresh builder; a repeated tag calls the setter again, so the
      // last occurrence wins.
      TSPush.Builder builder = new TSPush.Builder();
      long token = reader.beginMessage();
      // Tags without a case go to readUnknownField and are skipped, not rejected.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            builder.id(FullID.ADAPTER.decode(reader));
            break;
          }
          case 2: {
            // Decoded as uint32 into an Integer, matching the UINT32 codec used for tag 2 in
            // writeTo and sizeOf.
            builder.priceBase(ProtoAdapter.UINT32.decode(reader));
            break;
          }
          case 3: {
            builder.data(TSData.ADAPTER.decode(reader));
            break;
          }
          case 4: {
            builder.sendTime(ProtoAdapter.UINT64.decode(reader));
            break;
          }
          case 5: {
            try {
              builder.dataType(MarketType.CODEC.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // an unrecognized enum value is kept as a raw varint field
              builder.addUnknownField(tag, com.squareup.wire.FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 6: {
            // Tags 6 and 7 carry the alternative payload messages, each with its own codec, which
            // must stay the same in writeTo and sizeOf.
            builder.cryptosData(CryptosTimeline.ADAPTER.decode(reader));
            break;
          }
          case 7: {
            builder.cfdData(CfdTSData.CODEC.decode(reader));
            break;
          }
          default: {
            // Keeping skipped fields lets endMessageAndGetUnknownFields return them, so a
            // re-encode reproduces them.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    /**
     * Field numbers and codecs here must mirror the decoder and sizeOf; unknownFields() is written last.
     */
    public void writeTo(ProtoWriter writer, TSPush value) throws IOException {
      FullID.ADAPTER.encodeWithTag(writer, 1, value.id);
      ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.priceBase);
      TSData.ADAPTER.encodeWithTag(writer, 3, value.data);
      ProtoAdapter.UINT64.encodeWithTag(writer, 4, value.sendTime);
      MarketType.CODEC.encodeWithTag(writer, 5, value.dataType);
      CryptosTimeline.ADAPTER.encodeWithTag(writer, 6, value.cryptosData);
      CfdTSData.CODEC.encodeWithTag(writer, 7, value.cfdData);
      writer.writeBytes(value.unknownFields());
    }

    /**
     * Each term pairs with one writeTo line; null fields contribute zero bytes, and the unknown
     * bytes are counted as raw length.
     */
    public int sizeOf(TSPush value) {
      return FullID.ADAPTER.encodedSizeWithTag(1, value.id)
          + ProtoAdapter.UINT32.encodedSizeWithTag(2, value.priceBase)
          + TSData.ADAPTER.encodedSizeWithTag(3, value.data)
          + ProtoAdapter.UINT64.encodedSizeWithTag(4, value.sendTime)
          + MarketType.CODEC.encodedSizeWithTag(5, value.dataType)
          + CryptosTimeline.ADAPTER.encodedSizeWithTag(6, value.cryptosData)
          + CfdTSData.CODEC.encodedSizeWithTag(7, value.cfdData)
          + value.unknownFields().size();
    }
  }

  /**
   * Mutable form filled by decode; its fields are public and start null, and each setter returns
   * this for chaining.
   */
  public static final class Builder extends Message.Builder {
    public FullID id;

    public Integer priceBase;

    public TSData data;

    public Long sendTime;

    public MarketType dataType;

    public CryptosTimeline cryptosData;

    public CfdTSData cfdData;

    public Builder() {
    }

    public Builder id(FullID id) {
      this.id = id;
      return this;
    }

    public Builder priceBase(Integer priceBase) {
      this.priceBase = priceBase;
      return this;
    }

    public Builder data(TSData data) {
      this.data = data;
      return this;
    }

    public Builder sendTime(Long sendTime) {
      this.sendTime = sendTime;
      return this;
    }

    public Builder dataType(MarketType dataType) {
      this.dataType = dataType;
      return this;
    }

    public Builder cryptosData(CryptosTimeline cryptosData) {
      this.cryptosData = cryptosData;
      return this;
    }

    public Builder cfdData(CfdTSData cfdData) {
      this.cfdData = cfdData;
      return this;
    }

    /**
     * Field order in this call must match the TSPush constructor's parameter order.
     */
    public TSPush build() {
      return new TSPush(id, priceBase, data, sendTime, dataType, cryptosData, cfdData, super.buildUnknownFields());
    }
  }
}
