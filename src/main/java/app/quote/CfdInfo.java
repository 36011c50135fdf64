/*
 * Holds an immutable record of a name, an exchange, three type enums, a listing status, a list of
 * SecurityName entries, a spread-table string and an integer attribute, and converts it to and
 * from protobuf bytes. CfdInfoAdapter.decode reads tags 1 to 9 into a CfdInfoBuilder, whose
 * build() hands every field and the collected unknown bytes to the constructor. encodeMessage
 * writes the same tags back in the same order and then appends the unknown bytes. encodedSizeOf
 * must sum exactly what encodeMessage writes, because that sum frames an embedded CfdInfo.
 * Equality, hashing and toString all include the unknown bytes.
 */
package app.quote;

import java.io.IOException;
import java.util.List;
import okio.ByteString;
import marketdata.Exchange;
import app.quote2.ListingStatus;
import app.quote2.SecurityName;
import app.quote2.SecurityType;
import app.quote2.SecurityType2;
import app.quote2.SecurityType3;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

public final class CfdInfo extends Message {
    @Override
    public Message.Builder newBuilder() {
        throw new UnsupportedOperationException();
    }

   public static final ProtoAdapter<CfdInfo> ADAPTER = new CfdInfoAdapter();
   public static final Exchange DEFAULT_EXCHANGE;
   public static final SecurityType2 DEFAULT_TYPE1;
   public static final SecurityType3 DEFAULT_TYPE2;
   public static final SecurityType DEFAULT_TYPE3;
   public static final ListingStatus DEFAULT_LIST_STATUS;
   public static final Integer DEFAULT_INTEGER = Integer.valueOf(0);
   public final String name;
   public final Exchange exchange;
   public final SecurityType2 type1;
   public final SecurityType3 type2;
   public final SecurityType type3;
   public final ListingStatus listStatus;
   /**
    * Never null after construction, because build() always passes the builder's initialised list;
    * equals, hashCode and toString call its methods without a null check.
    */
   public final List<SecurityName> secuNames;
   public final String spreadTab;
   /**
    * Written and read as protobuf sint32 (zigzag), so small negative values stay short: -1 goes on
    * the wire as 1, 1 as 2, and -2 as 3.
    */
   public final Integer attributeMap;

   /**
    * The raw List parameter lets build() pass the builder's untyped list straight through. Only
    * secuNames goes through Internal.immutableCopyOf; every other field is stored as given, nulls
    * included, and no DEFAULT_ value is substituted.
    */
   public CfdInfo(String name, Exchange exchange, SecurityType2 type1, SecurityType3 type2, SecurityType type3, ListingStatus listStatus, List secuNames, String spreadTab, Integer attributeMap, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.name = name;
      this.exchange = exchange;
      this.type1 = type1;
      this.type2 = type2;
      this.type3 = type3;
      this.listStatus = listStatus;
      this.secuNames = Internal.immutableCopyOf("secuNames", secuNames);
      this.spreadTab = spreadTab;
      this.attributeMap = attributeMap;
   }

