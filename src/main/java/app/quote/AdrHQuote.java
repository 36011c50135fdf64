/*
 * Holds one immutable quote record of ten optional fields plus any unrecognised protobuf fields,
 * and converts it to and from protobuf wire format through Wire. Decoding runs through
 * AdrHQuoteAdapter.decode, which fills a Builder tag by tag and then calls build; encoding and
 * size calculation read the message's public final fields directly. The adapter's three methods
 * share one tag-to-type table (tag 1 a nested FullID, UINT64 for the Long prices and changes,
 * UINT32 or INT32 for the Integers, SINT64 for tag 9), so a change to one field must be made in
 * sizeOf, encodeFields and decode alike. equals, hashCode and toString cover the same ten fields
 * plus the unknown fields.
 */
package app.quote;

import app.quote2.FullID;
import okio.ByteString;
import com.squareup.wire.internal.Internal;
import java.io.IOException;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Message;

public final class AdrHQuote extends Message {
    @Override
    public Message.Builder newBuilder() {
        throw new UnsupportedOperationException();
    }

    /**
     * Shared by every instance: the constructor hands it to Message, and any message embedding an
     * AdrHQuote encodes or decodes it through this one adapter.
     */
    public static final ProtoAdapter<AdrHQuote> ADAPTER = new AdrHQuoteAdapter();

    /**
     * Zero defaults chained from one another, so every Long constant ends at Long 0 and every
     * Integer constant at Integer 0. Nothing in this class applies them: a field whose tag is
     * absent from the input stays null in the decoded message.
     */
    public static final Long DEFAULT_CONV_PRICE = Long.valueOf(0);
    public static final Integer DEFAULT_CONV_RATIO = Integer.valueOf(0);
    public static final Long DEFAULT_RELA_NETCHNG =  DEFAULT_CONV_PRICE;
    public static final Integer DEFAULT_RELA_PCTCHNG =  DEFAULT_CONV_RATIO;
    public static final Long DEFAULT_LATEST_PRICE = DEFAULT_RELA_NETCHNG;
    public static final Long DEFAULT_NETCHNG =  DEFAULT_LATEST_PRICE;
    public static final Integer DEFAULT_PCTCHNG =  DEFAULT_RELA_PCTCHNG;
    public static final Long DEFAULT_LATEST_TIME = DEFAULT_NETCHNG;
    public static final Integer DEFAULT_PRICE_BASE = DEFAULT_PCTCHNG;

    /**
     * Stores each argument as given, null included; decode reaches this through Builder.build, and
     * unknownFields goes to Message to be returned later by unknownFields().
     */
    public AdrHQuote(FullID id, Long convPrice, Integer convRatio, Long relaNetchng, Integer relaPctchng,
    		Long latestPrice,Long netchng,Integer pctchng,Long latestTime,  Integer priceBase,  ByteString unknownFields){
        super(ADAPTER, unknownFields);
        this.id = id;
        this.convPrice = convPrice;
        this.convRatio = convRatio;
        this.relaNetchng = relaNetchng;
        this.relaPctchng = relaPctchng;
        this.latestPrice = latestPrice;
        this.netchng = netchng;
        this.pctchng = pctchng;
        this.latestTime = latestTime;
        this.priceBase = priceBase;
    }
    /**
     * Read directly by the adapter and by callers; a null field means the value was never set, and
     * it is then skipped when encoding, sizing and printing.
     */
    public final FullID id;
    public final Long convPrice;
    public final Integer convRatio;
    public final Long relaNetchng;
    public final Integer relaPctchng;
    public final Long latestPrice;
    public final Long netchng;
    public final Integer pctchng;
    public final Long latestTime;
    public final Integer priceBase;

