/*
 * Holds an immutable protobuf order book message and converts it to and from the wire format
 * through the Wire library. The message carries an identifier, ask and bid lists of CfdOrder
 * entries, a time and a price base. To decode, the nested adapter fills a CfdOrderBookBuilder one
 * tag at a time and then calls build, whose constructor freezes both lists. To encode, the adapter
 * writes tags 1 to 5 in order and then replays any unknown fields kept from decoding. equals and
 * hashCode both cover the five fields plus those unknown fields.
 */
package app.quote;

import okio.ByteString;
import app.quote2.FullID;
import java.io.IOException;
import java.util.List;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

public final class CfdOrderBook extends Message{
    @Override
    public Message.Builder newBuilder() {
        // A finished message can't be turned back into a builder here, so a changed copy has to
        // start from a new CfdOrderBookBuilder.
        throw new UnsupportedOperationException();
    }

    public static final ProtoAdapter<CfdOrderBook> ADAPTER = new CfdOrderBookAdapter();
    public static final Long DEFAULT_TIME = 0L;
    public static final Integer DEFAULT_PRICEBASE = 0;
    
    public final FullID bookId;

    public final List<CfdOrder> ask;

    public final List<CfdOrder> bid;

    public final Long time;
    
    public final Integer priceBase;
    
