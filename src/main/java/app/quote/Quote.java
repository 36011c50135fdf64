/*
 * Holds an immutable record made of an id, a price base, market-status info, entity info, quote
 * data, a simple quote, a position, broker data, a receive time, two flags, a night quote and a
 * last ExQuote, and converts it to and from protobuf bytes. QuoteAdapter.decode reads tags 1 to 13
 * into a QuoteBuilder, and build() passes them with the collected unknown bytes to the
 * constructor. encodeMessage writes the same tags in the same order, then the unknown bytes.
 * Nested fields are messages handled by their own ADAPTER, so this class only numbers, orders and
 * frames them. encodedSizeOf must mirror encodeMessage field for field.
 */
package app.quote;

import java.io.IOException;
import okio.ByteString;
import app.quote2.FullID;
import app.quote2.EntityInfo;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

public final class Quote extends Message {
    @Override
    public Message.Builder newBuilder() {
        throw new UnsupportedOperationException();
    }

   /**
    * The base constructor receives this on every instance; it is the same codec that decode and
    * encode use below.
    */
   public static final ProtoAdapter<Quote> ADAPTER = new QuoteAdapter();
   public static final Integer DEFAULT_PRICE_BASE = Integer.valueOf(0);
   public static final Long DEFAULT_RECV_TIME = Long.valueOf(0L);
   public static final Boolean DEFAULT_DELAY = false;
   public static final Boolean DEFAULT_HAS_NIGHT = false;
   /**
    * Every field may be null when its tag was absent on the wire or never set on the builder;
    * equals, hashCode and toString all allow for that.
    */
   public final FullID id;
   /**
    * Carried as an unsigned 32-bit varint (UINT32). Wire values from 2^31 upward land in this
    * Integer as negative numbers.
    */
   public final Integer priceBase;
   public final MarketStatusInfo2 msInfo;
   public final EntityInfo info;
   public final QuoteData2 quoteData;
   public final SimpleQuote sQuote;
   public final Position pos;
   public final BrokerData brokerData;
   /**
    * Carried as an unsigned 64-bit varint (UINT64). Wire values of 2^63 and above land in this
    * Long as negative numbers, though the bits round-trip unchanged.
    */
   public final Long recvTime;
   /**
    * Boolean rather than boolean, so absent (null) and false stay distinct. equals treats null and
    * false as different, and toString omits null.
    */
   public final Boolean delay;
   public final Boolean hasNight;
   public final SimpleQuote nightQuote;
   public final ExQuote lastExQuote;

   /**
    * Stores every argument as given, nulls included. No DEFAULT_ value is substituted, so an unset
    * field stays null.
    */
   public Quote(FullID id, Integer priceBase, MarketStatusInfo2 msInfo, EntityInfo info, QuoteData2 quoteData, SimpleQuote sQuote, Position pos, BrokerData brokerData, Long recvTime, Boolean delay, Boolean hasNight, SimpleQuote nightQuote, ExQuote lastExQuote, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.id = id;
      this.priceBase = priceBase;
      this.msInfo = msInfo;
      this.info = info;
      this.quoteData = quoteData;
      this.sQuote = sQuote;
      this.pos = pos;
      this.brokerData = brokerData;
      this.recvTime = recvTime;
      this.delay = delay;
      this.hasNight = hasNight;
      this.nightQuote = nightQuote;
      this.lastExQuote = lastExQuote;
   }

