/*
 * Holds an immutable record of a currency, a trading unit and a total asset, and converts it to
 * and from the protobuf wire format through the Wire library. Decoding runs through the nested
 * serializer, which reads tags into a BondInfoBuilder and then calls build(). Encoding writes
 * fields 1 to 3, then any unknown fields kept from decoding, so fields this class does not model
 * survive a decode-then-encode round trip. equals and hashCode take the unknown bytes and all
 * three fields into account; toString shows only the non-null fields.
 */
package app.quote2;

import com.squareup.wire.Message;

import java.io.IOException;

public final class BondInfo2 extends com.squareup.wire.Message {
    @Override
    public Message.Builder newBuilder() {
        throw new UnsupportedOperationException();
    }

   /**
    * Shared adapter handed to every instance through the constructor; Message routes its own
    * encode calls to it, so encoding an instance ends up in BondInfoSerializer.writeTo.
    */
   public static final com.squareup.wire.ProtoAdapter<BondInfo2> SERIALIZER = new BondInfo2.BondInfoSerializer();
   public static final Currency DEFAULT_CURRENCY;
   public static final Integer DEFAULT_TRD_UNIT;
   public static final Long DEFAULT_TOTAL_ASSET;
   public final Currency currency;
   public final Integer trdUnit;
   public final Long totalAsset;

