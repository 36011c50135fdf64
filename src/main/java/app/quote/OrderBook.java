package app.quote;

import java.io.IOException;
import java.util.List;

/**
 * Message with a repeated item list on tag 1, latestTime on tag 2 and market on tag 3, plus
 * unknown fields.
 */
public final class OrderBook extends ssg.kfy_2 {
   public static final ssg.gvk_2 ADAPTER = new OrderBookAdapter();
   public static final Long ZERO_LONG = 0L;
   public final String market;
   public final List items;
   public final Long latestTime;

   public OrderBook(List items, Long latestTime, String market, kdz.yve_2 unknownFields) {
       super(ADAPTER, unknownFields);
       // equals, hashCode and toString use items without a null check, so the value stored here
       // must not be null.
       this.items = ty.aje_2.aio("items", items);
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
           return this.aje().equals(o.aje()) && this.items.equals(o.items) && ty.aje_2.aje(this.latestTime, o.latestTime) && ty.aje_2.aje(this.market, o.market);
       }
   }

   @Override
   public int hashCode() {
       int result = this.mgj;
       if(result == 0) {
           int result1 = this.aje().hashCode();
           result1 = result1 * 37 + this.items.hashCode();
           result1 = result1 * 37 + (this.latestTime != null?this.latestTime.hashCode():0);
           result = result1 * 37 + (this.market != null?this.market.hashCode():0);
           this.mgj = result;
       }

       return result;
   }

   @Override
   public String toString() {
       StringBuilder sb = new StringBuilder();
       // An empty item list is left out, so an OrderBook with no fields set prints as
       // "CryptosOrderBook{}".
       if(!this.items.isEmpty()) {
           sb.append(", items=").append(this.items);
       }

       if(this.latestTime != null) {
           sb.append(", latestTime=").append(this.latestTime);
       }

       if(this.market != null) {
           sb.append(", market=").append(this.market);
       }

       return sb.replace(0, 2, "CryptosOrderBook{").append('}').toString();
   }

   public static final class Builder extends ssg.kfy_2.smu_2 {
       public Long latestTime;
       public List items;
       public String market;

       public Builder() {
           // There is no setter for items; callers add to this list directly, as aio does.
           this.items = ty.aje_2.kfy();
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
           return new OrderBook(this.items, this.latestTime, this.market, super.aio());
       }
   }

   private static final class OrderBookAdapter extends ssg.gvk_2 {
       public OrderBookAdapter() {
           super(ssg.aje_2.LENGTH_DELIMITED, OrderBook.class);
       }

       public void writeValue(ssg.lom_2 writer, OrderBook value) {
           // The whole list goes out under tag 1 through the repeated form of the item adapter;
           // sizeOfValue must use the same form.
           CryptosOrderBookItem.ADAPTER.smu().yve(writer, 1, value.items);
           ssg.gvk_2.mgj.yve(writer, 2, value.latestTime);
           ssg.gvk_2.bhv.yve(writer, 3, value.market);
           writer.smu(value.aje());
       }

       public int sizeOfValue(OrderBook value) {
           return CryptosOrderBookItem.ADAPTER.smu().lom(1, value.items) + ssg.gvk_2.mgj.lom(2, value.latestTime) + ssg.gvk_2.bhv.lom(3, value.market) + value.aje().nsw();
       }

       @Override
       public OrderBook aio(ssg.lhk_2 reader) throws IOException {
           OrderBook.Builder builder = new OrderBook.Builder();
           long token = reader.kfy();

           while(true) {
               int tag;
               while((tag = reader.yve()) != -1) {
                   switch(tag) {
                   case 1:
                       // Each tag-1 occurrence appends one item, so list order follows the stream
                       // and duplicates are kept.
                       builder.items.add((CryptosOrderBookItem)CryptosOrderBookItem.ADAPTER.aio(reader));
                       break;
                   case 2:
                       builder.setLatestTime((Long)ssg.gvk_2.mgj.aio(reader));
                       break;
                   case 3:
                       builder.setMarket((String)ssg.gvk_2.bhv.aio(reader));
                       break;
                   default:
                       reader.ghb(tag);
                   }
               }

               builder.aje(reader.vni(token));
               return builder.build();
           }
       }

       @Override
       public void vni(ssg.lom_2 writer, Object value) {
           this.writeValue(writer, (OrderBook)value);
       }

       @Override
       public int lhk(Object value) {
           return this.sizeOfValue((OrderBook)value);
       }
   }
}
