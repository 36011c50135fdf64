/*
 * Holds an immutable pair of share counts, issued and float, and converts it to and from the
 * protobuf wire format through the Wire library. The nested serializer decodes tags 1 and 2 into a
 * SectorInfoBuilder, keeps any other tag as unknown bytes and then builds the message. Encoding
 * writes the two counts as unsigned varints followed by those unknown bytes. equals and hashCode
 * cover the unknown bytes and both counts; toString lists only the non-null counts.
 */
package app.quote2;

import com.squareup.wire.Message;

import java.io.IOException;

public final class SectorInfo2 extends com.squareup.wire.Message {
    @Override
    public Message.Builder newBuilder() {
        throw new UnsupportedOperationException();
    }

   public static final com.squareup.wire.ProtoAdapter<SectorInfo2> SERIALIZER = new SectorInfo2.SectorInfoSerializer();
   public static final Long DEFAULT_ISSUE_SHARE;
   public static final Long DEFAULT_FLOAT_SHARE;
   public final Long issuedShare;
   public final Long floatShare;

   /**
    * A null count means the field is absent on the wire and is left out when encoding.
    */
   public SectorInfo2(Long issuedShare, Long floatShare, okio.ByteString unknownFields) {
      super(SERIALIZER, unknownFields);
      this.issuedShare = issuedShare;
      this.floatShare = floatShare;
   }

   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof SectorInfo2)) {
         return false;
      } else {
         SectorInfo2 that = (SectorInfo2)other;
         // Unknown bytes are compared first; the counts use null-safe comparison, so null equals
         // null but not 0.
         return !this.unknownFields().equals(that.unknownFields()) ? false : (!com.squareup.wire.internal.Internal.equals(this.issuedShare, that.issuedShare) ? false : com.squareup.wire.internal.Internal.equals(this.floatShare, that.floatShare));
      }
   }

   @Override
   public int hashCode() {
      // cached hash, 0 means not computed yet
      int result = this.hashCode;
      if (result == 0) {
         // Gives (u*37 + i)*37 + f, with u the unknown-bytes hash and i, f the count hashes or 0
         // when null. Long.hashCode of 0 is 0, so a count of 0 and a null count hash alike, though
         // equals still tells them apart.
         result = this.unknownFields().hashCode() * 37;
         int fieldHash = this.issuedShare != null ? this.issuedShare.hashCode() : 0;
         result = (result + fieldHash) * 37;
         fieldHash = this.floatShare != null ? this.floatShare.hashCode() : 0;
         result = result + fieldHash;
         this.hashCode = result;
      }

      return result;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      if (this.issuedShare != null) {
         builder.append(", issuedShare=").append(this.issuedShare);
      }

      if (this.floatShare != null) {
         builder.append(", floatShare=").append(this.floatShare);
      }

      // With only floatShare=500 set, ", floatShare=500" becomes "SectorInfo{floatShare=500}";
      // with neither set the result is "SectorInfo{}".
      return builder.replace(0, 2, "SectorInfo{").append('}').toString();
   }

   static {
      DEFAULT_ISSUE_SHARE = Long.valueOf(0L);
      // Both defaults refer to the same boxed zero.
      DEFAULT_FLOAT_SHARE = DEFAULT_ISSUE_SHARE;
   }

   private static final class SectorInfoSerializer extends com.squareup.wire.ProtoAdapter {
    @Override
    public Object redact(Object value) {
     throw new UnsupportedOperationException();
    }

      public SectorInfoSerializer() {
         super(com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, SectorInfo2.class);
      }

      @Override
      public int encodedSize(Object message) {
         return this.computeSize((SectorInfo2)message);
      }

      @Override
      public void encode(com.squareup.wire.ProtoWriter writer, Object message) throws IOException {
         this.writeTo(writer, (SectorInfo2)message);
      }

      public void writeTo(com.squareup.wire.ProtoWriter writer, SectorInfo2 message) throws IOException {
         // Both counts use the same unsigned varint adapter, on tags 1 and 2; decode and
         // computeSize must use the same tags and adapter, or an enclosing message's length prefix
         // will not match the bytes written.
         com.squareup.wire.ProtoAdapter.UINT64.encodeWithTag(writer, 1, message.issuedShare);
         com.squareup.wire.ProtoAdapter.UINT64.encodeWithTag(writer, 2, message.floatShare);
         writer.writeBytes(message.unknownFields());
      }

      @Override
      public SectorInfo2 decode(com.squareup.wire.ProtoReader reader) throws IOException {
         SectorInfo2.SectorInfoBuilder builder = new SectorInfo2.SectorInfoBuilder();
         long token = reader.beginMessage();

         while(true) {
            // -1 from nextTag ends the loop at this message's boundary; the token from
            // beginMessage is then needed to collect the unknown fields.
            int tag = reader.nextTag();
            if (tag == -1) {
               break;
            }

            switch(tag) {
            case 1:
               builder.setIssuedShare(com.squareup.wire.ProtoAdapter.UINT64.decode(reader));
               break;
            case 2:
               builder.setFloatShare(com.squareup.wire.ProtoAdapter.UINT64.decode(reader));
               break;
            default:
               // Other tags are buffered by the reader and attached at build, so writeTo writes
               // them back unchanged after the two counts.
               reader.readUnknownField(tag);
            }
         }

         builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
         return builder.build();
      }

      public int computeSize(SectorInfo2 message) {
         // Sum of the two tagged sizes plus the raw unknown bytes; a null count adds nothing.
         return com.squareup.wire.ProtoAdapter.UINT64.encodedSizeWithTag(1, message.issuedShare) + com.squareup.wire.ProtoAdapter.UINT64.encodedSizeWithTag(2, message.floatShare) + message.unknownFields().size();
      }
   }

   public static final class SectorInfoBuilder extends Message.Builder {
      public Long issuedShare;
      public Long floatShare;

      public SectorInfo2.SectorInfoBuilder setIssuedShare(Long issuedShare) {
         this.issuedShare = issuedShare;
         return this;
      }

      public SectorInfo2.SectorInfoBuilder setFloatShare(Long floatShare) {
         this.floatShare = floatShare;
         return this;
      }

      /**
       * buildUnknownFields returns the bytes added through addUnknownFields during decode, so they
       * become part of the built message.
       */
      public SectorInfo2 build() {
         return new SectorInfo2(this.issuedShare, this.floatShare, super.buildUnknownFields());
      }
   }
}
