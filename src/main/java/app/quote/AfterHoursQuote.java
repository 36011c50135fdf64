/*
 * Holds one immutable protobuf message with seven optional fields (a nested FullID under tag 1 and
 * six boxed numbers under tags 2 to 7), plus any unrecognized bytes read from the wire. Values are
 * collected in Builder and frozen by build(). The nested adapter, exposed as ADAPTER and handed to
 * the superclass, writes and sizes the fields by tag and decodes them back through a fresh
 * Builder. equals and hashCode cover every field and the unknown bytes; toString prints only the
 * fields that are set.
 */
package app.quote;

import com.squareup.wire.Message;

import java.io.IOException;
import app.quote2.FullID;

public final class AfterHoursQuote extends com.squareup.wire.Message {
    @Override
    public Message.Builder newBuilder() {
        throw new UnsupportedOperationException();
    }

   public static final com.squareup.wire.ProtoAdapter<AfterHoursQuote> ADAPTER = new AfterHoursQuoteAdapter();
   /**
    * Boxed zero constants chained by reference: ZERO_LONG and ZERO_TIME hold the same Long as
    * ZERO_LATEST_PRICE, and ZERO_INT and ZERO_PRICE_BASE hold the same Integer as ZERO_PCT, so
    * each one is 0.
    */
   public static final Long ZERO_LATEST_PRICE = 0L;
   public static final Long ZERO_LONG = AfterHoursQuote.ZERO_LATEST_PRICE;
   public static final Integer ZERO_PCT = 0;
   public static final Integer ZERO_INT = AfterHoursQuote.ZERO_PCT;
   public static final Integer ZERO_PRICE_BASE = AfterHoursQuote.ZERO_INT;
   public static final Long ZERO_TIME = AfterHoursQuote.ZERO_LONG;
   /**
    * Any field may be null, which means absent: its tag was missing from decoded data, or its
    * setter was never called on the builder.
    */
   public final Long latestPrice;
   public final Integer pctchng;
   public final Long netchng;
   public final Integer premium;
   public final Integer priceBase;
   public final Long latestTime;
   public final FullID quoteId;