    @Override
    public boolean equals(Object o){
        if(o == this) {
            return true;
        }
        if(!(o instanceof AdrHQuote)) {
            return false;
        }
        AdrHQuote adrhquote = (AdrHQuote)o;
        // Equality requires equal unknown fields as well, so two quotes with the same known values
        // but different unrecognised tags compare unequal. Internal.equals is used so that two
        // nulls count as equal.
        if(unknownFields().equals(adrhquote.unknownFields()) && Internal.equals(id,adrhquote.id) && Internal.equals(convPrice,adrhquote.convPrice) && Internal.equals(convRatio,adrhquote.convRatio) && Internal.equals(relaNetchng,adrhquote.relaNetchng) && Internal.equals(relaPctchng,adrhquote.relaPctchng) &&
        	Internal.equals(latestPrice,adrhquote.latestPrice) && Internal.equals(netchng,adrhquote.netchng) && Internal.equals(pctchng,adrhquote.pctchng) && Internal.equals(latestTime,adrhquote.latestTime) && Internal.equals(priceBase,adrhquote.priceBase)){
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode(){
        // The inherited hashCode field caches the result, with 0 meaning not yet computed; since
        // the fields are final the value can be reused, though a hash that is itself 0 is
        // recomputed on every call.
        int i = hashCode;
        if(i == 0)  {
            // Folds in the unknown fields first and then the ten fields in declaration order,
            // multiplying by 37 at each step and counting a null field as 0, so messages that are
            // equal under equals get the same hash.
            i = (((((((((unknownFields().hashCode() * 37 + (id == null ? 0 : id.hashCode())) * 37 +  (convPrice == null ? 0 : convPrice.hashCode())) * 37 + (convRatio == null ? 0 :convRatio.hashCode())) * 37 + (relaNetchng == null ? 0 : relaNetchng.hashCode())) * 37 +
    		(relaPctchng == null ? 0 : relaPctchng.hashCode())) * 37 +  (latestPrice == null ? 0 : latestPrice.hashCode())) * 37 + (netchng == null ? 0 : netchng.hashCode())) * 37 +
    		(pctchng == null ? 0 : pctchng.hashCode())) * 37 +  (latestTime == null ? 0 : latestTime.hashCode())) * 37 + (priceBase == null ? 0 : priceBase.hashCode());
            hashCode = i;
        }
        return i;
    }

    @Override
    public String toString(){
        // Each set field is appended with a leading ", " and the replace at the end overwrites the
        // first two characters; with only convPrice = 5 set this goes from ", convPrice=5" to
        // "ADRHQuote{convPrice=5}". With no field set the builder is empty, replace clamps its end
        // to length 0, and the result is "ADRHQuote{}".
        StringBuilder stringbuilder = new StringBuilder();
        if(id != null) {
            stringbuilder.append(", id=");
            stringbuilder.append(id);
        }
        if(convPrice != null) {
            stringbuilder.append(", convPrice=");
            stringbuilder.append(convPrice);
        }
        if(convRatio != null) {
            stringbuilder.append(", convRatio=");
            stringbuilder.append(convRatio);
        }
        if(relaNetchng != null) {
            stringbuilder.append(", relaNetchng=");
            stringbuilder.append(relaNetchng);
        }
        if(relaPctchng != null) {
            stringbuilder.append(", relaPctchng=");
            stringbuilder.append(relaPctchng);
        }
        if(latestPrice != null) {
            stringbuilder.append(", latestPrice=");
            stringbuilder.append(latestPrice);
        }
        if(netchng != null) {
            stringbuilder.append(", netchng=");
            stringbuilder.append(netchng);
        }
        if(pctchng != null) {
            stringbuilder.append(", pctchng=");
            stringbuilder.append(pctchng);
        }
        if(latestTime != null) {
            stringbuilder.append(", latestTime=");
            stringbuilder.append(latestTime);
        }
        if(priceBase != null) {
            stringbuilder.append(", priceBase=");
            stringbuilder.append(priceBase);
        }
        return stringbuilder.replace(0, 2, "ADRHQuote{").append('}').toString();
    }

    /**
     * Mutable collector used by decode: each setter overwrites one public field and returns this
     * for chaining, so when a tag repeats in the input its last value wins. build passes the
     * current fields to a new AdrHQuote together with the unknown fields gathered through
     * addUnknownFields.
     */
    public static final class Builder extends Message.Builder {
        public AdrHQuote build(){
            return new AdrHQuote(id, convPrice, convRatio, relaNetchng, relaPctchng,
              		latestPrice, netchng, pctchng, latestTime, priceBase, super.buildUnknownFields());
        }

        public Builder setLatestTime(Long latestTime){
        	this.latestTime = latestTime;
            return this;
        }

        public Builder setPriceBase(Integer priceBase){
        	this.priceBase = priceBase;
            return this;
        }

        public Builder setConvPrice(Long convPrice){
        	this.convPrice = convPrice;
            return this;
        }

        public Builder setRelaNetchng(Long relaNetchng){
    		this.relaNetchng = relaNetchng;
            return this;
        }

        public Builder setId(FullID fullid){
        	id = fullid;
            return this;
        }

        public Builder setLatestPrice(Long latestPrice){
        	this.latestPrice = latestPrice;
            return this;
        }

        public Builder setPctchng(Integer pctchng) {
        	this.pctchng = pctchng;
            return this;
        }

        public Builder setNetchng(Long netchng) {
        	this.netchng = netchng;
            return this;
        }

        public Builder setRelaPctchng(Integer relaPctchng) {
        	this.relaPctchng = relaPctchng;
            return this;
        }

        public Builder setConvRatio(Integer convRatio) {
        	 this.convRatio = convRatio;
             return this;
        }
        
        public FullID id;
        public Long convPrice;
        public Integer convRatio;
        public Long relaNetchng;
        public Integer relaPctchng;
        public Long latestPrice;
        public Long netchng;
        public Integer pctchng;
        public Long latestTime;
        public Integer priceBase;

        public Builder(){
        }
    }


    /**
     * The constructor declares LENGTH_DELIMITED, so an AdrHQuote embedded in another message is
     * written as a length-prefixed field.
     */
    private static final class AdrHQuoteAdapter extends ProtoAdapter {
     @Override
     public Object redact(Object value) {
      throw new UnsupportedOperationException();
     }


        /**
         * Must agree with encodeFields byte for byte, since Wire uses it to write length prefixes;
         * null fields add 0. Example: only convPrice = 300 set gives one byte for the tag-2 key
         * plus two varint bytes for 300, so 3 in all with no unknown fields. UINT64 treats a
         * negative Long as unsigned and INT32 sign-extends a negative Integer, so either takes ten
         * value bytes, while SINT64 zigzags latestTime -1 into one byte.
         */
        public int sizeOf(AdrHQuote adrhquote){
            return FullID.ADAPTER.encodedSizeWithTag(1, adrhquote.id) + ProtoAdapter.UINT64.encodedSizeWithTag(2, adrhquote.convPrice)
            		+ ProtoAdapter.UINT32.encodedSizeWithTag(3, adrhquote.convRatio) + ProtoAdapter.UINT64.encodedSizeWithTag(4, adrhquote.relaNetchng)
        	        + ProtoAdapter.INT32.encodedSizeWithTag(5, adrhquote.relaPctchng) + ProtoAdapter.UINT64.encodedSizeWithTag(6, adrhquote.latestPrice)
        	        + ProtoAdapter.UINT64.encodedSizeWithTag(7, adrhquote.netchng) + ProtoAdapter.INT32.encodedSizeWithTag(8, adrhquote.pctchng)
        	        + ProtoAdapter.SINT64.encodedSizeWithTag(9, adrhquote.latestTime) + ProtoAdapter.UINT32.encodedSizeWithTag(10, adrhquote.priceBase)
        	        + adrhquote.unknownFields().size();
        }

        @Override
        public int encodedSize(Object obj) {
            // Raw-typed entry point Wire calls; it casts and defers to sizeOf.
            return sizeOf((AdrHQuote)obj);
        }

        @Override
        public AdrHQuote decode(ProtoReader protoreader)
            throws IOException{
            Builder builder = new Builder();
            // The token from beginMessage must be handed back to endMessageAndGetUnknownFields
            // after the loop; nextTag returns -1 once this message's bytes are used up.
            long token = protoreader.beginMessage();
            boolean flag = true;
            while(flag) {
                int tag = protoreader.nextTag();
                // Java matches case labels by value, so the default placed first still only
                // receives tags other than -1 and 1 to 10; readUnknownField keeps those fields for
                // endMessageAndGetUnknownFields.
                switch(tag){
                case -1: 
                    flag = false;
                    break;
                default:
                    protoreader.readUnknownField(tag);
                    break;
                case 1:
                    // Each case must decode with the adapter encodeFields uses for that tag, or
                    // the varint is misread: SINT64 turns wire value 1 into -1, where UINT64 would
                    // keep it as 1.
                    builder.setId(FullID.ADAPTER.decode(protoreader));
                    break;
                case 2:
                    builder.setConvPrice(ProtoAdapter.UINT64.decode(protoreader));
                    break;
                case 3:
                    builder.setConvRatio(ProtoAdapter.UINT32.decode(protoreader));
                    break;
                case 4:
                    builder.setRelaNetchng(ProtoAdapter.UINT64.decode(protoreader));
                    break;
                case 5:
                	builder.setRelaPctchng(ProtoAdapter.INT32.decode(protoreader));
                    break;
                case 6:
                	builder.setLatestPrice(ProtoAdapter.UINT64.decode(protoreader));
                    break;
                case 7:
                	builder.setNetchng(ProtoAdapter.UINT64.decode(protoreader));
                    break;
                case 8:
                	builder.setPctchng(ProtoAdapter.INT32.decode(protoreader));
                    break;
                case 9:
                	builder.setLatestTime(ProtoAdapter.SINT64.decode(protoreader));
                    break;
                case 10:
                	builder.setPriceBase(ProtoAdapter.UINT32.decode(protoreader));
                    break;
                }
            }
            // Attaches the fields skipped in the loop so that encoding this message again writes
            // them back out after the known fields.
            builder.addUnknownFields(protoreader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        public void encodeFields(ProtoWriter protowriter, AdrHQuote adrhquote) throws IOException{
            // Fields are written in tag order 1 to 10; encodeWithTag writes nothing for a null
            // value, so unset fields take no bytes.
            FullID.ADAPTER.encodeWithTag(protowriter, 1, adrhquote.id);
            ProtoAdapter.UINT64.encodeWithTag(protowriter, 2, adrhquote.convPrice);
            ProtoAdapter.UINT32.encodeWithTag(protowriter, 3, adrhquote.convRatio);
            ProtoAdapter.UINT64.encodeWithTag(protowriter, 4, adrhquote.relaNetchng);
            ProtoAdapter.INT32.encodeWithTag(protowriter, 5, adrhquote.relaPctchng);
            ProtoAdapter.UINT64.encodeWithTag(protowriter, 6, adrhquote.latestPrice);
            ProtoAdapter.UINT64.encodeWithTag(protowriter, 7, adrhquote.netchng);
            ProtoAdapter.INT32.encodeWithTag(protowriter, 8, adrhquote.pctchng);
            ProtoAdapter.SINT64.encodeWithTag(protowriter, 9, adrhquote.latestTime);
            ProtoAdapter.UINT32.encodeWithTag(protowriter, 10, adrhquote.priceBase);
            // Unknown fields are appended raw after the known ones, matching the
            // unknownFields().size() term in sizeOf.
            protowriter.writeBytes(adrhquote.unknownFields());
        }

        @Override
        public void encode(ProtoWriter protowriter, Object obj) throws IOException {
            // Raw-typed entry point Wire calls; it casts and defers to encodeFields.
            encodeFields(protowriter, (AdrHQuote)obj);
        }

        public AdrHQuoteAdapter(){
            super(FieldEncoding.LENGTH_DELIMITED, AdrHQuote.class);
        }
    }


}