   @Override
   public boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof Quote)) {
         return false;
      } else {
         Quote o = (Quote)obj;
         // Unknown bytes are compared first, then the thirteen fields in declaration order. Each
         // comparison accepts null on either side, and nested messages compare through their own
         // equals.
         return !this.unknownFields().equals(o.unknownFields()) || !Internal.equals(this.id, o.id) || !Internal.equals(this.priceBase, o.priceBase) || !Internal.equals(this.msInfo, o.msInfo) || !Internal.equals(this.info, o.info) || !Internal.equals(this.quoteData, o.quoteData) || !Internal.equals(this.sQuote, o.sQuote) || !Internal.equals(this.pos, o.pos) || !Internal.equals(this.brokerData, o.brokerData) || !Internal.equals(this.recvTime, o.recvTime) || !Internal.equals(this.delay, o.delay) || !Internal.equals(this.hasNight, o.hasNight) || !Internal.equals(this.nightQuote, o.nightQuote) || !Internal.equals(this.lastExQuote, o.lastExQuote) ? false : true;
      }
   }

   @Override
   public int hashCode() {
      // The result is cached in the inherited hashCode field, with 0 meaning not yet computed, so
      // a genuine 0 hash is recomputed on each call. The final fields keep the cache valid.
      int result = this.hashCode;
      if (result == 0) {
         result = this.unknownFields().hashCode();
         // Each field folds in as result*37 plus its hash, with null as 0. For example, an
         // unknown-field hash of 2 and an id hash of 3 give 2*37+3 = 77 before priceBase is added.
         result = result * 37 + (this.id != null ? this.id.hashCode() : 0);
         result = result * 37 + (this.priceBase != null ? this.priceBase.hashCode() : 0);
         result = result * 37 + (this.msInfo != null ? this.msInfo.hashCode() : 0);
         result = result * 37 + (this.info != null ? this.info.hashCode() : 0);
         result = result * 37 + (this.quoteData != null ? this.quoteData.hashCode() : 0);
         result = result * 37 + (this.sQuote != null ? this.sQuote.hashCode() : 0);
         result = result * 37 + (this.pos != null ? this.pos.hashCode() : 0);
         result = result * 37 + (this.brokerData != null ? this.brokerData.hashCode() : 0);
         result = result * 37 + (this.recvTime != null ? this.recvTime.hashCode() : 0);
         result = result * 37 + (this.delay != null ? this.delay.hashCode() : 0);
         result = result * 37 + (this.hasNight != null ? this.hasNight.hashCode() : 0);
         result = result * 37 + (this.nightQuote != null ? this.nightQuote.hashCode() : 0);
         result = result * 37 + (this.lastExQuote != null ? this.lastExQuote.hashCode() : 0);
         this.hashCode = result;
      }

      return result;
   }

   @Override
   public String toString() {
      // Each present field is appended with a leading ", "; the first separator is swapped for the
      // class prefix at the end, so field order here fixes display order.
      StringBuilder builder = new StringBuilder();
      if (this.id != null) {
         builder.append(", id=");
         builder.append(this.id);
      }

      if (this.priceBase != null) {
         builder.append(", priceBase=");
         builder.append(this.priceBase);
      }

      if (this.msInfo != null) {
         builder.append(", msInfo=");
         builder.append(this.msInfo);
      }

      if (this.info != null) {
         builder.append(", info=");
         builder.append(this.info);
      }

      if (this.quoteData != null) {
         builder.append(", quoteData=");
         builder.append(this.quoteData);
      }

      if (this.sQuote != null) {
         builder.append(", sQuote=");
         builder.append(this.sQuote);
      }

      if (this.pos != null) {
         builder.append(", pos=");
         builder.append(this.pos);
      }

      if (this.brokerData != null) {
         builder.append(", brokerData=");
         builder.append(this.brokerData);
      }

      if (this.recvTime != null) {
         builder.append(", recvTime=");
         builder.append(this.recvTime);
      }

      if (this.delay != null) {
         builder.append(", delay=");
         builder.append(this.delay);
      }

      if (this.hasNight != null) {
         builder.append(", hasNight=");
         builder.append(this.hasNight);
      }

      if (this.nightQuote != null) {
         builder.append(", nightQuote=");
         builder.append(this.nightQuote);
      }

      if (this.lastExQuote != null) {
         builder.append(", lastExQuote=");
         builder.append(this.lastExQuote);
      }

      // This yields, for example, Quote{id=..., delay=true}. With no field set the builder is
      // empty; replace clamps its end index, and the result is Quote{}.
      return builder.replace(0, 2, "Quote{").append('}').toString();
   }

   /**
    * Registered as length-delimited: an embedded Quote is framed by the byte count from
    * encodedSizeOf.
    */
   private static final class QuoteAdapter extends ProtoAdapter {
    @Override
    public Object redact(Object value) {
     throw new UnsupportedOperationException();
    }

      public QuoteAdapter() {
         super(FieldEncoding.LENGTH_DELIMITED, Quote.class);
      }

      public int encodedSizeOf(Quote value) {
         // Sums tags 1 to 13 plus the raw unknown bytes. Adding, removing or renumbering a field
         // here without the same change in encodeMessage and decode breaks the framing or the
         // round trip.
         return FullID.ADAPTER.encodedSizeWithTag(1, value.id) + ProtoAdapter.UINT32.encodedSizeWithTag(2, value.priceBase) + MarketStatusInfo2.ADAPTER.encodedSizeWithTag(3, value.msInfo) + EntityInfo.ADAPTER.encodedSizeWithTag(4, value.info) + QuoteData2.ADAPTER.encodedSizeWithTag(5, value.quoteData) + SimpleQuote.ADAPTER.encodedSizeWithTag(6, value.sQuote) + Position.ADAPTER.encodedSizeWithTag(7, value.pos) + BrokerData.ADAPTER.encodedSizeWithTag(8, value.brokerData) + ProtoAdapter.UINT64.encodedSizeWithTag(9, value.recvTime) + ProtoAdapter.BOOL.encodedSizeWithTag(10, value.delay) + ProtoAdapter.BOOL.encodedSizeWithTag(11, value.hasNight) + SimpleQuote.ADAPTER.encodedSizeWithTag(12, value.nightQuote) + ExQuote.ADAPTER.encodedSizeWithTag(13, value.lastExQuote) + value.unknownFields().size();
      }

      public void encodeMessage(ProtoWriter writer, Quote value) throws IOException {
         FullID.ADAPTER.encodeWithTag(writer, 1, value.id);
         // priceBase and recvTime are plain unsigned varints, not zigzag. A negative Java value is
         // therefore written as its large unsigned equivalent; for example, -1 as UINT32 goes out
         // as 4294967295.
         ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.priceBase);
         MarketStatusInfo2.ADAPTER.encodeWithTag(writer, 3, value.msInfo);
         EntityInfo.ADAPTER.encodeWithTag(writer, 4, value.info);
         QuoteData2.ADAPTER.encodeWithTag(writer, 5, value.quoteData);
         SimpleQuote.ADAPTER.encodeWithTag(writer, 6, value.sQuote);
         Position.ADAPTER.encodeWithTag(writer, 7, value.pos);
         BrokerData.ADAPTER.encodeWithTag(writer, 8, value.brokerData);
         ProtoAdapter.UINT64.encodeWithTag(writer, 9, value.recvTime);
         ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.delay);
         ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.hasNight);
         SimpleQuote.ADAPTER.encodeWithTag(writer, 12, value.nightQuote);
         ExQuote.ADAPTER.encodeWithTag(writer, 13, value.lastExQuote);
         // Bytes from tags decode did not recognise are written last, after all known fields.
         writer.writeBytes(value.unknownFields());
      }

      @Override
      public Quote decode(ProtoReader reader) throws IOException {
         QuoteBuilder builder = new QuoteBuilder();
         // The returned token bounds this message, including nested ones read through other
         // adapters. It is handed back when nextTag signals the end.
         long messageToken = reader.beginMessage();

         while(true) {
            int token = reader.nextTag();
            // -1 marks the end of this message's bytes. The unknown fields read so far are
            // attached before build().
            if (token == -1) {
               builder.addUnknownFields(reader.endMessageAndGetUnknownFields(messageToken));
               return builder.build();
            }

            switch(token) {
            case 1:
               // A later occurrence of any tag replaces the earlier value through its setter.
               // Nested messages such as id are not merged across occurrences; the last one wins
               // whole.
               builder.setId(FullID.ADAPTER.decode(reader));
               break;
            case 2:
               builder.setPriceBase(ProtoAdapter.UINT32.decode(reader));
               break;
            case 3:
               builder.setMsInfo((MarketStatusInfo2)MarketStatusInfo2.ADAPTER.decode(reader));
               break;
            case 4:
               builder.setInfo(EntityInfo.ADAPTER.decode(reader));
               break;
            case 5:
               builder.setQuoteData(QuoteData2.ADAPTER.decode(reader));
               break;
            case 6:
               builder.setSQuote(SimpleQuote.ADAPTER.decode(reader));
               break;
            case 7:
               builder.setPos(Position.ADAPTER.decode(reader));
               break;
            case 8:
               builder.setBrokerData(BrokerData.ADAPTER.decode(reader));
               break;
            case 9:
               // Uses the same UINT64 adapter as the write side, so any 64-bit pattern read here
               // is written back identically.
               builder.setRecvTime(ProtoAdapter.UINT64.decode(reader));
               break;
            case 10:
               builder.setDelay(ProtoAdapter.BOOL.decode(reader));
               break;
            case 11:
               builder.setHasNight(ProtoAdapter.BOOL.decode(reader));
               break;
            case 12:
               builder.setNightQuote(SimpleQuote.ADAPTER.decode(reader));
               break;
            case 13:
               builder.setLastExQuote(ExQuote.ADAPTER.decode(reader));
               break;
            default:
               // Tags outside 1 to 13 are read past and kept, so newer fields survive a decode and
               // encode round trip.
               reader.readUnknownField(token);
            }
         }
      }

      @Override
      public int encodedSize(Object value) {
         return this.encodedSizeOf((Quote)value);
      }

      @Override
      public void encode(ProtoWriter writer, Object value) throws IOException {
         this.encodeMessage(writer, (Quote)value);
      }
   }

   /**
    * This is the mutable collector that decode fills through chained setters. Each setter only
    * stores its argument and returns the builder, with no checks, so null clears a field.
    */
   public static final class QuoteBuilder extends Message.Builder {
      public FullID id;
      public Integer priceBase;
      public MarketStatusInfo2 msInfo;
      public EntityInfo info;
      public QuoteData2 quoteData;
      public SimpleQuote sQuote;
      public Position pos;
      public BrokerData brokerData;
      public Long recvTime;
      public Boolean delay;
      public Boolean hasNight;
      public SimpleQuote nightQuote;
      public ExQuote lastExQuote;

      public QuoteBuilder setId(FullID id) {
         this.id = id;
         return this;
      }

      public QuoteBuilder setPriceBase(Integer priceBase) {
         this.priceBase = priceBase;
         return this;
      }

      public QuoteBuilder setMsInfo(MarketStatusInfo2 msInfo) {
         this.msInfo = msInfo;
         return this;
      }

      public QuoteBuilder setInfo(EntityInfo info) {
         this.info = info;
         return this;
      }

      public QuoteBuilder setQuoteData(QuoteData2 quoteData) {
         this.quoteData = quoteData;
         return this;
      }

      public QuoteBuilder setSQuote(SimpleQuote sQuote) {
         this.sQuote = sQuote;
         return this;
      }

      public QuoteBuilder setPos(Position pos) {
         this.pos = pos;
         return this;
      }

      public QuoteBuilder setBrokerData(BrokerData brokerData) {
         this.brokerData = brokerData;
         return this;
      }

      public QuoteBuilder setRecvTime(Long recvTime) {
         this.recvTime = recvTime;
         return this;
      }

      public QuoteBuilder setDelay(Boolean delay) {
         this.delay = delay;
         return this;
      }

      public QuoteBuilder setHasNight(Boolean hasNight) {
         this.hasNight = hasNight;
         return this;
      }

      public QuoteBuilder setNightQuote(SimpleQuote nightQuote) {
         this.nightQuote = nightQuote;
         return this;
      }

      public QuoteBuilder setLastExQuote(ExQuote lastExQuote) {
         this.lastExQuote = lastExQuote;
         return this;
      }

      /**
       * Passes the fields as they stand together with the unknown bytes added so far. Any field
       * left unset becomes null in the Quote.
       */
      public Quote build() {
         return new Quote(this.id, this.priceBase, this.msInfo, this.info, this.quoteData, this.sQuote, this.pos, this.brokerData, this.recvTime, this.delay, this.hasNight, this.nightQuote, this.lastExQuote, this.buildUnknownFields());
      }
   }
}