   /**
    * The parameter order differs from the field order. latestPrice and netchng are both Long, and
    * pctchng, premium and priceBase are all Integer, so swapped arguments still compile; build()
    * passes them in exactly this order.
    */
   public AfterHoursQuote(FullID quoteId, Long latestPrice, Long netchng, Integer pctchng, Integer premium, Integer priceBase, Long latestTime, okio.ByteString unknownFields) {
       // The adapter passed here is the one the base class encodes with, and unknownFields is kept
       // so that equals and re-encoding can use it.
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
           // Unknown bytes are compared too, so two messages with equal known fields but different
           // unrecognized data are unequal.
           return this.unknownFields().equals(o.unknownFields()) && com.squareup.wire.internal.Internal.equals(this.quoteId, o.quoteId) && com.squareup.wire.internal.Internal.equals(this.latestPrice, o.latestPrice) && com.squareup.wire.internal.Internal.equals(this.netchng, o.netchng) && com.squareup.wire.internal.Internal.equals(this.pctchng, o.pctchng) && com.squareup.wire.internal.Internal.equals(this.premium, o.premium) && com.squareup.wire.internal.Internal.equals(this.priceBase, o.priceBase) && com.squareup.wire.internal.Internal.equals(this.latestTime, o.latestTime);
       }
   }

   @Override
   public int hashCode() {
       // The hash is cached in hashCode, where 0 means not yet computed; a hash that really is 0 is
       // recomputed on each call. The cache stays valid because every field is final. Null fields
       // contribute 0.
       int result = this.hashCode;
       if(result == 0) {
           int result1 = this.unknownFields().hashCode();
           // Fields are folded in a fixed order with multiplier 37. A field added to equals must
           // be added here as well, or equal messages could hash differently.
           result1 = result1 * 37 + (this.quoteId != null?this.quoteId.hashCode():0);
           result1 = result1 * 37 + (this.latestPrice != null?this.latestPrice.hashCode():0);
           result1 = result1 * 37 + (this.netchng != null?this.netchng.hashCode():0);
           result1 = result1 * 37 + (this.pctchng != null?this.pctchng.hashCode():0);
           result1 = result1 * 37 + (this.premium != null?this.premium.hashCode():0);
           result1 = result1 * 37 + (this.priceBase != null?this.priceBase.hashCode():0);
           result = result1 * 37 + (this.latestTime != null?this.latestTime.hashCode():0);
           this.hashCode = result;
       }

       return result;
   }

   @Override
   public String toString() {
       StringBuilder sb = new StringBuilder();
       // Each set field adds a ", name=value" piece, and quoteId is labelled "id". For example,
       // latestPrice 12 with everything else null builds ", latestPrice=12".
       if(this.quoteId != null) {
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

       // Replacing the first two characters swaps the leading ", " for the prefix, so ",
       // latestPrice=12" becomes "AHQuote{latestPrice=12}". With every field null the buffer is
       // empty, the replace just inserts the prefix, and the result is "AHQuote{}".
       return sb.replace(0, 2, "AHQuote{").append('}').toString();
   }

   /**
    * A mutable collector: each setter stores its argument, including null, and returns the same
    * builder for chaining. Fields never set stay null in the built message.
    */
   public static final class Builder extends Message.Builder {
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
           // buildUnknownFields supplies whatever decode added through addUnknownFields, so
           // unrecognized tags survive a read and re-encode.
           return new AfterHoursQuote(this.quoteId, this.latestPrice, this.netchng, this.pctchng, this.premium, this.priceBase, this.latestTime, super.buildUnknownFields());
       }
   }

   private static final class AfterHoursQuoteAdapter extends com.squareup.wire.ProtoAdapter {
    @Override
    public Object redact(Object value) {
     throw new UnsupportedOperationException();
    }

       public AfterHoursQuoteAdapter() {
           // LENGTH_DELIMITED means that when this message is nested in another, it is written as
           // a length prefix followed by its bytes.
           super(com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, AfterHoursQuote.class);
       }

       /**
        * Tag numbers and per-tag adapters must match sizeOfValue and the switch in decode, or encoded
        * data will not read back. Unknown fields are written last.
        */
       public void writeValue(com.squareup.wire.ProtoWriter writer, AfterHoursQuote value) throws IOException {
           // Wire's encodeWithTag writes nothing for a null value, so absent fields cost no bytes.
           // sizeOfValue counts them as zero in the same way.
           FullID.ADAPTER.encodeWithTag(writer, 1, value.quoteId);
           // SINT64 and SINT32 use zigzag varints, so small negative numbers stay short: -1 maps
           // to 1 and 1 maps to 2, each a single byte.
           com.squareup.wire.ProtoAdapter.SINT64.encodeWithTag(writer, 2, value.latestPrice);
           com.squareup.wire.ProtoAdapter.SINT64.encodeWithTag(writer, 3, value.netchng);
           com.squareup.wire.ProtoAdapter.SINT32.encodeWithTag(writer, 4, value.pctchng);
           com.squareup.wire.ProtoAdapter.SINT32.encodeWithTag(writer, 5, value.premium);
           com.squareup.wire.ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.priceBase);
           // UINT64 writes the raw bit pattern as an unsigned varint, so a negative latestTime
           // would take the full ten bytes.
           com.squareup.wire.ProtoAdapter.UINT64.encodeWithTag(writer, 7, value.latestTime);
           writer.writeBytes(value.unknownFields());
       }

       public int sizeOfValue(AfterHoursQuote value) {
           // This must equal exactly what writeValue emits, because an enclosing message uses it
           // as this message's length prefix.
           return FullID.ADAPTER.encodedSizeWithTag(1, value.quoteId) + com.squareup.wire.ProtoAdapter.SINT64.encodedSizeWithTag(2, value.latestPrice) + com.squareup.wire.ProtoAdapter.SINT64.encodedSizeWithTag(3, value.netchng) + com.squareup.wire.ProtoAdapter.SINT32.encodedSizeWithTag(4, value.pctchng) + com.squareup.wire.ProtoAdapter.SINT32.encodedSizeWithTag(5, value.premium) + com.squareup.wire.ProtoAdapter.UINT32.encodedSizeWithTag(6, value.priceBase) + com.squareup.wire.ProtoAdapter.UINT64.encodedSizeWithTag(7, value.latestTime) + value.unknownFields().size();
       }

       @Override
       public AfterHoursQuote decode(com.squareup.wire.ProtoReader reader) throws IOException {
           AfterHoursQuote.Builder builder = new AfterHoursQuote.Builder();
           // The token taken before reading is handed back to reader.endMessageAndGetUnknownFields once the tags run out,
           // and the result becomes the unknown fields.
           long token = reader.beginMessage();

           // The body runs only once, since the return after the tag loop leaves on the first
           // pass.
           while(true) {
               int tag;
               // -1 ends the message. If a tag repeats, the later value overwrites the earlier
               // one. Unlisted tags go to reader.readUnknownField.
               while((tag = reader.nextTag()) != -1) {
                   switch(tag) {
                   case 1:
                       // FullID's adapter reads its own length-prefixed bytes, and the reader is
                       // then positioned at the next tag of this message.
                       builder.setQuoteId(FullID.ADAPTER.decode(reader));
                       break;
                   case 2:
                       builder.setLatestPrice(com.squareup.wire.ProtoAdapter.SINT64.decode(reader));
                       break;
                   case 3:
                       builder.setNetchng(com.squareup.wire.ProtoAdapter.SINT64.decode(reader));
                       break;
                   case 4:
                       builder.setPctchng(com.squareup.wire.ProtoAdapter.SINT32.decode(reader));
                       break;
                   case 5:
                       builder.setPremium(com.squareup.wire.ProtoAdapter.SINT32.decode(reader));
                       break;
                   case 6:
                       builder.setPriceBase(com.squareup.wire.ProtoAdapter.UINT32.decode(reader));
                       break;
                   case 7:
                       builder.setLatestTime(com.squareup.wire.ProtoAdapter.UINT64.decode(reader));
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
           // The Object is cast, so passing anything other than an AfterHoursQuote throws
           // ClassCastException; encodedSize below casts the same way.
           this.writeValue(writer, (AfterHoursQuote)value);
       }

       @Override
       public int encodedSize(Object value) {
           return this.sizeOfValue((AfterHoursQuote)value);
       }
   }
}