   @Override
   public boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof CfdInfo)) {
         return false;
      } else {
         CfdInfo o = (CfdInfo)obj;
         // Unknown fields are compared first, so two records with equal known fields but different
         // unrecognised bytes are unequal, such as an unmapped enum number kept by decode.
         // Internal.equals accepts null on either side, and secuNames needs no such guard.
         return !this.unknownFields().equals(o.unknownFields()) || !Internal.equals(this.name, o.name) || !Internal.equals(this.exchange, o.exchange) || !Internal.equals(this.type1, o.type1) || !Internal.equals(this.type2, o.type2) || !Internal.equals(this.type3, o.type3) || !Internal.equals(this.listStatus, o.listStatus) || !this.secuNames.equals(o.secuNames) || !Internal.equals(this.spreadTab, o.spreadTab) || !Internal.equals(this.attributeMap, o.attributeMap) ? false : true;
      }
   }

   @Override
   public int hashCode() {
      // The result is cached in the inherited hashCode field, with 0 meaning not yet computed. A
      // record whose hash really comes out as 0 is recomputed on each call. All fields are final,
      // so the cache cannot go stale.
      int result = this.hashCode;
      if (result == 0) {
         result = this.unknownFields().hashCode();
         // Each step multiplies by 37 and adds the next field's hash, with null counting as 0. For
         // example, an unknown-field hash of 5 and a null name give 5*37+0 = 185 before exchange
         // is folded in. int overflow simply wraps.
         result = result * 37 + (this.name != null ? this.name.hashCode() : 0);
         result = result * 37 + (this.exchange != null ? this.exchange.hashCode() : 0);
         result = result * 37 + (this.type1 != null ? this.type1.hashCode() : 0);
         result = result * 37 + (this.type2 != null ? this.type2.hashCode() : 0);
         result = result * 37 + (this.type3 != null ? this.type3.hashCode() : 0);
         result = result * 37 + (this.listStatus != null ? this.listStatus.hashCode() : 0);
         result = result * 37 + this.secuNames.hashCode();
         result = result * 37 + (this.spreadTab != null ? this.spreadTab.hashCode() : 0);
         result = result * 37 + (this.attributeMap != null ? this.attributeMap.hashCode() : 0);
         this.hashCode = result;
      }

      return result;
   }

   @Override
   public String toString() {
      // Every present field is appended with a leading ", " so that no field has to know whether
      // it comes first; the last line turns the first separator into the opening brace.
      StringBuilder builder = new StringBuilder();
      if (this.name != null) {
         builder.append(", name=");
         builder.append(this.name);
      }

      if (this.exchange != null) {
         builder.append(", exchange=");
         builder.append(this.exchange);
      }

      if (this.type1 != null) {
         builder.append(", type1=");
         builder.append(this.type1);
      }

      if (this.type2 != null) {
         builder.append(", type2=");
         builder.append(this.type2);
      }

      if (this.type3 != null) {
         builder.append(", type3=");
         builder.append(this.type3);
      }

      if (this.listStatus != null) {
         builder.append(", listStatus=");
         builder.append(this.listStatus);
      }

      // An empty list is treated like an absent field and left out.
      if (!this.secuNames.isEmpty()) {
         builder.append(", secuNames=");
         builder.append(this.secuNames);
      }

      if (this.spreadTab != null) {
         builder.append(", spreadTab=");
         builder.append(this.spreadTab);
      }

      if (this.attributeMap != null) {
         builder.append(", attributeMap=");
         builder.append(this.attributeMap);
      }

      // This gives, for example, CfdInfo{name=X, spreadTab=Y}. With nothing set the builder is
      // empty; StringBuilder.replace clamps the end index to the length, so the result is
      // CfdInfo{}.
      return builder.replace(0, 2, "CfdInfo{").append('}').toString();
   }

   static {
      DEFAULT_EXCHANGE = Exchange.EXCHANGE_NONE;
      DEFAULT_TYPE1 = SecurityType2.ST1_NONE;
      DEFAULT_TYPE2 = SecurityType3.ST2_NONE;
      DEFAULT_TYPE3 = SecurityType.ST3_NONE;
      DEFAULT_LIST_STATUS = ListingStatus.LS_NONE;
   }

   /**
    * This is the mutable collector that decode fills. secuNames has no setter, so entries are
    * appended to the public list directly.
    */
   public static final class CfdInfoBuilder extends Message.Builder {
      public String name;
      public Exchange exchange;
      public SecurityType2 type1;
      public SecurityType3 type2;
      public SecurityType type3;
      public ListingStatus listStatus;
      /**
       * Starts as an empty mutable list, so decode can append each tag-7 entry and build() never
       * passes null.
       */
      public List secuNames = Internal.newMutableList();
      public String spreadTab;
      public Integer attributeMap;

      public CfdInfoBuilder setName(String name) {
         this.name = name;
         return this;
      }

      public CfdInfoBuilder setExchange(Exchange exchange) {
         this.exchange = exchange;
         return this;
      }

      public CfdInfoBuilder setType1(SecurityType2 type1) {
         this.type1 = type1;
         return this;
      }

      public CfdInfoBuilder setType2(SecurityType3 type2) {
         this.type2 = type2;
         return this;
      }

      public CfdInfoBuilder setType3(SecurityType type3) {
         this.type3 = type3;
         return this;
      }

      public CfdInfoBuilder setListStatus(ListingStatus listStatus) {
         this.listStatus = listStatus;
         return this;
      }

      public CfdInfoBuilder setSpreadTab(String spreadTab) {
         this.spreadTab = spreadTab;
         return this;
      }

      public CfdInfoBuilder setAttributeMap(Integer attributeMap) {
         this.attributeMap = attributeMap;
         return this;
      }

      /**
       * Fields never set stay null in the result, because the values go to the constructor exactly
       * as they stand.
       */
      public CfdInfo build() {
         return new CfdInfo(this.name, this.exchange, this.type1, this.type2, this.type3, this.listStatus, this.secuNames, this.spreadTab, this.attributeMap, this.buildUnknownFields());
      }
   }

   /**
    * Registered as length-delimited: an embedded CfdInfo is written as a byte length followed by
    * its fields, and encodedSizeOf supplies that length.
    */
   private static final class CfdInfoAdapter extends ProtoAdapter {
    @Override
    public Object redact(Object value) {
     throw new UnsupportedOperationException();
    }

      public CfdInfoAdapter() {
         super(FieldEncoding.LENGTH_DELIMITED, CfdInfo.class);
      }

      /**
       * Adds the tag-plus-value size of fields 1 to 9 and the raw unknown bytes. The tag numbers
       * and adapters here must stay identical to encodeMessage, or the length written ahead of an
       * embedded CfdInfo would not match its bytes.
       */
      public int encodedSizeOf(CfdInfo value) {
         return ProtoAdapter.STRING.encodedSizeWithTag(1, value.name) + Exchange.RESOLVER.encodedSizeWithTag(2, value.exchange) + SecurityType2.ADAPTER.encodedSizeWithTag(3, value.type1) + SecurityType3.ADAPTER.encodedSizeWithTag(4, value.type2) + SecurityType.ADAPTER.encodedSizeWithTag(5, value.type3) + ListingStatus.ADAPTER.encodedSizeWithTag(6, value.listStatus) + SecurityName.ADAPTER.asRepeated().encodedSizeWithTag(7, value.secuNames) + ProtoAdapter.STRING.encodedSizeWithTag(8, value.spreadTab) + ProtoAdapter.SINT32.encodedSizeWithTag(9, value.attributeMap) + value.unknownFields().size();
      }

      public void encodeMessage(ProtoWriter writer, CfdInfo value) throws IOException {
         ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name);
         Exchange.RESOLVER.encodeWithTag(writer, 2, value.exchange);
         SecurityType2.ADAPTER.encodeWithTag(writer, 3, value.type1);
         SecurityType3.ADAPTER.encodeWithTag(writer, 4, value.type2);
         SecurityType.ADAPTER.encodeWithTag(writer, 5, value.type3);
         ListingStatus.ADAPTER.encodeWithTag(writer, 6, value.listStatus);
         // asRepeated writes one tag-7 entry per element, in list order, which matches how decode
         // rebuilds the list by appending.
         SecurityName.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.secuNames);
         ProtoAdapter.STRING.encodeWithTag(writer, 8, value.spreadTab);
         ProtoAdapter.SINT32.encodeWithTag(writer, 9, value.attributeMap);
         // Unknown bytes, including enum numbers that decode could not map, go after all known
         // fields.
         writer.writeBytes(value.unknownFields());
      }

      @Override
      public CfdInfo decode(ProtoReader reader) throws IOException {
         CfdInfoBuilder builder = new CfdInfoBuilder();
         // The token returned here marks this message's bounds. It must be handed back to
         // endMessageAndGetUnknownFields when the end is reached.
         long messageToken = reader.beginMessage();

         while(true) {
            int token = reader.nextTag();
            // -1 means this message's bytes are used up. The unknown fields gathered so far are
            // attached before building.
            if (token == -1) {
               builder.addUnknownFields(reader.endMessageAndGetUnknownFields(messageToken));
               return builder.build();
            }

            // enum values this client does not know are kept as unknown fields
            switch(token) {
            case 1:
               // For single-valued tags, a repeated occurrence overwrites the earlier value, so
               // the last one on the wire wins.
               builder.setName(ProtoAdapter.STRING.decode(reader));
               break;
            case 2:
               try {
                  builder.setExchange(Exchange.RESOLVER.decode(reader));
               } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                  // For example, a tag-2 varint with no matching Exchange constant leaves exchange
                  // as it was, null if unset. The number is kept under tag 2, so encodeMessage
                  // writes it back unchanged.
                  builder.addUnknownField(token, FieldEncoding.VARINT, (long)e.value);
               }
               break;
            case 3:
               try {
                  builder.setType1(SecurityType2.ADAPTER.decode(reader));
               } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                  builder.addUnknownField(token, FieldEncoding.VARINT, (long)e.value);
               }
               break;
            case 4:
               try {
                  builder.setType2(SecurityType3.ADAPTER.decode(reader));
               } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                  builder.addUnknownField(token, FieldEncoding.VARINT, (long)e.value);
               }
               break;
            case 5:
               try {
                  builder.setType3(SecurityType.ADAPTER.decode(reader));
               } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                  builder.addUnknownField(token, FieldEncoding.VARINT, (long)e.value);
               }
               break;
            case 6:
               try {
                  builder.setListStatus(ListingStatus.ADAPTER.decode(reader));
               } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                  builder.addUnknownField(token, FieldEncoding.VARINT, (long)e.value);
               }
               break;
            case 7:
               // Each tag-7 occurrence decodes one SecurityName and appends it, so wire order
               // becomes list order.
               builder.secuNames.add(SecurityName.ADAPTER.decode(reader));
               break;
            case 8:
               builder.setSpreadTab(ProtoAdapter.STRING.decode(reader));
               break;
            case 9:
               // Must match the SINT32 used when encoding: a wire value of 3 decodes here as -2,
               // not 3.
               builder.setAttributeMap(ProtoAdapter.SINT32.decode(reader));
               break;
            default:
               // Any other tag is read past and recorded, so it survives in unknownFields and is
               // re-emitted by encodeMessage.
               reader.readUnknownField(token);
            }
         }
      }

      @Override
      public int encodedSize(Object value) {
         return this.encodedSizeOf((CfdInfo)value);
      }

      @Override
      public void encode(ProtoWriter writer, Object value) throws IOException {
         this.encodeMessage(writer, (CfdInfo)value);
      }
   }
}
