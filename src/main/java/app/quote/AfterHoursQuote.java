package app.quote;

import java.io.IOException;
import app.quote2.FullID;

/**
 * Message with seven optional fields on tags 1 to 7, plus the unknown fields passed to the
 * superclass. Any field may be null.
 */
public final class AfterHoursQuote extends ssg.kfy_2 {
   public static final ssg.gvk_2 ADAPTER = new AfterHoursQuoteAdapter();
   /**
    * Zero defaults. Each alias refers to the same boxed object as the constant it is assigned
    * from.
    */
   public static final Long ZERO_LATEST_PRICE = 0L;
   public static final Long ZERO_LONG = AfterHoursQuote.ZERO_LATEST_PRICE;
   public static final Integer ZERO_PCT = 0;
   public static final Integer ZERO_INT = AfterHoursQuote.ZERO_PCT;
   public static final Integer ZERO_PRICE_BASE = AfterHoursQuote.ZERO_INT;
   public static final Long ZERO_TIME = AfterHoursQuote.ZERO_LONG;
   public final Long latestPrice;
   public final Integer pctchng;
   public final Long netchng;
   public final Integer premium;
   public final Integer priceBase;
   public final Long latestTime;
   public final FullID quoteId;

   public AfterHoursQuote(FullID quoteId, Long latestPrice, Long netchng, Integer pctchng, Integer premium, Integer priceBase, Long latestTime, kdz.yve_2 unknownFields) {
       super(ADAPTER, unknownFields);
       this.quoteId = quoteId;
       this.latestPrice = latestPrice;
       this.netchng = netchng;
       this.pctchng = pctchng;
       this.premium = premium;
       this.priceBase = priceBase;
       this.latestTime = latestTime;
   }

   @Override
   public boolean equals(Object other) {
       if(other == this) {
           return true;
       } else if(!(other instanceof AfterHoursQuote)) {
           return false;
       } else {
           AfterHoursQuote o = (AfterHoursQuote)other;
           // Unknown fields take part in equality, so two quotes with the same seven fields but
           // different extra data are not equal.
           return this.aje().equals(o.aje()) && ty.aje_2.aje(this.quoteId, o.quoteId) && ty.aje_2.aje(this.latestPrice, o.latestPrice) && ty.aje_2.aje(this.netchng, o.netchng) && ty.aje_2.aje(this.pctchng, o.pctchng) && ty.aje_2.aje(this.premium, o.premium) && ty.aje_2.aje(this.priceBase, o.priceBase) && ty.aje_2.aje(this.latestTime, o.latestTime);
       }
   }

   @Override
   public int hashCode() {
       // The hash is cached in mgj, where 0 means not yet computed; a hash that really is 0 is
       // recomputed on each call. The cache stays valid because every field is final. Null fields
       // contribute 0.
       int result = this.mgj;
       if(result == 0) {
           int result1 = this.aje().hashCode();
           result1 = result1 * 37 + (this.quoteId != null?this.quoteId.hashCode():0);
           result1 = result1 * 37 + (this.latestPrice != null?this.latestPrice.hashCode():0);
           result1 = result1 * 37 + (this.netchng != null?this.netchng.hashCode():0);
           result1 = result1 * 37 + (this.pctchng != null?this.pctchng.hashCode():0);
           result1 = result1 * 37 + (this.premium != null?this.premium.hashCode():0);
           result1 = result1 * 37 + (this.priceBase != null?this.priceBase.hashCode():0);
           result = result1 * 37 + (this.latestTime != null?this.latestTime.hashCode():0);
           this.mgj = result;
       }

       return result;
   }

   @Override
   public String toString() {
       StringBuilder sb = new StringBuilder();
       if(this.quoteId != null) {
           // The id is printed under the label "id", not "quoteId".
           sb.append(", id=").append(this.quoteId);
       }

       if(this.latestPrice != null) {
           sb.append(", latestPrice=").append(this.latestPrice);
       }

       if(this.netchng != null) {
           sb.append(", netchng=").append(this.netchng);
       }

       if(this.pctchng != null) {
           sb.append(", pctchng=").append(this.pctchng);
       }

       if(this.premium != null) {
           sb.append(", premium=").append(this.premium);
       }

       if(this.priceBase != null) {
           sb.append(", priceBase=").append(this.priceBase);
       }

       if(this.latestTime != null) {
           sb.append(", latestTime=").append(this.latestTime);
       }

       // Swaps the leading ", " for the prefix. With every field null the builder is empty;
       // replace clamps its end to the length and gives "AHQuote{}".
       return sb.replace(0, 2, "AHQuote{").append('}').toString();
   }

