/*
 * Models one K-line push as an immutable protobuf message and converts it to and from wire bytes
 * through the nested adapter. Decoding reads tagged fields into a Builder, keeps unrecognized tags
 * and unrecognized enum numbers as unknown fields, and then calls build() to create the message.
 * Encoding writes the known fields in tag order 1, 2, 3, then 5 through 11, followed by the kept
 * unknown bytes. decode, writeTo and sizeOf must agree on each field's number and codec, or
 * encoded sizes and round trips stop matching. The three payload fields data, cryptosData and
 * cfdData each have their own tag and codec, and nothing here requires exactly one of them to be
 * set.
 */
package app.push;

import okio.ByteString;
import app.quote.CfdKLineData;
import app.quote.CryptosKline;
import app.quote.Direction;
import app.quote.KLineData2;
import app.quote.KlineType;
import app.quote2.FullID;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

/**
 * Message holding one K-line push. Every field may be null, and this class always treats null as
 * absent; equality, hashing and sizing cover all ten fields plus unknownFields().
 */
public final class KLPush extends Message {
    @Override
    public Message.Builder newBuilder() {
        throw new UnsupportedOperationException();
    }

  /**
   * One adapter instance serves every KLPush, and the constructor also passes it to Message
   * through super.
   */
  public static final ProtoAdapter<KLPush> ADAPTER = new KLPushAdapter();

  public static final KlineType DEFAULT_TYPE = KlineType.KT_NONE;

  public static final Direction DEFAULT_DIRECTION = Direction.KD_NONE;

  public static final Integer DEFAULT_PRICE_BASE = 0;

  public static final Long DEFAULT_SEND_TIME = 0L;

  public static final Long DEFAULT_QUOTE_TIME = 0L;

  public static final MarketType DEFAULT_DATA_TYPE = MarketType.Normal;

  /**
   * A null field means the tag was absent on the wire or was never set; the encoder writes nothing
   * for it.
   */
  public final FullID id;

  public final KlineType type;

  public final Direction direction;

  /**
   * Carried on the wire as uint32 under tag 5, while sendTime and quoteTime are uint64 under tags
   * 7 and 8, so wire values above Java's signed maximum show up here as negative numbers.
   */
  public final Integer priceBase;

  public final KLineData2 data;

  public final Long sendTime;

  public final Long quoteTime;

  public final MarketType dataType;

  public final CryptosKline cryptosData;

  public final CfdKLineData cfdData;

