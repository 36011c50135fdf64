/*
 * Holds one crypto quote as an immutable Wire protobuf message. It has five optional nested parts
 * (id, market status, snapshot, realtime data and order book) plus any unrecognized fields.
 * Instances come from filling CryptosQuote.Builder and calling build, or from
 * CryptosQuoteAdapter.decode, which feeds each tag read by a ProtoReader into that same builder.
 * Encoding goes the other way: encodedSize and encode both walk the parts in the fixed tag order
 * 1, 14, 16, 3, 4 and then append the unknown-field bytes, so the computed size and the written
 * bytes stay in step.
 */
package app.quote;

import com.squareup.wire.Message;

import app.quote2.FullID;
import java.io.IOException;

public final class CryptosQuote extends com.squareup.wire.Message {
    /**
     * Throws instead of returning a pre-filled builder, so a changed copy has to be made by
     * filling a new CryptosQuote.Builder from this object's fields by hand.
     */
    @Override
    public Message.Builder newBuilder() {
        throw new UnsupportedOperationException();
    }


  /**
   * Single shared adapter handed to the Message superclass by every constructor call, so encoding
   * any CryptosQuote goes through CryptosQuoteAdapter.
   */
  public static final com.squareup.wire.ProtoAdapter<CryptosQuote> ADAPTER = new CryptosQuoteAdapter();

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
   * Each part may be null, meaning the field was absent; unknownFields carries the raw bytes of
   * tags this class does not model, and they are written back out unchanged on encode.
   */
  public CryptosQuote(FullID id, MarketStatusInfo2 msInfo,
      CryptosInfo2 info, CryptosRealtime realtime, OrderBook orderBook, okio.ByteString unknownFields) {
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
    // Internal.equals treats two nulls as equal, so two quotes that both lack a part still match;
    // unknown fields count too, so quotes decoded from payloads with different extra tags are
    // unequal.
    return unknownFields().equals(o.unknownFields())
        && com.squareup.wire.internal.Internal.equals(id, o.id)
        && com.squareup.wire.internal.Internal.equals(msInfo, o.msInfo)
        && com.squareup.wire.internal.Internal.equals(info, o.info)
        && com.squareup.wire.internal.Internal.equals(realtime, o.realtime)
        && com.squareup.wire.internal.Internal.equals(orderBook, o.orderBook);
  }

  @Override
  public int hashCode() {
    // Cached hash in hashCode, where zero means not yet computed; the parts are final, so a cached hash
    // stays valid as long as the nested messages do not change.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (msInfo != null ? msInfo.hashCode() : 0);
      result = result * 37 + (info != null ? info.hashCode() : 0);
      result = result * 37 + (realtime != null ? realtime.hashCode() : 0);
      result = result * 37 + (orderBook != null ? orderBook.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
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
    // Every piece starts with ", " and replace swaps those first two characters for the prefix:
    // with only id set, ", id=X" becomes "CryptosQuote{id=X}", and with nothing set the empty
    // builder yields "CryptosQuote{}" because replace clamps its end index.
    return builder.replace(0, 2, "CryptosQuote{").append('}').toString();
  }

  /**
   * Mutable staging area whose fields are public and whose setters return this for chaining;
   * nothing is validated, so build accepts any mix of null parts.
   */
  public static final class Builder
      extends Message.Builder {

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
      return new CryptosQuote(id, msInfo, info, realtime, orderBook, super.buildUnknownFields());
    }
  }

  private static final class CryptosQuoteAdapter extends com.squareup.wire.ProtoAdapter {
   @Override
   public Object redact(Object value) {
    throw new UnsupportedOperationException();
   }


    public CryptosQuoteAdapter() {
      // LENGTH_DELIMITED makes a nested CryptosQuote be written as a length prefix followed by its
      // body, so computeSize must match exactly what writeFields emits.
      super(com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, CryptosQuote.class);
    }

    @Override
    public int encodedSize(Object value) {
      return computeSize((CryptosQuote) value);
    }

    @Override
    public void encode(com.squareup.wire.ProtoWriter writer, Object value) throws IOException {
      writeFields(writer, (CryptosQuote) value);
    }

    @Override
    public CryptosQuote decode(com.squareup.wire.ProtoReader reader) throws IOException {
      CryptosQuote.Builder builder = new CryptosQuote.Builder();
      // The token from beginMessage must go back to endMessageAndGetUnknownFields once nextTag
      // returns -1 at the end of this message.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1; ) {
        switch (tag) {
          // Dispatch is by tag number, not by position, so fields may arrive in any order; if a
          // tag repeats, the later value replaces the earlier one in the builder.
          case 1: {
            builder.setId(FullID.ADAPTER.decode(reader));
            break;
          }
          case 14: {
            builder.setMsInfo((MarketStatusInfo2) MarketStatusInfo2.ADAPTER.decode(reader));
            break;
          }
          case 16: {
            builder.setInfo(CryptosInfo2.ADAPTER.decode(reader));
            break;
          }
          case 3: {
            builder.setRealtime((CryptosRealtime) CryptosRealtime.ADAPTER.decode(reader));
            break;
          }
          case 4: {
            builder.setOrderBook(OrderBook.ADAPTER.decode(reader));
            break;
          }
          default: {
            // Unrecognized tags are kept, not dropped, and come back through
            // endMessageAndGetUnknownFields so a re-encode preserves them.
            reader.readUnknownField(tag);
            break;
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    public void writeFields(com.squareup.wire.ProtoWriter writer, CryptosQuote value) throws IOException {
      // A null part produces no bytes; the unknown-field bytes go last, after the five known tags.
      FullID.ADAPTER.encodeWithTag(writer, 1, value.id);
      MarketStatusInfo2.ADAPTER.encodeWithTag(writer, 14, value.msInfo);
      CryptosInfo2.ADAPTER.encodeWithTag(writer, 16, value.info);
      CryptosRealtime.ADAPTER.encodeWithTag(writer, 3, value.realtime);
      OrderBook.ADAPTER.encodeWithTag(writer, 4, value.orderBook);
      writer.writeBytes(value.unknownFields());
    }

    public int computeSize(CryptosQuote value) {
      return FullID.ADAPTER.encodedSizeWithTag(1, value.id)
          + MarketStatusInfo2.ADAPTER.encodedSizeWithTag(14, value.msInfo)
          + CryptosInfo2.ADAPTER.encodedSizeWithTag(16, value.info)
          + CryptosRealtime.ADAPTER.encodedSizeWithTag(3, value.realtime)
          + OrderBook.ADAPTER.encodedSizeWithTag(4, value.orderBook)
          + value.unknownFields().size();
    }
  }
}