   /**
    * Any of the three fields may be null, meaning absent: writeTo then omits its tag, equals
    * treats two nulls as equal, and hashCode counts null as 0. unknownFields holds the raw bytes
    * of tags this class does not read.
    */
   public BondInfo2(Currency currency, Integer trdUnit, Long totalAsset, okio.ByteString unknownFields) {
      super(SERIALIZER, unknownFields);
      this.currency = currency;
      this.trdUnit = trdUnit;
      this.totalAsset = totalAsset;
   }

   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof BondInfo2)) {
         return false;
      } else {
         BondInfo2 that = (BondInfo2)other;
         // Unknown bytes are compared first, so two messages with the same three fields but
         // different preserved extra bytes are not equal; each field comparison is null-safe.
         return !this.unknownFields().equals(that.unknownFields()) ? false : (!com.squareup.wire.internal.Internal.equals(this.currency, that.currency) ? false : (!com.squareup.wire.internal.Internal.equals(this.trdUnit, that.trdUnit) ? false : com.squareup.wire.internal.Internal.equals(this.totalAsset, that.totalAsset)));
      }
   }

   @Override
   public int hashCode() {
      // cached hash, 0 means not computed yet
      int result = this.hashCode;
      if (result == 0) {
         // The fold gives ((u*37 + c)*37 + t)*37 + a, where u is the unknown-bytes hash and c, t,
         // a are the field hashes or 0 for null; field order is part of the formula, so reordering
         // these steps changes every hash.
         result = this.unknownFields().hashCode() * 37;
         int fieldHash = this.currency != null ? this.currency.hashCode() : 0;
         result = (result + fieldHash) * 37;
         fieldHash = this.trdUnit != null ? this.trdUnit.hashCode() : 0;
         result = (result + fieldHash) * 37;
         fieldHash = this.totalAsset != null ? this.totalAsset.hashCode() : 0;
         result = result + fieldHash;
         // A sum that happens to be 0 is stored as 0 and so is recomputed on the next call, giving
         // the same value again.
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

      if (this.trdUnit != null) {
         builder.append(", trdUnit=").append(this.trdUnit);
      }

      if (this.totalAsset != null) {
         builder.append(", totalAsset=").append(this.totalAsset);
      }

      // Each entry starts with ", ", and replace swaps the first two characters for the prefix:
      // currency=X and trdUnit=100 give ", currency=X, trdUnit=100", then "BondInfo{currency=X,
      // trdUnit=100}". With all fields null the buffer is empty, replace clamps its end to length
      // 0, and the result is "BondInfo{}".
      return builder.replace(0, 2, "BondInfo{").append('}').toString();
   }

   static {
      DEFAULT_CURRENCY = Currency.OTH;
      DEFAULT_TRD_UNIT = 0;
      DEFAULT_TOTAL_ASSET = 0L;
   }

   private static final class BondInfoSerializer extends com.squareup.wire.ProtoAdapter {
    @Override
    public Object redact(Object value) {
     throw new UnsupportedOperationException();
    }

      public BondInfoSerializer() {
         // LENGTH_DELIMITED means that when this message is a field of another message it is
         // written as a length prefix followed by its bytes; encodedSize supplies that length.
         super(com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, BondInfo2.class);
      }

      @Override
      public int encodedSize(Object message) {
         return this.computeSize((BondInfo2)message);
      }

      @Override
      public void encode(com.squareup.wire.ProtoWriter writer, Object message) throws IOException {
         this.writeTo(writer, (BondInfo2)message);
      }

      /**
       * Tags go out in ascending order, then the preserved unknown bytes are appended unchanged;
       * Wire skips null values, so absent fields cost nothing. trdUnit is an unsigned varint,
       * totalAsset a ZigZag varint that keeps small negative values short. Any change to a tag or
       * adapter here must be made in decode and computeSize as well.
       */
      public void writeTo(com.squareup.wire.ProtoWriter writer, BondInfo2 message) throws IOException {
         Currency.ADAPTER.encodeWithTag(writer, 1, message.currency);
         com.squareup.wire.ProtoAdapter.UINT32.encodeWithTag(writer, 2, message.trdUnit);
         com.squareup.wire.ProtoAdapter.SINT64.encodeWithTag(writer, 3, message.totalAsset);
         writer.writeBytes(message.unknownFields());
      }

      @Override
      public BondInfo2 decode(com.squareup.wire.ProtoReader reader) throws IOException {
         BondInfo2.BondInfoBuilder builder = new BondInfo2.BondInfoBuilder();
         // The token must be passed back to endMessageAndGetUnknownFields once nextTag returns -1,
         // which marks the end of this message's bytes.
         long token = reader.beginMessage();

         while(true) {
            int tag = reader.nextTag();
            if (tag == -1) {
               break;
            }

            // A tag that appears twice overwrites the earlier value in the builder, so the last
            // occurrence wins.
            switch(tag) {
            case 1:
               try {
                  builder.setCurrency(Currency.ADAPTER.decode(reader));
               } catch (com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException e) {
                  // an unknown enum value is kept as an unknown field
                  builder.addUnknownField(tag, com.squareup.wire.FieldEncoding.VARINT, (long)e.value);
               }
               break;
            case 2:
               builder.setTrdUnit(com.squareup.wire.ProtoAdapter.UINT32.decode(reader));
               break;
            case 3:
               builder.setTotalAsset(com.squareup.wire.ProtoAdapter.SINT64.decode(reader));
               break;
            default:
               // Tags not listed are read past and buffered by the reader, then handed over by
               // endMessageAndGetUnknownFields, so writeTo emits them again.
               reader.readUnknownField(tag);
            }
         }

         builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
         return builder.build();
      }

      public int computeSize(BondInfo2 message) {
         // Must add up exactly to what writeTo produces, because an enclosing message writes this
         // number as the length prefix before the bytes; each null field adds 0.
         return Currency.ADAPTER.encodedSizeWithTag(1, message.currency) + com.squareup.wire.ProtoAdapter.UINT32.encodedSizeWithTag(2, message.trdUnit) + com.squareup.wire.ProtoAdapter.SINT64.encodedSizeWithTag(3, message.totalAsset) + message.unknownFields().size();
      }
   }

   /**
    * Collects decoded values; setters return this so calls chain, and any field left unset stays
    * null and becomes an absent field in the built message.
    */
   public static final class BondInfoBuilder extends Message.Builder {
      public Currency currency;
      public Integer trdUnit;
      public Long totalAsset;

      public BondInfo2.BondInfoBuilder setCurrency(Currency currency) {
         this.currency = currency;
         return this;
      }

      public BondInfo2.BondInfoBuilder setTrdUnit(Integer trdUnit) {
         this.trdUnit = trdUnit;
         return this;
      }

      public BondInfo2.BondInfoBuilder setTotalAsset(Long totalAsset) {
         this.totalAsset = totalAsset;
         return this;
      }

      public BondInfo2 build() {
         // super.buildUnknownFields() supplies the unknown fields gathered while reading, so they end up in the
         // built message.
         return new BondInfo2(this.currency, this.trdUnit, this.totalAsset, super.buildUnknownFields());
      }
   }
}