    /**
     * The lists arrive untyped, and their elements are expected to be CfdOrder; decode ensures
     * this by casting each element before adding it.
     */
    public CfdOrderBook(FullID bookId, List ask,List bid,Long time, Integer priceBase, 
            ByteString unknownfields){
        super(ADAPTER,unknownfields);
        this.bookId =bookId;
        // The label is needed so that Internal can name the offending field if it rejects the
        // list. Copying also detaches the message from the builder's mutable list.
        this.ask =Internal.immutableCopyOf("ask", ask);
        this.bid =Internal.immutableCopyOf("bid", bid);
        this.time =time;
        this.priceBase =priceBase;
    }
    
    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof CfdOrderBook)) {
            return false;
        }
        CfdOrderBook def = (CfdOrderBook) other;
        // Unknown fields are checked first, then each field in tag order. The lists compare
        // element by element and order matters, so an ask of [a, b] is not equal to [b, a].
        return !this.unknownFields().equals(def.unknownFields()) ? false : (!Internal.equals(this.bookId, def.bookId) ? 
                false : (!this.ask.equals(def.ask) ? 
                        false : (!this.bid.equals(def.bid) ? 
                                false : (!Internal.equals(this.time, def.time) ? 
                                        false : (Internal.equals(this.priceBase, 
                                                def.priceBase))))));
    }
    
    @Override
    public int hashCode(){ 
        // computed once, then cached
        int result2 = hashCode;
        
        // Zero marks an empty cache, so a message whose hash really works out to 0 is recomputed
        // on every call. Fields are folded in the same order equals checks them: each step
        // multiplies by 37 and adds the next hash, with 0 for a null field.
        if (result2 == 0) {
            result2 = this.unknownFields().hashCode();
            result2 = result2 * 37 + (this.bookId != null ? this.bookId.hashCode() : 0);
            result2 = result2 * 37 + this.ask.hashCode();
            result2 = result2 * 37 + this.bid.hashCode();
            result2 = result2 * 37 + (this.time != null ? this.time.hashCode() : 0);
            result2 = result2*37 +(this.priceBase!= null ? this.priceBase.hashCode() : 0);
            this.hashCode = result2;
            return result2;
        }
        return result2;
    }
    
    @Override
    public String toString() {
        // Each present field is written with a leading comma and space, and the replace below
        // swaps the first two characters for the class name and brace. With nothing set, the
        // replace range is clamped to the empty text, so the result is CfdOrderBook{}. Note that
        // bookId is labelled id=.
        StringBuilder stringBuilder = new StringBuilder();
        if (this.bookId != null) {
            stringBuilder.append(", id=").append(this.bookId);
        }
        if (!this.ask.isEmpty()) {
            stringBuilder.append(", ask=").append(this.ask);
        }
        if (!this.bid.isEmpty()) {
            stringBuilder.append(", bid=").append(this.bid);
        }
        if (this.time != null) {
            stringBuilder.append(", time=").append(this.time);
        }
        if(this.priceBase!=null){
            stringBuilder.append(", priceBase=").append(this.priceBase);
        }
        return stringBuilder.replace(0, 2, "CfdOrderBook{").append((char)125).toString();
    }
    
    public static final class CfdOrderBookBuilder extends Message.Builder{
        public FullID bookId;
        
        /**
         * The constructor creates this list and there is no setter for it, so decode and other
         * callers add CfdOrder elements to it directly.
         */
        public List ask;
        
        public List bid;
        
        public Long time;
        
        public Integer priceBase;
        
        public CfdOrderBookBuilder(){
            this.ask = Internal.newMutableList();
            this.bid = Internal.newMutableList();
        }
        
        public CfdOrderBookBuilder bookId(final FullID bookId) {
            this.bookId = bookId;
            return this;
        }
        
        public CfdOrderBookBuilder time(final Long time) {
            this.time = time;
            return this;
        }

        public CfdOrderBookBuilder priceBase(Integer priceBase){
            this.priceBase = priceBase;
            return this;
        }
        
        public CfdOrderBook build() {
            // buildUnknownFields returns whatever addUnknownFields has collected, so decode must
            // attach them before calling this.
            return new CfdOrderBook(this.bookId, this.ask,this.bid, this.time,this.priceBase, super.buildUnknownFields());
        }
    }
    
    private static final class CfdOrderBookAdapter extends ProtoAdapter{
        @Override
        public Object redact(Object value) {
            throw new UnsupportedOperationException();
        }

        
        public CfdOrderBookAdapter(){
            // LENGTH_DELIMITED means that, when nested inside another message, this one is written
            // as a length prefix followed by the bytes from encode.
            super(FieldEncoding.LENGTH_DELIMITED, CfdOrderBook.class);
        }
        
        @Override
        public int encodedSize(final Object object) {
            return this.computeEncodedSize((CfdOrderBook) object);
        }
        
        @Override
        public final void encode(final ProtoWriter protoWriter, final Object object) throws IOException{
            this.encodeFields(protoWriter, (CfdOrderBook) object);
        }
        
        public void encodeFields(final ProtoWriter protoWriter,final CfdOrderBook cfdOrderBook) throws IOException{
            // Each field goes through the adapter for its proto type: time is a signed varint and
            // priceBase an unsigned one. The repeated lists emit one tagged record per element, so
            // three asks give three tag-2 records.
            FullID.ADAPTER.encodeWithTag(protoWriter, 1, cfdOrderBook.bookId);
            CfdOrder.ADAPTER.asRepeated().encodeWithTag(protoWriter, 2, cfdOrderBook.ask);
            CfdOrder.ADAPTER.asRepeated().encodeWithTag(protoWriter, 3, cfdOrderBook.bid);
            ProtoAdapter.INT64.encodeWithTag(protoWriter, 4, cfdOrderBook.time);
            ProtoAdapter.UINT32.encodeWithTag(protoWriter, 5, cfdOrderBook.priceBase);
            // Unknown fields kept from decoding are written after the known ones, so fields this
            // code doesn't recognise survive a decode and re-encode.
            protoWriter.writeBytes(cfdOrderBook.unknownFields());
        }
        
        public final int computeEncodedSize(CfdOrderBook cfdOrderBook){
            // This sum must match exactly the bytes encodeFields writes, using the same adapter
            // and tag for each field, because a length-delimited message's size becomes its length
            // prefix. Any change to one method needs the same change in the other.
            int encodedSize = FullID.ADAPTER.encodedSizeWithTag(1, cfdOrderBook.bookId) + 
                    CfdOrder.ADAPTER.asRepeated().encodedSizeWithTag(2, cfdOrderBook.ask) +
                    CfdOrder.ADAPTER.asRepeated().encodedSizeWithTag(3, cfdOrderBook.bid) +
                    ProtoAdapter.INT64.encodedSizeWithTag(4, cfdOrderBook.time)+
                    ProtoAdapter.UINT32.encodedSizeWithTag(5, cfdOrderBook.priceBase);
            return encodedSize+cfdOrderBook.unknownFields().size();
        }
        
        @Override
        public final CfdOrderBook decode(final ProtoReader protoReader)
                throws IOException{
            final CfdOrderBookBuilder cfdOrderBookBuilder = new CfdOrderBookBuilder();
            // The token marks this message's bounds and must be handed back to
            // endMessageAndGetUnknownFields to close it.
            final long token = protoReader.beginMessage();
            while (true) {
                final int tag = protoReader.nextTag();
                switch(tag){
                // nextTag returns -1 once this message's bytes are used up; the gathered unknown
                // fields are then attached and the message is built.
                case -1:
                    cfdOrderBookBuilder.addUnknownFields(protoReader.endMessageAndGetUnknownFields(token));
                    return cfdOrderBookBuilder.build();
                case 1:
                    // If a scalar tag appears twice, the setter overwrites the earlier value and
                    // the last one wins. Tags 2 and 3 instead append, keeping wire order.
                    cfdOrderBookBuilder.bookId(FullID.ADAPTER.decode(protoReader));
                    break;
                case 2:
                    cfdOrderBookBuilder.ask.add((CfdOrder) CfdOrder.ADAPTER.decode(protoReader));
                    break;
                case 3:
                    cfdOrderBookBuilder.bid.add((CfdOrder) CfdOrder.ADAPTER.decode(protoReader));
                    break;
                case 4:
                    cfdOrderBookBuilder.time(ProtoAdapter.INT64.decode(protoReader));
                    break;
                case 5:
                    cfdOrderBookBuilder.priceBase(ProtoAdapter.UINT32.decode(protoReader));
                    break;
                default:
                    // Skipped tags are not lost: the reader keeps them and returns them at tag -1.
                    protoReader.readUnknownField(tag);
                }
            }
        }
    }
}
