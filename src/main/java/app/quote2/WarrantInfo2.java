package app.quote2;

import java.io.IOException;

/**
 * Immutable warrant message; every field is optional and null means absent on the wire.
 */
public final class WarrantInfo2 extends ssg.kfy_2 {
   public static final ssg.gvk_2 SERIALIZER = new WarrantInfo2.WarrantInfoSerializer();
   public static final Currency DEFAULT_CURRENCY;
   public static final OptionType DEFAULT_CALL_PUT_FLAG;
   /**
    * Shared boxed zeros that the defaults below reuse.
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
   public final FullID underlyingId;
   public final SecurityInfo underlyingInfo;
   public final Long strikeUpper;
   public final Long strikeLower;
   public final Long issueShares;
   public final Double exchangeRate;

   /**
    * Copies every field from the builder, so later changes to the builder do not affect this
    * instance.
    */
   public WarrantInfo2(WarrantInfo2.WarrantInfoBuilder builder, kdz.yve_2 unknownFields) {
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
         // Unknown fields are compared first, then all sixteen known fields in declaration order;
         // any mismatch short-circuits to false.
         return !this.aje().equals(that.aje()) ? false : (!ty.aje_2.aje(this.currency, that.currency) ? false : (!ty.aje_2.aje(this.callPutFlag, that.callPutFlag) ? false : (!ty.aje_2.aje(this.conversionRatio, that.conversionRatio) ? false : (!ty.aje_2.aje(this.trdUnit, that.trdUnit) ? false : (!ty.aje_2.aje(this.strikePrice, that.strikePrice) ? false : (!ty.aje_2.aje(this.maturityDate, that.maturityDate) ? false : (!ty.aje_2.aje(this.lastTrdDate, that.lastTrdDate) ? false : (!ty.aje_2.aje(this.outstandingQty, that.outstandingQty) ? false : (!ty.aje_2.aje(this.outstandingPct, that.outstandingPct) ? false : (!ty.aje_2.aje(this.callPrice, that.callPrice) ? false : (!ty.aje_2.aje(this.underlyingId, that.underlyingId) ? false : (!ty.aje_2.aje(this.underlyingInfo, that.underlyingInfo) ? false : (!ty.aje_2.aje(this.strikeUpper, that.strikeUpper) ? false : (!ty.aje_2.aje(this.strikeLower, that.strikeLower) ? false : (!ty.aje_2.aje(this.issueShares, that.issueShares) ? false : ty.aje_2.aje(this.exchangeRate, that.exchangeRate))))))))))))))));
      }
   }

   @Override
   public int hashCode() {
      // cached hash, 0 means not computed yet
      int result = this.mgj;
      if (result == 0) {
         // Same 37-multiplier chain as equals' field order; a change to the field list must touch
         // equals, hashCode, toString, writeTo, computeSize and the reader together.
         result = this.aje().hashCode() * 37;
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
         fieldHash = this.exchangeRate != null ? this.exchangeRate.hashCode() : 0;
         result = result + fieldHash;
         this.mgj = result;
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
         // The printed labels here read "underlingID" and "underlingInfo", which differ from the
         // field names.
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

      // Replaces the leading ", " of the first present field with the prefix; with no fields set
      // the result is "WarrantInfo{}".
      return builder.replace(0, 2, "WarrantInfo{").append('}').toString();
   }

   static {
      DEFAULT_CURRENCY = Currency.OTH;
      // Default for the call/put flag is the All constant, not a call or put.
      DEFAULT_CALL_PUT_FLAG = OptionType.All;
      ZERO_LONG = Long.valueOf(0L);
      ZERO_INTEGER = 0;
      DEFAULT_CONVERSION_RATIO = ZERO_LONG;
      // The trade unit field is an Integer, yet this default is a boxed Long zero.
      DEFAULT_TRD_UNIT = ZERO_LONG;
      DEFAULT_STRIKE_PRICE = ZERO_LONG;
      DEFAULT_MATURITY_DATE = ZERO_LONG;
      // The only Integer default; the other numeric defaults are Long.
      DEFAULT_OUTSTANDING_PCT = ZERO_INTEGER;
      DEFAULT_LAST_TRD_DATE = ZERO_LONG;
      DEFAULT_OUTSTANDING_QTY = ZERO_LONG;
      DEFAULT_CALL_PRICE = ZERO_LONG;
      DEFAULT_UNDER_LYING_ID = ZERO_LONG;
   }

   private static final class WarrantInfoSerializer extends ssg.gvk_2 {
      public WarrantInfoSerializer() {
         super(ssg.aje_2.LENGTH_DELIMITED, WarrantInfo2.class);
      }

      @Override
      public int lhk(Object message) {
         return this.computeSize((WarrantInfo2)message);
      }

      @Override
      public void vni(ssg.lom_2 writer, Object message) {
         this.writeTo(writer, (WarrantInfo2)message);
      }

      /**
       * Field numbers 7 and 14 are never written; numbering here must stay in step with the
       * reader's cases.
       */
      public void writeTo(ssg.lom_2 writer, WarrantInfo2 message) {
         Currency.ADAPTER.yve(writer, 1, message.currency);
         OptionType.ADAPTER.yve(writer, 2, message.callPutFlag);
         ssg.gvk_2.mgj.yve(writer, 3, message.conversionRatio);
         // Fields 4 and 10, and fields 5, 11 and 15 to 17, use different adapters from the Long
         // fields 3, 6, 8 and 9, so their wire encodings differ; changing an adapter on one side
         // only breaks reading.
         ssg.gvk_2.yve.yve(writer, 4, message.trdUnit);
         ssg.gvk_2.vgu.yve(writer, 5, message.strikePrice);
         ssg.gvk_2.mgj.yve(writer, 6, message.maturityDate);
         ssg.gvk_2.mgj.yve(writer, 8, message.lastTrdDate);
         ssg.gvk_2.mgj.yve(writer, 9, message.outstandingQty);
         ssg.gvk_2.gvk.yve(writer, 10, message.outstandingPct);
         ssg.gvk_2.vgu.yve(writer, 11, message.callPrice);
         FullID.ADAPTER.yve(writer, 12, message.underlyingId);
         SecurityInfo.ADAPTER.yve(writer, 13, message.underlyingInfo);
         ssg.gvk_2.vgu.yve(writer, 15, message.strikeUpper);
         ssg.gvk_2.vgu.yve(writer, 16, message.strikeLower);
         ssg.gvk_2.vgu.yve(writer, 17, message.issueShares);
         ssg.gvk_2.kfs.yve(writer, 18, message.exchangeRate);
         writer.smu(message.aje());
      }

      @Override
      public WarrantInfo2 aio(ssg.lhk_2 reader) throws IOException {
         WarrantInfo2.WarrantInfoBuilder builder = new WarrantInfo2.WarrantInfoBuilder();
         long token = reader.kfy();

         while(true) {
            int tag = reader.yve();
            if (tag == -1) {
               break;
            }

            switch(tag) {
            case 1:
               // An enum number this build does not know throws; catching it lets the rest of the
               // message decode.
               try {
                  builder.setCurrency((Currency)Currency.ADAPTER.aio(reader));
               } catch (ssg.gvk_2.aje_2 e) {
                  // an unknown enum value is kept as an unknown field
                  builder.smu(tag, ssg.aje_2.VARINT, (long)e.vgu);
               }
               break;
            case 2:
               try {
                  builder.setCallPutFlag((OptionType)OptionType.ADAPTER.aio(reader));
               } catch (ssg.gvk_2.aje_2 e) {
                  // The raw number is saved as a varint unknown field under the same tag, so it is
                  // written back unchanged on the next serialization.
                  builder.smu(tag, ssg.aje_2.VARINT, (long)e.vgu);
               }
               break;
            case 3:
               builder.setConversionRatio((Long)ssg.gvk_2.mgj.aio(reader));
               break;
            case 4:
               builder.setTrdUnit((Integer)ssg.gvk_2.yve.aio(reader));
               break;
            case 5:
               builder.setStrikePrice((Long)ssg.gvk_2.vgu.aio(reader));
               break;
            case 6:
               builder.setMaturityDate((Long)ssg.gvk_2.mgj.aio(reader));
               break;
            // Tags 7 and 14 share the skip path with any unrecognized tag, so their values are
            // dropped into the unknown fields instead of a named field.
            case 7:
            case 14:
            default:
               reader.ghb(tag);
               break;
            case 8:
               builder.setLastTrdDate((Long)ssg.gvk_2.mgj.aio(reader));
               break;
            case 9:
               builder.setOutstandingQty((Long)ssg.gvk_2.mgj.aio(reader));
               break;
            case 10:
               builder.setOutstandingPct((Integer)ssg.gvk_2.gvk.aio(reader));
               break;
            case 11:
               builder.setCallPrice((Long)ssg.gvk_2.vgu.aio(reader));
               break;
            case 12:
               builder.setUnderlyingId((FullID)FullID.ADAPTER.aio(reader));
               break;
            case 13:
               builder.setUnderlyingInfo((SecurityInfo)SecurityInfo.ADAPTER.aio(reader));
               break;
            case 15:
               builder.setStrikeUpper((Long)ssg.gvk_2.vgu.aio(reader));
               break;
            case 16:
               builder.setStrikeLower((Long)ssg.gvk_2.vgu.aio(reader));
               break;
            case 17:
               builder.setIssueShares((Long)ssg.gvk_2.vgu.aio(reader));
               break;
            case 18:
               // Last case in the switch, so it needs no break.
               builder.setExchangeRate((Double)ssg.gvk_2.kfs.aio(reader));
            }
         }

         // Closes the message begun by the token and attaches the skipped fields as unknown
         // fields.
         builder.aje(reader.vni(token));
         return builder.build();
      }

      public int computeSize(WarrantInfo2 message) {
         // Sum of each present field's encoded size plus the unknown fields; must list exactly the
         // tags writeTo emits, or the length prefix will not match the bytes written.
         return Currency.ADAPTER.lom(1, message.currency) + OptionType.ADAPTER.lom(2, message.callPutFlag) + ssg.gvk_2.mgj.lom(3, message.conversionRatio) + ssg.gvk_2.yve.lom(4, message.trdUnit) + ssg.gvk_2.vgu.lom(5, message.strikePrice) + ssg.gvk_2.mgj.lom(6, message.maturityDate) + ssg.gvk_2.mgj.lom(8, message.lastTrdDate) + ssg.gvk_2.mgj.lom(9, message.outstandingQty) + ssg.gvk_2.gvk.lom(10, message.outstandingPct) + ssg.gvk_2.vgu.lom(11, message.callPrice) + FullID.ADAPTER.lom(12, message.underlyingId) + SecurityInfo.ADAPTER.lom(13, message.underlyingInfo) + ssg.gvk_2.vgu.lom(15, message.strikeUpper) + ssg.gvk_2.vgu.lom(16, message.strikeLower) + ssg.gvk_2.vgu.lom(17, message.issueShares) + ssg.gvk_2.kfs.lom(18, message.exchangeRate) + message.aje().nsw();
      }
   }

   /**
    * Mutable collector used by the reader; setters accept null to leave a field absent.
    */
   public static final class WarrantInfoBuilder extends ssg.kfy_2.smu_2 {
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
      public SecurityInfo underlyingInfo;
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

      public WarrantInfo2.WarrantInfoBuilder setUnderlyingInfo(SecurityInfo underlyingInfo) {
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
         return new WarrantInfo2(this, super.aio());
      }
   }
}
