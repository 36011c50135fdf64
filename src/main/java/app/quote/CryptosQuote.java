package app.quote;

import app.quote2.FullID;
import java.io.IOException;

/**
 * Immutable quote snapshot for one crypto security; any part may be null when it was absent from
 * the data.
 */
public final class CryptosQuote extends ssg.kfy_2 {

  public static final ssg.gvk_2 ADAPTER = new CryptosQuoteAdapter();

  /**
   * 证券ID
   */
  public final FullID id;

  /**
   * 市场状态信息
   */
  public final MarketStatusInfo2 msInfo;

  /**
   * 证券快照信息
   */
  public final CryptosInfo2 info;

  /**
   * 证券最新行情信息
   */
  public final CryptosRealtime realtime;

  /**
   * 证券深度信息
   */
  public final OrderBook orderBook;



  /**
   * The unknown fields passed to the base class are kept so the message re-encodes unchanged.
   */
  public CryptosQuote(FullID id, MarketStatusInfo2 msInfo,
      CryptosInfo2 info, CryptosRealtime realtime, OrderBook orderBook, kdz.yve_2 unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.msInfo = msInfo;
    this.info = info;
    this.realtime = realtime;
    this.orderBook = orderBook;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof CryptosQuote)) {
      return false;
    }
    CryptosQuote o = (CryptosQuote) other;
    // Unknown fields take part in equality together with the five parts.
    return aje().equals(o.aje())
        && ty.aje_2.aje(id, o.id)
        && ty.aje_2.aje(msInfo, o.msInfo)
        && ty.aje_2.aje(info, o.info)
        && ty.aje_2.aje(realtime, o.realtime)
        && ty.aje_2.aje(orderBook, o.orderBook);
  }

  @Override
  public int hashCode() {
    // Cached hash in mgj, where zero means not yet computed; the parts are final, so a cached hash
    // stays valid as long as the nested messages do not change.
    int result = mgj;
    if (result == 0) {
      result = aje().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (msInfo != null ? msInfo.hashCode() : 0);
      result = result * 37 + (info != null ? info.hashCode() : 0);
      result = result * 37 + (realtime != null ? realtime.hashCode() : 0);
      result = result * 37 + (orderBook != null ? orderBook.hashCode() : 0);
      mgj = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each present part is prefixed with ", " and the first two characters are replaced by the
    // label; with no parts set, the result is "CryptosQuote{}".
    StringBuilder builder = new StringBuilder();
    if (id != null) {
      builder.append(", id=").append(id);
    }
    if (msInfo != null) {
      builder.append(", msInfo=").append(msInfo);
    }
    if (info != null) {
      builder.append(", info=").append(info);
    }
    if (realtime != null) {
      builder.append(", realtime=").append(realtime);
    }
    if (orderBook != null) {
      builder.append(", orderBook=").append(orderBook);
    }
    return builder.replace(0, 2, "CryptosQuote{").append('}').toString();
  }

  public static final class Builder
      extends ssg.kfy_2.smu_2 {

    public FullID id;

    public MarketStatusInfo2 msInfo;

    public CryptosInfo2 info;

    public CryptosRealtime realtime;

    public OrderBook orderBook;

    public Builder() {
    }

    public Builder setId(FullID id) {
      this.id = id;
      return this;
    }

    public Builder setMsInfo(MarketStatusInfo2 msInfo) {
      this.msInfo = msInfo;
      return this;
    }

    public Builder setInfo(CryptosInfo2 info) {
      this.info = info;
      return this;
    }

    public Builder setRealtime(CryptosRealtime realtime) {
      this.realtime = realtime;
      return this;
    }

    public Builder setOrderBook(OrderBook orderBook) {
      this.orderBook = orderBook;
      return this;
    }

    public CryptosQuote build() {
      return new CryptosQuote(id, msInfo, info, realtime, orderBook, super.aio());
    }
  }

  /**
   * Tags are not sequential (1, 14, 16, 3, 4). They are the fixed wire numbers and must stay
   * identical in decode, writeFields and computeSize.
   */
  private static final class CryptosQuoteAdapter extends ssg.gvk_2 {

    public CryptosQuoteAdapter() {
      super(ssg.aje_2.LENGTH_DELIMITED, CryptosQuote.class);
    }

    @Override
    public int lhk(Object value) {
      return computeSize((CryptosQuote) value);
    }

    @Override
    public void vni(ssg.lom_2 writer, Object value) {
      writeFields(writer, (CryptosQuote) value);
    }

    @Override
    public CryptosQuote aio(ssg.lhk_2 reader) throws IOException {
      CryptosQuote.Builder builder = new CryptosQuote.Builder();
      long token = reader.kfy();
      // Tags may arrive in any order and are handled by number; a repeated tag replaces the
      // earlier part.
      for (int tag; (tag = reader.yve()) != -1; ) {
        switch (tag) {
          case 1: {
            builder.setId((FullID) FullID.ADAPTER.aio(reader));
            break;
          }
          case 14: {
            builder.setMsInfo((MarketStatusInfo2) MarketStatusInfo2.ADAPTER.aio(reader));
            break;
          }
          case 16: {
            builder.setInfo((CryptosInfo2) CryptosInfo2.ADAPTER.aio(reader));
            break;
          }
          case 3: {
            builder.setRealtime((CryptosRealtime) CryptosRealtime.ADAPTER.aio(reader));
            break;
          }
          case 4: {
            builder.setOrderBook((OrderBook) OrderBook.ADAPTER.aio(reader));
            break;
          }
          default: {
            // Tags such as 2 or 15 fall through to here and are stored as unknown fields.
            reader.ghb(tag);
            break;
          }
        }
      }
      builder.aje(reader.vni(token));
      return builder.build();
    }

    /**
     * Parts are written in field-declaration order rather than tag order; decoding does not depend
     * on the order.
     */
    public void writeFields(ssg.lom_2 writer, CryptosQuote value) {
      FullID.ADAPTER.yve(writer, 1, value.id);
      MarketStatusInfo2.ADAPTER.yve(writer, 14, value.msInfo);
      CryptosInfo2.ADAPTER.yve(writer, 16, value.info);
      CryptosRealtime.ADAPTER.yve(writer, 3, value.realtime);
      OrderBook.ADAPTER.yve(writer, 4, value.orderBook);
      writer.smu(value.aje());
    }

    /**
     * Must sum the same tags and codecs as writeFields, plus the unknown-field bytes.
     */
    public int computeSize(CryptosQuote value) {
      return FullID.ADAPTER.lom(1, value.id)
          + MarketStatusInfo2.ADAPTER.lom(14, value.msInfo)
          + CryptosInfo2.ADAPTER.lom(16, value.info)
          + CryptosRealtime.ADAPTER.lom(3, value.realtime)
          + OrderBook.ADAPTER.lom(4, value.orderBook)
          + value.aje().nsw();
    }
  }
}
