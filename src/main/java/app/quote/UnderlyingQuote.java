/*
 * Holds an immutable quote of five optional fields, a FullID, two Long values and two Integer
 * values, and converts it to and from protobuf bytes through the nested Adapter. Tags 2 to 4 use
 * zigzag encodings (SINT64, SINT64, SINT32), in which small negative values take few bytes, while
 * tag 5 uses UINT32 and tag 1 is a nested message. decode fills a Builder tag by tag and keeps
 * unrecognised tags as unknown bytes; encodeQuote writes tags 1 to 5 in order and then those
 * bytes, and sizeOf must mirror it exactly.
 */
package app.quote;

import com.squareup.wire.Message;

import java.io.IOException;
import app.quote2.FullID;

public final class UnderlyingQuote extends com.squareup.wire.Message {
    @Override
    public Message.Builder newBuilder() {
        throw new UnsupportedOperationException();
    }

  /**
   * Both Long defaults resolve to 0L and both Integer defaults to 0.
   */
  public static final Long DEFAULT_LATEST_PRICE = 0L;

  public static final Long DEFAULT_NETCHNG = DEFAULT_LATEST_PRICE;

  public static final Integer DEFAULT_PCTCHNG = 0;

  public static final Integer DEFAULT_PRICE_BASE = DEFAULT_PCTCHNG;

  public static final com.squareup.wire.ProtoAdapter<UnderlyingQuote> ADAPTER = new Adapter();

  public final FullID id;

  public final Long latestPrice;

  public final Long netchng;

  /**
   * pctchng and priceBase are both Integers but travel with different adapters, SINT32 and UINT32,
   * which decode, encodeQuote and sizeOf must keep paired by tag.
   */
  public final Integer pctchng;

  public final Integer priceBase;

  public UnderlyingQuote(FullID id, Long latestPrice, Long netchng, Integer pctchng, Integer priceBase, okio.ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.latestPrice = latestPrice;
    this.netchng = netchng;
    this.pctchng = pctchng;
    this.priceBase = priceBase;
  }

  /**
   * Equal only when the unknown bytes and all five fields match, with two nulls counting as a
   * match.
   */
  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof UnderlyingQuote)) {
      return false;
    }
    UnderlyingQuote other = (UnderlyingQuote)obj;
    return unknownFields().equals(other.unknownFields())
        && com.squareup.wire.internal.Internal.equals(id, other.id)
        && com.squareup.wire.internal.Internal.equals(latestPrice, other.latestPrice)
        && com.squareup.wire.internal.Internal.equals(netchng, other.netchng)
        && com.squareup.wire.internal.Internal.equals(pctchng, other.pctchng)
        && com.squareup.wire.internal.Internal.equals(priceBase, other.priceBase);
  }

  @Override
  public int hashCode() {
    // The hash is cached in hashCode, with zero meaning not yet computed; a hash that really is zero is
    // therefore recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      // One step: result 1 with latestPrice 5L becomes 1 * 37 + 5 = 42, since Long.hashCode(5L) is
      // 5; overflow wraps silently.
      result = result * 37 + (latestPrice != null ? latestPrice.hashCode() : 0);
      result = result * 37 + (netchng != null ? netchng.hashCode() : 0);
      result = result * 37 + (pctchng != null ? pctchng.hashCode() : 0);
      result = result * 37 + (priceBase != null ? priceBase.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (id != null) builder.append(", id=").append(id);
    if (latestPrice != null) builder.append(", latestPrice=").append(latestPrice);
    if (netchng != null) builder.append(", netchng=").append(netchng);
    if (pctchng != null) builder.append(", pctchng=").append(pctchng);
    if (priceBase != null) builder.append(", priceBase=").append(priceBase);
    // With only pctchng set to -3 the text is "UnderlyingQuote{pctchng=-3}"; the replace call
    // swaps the leading ", " for the prefix.
    return builder.replace(0, 2, "UnderlyingQuote{").append('}').toString();
  }

  /**
   * Filled by decode; setters overwrite and return this, so the last occurrence of a repeated tag
   * wins.
   */
  public static final class Builder extends Message.Builder {
    public FullID id;

    public Long latestPrice;

    public Long netchng;

    public Integer pctchng;

    public Integer priceBase;

    public Builder() {
    }

    public Builder setId(FullID id) {
      this.id = id;
      return this;
    }

    public Builder setLatestPrice(Long latestPrice) {
      this.latestPrice = latestPrice;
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

    public Builder setPriceBase(Integer priceBase) {
      this.priceBase = priceBase;
      return this;
    }

    public UnderlyingQuote build() {
      return new UnderlyingQuote(id, latestPrice, netchng, pctchng, priceBase, super.buildUnknownFields());
    }
  }

  private static final class Adapter extends com.squareup.wire.ProtoAdapter {
   @Override
   public Object redact(Object value) {
    throw new UnsupportedOperationException();
   }

    public Adapter() {
      // LENGTH_DELIMITED: when nested, the bytes of encodeQuote follow a length prefix taken from
      // encodedSize.
      super(com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, UnderlyingQuote.class);
    }

    @Override
    public int encodedSize(Object value) {
      return sizeOf((UnderlyingQuote)value);
    }

    @Override
    public void encode(com.squareup.wire.ProtoWriter writer, Object obj) throws IOException {
      encodeQuote(writer, (UnderlyingQuote)obj);
    }

    @Override
    public UnderlyingQuote decode(com.squareup.wire.ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      int tag;
      // Fields may arrive in any order; any tag other than 1 to 5 falls to the default branch.
      while ((tag = reader.nextTag()) != -1) {
        switch (tag) {
          case 1: {
            builder.setId(FullID.ADAPTER.decode(reader)); break;
          }
          case 2: {
            builder.setLatestPrice(SINT64.decode(reader)); break;
          }
          case 3: {
            builder.setNetchng(SINT64.decode(reader)); break;
          }
          case 4: {
            // SINT32 reads a zigzag varint, so -3 is stored as 5 and fits in one byte.
            builder.setPctchng(SINT32.decode(reader)); break;
          }
          case 5: {
            // UINT32 reads an unsigned varint into an int, so wire values above Integer.MAX_VALUE
            // come back negative.
            builder.setPriceBase(UINT32.decode(reader)); break;
          }
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    public void encodeQuote(com.squareup.wire.ProtoWriter writer, UnderlyingQuote quote) throws IOException {
      FullID.ADAPTER.encodeWithTag(writer, 1, quote.id);
      SINT64.encodeWithTag(writer, 2, quote.latestPrice);
      SINT64.encodeWithTag(writer, 3, quote.netchng);
      SINT32.encodeWithTag(writer, 4, quote.pctchng);
      UINT32.encodeWithTag(writer, 5, quote.priceBase);
      // Unknown bytes kept from decode are written after tags 1 to 5, whatever their position on
      // input.
      writer.writeBytes(quote.unknownFields());
    }

    public int sizeOf(UnderlyingQuote quote) {
      // Must mirror encodeQuote term for term; latestPrice -1 adds 2 bytes, the tag key 0x10 plus
      // the zigzag value 1, and null fields add 0.
      return FullID.ADAPTER.encodedSizeWithTag(1, quote.id)
          + SINT64.encodedSizeWithTag(2, quote.latestPrice)
          + SINT64.encodedSizeWithTag(3, quote.netchng)
          + SINT32.encodedSizeWithTag(4, quote.pctchng)
          + UINT32.encodedSizeWithTag(5, quote.priceBase)
          + quote.unknownFields().size();
    }
  }
}
