/*
 * Holds an immutable record of sixteen optional fields, among them a currency, a call/put flag,
 * prices, dates, quantities, an underlying id and info record, strike bounds, issued shares and an
 * exchange rate, and converts it to and from the protobuf wire format through the Wire library.
 * The constructor takes a whole WarrantInfoBuilder and copies each field from it, so build() is
 * the construction path both for callers and for decode. The serializer maps each field to a fixed
 * tag from 1 to 18, with 7 and 14 unused, and mixes unsigned, ZigZag, fixed 64-bit, enum and
 * nested-message encodings. Bytes for tags it does not read are kept and written back after the
 * known fields.
 */
package app.quote2;

import com.squareup.wire.Message;

import java.io.IOException;

public final class WarrantInfo2 extends com.squareup.wire.Message {
    @Override
    public Message.Builder newBuilder() {
        throw new UnsupportedOperationException();
    }

   public static final com.squareup.wire.ProtoAdapter<WarrantInfo2> SERIALIZER = new WarrantInfo2.WarrantInfoSerializer();
   public static final Currency DEFAULT_CURRENCY;
   public static final OptionType DEFAULT_CALL_PUT_FLAG;
   /**
    * Shared boxed zeros that the static block assigns to most of the DEFAULT_ constants, so those
    * constants refer to the same objects.
    */
   public static final Long ZERO_LONG;
   public static final Integer ZERO_INTEGER;
   public static final Long DEFAULT_CONVERSION_RATIO;
   public static final Long DEFAULT_TRD_UNIT;
   public static final Long DEFAULT_STRIKE_PRICE;
   public static final Long DEFAULT_MATURITY_DATE;
   public static final Integer DEFAULT_OUTSTANDING_PCT;
   public static final Long DEFAULT_LAST_TRD_DATE;
   public static final Long DEFAULT_OUTSTANDING_QTY;
   public static final Long DEFAULT_CALL_PRICE;
   public static final Long DEFAULT_UNDER_LYING_ID;
   public static final Double ZERO_DOUBLE = Double.valueOf(0.0D);
   public final Currency currency;
   public final OptionType callPutFlag;
   public final Long conversionRatio;
   public final Integer trdUnit;
   public final Long strikePrice;
   public final Long maturityDate;
   public final Long lastTrdDate;
   public final Long outstandingQty;
   public final Integer outstandingPct;
   public final Long callPrice;
   /**
    * Nested messages, encoded by their own adapters as length-delimited fields 12 and 13.
    */
   public final FullID underlyingId;
   public final EntityInfo underlyingInfo;
   public final Long strikeUpper;
   public final Long strikeLower;
   public final Long issueShares;
   public final Double exchangeRate;

