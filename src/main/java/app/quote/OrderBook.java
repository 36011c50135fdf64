/*
 * Holds an immutable protobuf message made of a list of CryptosOrderBookItem entries, an unsigned
 * time value and a market string, plus unrecognized wire bytes. The Builder starts with an empty
 * mutable list that decode appends to. build() passes that list to the constructor, which stores
 * it through Internal.immutableCopyOf. The nested adapter writes the items under tag 1, the time
 * under tag 2 and the market under tag 3, and reads them back in the same scheme.
 */
package app.quote;

import com.squareup.wire.Message;

import java.io.IOException;
import java.util.List;

public final class OrderBook extends com.squareup.wire.Message {
    @Override
    public Message.Builder newBuilder() {
        throw new UnsupportedOperationException();
    }

   public static final com.squareup.wire.ProtoAdapter<OrderBook> ADAPTER = new OrderBookAdapter();
   public static final Long ZERO_LONG = 0L;
   public final String market;
   /**
    * Unlike the other two fields, items is used with no null check in equals, hashCode and
    * toString.
    */
   public final List<CryptosOrderBookItem> items;
   public final Long latestTime;

   /**
    * Takes a raw List, whose elements are expected to be CryptosOrderBookItem values, because the
    * adapter encodes them with that type's adapter.
    */
   public OrderBook(List items, Long latestTime, String market, okio.ByteString unknownFields) {
       super(ADAPTER, unknownFields);
       this.items = com.squareup.wire.internal.Internal.immutableCopyOf("items", items);
       this.latestTime = latestTime;
       this.market = market;
   }

   @Override
   public boolean equals(Object other) {
       if(other == this) {
           return true;
       } else if(!(other instanceof OrderBook)) {
           return false;
       } else {
           OrderBook o = (OrderBook)other;
           // List.equals depends on order, so two books holding the same items in a different
           // order are unequal.
           return this.unknownFields().equals(o.unknownFields()) && this.items.equals(o.items) && com.squareup.wire.internal.Internal.equals(this.latestTime, o.latestTime) && com.squareup.wire.internal.Internal.equals(this.market, o.market);
       }
   }

   @Override
   public int hashCode() {
       int result = this.hashCode;
       if(result == 0) {
           int result1 = this.unknownFields().hashCode();
           result1 = result1 * 37 + this.items.hashCode();
           result1 = result1 * 37 + (this.latestTime != null?this.latestTime.hashCode():0);
           result = result1 * 37 + (this.market != null?this.market.hashCode():0);
           this.hashCode = result;
       }

       return result;
   }

   @Override
   public String toString() {
       StringBuilder sb = new StringBuilder();
       if(!this.items.isEmpty()) {
           sb.append(", items=").append(this.items);
       }

       if(this.latestTime != null) {
           sb.append(", latestTime=").append(this.latestTime);
       }

       if(this.market != null) {
           sb.append(", market=").append(this.market);
       }

       // The replace swaps the leading ", " for the prefix; if every part is omitted, the result
       // is just "CryptosOrderBook{}".
       return sb.replace(0, 2, "CryptosOrderBook{").append('}').toString();
   }

   public static final class Builder extends Message.Builder {
       public Long latestTime;
       /**
        * A raw type, filled either by decode or by callers adding to it directly before build().
        */
       public List items;
       public String market;

       public Builder() {
           // There is no setter for items; callers add to this list directly, as decode does.
           this.items = com.squareup.wire.internal.Internal.newMutableList();
       }

       public Builder setLatestTime(Long latestTime) {
           this.latestTime = latestTime;
           return this;
       }

       public Builder setMarket(String market) {
           this.market = market;
           return this;
       }

       public OrderBook build() {
           return new OrderBook(this.items, this.latestTime, this.market, super.buildUnknownFields());
       }
   }

   private static final class OrderBookAdapter extends com.squareup.wire.ProtoAdapter {
    @Override
    public Object redact(Object value) {
     throw new UnsupportedOperationException();
    }

       public OrderBookAdapter() {
           super(com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, OrderBook.class);
       }

       public void writeValue(com.squareup.wire.ProtoWriter writer, OrderBook value) throws IOException {
           // Each item is written as its own tag-1 field in list order, and an empty list writes
           // nothing.
           CryptosOrderBookItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.items);
           com.squareup.wire.ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.latestTime);
           com.squareup.wire.ProtoAdapter.STRING.encodeWithTag(writer, 3, value.market);
           writer.writeBytes(value.unknownFields());
       }

       public int sizeOfValue(OrderBook value) {
           return CryptosOrderBookItem.ADAPTER.asRepeated().encodedSizeWithTag(1, value.items) + com.squareup.wire.ProtoAdapter.UINT64.encodedSizeWithTag(2, value.latestTime) + com.squareup.wire.ProtoAdapter.STRING.encodedSizeWithTag(3, value.market) + value.unknownFields().size();
       }

       @Override
       public OrderBook decode(com.squareup.wire.ProtoReader reader) throws IOException {
           OrderBook.Builder builder = new OrderBook.Builder();
           long token = reader.beginMessage();

           while(true) {
               int tag;
               while((tag = reader.nextTag()) != -1) {
                   switch(tag) {
                   case 1:
                       // Repeated tag-1 fields accumulate in arrival order, which preserves the
                       // list order. For tags 2 and 3, a later occurrence overwrites an earlier
                       // one.
                       builder.items.add(CryptosOrderBookItem.ADAPTER.decode(reader));
                       break;
                   case 2:
                       builder.setLatestTime(com.squareup.wire.ProtoAdapter.UINT64.decode(reader));
                       break;
                   case 3:
                       builder.setMarket(com.squareup.wire.ProtoAdapter.STRING.decode(reader));
                       break;
                   default:
                       reader.readUnknownField(tag);
                   }
               }

               builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
               return builder.build();
           }
       }

       @Override
       public void encode(com.squareup.wire.ProtoWriter writer, Object value) throws IOException {
           // Casts the Object, so any other type throws ClassCastException; encodedSize does the
           // same.
           this.writeValue(writer, (OrderBook)value);
       }

       @Override
       public int encodedSize(Object value) {
           return this.sizeOfValue((OrderBook)value);
       }
   }
}