  /**
   * Stores each argument as given, with no copying or null checks; Builder.build() is the shown
   * caller and supplies unknownFields from buildUnknownFields().
   */
  public KLPush(FullID id, KlineType type, Direction direction, Integer priceBase,
      KLineData2 data, Long sendTime, Long quoteTime, MarketType dataType,
      CryptosKline cryptosData, CfdKLineData cfdData, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.type = type;
    this.direction = direction;
    this.priceBase = priceBase;
    this.data = data;
    this.sendTime = sendTime;
    this.quoteTime = quoteTime;
    this.dataType = dataType;
    this.cryptosData = cryptosData;
    this.cfdData = cfdData;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof KLPush)) return false;
    KLPush o = (KLPush) other;
    // unknownFields() is compared first; the remaining fields are compared in declaration order with the
    // same null-tolerant check.
    return unknownFields().equals(o.unknownFields())
        && com.squareup.wire.internal.Internal.equals(id, o.id)
        && com.squareup.wire.internal.Internal.equals(type, o.type)
        && com.squareup.wire.internal.Internal.equals(direction, o.direction)
        && com.squareup.wire.internal.Internal.equals(priceBase, o.priceBase)
        && com.squareup.wire.internal.Internal.equals(data, o.data)
        && com.squareup.wire.internal.Internal.equals(sendTime, o.sendTime)
        && com.squareup.wire.internal.Internal.equals(quoteTime, o.quoteTime)
        && com.squareup.wire.internal.Internal.equals(dataType, o.dataType)
        && com.squareup.wire.internal.Internal.equals(cryptosData, o.cryptosData)
        && com.squareup.wire.internal.Internal.equals(cfdData, o.cfdData);
  }

  @Override
  public int hashCode() {
    // The hash is cached in hashCode, and 0 means "not computed yet", so a message whose real hash is 0
    // recomputes it on every call. Caching is only valid because every field is final.
    int result = this.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and a null field adds 0. With every field null the result is
      // unknownFields().hashCode() times 37 to the tenth power, wrapping on int overflow.
      result = result * 37 + (id != null ? id.hashCode() : 0);
      // Example: with h as the unknown-fields hash and only type set to a constant whose hash is
      // t, the result is h·37^10 + t·37^8, kept to 32 bits.
      result = result * 37 + (type != null ? type.hashCode() : 0);
      result = result * 37 + (direction != null ? direction.hashCode() : 0);
      result = result * 37 + (priceBase != null ? priceBase.hashCode() : 0);
      result = result * 37 + (data != null ? data.hashCode() : 0);
      result = result * 37 + (sendTime != null ? sendTime.hashCode() : 0);
      result = result * 37 + (quoteTime != null ? quoteTime.hashCode() : 0);
      result = result * 37 + (dataType != null ? dataType.hashCode() : 0);
      result = result * 37 + (cryptosData != null ? cryptosData.hashCode() : 0);
      result = result * 37 + (cfdData != null ? cfdData.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each present field adds a ", name=value" piece, so the string always starts with a separator
    // that is replaced at the end.
    StringBuilder builder = new StringBuilder();
    if (id != null) builder.append(", id=").append(id);
    if (type != null) builder.append(", type=").append(type);
    if (direction != null) builder.append(", direction=").append(direction);
    if (priceBase != null) builder.append(", priceBase=").append(priceBase);
    if (data != null) builder.append(", data=").append(data);
    if (sendTime != null) builder.append(", sendTime=").append(sendTime);
    if (quoteTime != null) builder.append(", quoteTime=").append(quoteTime);
    if (dataType != null) builder.append(", dataType=").append(dataType);
    if (cryptosData != null) builder.append(", cryptosData=").append(cryptosData);
    if (cfdData != null) builder.append(", cfdData=").append(cfdData);
    // Replaces the leading ", " with the class prefix: only priceBase = 5 yields
    // "KLPush{priceBase=5}". With every field null the builder is empty, replace clamps its end to
    // length 0, and the result is "KLPush{}".
    return builder.replace(0, 2, "KLPush{").append('}').toString();
  }

  private static final class KLPushAdapter extends ProtoAdapter {
   @Override
   public Object redact(Object value) {
    throw new UnsupportedOperationException();
   }

    public KLPushAdapter() {
      // LENGTH_DELIMITED means a KLPush nested inside another message is written as a length
      // prefix followed by its bytes.
      super(com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, KLPush.class);
    }

    /**
     * Casts and delegates to sizeOf, so passing a value that is not a KLPush throws
     * ClassCastException.
     */
    @Override
    public int encodedSize(Object value) {
      return sizeOf((KLPush) value);
    }

    @Override
    public void encode(ProtoWriter writer, Object value) throws IOException {
      writeTo(writer, (KLPush) value);
    }

    @Override
    public KLPush decode(ProtoReader reader) throws IOException {
      // A fresh builder per call collects fields; if a tag appears more than once, its setter runs
      // again and the later value replaces the earlier one without merging.
      KLPush.Builder builder = new KLPush.Builder();
      long token = reader.beginMessage();
      // The loop reads tags until -1. Any tag without a case, including the unused number 4, is
      // passed to readUnknownField rather than failing the decode.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            builder.id(FullID.ADAPTER.decode(reader));
            break;
          }
          case 2: {
            try {
              builder.type(KlineType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // an unrecognized enum value is kept as a raw varint field
              builder.addUnknownField(tag, com.squareup.wire.FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 3: {
            // An unknown direction number is handled the same way as type, so it survives
            // re-encoding through unknownFields().
            try {
              builder.direction(Direction.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, com.squareup.wire.FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // Tag 5 is the first field after the gap at 4.
          case 5: {
            builder.priceBase(ProtoAdapter.UINT32.decode(reader));
            break;
          }
          case 6: {
            builder.data(KLineData2.ADAPTER.decode(reader));
            break;
          }
          case 7: {
            builder.sendTime(ProtoAdapter.UINT64.decode(reader));
            break;
          }
          case 8: {
            builder.quoteTime(ProtoAdapter.UINT64.decode(reader));
            break;
          }
          case 9: {
            try {
              builder.dataType(MarketType.CODEC.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, com.squareup.wire.FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // Tags 10 and 11 hold the alternative payload shapes, each decoded by its own message
          // codec.
          case 10: {
            builder.cryptosData((CryptosKline) CryptosKline.ADAPTER.decode(reader));
            break;
          }
          case 11: {
            builder.cfdData(CfdKLineData.adapter.decode(reader));
            break;
          }
          // readUnknownField records the skipped field so that endMessageAndGetUnknownFields can
          // return it below.
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // This must run after the loop, because token was taken from reader.beginMessage() before the first
      // tag was read.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    public void writeTo(ProtoWriter writer, KLPush value) throws IOException {
      // In Wire, encodeWithTag skips a null value, so absent fields add no bytes and need no guard
      // here.
      FullID.ADAPTER.encodeWithTag(writer, 1, value.id);
      KlineType.ADAPTER.encodeWithTag(writer, 2, value.type);
      Direction.ADAPTER.encodeWithTag(writer, 3, value.direction);
      ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.priceBase);
      KLineData2.ADAPTER.encodeWithTag(writer, 6, value.data);
      ProtoAdapter.UINT64.encodeWithTag(writer, 7, value.sendTime);
      ProtoAdapter.UINT64.encodeWithTag(writer, 8, value.quoteTime);
      MarketType.CODEC.encodeWithTag(writer, 9, value.dataType);
      CryptosKline.ADAPTER.encodeWithTag(writer, 10, value.cryptosData);
      CfdKLineData.adapter.encodeWithTag(writer, 11, value.cfdData);
      // unknownFields() is written after the known fields, so it comes last in the output.
      writer.writeBytes(value.unknownFields());
    }

    /**
     * Must equal the byte count writeTo produces; each term matches one writeTo line by tag and
     * codec, and null fields count zero.
     */
    public int sizeOf(KLPush value) {
      return FullID.ADAPTER.encodedSizeWithTag(1, value.id)
          + KlineType.ADAPTER.encodedSizeWithTag(2, value.type)
          + Direction.ADAPTER.encodedSizeWithTag(3, value.direction)
          + ProtoAdapter.UINT32.encodedSizeWithTag(5, value.priceBase)
          + KLineData2.ADAPTER.encodedSizeWithTag(6, value.data)
          + ProtoAdapter.UINT64.encodedSizeWithTag(7, value.sendTime)
          + ProtoAdapter.UINT64.encodedSizeWithTag(8, value.quoteTime)
          + MarketType.CODEC.encodedSizeWithTag(9, value.dataType)
          + CryptosKline.ADAPTER.encodedSizeWithTag(10, value.cryptosData)
          + CfdKLineData.adapter.encodedSizeWithTag(11, value.cfdData)
          + value.unknownFields().size();
    }
  }

  /**
   * Mutable counterpart used by decode; its fields are public and start null, and each setter
   * returns this so calls can be chained.
   */
  public static final class Builder extends Message.Builder {
    public FullID id;

    public KlineType type;

    public Direction direction;

    public Integer priceBase;

    public KLineData2 data;

    public Long sendTime;

    public Long quoteTime;

    public MarketType dataType;

    public CryptosKline cryptosData;

    public CfdKLineData cfdData;

    public Builder() {
    }

    public Builder id(FullID id) {
      this.id = id;
      return this;
    }

    public Builder type(KlineType type) {
      this.type = type;
      return this;
    }

    public Builder direction(Direction direction) {
      this.direction = direction;
      return this;
    }

    public Builder priceBase(Integer priceBase) {
      this.priceBase = priceBase;
      return this;
    }

    public Builder data(KLineData2 data) {
      this.data = data;
      return this;
    }

    public Builder sendTime(Long sendTime) {
      this.sendTime = sendTime;
      return this;
    }

    public Builder quoteTime(Long quoteTime) {
      this.quoteTime = quoteTime;
      return this;
    }

    public Builder dataType(MarketType dataType) {
      this.dataType = dataType;
      return this;
    }

    public Builder cryptosData(CryptosKline cryptosData) {
      this.cryptosData = cryptosData;
      return this;
    }

    public Builder cfdData(CfdKLineData cfdData) {
      this.cfdData = cfdData;
      return this;
    }

    /**
     * Passes the current field values in constructor order together with the unknown fields
     * collected by addUnknownField and addUnknownFields.
     */
    public KLPush build() {
      return new KLPush(id, type, direction, priceBase, data, sendTime, quoteTime, dataType, cryptosData, cfdData, super.buildUnknownFields());
    }
  }
}