   /**
    * Field values are read from the builder only here; setting fields on the same builder
    * afterwards does not change an already built message, and one builder can build several
    * messages.
    */
   public WarrantInfo2(WarrantInfo2.WarrantInfoBuilder builder, okio.ByteString unknownFields) {
      super(SERIALIZER, unknownFields);
      this.currency = builder.currency;
      this.callPutFlag = builder.callPutFlag;
      this.conversionRatio = builder.conversionRatio;
      this.trdUnit = builder.trdUnit;
      this.strikePrice = builder.strikePrice;
      this.maturityDate = builder.maturityDate;
      this.lastTrdDate = builder.lastTrdDate;
      this.outstandingQty = builder.outstandingQty;
      this.outstandingPct = builder.outstandingPct;
      this.callPrice = builder.callPrice;
      this.underlyingId = builder.underlyingId;
      this.underlyingInfo = builder.underlyingInfo;
      this.strikeUpper = builder.strikeUpper;
      this.strikeLower = builder.strikeLower;
      this.issueShares = builder.issueShares;
      this.exchangeRate = builder.exchangeRate;
   }

   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof WarrantInfo2)) {
         return false;
      } else {
         WarrantInfo2 that = (WarrantInfo2)other;
         // Unknown bytes first, then all sixteen fields in declaration order with null-safe
         // comparison; the chain returns false at the first mismatch.
         return !this.unknownFields().equals(that.unknownFields()) ? false : (!com.squareup.wire.internal.Internal.equals(this.currency, that.currency) ? false : (!com.squareup.wire.internal.Internal.equals(this.callPutFlag, that.callPutFlag) ? false : (!com.squareup.wire.internal.Internal.equals(this.conversionRatio, that.conversionRatio) ? false : (!com.squareup.wire.internal.Internal.equals(this.trdUnit, that.trdUnit) ? false : (!com.squareup.wire.internal.Internal.equals(this.strikePrice, that.strikePrice) ? false : (!com.squareup.wire.internal.Internal.equals(this.maturityDate, that.maturityDate) ? false : (!com.squareup.wire.internal.Internal.equals(this.lastTrdDate, that.lastTrdDate) ? false : (!com.squareup.wire.internal.Internal.equals(this.outstandingQty, that.outstandingQty) ? false : (!com.squareup.wire.internal.Internal.equals(this.outstandingPct, that.outstandingPct) ? false : (!com.squareup.wire.internal.Internal.equals(this.callPrice, that.callPrice) ? false : (!com.squareup.wire.internal.Internal.equals(this.underlyingId, that.underlyingId) ? false : (!com.squareup.wire.internal.Internal.equals(this.underlyingInfo, that.underlyingInfo) ? false : (!com.squareup.wire.internal.Internal.equals(this.strikeUpper, that.strikeUpper) ? false : (!com.squareup.wire.internal.Internal.equals(this.strikeLower, that.strikeLower) ? false : (!com.squareup.wire.internal.Internal.equals(this.issueShares, that.issueShares) ? false : com.squareup.wire.internal.Internal.equals(this.exchangeRate, that.exchangeRate))))))))))))))));
      }
   }

   @Override
   public int hashCode() {
      // cached hash, 0 means not computed yet
      int result = this.hashCode;
      if (result == 0) {
         // Same fold as in the smaller messages, over sixteen fields: each step is result =
         // (result + fieldHash) * 37, and only exchangeRate, the last, is added without a final
         // multiply. A field added to the class must be added here and in equals, or two messages
         // differing only in it would compare equal.
         result = this.unknownFields().hashCode() * 37;
         int fieldHash = this.currency != null ? this.currency.hashCode() : 0;
         result = (result + fieldHash) * 37;
         fieldHash = this.callPutFlag != null ? this.callPutFlag.hashCode() : 0;
         result = (result + fieldHash) * 37;
         fieldHash = this.conversionRatio != null ? this.conversionRatio.hashCode() : 0;
         result = (result + fieldHash) * 37;
         fieldHash = this.trdUnit != null ? this.trdUnit.hashCode() : 0;
         result = (result + fieldHash) * 37;
         fieldHash = this.strikePrice != null ? this.strikePrice.hashCode() : 0;
         result = (result + fieldHash) * 37;
         fieldHash = this.maturityDate != null ? this.maturityDate.hashCode() : 0;
         result = (result + fieldHash) * 37;
         fieldHash = this.lastTrdDate != null ? this.lastTrdDate.hashCode() : 0;
         result = (result + fieldHash) * 37;
         fieldHash = this.outstandingQty != null ? this.outstandingQty.hashCode() : 0;
         result = (result + fieldHash) * 37;
         fieldHash = this.outstandingPct != null ? this.outstandingPct.hashCode() : 0;
         result = (result + fieldHash) * 37;
         fieldHash = this.callPrice != null ? this.callPrice.hashCode() : 0;
         result = (result + fieldHash) * 37;
         fieldHash = this.underlyingId != null ? this.underlyingId.hashCode() : 0;
         result = (result + fieldHash) * 37;
         fieldHash = this.underlyingInfo != null ? this.underlyingInfo.hashCode() : 0;
         result = (result + fieldHash) * 37;
         fieldHash = this.strikeUpper != null ? this.strikeUpper.hashCode() : 0;
         result = (result + fieldHash) * 37;
         fieldHash = this.strikeLower != null ? this.strikeLower.hashCode() : 0;
         result = (result + fieldHash) * 37;
         fieldHash = this.issueShares != null ? this.issueShares.hashCode() : 0;
         result = (result + fieldHash) * 37;
         // Double.hashCode depends on the bit pattern, so 0.0 and -0.0 hash differently,
         // consistent with Double.equals, which also tells them apart.
         fieldHash = this.exchangeRate != null ? this.exchangeRate.hashCode() : 0;
         result = result + fieldHash;
         this.hashCode = result;
      }

      return result;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      if (this.currency != null) {
         builder.append(", currency=").append(this.currency);
      }

      if (this.callPutFlag != null) {
         builder.append(", callPutFlag=").append(this.callPutFlag);
      }

      if (this.conversionRatio != null) {
         builder.append(", conversionRatio=").append(this.conversionRatio);
      }

      if (this.trdUnit != null) {
         builder.append(", trdUnit=").append(this.trdUnit);
      }

      if (this.strikePrice != null) {
         builder.append(", strikePrice=").append(this.strikePrice);
      }

      if (this.maturityDate != null) {
         builder.append(", maturityDate=").append(this.maturityDate);
      }

      if (this.lastTrdDate != null) {
         builder.append(", lastTrdDate=").append(this.lastTrdDate);
      }

      if (this.outstandingQty != null) {
         builder.append(", outstandingQty=").append(this.outstandingQty);
      }

      if (this.outstandingPct != null) {
         builder.append(", outstandingPct=").append(this.outstandingPct);
      }

      if (this.callPrice != null) {
         builder.append(", callPrice=").append(this.callPrice);
      }

      if (this.underlyingId != null) {
         builder.append(", underlingID=").append(this.underlyingId);
      }

      if (this.underlyingInfo != null) {
         builder.append(", underlingInfo=").append(this.underlyingInfo);
      }

      if (this.strikeUpper != null) {
         builder.append(", strikeUpper=").append(this.strikeUpper);
      }

      if (this.strikeLower != null) {
         builder.append(", strikeLower=").append(this.strikeLower);
      }

      if (this.issueShares != null) {
         builder.append(", issueShares=").append(this.issueShares);
      }

      if (this.exchangeRate != null) {
         builder.append(", exchangeRate=").append(this.exchangeRate);
      }

      // Entries appear in declaration order, each led by ", " that replace trims from the first:
      // with trdUnit=100 and strikePrice=1500 set, the output is "WarrantInfo{trdUnit=100,
      // strikePrice=1500}".
      return builder.replace(0, 2, "WarrantInfo{").append('}').toString();
   }

   static {
      DEFAULT_CURRENCY = Currency.OTH;
      DEFAULT_CALL_PUT_FLAG = OptionType.All;
      // These two must stay above the lines that copy them; the compiler rejects reading a blank
      // final before it is assigned.
      ZERO_LONG = Long.valueOf(0L);
      ZERO_INTEGER = 0;
      DEFAULT_CONVERSION_RATIO = ZERO_LONG;
      DEFAULT_TRD_UNIT = ZERO_LONG;
      DEFAULT_STRIKE_PRICE = ZERO_LONG;
      DEFAULT_MATURITY_DATE = ZERO_LONG;
      DEFAULT_OUTSTANDING_PCT = ZERO_INTEGER;
      DEFAULT_LAST_TRD_DATE = ZERO_LONG;
      DEFAULT_OUTSTANDING_QTY = ZERO_LONG;
      DEFAULT_CALL_PRICE = ZERO_LONG;
      DEFAULT_UNDER_LYING_ID = ZERO_LONG;
   }

   private static final class WarrantInfoSerializer extends com.squareup.wire.ProtoAdapter {
    @Override
    public Object redact(Object value) {
     throw new UnsupportedOperationException();
    }

      public WarrantInfoSerializer() {
         super(com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, WarrantInfo2.class);
      }

      @Override
      public int encodedSize(Object message) {
         return this.computeSize((WarrantInfo2)message);
      }

      @Override
      public void encode(com.squareup.wire.ProtoWriter writer, Object message) throws IOException {
         this.writeTo(writer, (WarrantInfo2)message);
      }

      /**
       * Tags go out in ascending order, skipping 7 and 14, each with the encoding decode uses for
       * the same tag: unsigned varints for the ratio, dates and quantity; ZigZag for prices,
       * strike bounds, issue shares and outstandingPct so negative values stay short; fixed eight
       * bytes for exchangeRate; enums as varints; 12 and 13 as length-prefixed nested messages.
       * Null fields are skipped and the unknown bytes come last.
       */
      public void writeTo(com.squareup.wire.ProtoWriter writer, WarrantInfo2 message) throws IOException {
         Currency.ADAPTER.encodeWithTag(writer, 1, message.currency);
         OptionType.ADAPTER.encodeWithTag(writer, 2, message.callPutFlag);
         com.squareup.wire.ProtoAdapter.UINT64.encodeWithTag(writer, 3, message.conversionRatio);
         // trdUnit is the only field written with the 32-bit unsigned adapter, matching its
         // Integer type.
         com.squareup.wire.ProtoAdapter.UINT32.encodeWithTag(writer, 4, message.trdUnit);
         com.squareup.wire.ProtoAdapter.SINT64.encodeWithTag(writer, 5, message.strikePrice);
         com.squareup.wire.ProtoAdapter.UINT64.encodeWithTag(writer, 6, message.maturityDate);
         com.squareup.wire.ProtoAdapter.UINT64.encodeWithTag(writer, 8, message.lastTrdDate);
         com.squareup.wire.ProtoAdapter.UINT64.encodeWithTag(writer, 9, message.outstandingQty);
         com.squareup.wire.ProtoAdapter.SINT32.encodeWithTag(writer, 10, message.outstandingPct);
         com.squareup.wire.ProtoAdapter.SINT64.encodeWithTag(writer, 11, message.callPrice);
         // For a nested message Wire writes the tag, then the size reported by the nested adapter,
         // then its bytes, so the FullID and EntityInfo adapters must report sizes that match what
         // they write.
         FullID.ADAPTER.encodeWithTag(writer, 12, message.underlyingId);
         EntityInfo.ADAPTER.encodeWithTag(writer, 13, message.underlyingInfo);
         com.squareup.wire.ProtoAdapter.SINT64.encodeWithTag(writer, 15, message.strikeUpper);
         com.squareup.wire.ProtoAdapter.SINT64.encodeWithTag(writer, 16, message.strikeLower);
         com.squareup.wire.ProtoAdapter.SINT64.encodeWithTag(writer, 17, message.issueShares);
         com.squareup.wire.ProtoAdapter.DOUBLE.encodeWithTag(writer, 18, message.exchangeRate);
         writer.writeBytes(message.unknownFields());
      }

      @Override
      public WarrantInfo2 decode(com.squareup.wire.ProtoReader reader) throws IOException {
         WarrantInfo2.WarrantInfoBuilder builder = new WarrantInfo2.WarrantInfoBuilder();
         // The token must be handed back to endMessageAndGetUnknownFields after nextTag returns -1
         // at the end of this message.
         long token = reader.beginMessage();

         while(true) {
            int tag = reader.nextTag();
            if (tag == -1) {
               break;
            }

            switch(tag) {
            case 1:
               try {
                  builder.setCurrency(Currency.ADAPTER.decode(reader));
               } catch (com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException e) {
                  // an unknown enum value is kept as an unknown field
                  builder.addUnknownField(tag, com.squareup.wire.FieldEncoding.VARINT, (long)e.value);
               }
               break;
            // A call/put value with no matching OptionType constant is handled like an unknown
            // currency value: kept as a raw varint under tag 2, so it is re-encoded unchanged
            // while callPutFlag stays null.
            case 2:
               try {
                  builder.setCallPutFlag(OptionType.ADAPTER.decode(reader));
               } catch (com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException e) {
                  builder.addUnknownField(tag, com.squareup.wire.FieldEncoding.VARINT, (long)e.value);
               }
               break;
            case 3:
               builder.setConversionRatio(com.squareup.wire.ProtoAdapter.UINT64.decode(reader));
               break;
            case 4:
               builder.setTrdUnit(com.squareup.wire.ProtoAdapter.UINT32.decode(reader));
               break;
            case 5:
               builder.setStrikePrice(com.squareup.wire.ProtoAdapter.SINT64.decode(reader));
               break;
            case 6:
               builder.setMaturityDate(com.squareup.wire.ProtoAdapter.UINT64.decode(reader));
               break;
            // Labels 7 and 14 share the default branch; the order of case labels does not affect
            // matching, so tags 8 to 18 still reach their own cases. These tags are kept as
            // unknown bytes and re-emitted after tag 18 by writeTo, not at their original
            // position.
            case 7:
            case 14:
            default:
               reader.readUnknownField(tag);
               break;
            case 8:
               builder.setLastTrdDate(com.squareup.wire.ProtoAdapter.UINT64.decode(reader));
               break;
            case 9:
               builder.setOutstandingQty(com.squareup.wire.ProtoAdapter.UINT64.decode(reader));
               break;
            case 10:
               builder.setOutstandingPct(com.squareup.wire.ProtoAdapter.SINT32.decode(reader));
               break;
            case 11:
               builder.setCallPrice(com.squareup.wire.ProtoAdapter.SINT64.decode(reader));
               break;
            case 12:
               // A later tag 12 or 13 replaces the earlier value in the builder.
               builder.setUnderlyingId(FullID.ADAPTER.decode(reader));
               break;
            case 13:
               builder.setUnderlyingInfo(EntityInfo.ADAPTER.decode(reader));
               break;
            case 15:
               builder.setStrikeUpper(com.squareup.wire.ProtoAdapter.SINT64.decode(reader));
               break;
            case 16:
               builder.setStrikeLower(com.squareup.wire.ProtoAdapter.SINT64.decode(reader));
               break;
            case 17:
               builder.setIssueShares(com.squareup.wire.ProtoAdapter.SINT64.decode(reader));
               break;
            case 18:
               // Last case, so no break is needed; reading stops when nextTag reports -1.
               builder.setExchangeRate(com.squareup.wire.ProtoAdapter.DOUBLE.decode(reader));
            }
         }

         builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
         return builder.build();
      }

      public int computeSize(WarrantInfo2 message) {
         // Must list the same adapters and tags as writeTo, including the gaps at 7 and 14; an
         // enclosing message writes this total as the length prefix before calling encode, so any
         // mismatch garbles the bytes that follow. Null fields add 0.
         return Currency.ADAPTER.encodedSizeWithTag(1, message.currency) + OptionType.ADAPTER.encodedSizeWithTag(2, message.callPutFlag) + com.squareup.wire.ProtoAdapter.UINT64.encodedSizeWithTag(3, message.conversionRatio) + com.squareup.wire.ProtoAdapter.UINT32.encodedSizeWithTag(4, message.trdUnit) + com.squareup.wire.ProtoAdapter.SINT64.encodedSizeWithTag(5, message.strikePrice) + com.squareup.wire.ProtoAdapter.UINT64.encodedSizeWithTag(6, message.maturityDate) + com.squareup.wire.ProtoAdapter.UINT64.encodedSizeWithTag(8, message.lastTrdDate) + com.squareup.wire.ProtoAdapter.UINT64.encodedSizeWithTag(9, message.outstandingQty) + com.squareup.wire.ProtoAdapter.SINT32.encodedSizeWithTag(10, message.outstandingPct) + com.squareup.wire.ProtoAdapter.SINT64.encodedSizeWithTag(11, message.callPrice) + FullID.ADAPTER.encodedSizeWithTag(12, message.underlyingId) + EntityInfo.ADAPTER.encodedSizeWithTag(13, message.underlyingInfo) + com.squareup.wire.ProtoAdapter.SINT64.encodedSizeWithTag(15, message.strikeUpper) + com.squareup.wire.ProtoAdapter.SINT64.encodedSizeWithTag(16, message.strikeLower) + com.squareup.wire.ProtoAdapter.SINT64.encodedSizeWithTag(17, message.issueShares) + com.squareup.wire.ProtoAdapter.DOUBLE.encodedSizeWithTag(18, message.exchangeRate) + message.unknownFields().size();
      }
   }

   /**
    * Public fields plus chaining setters; decode fills it one tag at a time, and any field never
    * set stays null, which the built message treats as absent.
    */
   public static final class WarrantInfoBuilder extends Message.Builder {
      public Currency currency;
      public OptionType callPutFlag;
      public Long conversionRatio;
      public Integer trdUnit;
      public Long strikePrice;
      public Long maturityDate;
      public Long lastTrdDate;
      public Long outstandingQty;
      public Integer outstandingPct;
      public Long callPrice;
      public FullID underlyingId;
      public EntityInfo underlyingInfo;
      public Long strikeUpper;
      public Long strikeLower;
      public Long issueShares;
      public Double exchangeRate;

      public WarrantInfo2.WarrantInfoBuilder setCurrency(Currency currency) {
         this.currency = currency;
         return this;
      }

      public WarrantInfo2.WarrantInfoBuilder setCallPutFlag(OptionType callPutFlag) {
         this.callPutFlag = callPutFlag;
         return this;
      }

      public WarrantInfo2.WarrantInfoBuilder setConversionRatio(Long conversionRatio) {
         this.conversionRatio = conversionRatio;
         return this;
      }

      public WarrantInfo2.WarrantInfoBuilder setTrdUnit(Integer trdUnit) {
         this.trdUnit = trdUnit;
         return this;
      }

      public WarrantInfo2.WarrantInfoBuilder setStrikePrice(Long strikePrice) {
         this.strikePrice = strikePrice;
         return this;
      }

      public WarrantInfo2.WarrantInfoBuilder setMaturityDate(Long maturityDate) {
         this.maturityDate = maturityDate;
         return this;
      }

      public WarrantInfo2.WarrantInfoBuilder setLastTrdDate(Long lastTrdDate) {
         this.lastTrdDate = lastTrdDate;
         return this;
      }

      public WarrantInfo2.WarrantInfoBuilder setOutstandingQty(Long outstandingQty) {
         this.outstandingQty = outstandingQty;
         return this;
      }

      public WarrantInfo2.WarrantInfoBuilder setOutstandingPct(Integer outstandingPct) {
         this.outstandingPct = outstandingPct;
         return this;
      }

      public WarrantInfo2.WarrantInfoBuilder setCallPrice(Long callPrice) {
         this.callPrice = callPrice;
         return this;
      }

      public WarrantInfo2.WarrantInfoBuilder setUnderlyingId(FullID underlyingId) {
         this.underlyingId = underlyingId;
         return this;
      }

      public WarrantInfo2.WarrantInfoBuilder setUnderlyingInfo(EntityInfo underlyingInfo) {
         this.underlyingInfo = underlyingInfo;
         return this;
      }

      public WarrantInfo2.WarrantInfoBuilder setStrikeUpper(Long strikeUpper) {
         this.strikeUpper = strikeUpper;
         return this;
      }

      public WarrantInfo2.WarrantInfoBuilder setStrikeLower(Long strikeLower) {
         this.strikeLower = strikeLower;
         return this;
      }

      public WarrantInfo2.WarrantInfoBuilder setIssueShares(Long issueShares) {
         this.issueShares = issueShares;
         return this;
      }

      public WarrantInfo2.WarrantInfoBuilder setExchangeRate(Double exchangeRate) {
         this.exchangeRate = exchangeRate;
         return this;
      }

      public WarrantInfo2 build() {
         // Passing this lets the constructor copy all sixteen fields; buildUnknownFields adds the
         // bytes gathered through addUnknownField and addUnknownFields during decode.
         return new WarrantInfo2(this, super.buildUnknownFields());
      }
   }
}
