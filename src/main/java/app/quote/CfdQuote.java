package app.quote;

import java.io.IOException;
import app.quote2.FullID;

/**
 * Immutable message made of an id, a price base and three nested messages. Any of them may be
 * null, and unknown fields are kept.
 */
public final class CfdQuote extends ssg.kfy_2 {
  /**
   * Not applied on decode; a missing priceBase stays null.
   */
  public static final Integer DEFAULT_PRICE_BASE = 0;

  public static final ssg.gvk_2 ADAPTER = new Adapter();

  public final FullID id;

  public final Integer priceBase;

  public final MarketStatusInfo2 msInfo;

  public final CfdInfo info;

  public final CfdQuoteData quoteData;

  public CfdQuote(FullID id, Integer priceBase, MarketStatusInfo2 msInfo, CfdInfo info, CfdQuoteData quoteData, kdz.yve_2 unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.priceBase = priceBase;
    this.msInfo = msInfo;
    this.info = info;
    this.quoteData = quoteData;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof CfdQuote)) {
      return false;
    }
    CfdQuote other = (CfdQuote)obj;
    // Nested messages are compared through their own equals, so unknown fields inside them count
    // too.
    return aje().equals(other.aje())
        && ty.aje_2.aje(id, other.id)
        && ty.aje_2.aje(priceBase, other.priceBase)
        && ty.aje_2.aje(msInfo, other.msInfo)
        && ty.aje_2.aje(info, other.info)
        && ty.aje_2.aje(quoteData, other.quoteData);
  }

  @Override
  public int hashCode() {
    // The hash is cached in mgj with zero meaning unset; the nested hashes are computed only on
    // the first call.
    int result = mgj;
    if (result == 0) {
      result = aje().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (priceBase != null ? priceBase.hashCode() : 0);
      result = result * 37 + (msInfo != null ? msInfo.hashCode() : 0);
      result = result * 37 + (info != null ? info.hashCode() : 0);
      result = result * 37 + (quoteData != null ? quoteData.hashCode() : 0);
      mgj = result;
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
    // Swaps the leading ", " for the prefix; with every field null the result is the prefix and
    // the closing brace.
    return builder.replace(0, 2, "CfdQuote{").append('}').toString();
  }

  public static final class Builder extends ssg.kfy_2.smu_2 {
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
      return new CfdQuote(id, priceBase, msInfo, info, quoteData, super.aio());
    }
  }

  private static final class Adapter extends ssg.gvk_2 {
    public Adapter() {
      super(ssg.aje_2.LENGTH_DELIMITED, CfdQuote.class);
    }

    @Override
    public int lhk(Object value) {
      return sizeOf((CfdQuote)value);
    }

    @Override
    public void vni(ssg.lom_2 writer, Object obj) {
      encodeQuote(writer, (CfdQuote)obj);
    }

    @Override
    public CfdQuote aio(ssg.lhk_2 reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.kfy();
      int tag;
      // Each nested field is decoded in full by its own adapter; a repeated tag replaces the
      // earlier value and does not merge with it.
      while ((tag = reader.yve()) != -1) {
        switch (tag) {
          case 1: {
            builder.setId((FullID)FullID.ADAPTER.aio(reader)); break;
          }
          case 2: {
            builder.setPriceBase((Integer)yve.aio(reader)); break;
          }
          case 3: {
            builder.setMsInfo((MarketStatusInfo2)MarketStatusInfo2.ADAPTER.aio(reader)); break;
          }
          case 4: {
            builder.setInfo((CfdInfo)CfdInfo.ADAPTER.aio(reader)); break;
          }
          case 5: {
            builder.setQuoteData((CfdQuoteData)CfdQuoteData.ADAPTER.aio(reader)); break;
          }
          default: {
            // Unrecognised tags are skipped and kept as unknown fields.
            reader.ghb(tag);
          }
        }
      }
      builder.aje(reader.vni(token));
      return builder.build();
    }

    public void encodeQuote(ssg.lom_2 writer, CfdQuote quote) {
      FullID.ADAPTER.yve(writer, 1, quote.id);
      yve.yve(writer, 2, quote.priceBase);
      MarketStatusInfo2.ADAPTER.yve(writer, 3, quote.msInfo);
      CfdInfo.ADAPTER.yve(writer, 4, quote.info);
      CfdQuoteData.ADAPTER.yve(writer, 5, quote.quoteData);
      writer.smu(quote.aje());
    }

    /**
     * Nested sizes come from each adapter's lom and must cover exactly what encodeQuote writes.
     */
    public int sizeOf(CfdQuote quote) {
      return FullID.ADAPTER.lom(1, quote.id)
          + yve.lom(2, quote.priceBase)
          + MarketStatusInfo2.ADAPTER.lom(3, quote.msInfo)
          + CfdInfo.ADAPTER.lom(4, quote.info)
          + CfdQuoteData.ADAPTER.lom(5, quote.quoteData)
          + quote.aje().nsw();
    }
  }
}
