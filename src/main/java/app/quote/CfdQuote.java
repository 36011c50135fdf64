/*
 * Holds an immutable composite quote message made of a FullID, an Integer and three nested
 * messages of types MarketStatusInfo2, CfdInfo and CfdQuoteData, converted to and from protobuf
 * bytes by the nested Adapter. decode walks the tags, hands each nested field to that type's own
 * ADAPTER, fills a Builder and builds the result. encodeQuote writes the same five tags in order
 * followed by retained unknown bytes, and sizeOf mirrors it so the length prefix used when this
 * message is nested matches what is written.
 */
package app.quote;

import com.squareup.wire.Message;

import java.io.IOException;
import app.quote2.FullID;

public final class CfdQuote extends com.squareup.wire.Message {
    @Override
    public Message.Builder newBuilder() {
        throw new UnsupportedOperationException();
    }

  public static final Integer DEFAULT_PRICE_BASE = 0;

  public static final com.squareup.wire.ProtoAdapter<CfdQuote> ADAPTER = new Adapter();

  /**
   * Three of the five fields are whole nested messages, so equals and hashCode call into those
   * types' own methods; a null field means its tag was absent.
   */
  public final FullID id;

  public final Integer priceBase;

  public final MarketStatusInfo2 msInfo;

  public final CfdInfo info;

  public final CfdQuoteData quoteData;

  public CfdQuote(FullID id, Integer priceBase, MarketStatusInfo2 msInfo, CfdInfo info, CfdQuoteData quoteData, okio.ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.priceBase = priceBase;
    this.msInfo = msInfo;
    this.info = info;
    this.quoteData = quoteData;
  }

  /**
   * Field values are compared with Internal.equals, which treats two nulls as equal and otherwise
   * uses each nested message's equals; the unknown bytes must match too.
   */
  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof CfdQuote)) {
      return false;
    }
    CfdQuote other = (CfdQuote)obj;
    return unknownFields().equals(other.unknownFields())
        && com.squareup.wire.internal.Internal.equals(id, other.id)
        && com.squareup.wire.internal.Internal.equals(priceBase, other.priceBase)
        && com.squareup.wire.internal.Internal.equals(msInfo, other.msInfo)
        && com.squareup.wire.internal.Internal.equals(info, other.info)
        && com.squareup.wire.internal.Internal.equals(quoteData, other.quoteData);
  }

  @Override
  public int hashCode() {
    // The hash is cached in hashCode with zero meaning unset; the nested hashes are computed only on
    // the first call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (priceBase != null ? priceBase.hashCode() : 0);
      result = result * 37 + (msInfo != null ? msInfo.hashCode() : 0);
      result = result * 37 + (info != null ? info.hashCode() : 0);
      result = result * 37 + (quoteData != null ? quoteData.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (id != null) builder.append(", id=").append(id);
    if (priceBase != null) builder.append(", priceBase=").append(priceBase);
    if (msInfo != null) builder.append(", msInfo=").append(msInfo);
    if (info != null) builder.append(", info=").append(info);
    if (quoteData != null) builder.append(", quoteData=").append(quoteData);
    // Nested fields print through their own toString; with all five fields null the result is
    // "CfdQuote{}".
    return builder.replace(0, 2, "CfdQuote{").append('}').toString();
  }

  /**
   * Filled by decode; a tag seen twice replaces the earlier nested message rather than merging the
   * two.
   */
  public static final class Builder extends Message.Builder {
    public FullID id;

    public Integer priceBase;

    public MarketStatusInfo2 msInfo;

    public CfdInfo info;

    public CfdQuoteData quoteData;

    public Builder() {
    }

    public Builder setId(FullID id) {
      this.id = id;
      return this;
    }

    public Builder setPriceBase(Integer priceBase) {
      this.priceBase = priceBase;
      return this;
    }

    public Builder setMsInfo(MarketStatusInfo2 msInfo) {
      this.msInfo = msInfo;
      return this;
    }

    public Builder setInfo(CfdInfo info) {
      this.info = info;
      return this;
    }

    public Builder setQuoteData(CfdQuoteData quoteData) {
      this.quoteData = quoteData;
      return this;
    }

    public CfdQuote build() {
      return new CfdQuote(id, priceBase, msInfo, info, quoteData, super.buildUnknownFields());
    }
  }

  private static final class Adapter extends com.squareup.wire.ProtoAdapter {
   @Override
   public Object redact(Object value) {
    throw new UnsupportedOperationException();
   }

    public Adapter() {
      // LENGTH_DELIMITED makes a nested CfdQuote carry a length prefix taken from encodedSize.
      super(com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, CfdQuote.class);
    }

    @Override
    public int encodedSize(Object value) {
      return sizeOf((CfdQuote)value);
    }

    @Override
    public void encode(com.squareup.wire.ProtoWriter writer, Object obj) throws IOException {
      encodeQuote(writer, (CfdQuote)obj);
    }

    @Override
    public CfdQuote decode(com.squareup.wire.ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      int tag;
      while ((tag = reader.nextTag()) != -1) {
        switch (tag) {
          case 1: {
            // FullID.ADAPTER reads the length-prefixed sub-message as a whole, so unknown tags
            // inside it stay with the FullID, not with this quote.
            builder.setId(FullID.ADAPTER.decode(reader)); break;
          }
          case 2: {
            // UINT32 reads an unsigned varint into an int, so a wire value above Integer.MAX_VALUE
            // arrives as a negative priceBase.
            builder.setPriceBase(UINT32.decode(reader)); break;
          }
          case 3: {
            // The cast narrows the adapter's decode result to the type setMsInfo takes.
            builder.setMsInfo((MarketStatusInfo2)MarketStatusInfo2.ADAPTER.decode(reader)); break;
          }
          case 4: {
            builder.setInfo(CfdInfo.ADAPTER.decode(reader)); break;
          }
          case 5: {
            builder.setQuoteData(CfdQuoteData.ADAPTER.decode(reader)); break;
          }
          default: {
            // Unrecognised tags are skipped here and returned by endMessageAndGetUnknownFields for
            // re-encoding.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    public void encodeQuote(com.squareup.wire.ProtoWriter writer, CfdQuote quote) throws IOException {
      // Each nested adapter writes the tag, the length, then the message bytes, and writes nothing
      // for a null field; the unknown bytes kept from decode go last.
      FullID.ADAPTER.encodeWithTag(writer, 1, quote.id);
      UINT32.encodeWithTag(writer, 2, quote.priceBase);
      MarketStatusInfo2.ADAPTER.encodeWithTag(writer, 3, quote.msInfo);
      CfdInfo.ADAPTER.encodeWithTag(writer, 4, quote.info);
      CfdQuoteData.ADAPTER.encodeWithTag(writer, 5, quote.quoteData);
      writer.writeBytes(quote.unknownFields());
    }

    /**
     * Nested sizes come from each adapter's encodedSizeWithTag and must cover exactly what encodeQuote writes.
     */
    public int sizeOf(CfdQuote quote) {
      // As an example, a FullID whose own encoded size is 10 adds 12 bytes here: one tag byte, one
      // length byte, and the 10 bytes.
      return FullID.ADAPTER.encodedSizeWithTag(1, quote.id)
          + UINT32.encodedSizeWithTag(2, quote.priceBase)
          + MarketStatusInfo2.ADAPTER.encodedSizeWithTag(3, quote.msInfo)
          + CfdInfo.ADAPTER.encodedSizeWithTag(4, quote.info)
          + CfdQuoteData.ADAPTER.encodedSizeWithTag(5, quote.quoteData)
          + quote.unknownFields().size();
    }
  }
}