   public static final class Builder extends ssg.kfy_2.smu_2 {
       public Long latestPrice;
       public Integer pctchng;
       public Long netchng;
       public Integer premium;
       public Integer priceBase;
       public Long latestTime;
       public FullID quoteId;

       public Builder setQuoteId(FullID quoteId) {
           this.quoteId = quoteId;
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

       public Builder setPremium(Integer premium) {
           this.premium = premium;
           return this;
       }

       public Builder setPriceBase(Integer priceBase) {
           this.priceBase = priceBase;
           return this;
       }

       public Builder setLatestTime(Long latestTime) {
           this.latestTime = latestTime;
           return this;
       }

       public AfterHoursQuote build() {
           // The unknown fields collected by the builder become part of the new quote.
           return new AfterHoursQuote(this.quoteId, this.latestPrice, this.netchng, this.pctchng, this.premium, this.priceBase, this.latestTime, super.aio());
       }
   }

   private static final class AfterHoursQuoteAdapter extends ssg.gvk_2 {
       public AfterHoursQuoteAdapter() {
           super(ssg.aje_2.LENGTH_DELIMITED, AfterHoursQuote.class);
       }

       /**
        * Tag numbers and per-tag adapters must match sizeOfValue and the switch in aio, or encoded
        * data will not read back. Unknown fields are written last.
        */
       public void writeValue(ssg.lom_2 writer, AfterHoursQuote value) {
           FullID.ADAPTER.yve(writer, 1, value.quoteId);
           ssg.gvk_2.vgu.yve(writer, 2, value.latestPrice);
           ssg.gvk_2.vgu.yve(writer, 3, value.netchng);
           ssg.gvk_2.gvk.yve(writer, 4, value.pctchng);
           ssg.gvk_2.gvk.yve(writer, 5, value.premium);
           ssg.gvk_2.yve.yve(writer, 6, value.priceBase);
           ssg.gvk_2.mgj.yve(writer, 7, value.latestTime);
           writer.smu(value.aje());
       }

       public int sizeOfValue(AfterHoursQuote value) {
           // Must add up to exactly the bytes writeValue emits, with the same adapter for each
           // tag.
           return FullID.ADAPTER.lom(1, value.quoteId) + ssg.gvk_2.vgu.lom(2, value.latestPrice) + ssg.gvk_2.vgu.lom(3, value.netchng) + ssg.gvk_2.gvk.lom(4, value.pctchng) + ssg.gvk_2.gvk.lom(5, value.premium) + ssg.gvk_2.yve.lom(6, value.priceBase) + ssg.gvk_2.mgj.lom(7, value.latestTime) + value.aje().nsw();
       }

       @Override
       public AfterHoursQuote aio(ssg.lhk_2 reader) throws IOException {
           AfterHoursQuote.Builder builder = new AfterHoursQuote.Builder();
           // The token taken before reading is handed back to reader.vni once the tags run out,
           // and the result becomes the unknown fields.
           long token = reader.kfy();

           // The outer loop never runs twice: once the inner loop ends, the method returns.
           while(true) {
               int tag;
               // -1 ends the message. If a tag repeats, the later value overwrites the earlier
               // one. Unlisted tags go to reader.ghb.
               while((tag = reader.yve()) != -1) {
                   switch(tag) {
                   case 1:
                       builder.setQuoteId((FullID)FullID.ADAPTER.aio(reader));
                       break;
                   case 2:
                       builder.setLatestPrice((Long)ssg.gvk_2.vgu.aio(reader));
                       break;
                   case 3:
                       builder.setNetchng((Long)ssg.gvk_2.vgu.aio(reader));
                       break;
                   case 4:
                       builder.setPctchng((Integer)ssg.gvk_2.gvk.aio(reader));
                       break;
                   case 5:
                       builder.setPremium((Integer)ssg.gvk_2.gvk.aio(reader));
                       break;
                   case 6:
                       builder.setPriceBase((Integer)ssg.gvk_2.yve.aio(reader));
                       break;
                   case 7:
                       builder.setLatestTime((Long)ssg.gvk_2.mgj.aio(reader));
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
           this.writeValue(writer, (AfterHoursQuote)value);
       }

       @Override
       public int lhk(Object value) {
           return this.sizeOfValue((AfterHoursQuote)value);
       }
   }
}
