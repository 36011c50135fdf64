/*
 * Holds an immutable record of five optional scalar fields and a list of PositionData entries, and
 * converts it to and from protobuf wire format through Wire. PositionAdapter.decode fills a
 * Builder, appending each tag-6 entry to its list, and then builds the message; encodeFields and
 * sizeOf read the message fields directly. The same tag-to-type table appears in sizeOf,
 * encodeFields and decode, so a field change must be made in all three. equals, hashCode and
 * toString cover all six fields plus the unknown fields.
 */
package app.quote;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;
import java.io.IOException;
import java.util.List;
import okio.ByteString;

public final class Position extends Message {
    @Override
    public Message.Builder newBuilder() {
        throw new UnsupportedOperationException();
    }

    public static final ProtoAdapter<Position> ADAPTER = new PositionAdapter();

    /**
     * Zero defaults, Long 0 for the Long fields and Integer 0 for cittThan; nothing here applies
     * them, so a field whose tag is absent stays null.
     */
    public static final Long DEFAULT_LATEST_TIME = Long.valueOf(0);
    public static final Long DEFAULT_CITT_DIFF =  DEFAULT_LATEST_TIME;
    public static final Integer DEFAULT_CITT_THAN =  Integer.valueOf(0);
    public static final Long DEFAULT_TOTAL_BID_SIZE =  DEFAULT_CITT_DIFF;
    public static final Long DEFAULT_TOTAL_ASK_SIZE =  DEFAULT_TOTAL_BID_SIZE;

    /**
     * posData is the raw List from the Builder and is the only argument passed through
     * Internal.immutableCopyOf, under the name "posData"; the scalar arguments are stored as
     * given.
     */
    public Position(Long latestTime, Long cittDiff, Integer cittThan, Long totalBidSize,
    		Long totalAskSize, List posData,  ByteString unknownFields){
        super(ADAPTER, unknownFields);
        this.latestTime = latestTime;
        this.cittDiff = cittDiff;
        this.cittThan = cittThan;
        this.totalBidSize = totalBidSize;
        this.totalAskSize = totalAskSize;
        this.posData = Internal.immutableCopyOf("posData", posData);
    }

    public final Long latestTime;
    public final Long cittDiff;
    public final Integer cittThan;
    public final Long totalBidSize;
    public final Long totalAskSize;
    /**
     * Entries keep the order in which their tag-6 records were decoded, and encodeFields writes
     * them back out in that same order.
     */
    public final List<PositionData> posData;


    @Override
    public boolean equals(Object obj){
        if(obj == this) {
            return true;
        }
        if(!(obj instanceof Position)) {
            return false;
        }
        Position position = (Position)obj;
        // Scalars go through Internal.equals, which treats two nulls as equal, while posData uses
        // List.equals, so two positions match only when they hold equal entries in the same order.
        if(unknownFields().equals(position.unknownFields()) && Internal.equals(latestTime, position.latestTime) && Internal.equals(cittDiff, position.cittDiff) && Internal.equals(cittThan, position.cittThan) && 
			Internal.equals(totalBidSize, position.totalBidSize) && Internal.equals(totalAskSize, position.totalAskSize) && posData.equals(position.posData)) {
            return true;
        } else {
            return false;
        }
    }
    @Override
    public int hashCode(){
        int i = hashCode;
        if(i == 0) { 
            // One chain split over two statements: unknown fields first, then each field in
            // declaration order times 37, with null scalars counting as 0 and posData adding its
            // List hash. The inherited hashCode field caches the result, with 0 meaning not yet
            // computed.
            i = (((unknownFields().hashCode() * 37 + (latestTime != null ? latestTime.hashCode() : 0)) * 37 +   (cittDiff != null ? cittDiff.hashCode() : 0)) * 37 + (cittThan != null ? cittThan.hashCode() : 0)) * 37;
            i = ((i + (totalBidSize != null ? totalBidSize.hashCode() : 0)) * 37 + (totalAskSize != null ? totalAskSize.hashCode() : 0)) * 37 + posData.hashCode();
            hashCode = i;
        }
        return i;
    }
    @Override
    public String toString(){
        StringBuilder stringbuilder = new StringBuilder();
        if(latestTime != null) {
            stringbuilder.append(", latestTime=");
            stringbuilder.append(latestTime);
        }
        if(cittDiff != null) {
            stringbuilder.append(", cittDiff=");
            stringbuilder.append(cittDiff);
        }
        if(cittThan != null) {
            stringbuilder.append(", cittThan=");
            stringbuilder.append(cittThan);
        }
        if(totalBidSize != null) {
            stringbuilder.append(", totalBidSize=");
            stringbuilder.append(totalBidSize);
        }
        if(totalAskSize != null) {
            stringbuilder.append(", totalAskSize=");
            stringbuilder.append(totalAskSize);
        }
        // posData is printed only when it has entries; with only totalBidSize = 7 set the result
        // is "Position{totalBidSize=7}", after replace swaps the leading ", " for the opening.
        if(!posData.isEmpty()) {
            stringbuilder.append(", posData=");
            stringbuilder.append(posData);
        }
        return stringbuilder.replace(0, 2, "Position{").append('}').toString();
    }
    /**
     * There is no setter for posData: decode appends to the public posData list directly, and
     * build hands that list to the constructor together with the collected unknown fields.
     */
    public static final class Builder extends Message.Builder {
        public Builder setTotalBidSize(Long totalBidSize){
        	this.totalBidSize = totalBidSize;
            return this;
        }
        public Builder setCittDiff(Long cittDiff){
        	this.cittDiff = cittDiff;
            return this;
        }
        public Builder setLatestTime(Long latestTime){
            this.latestTime = latestTime;
            return this;
        }
        public Builder setTotalAskSize(Long totalAskSize){
            this.totalAskSize = totalAskSize;
            return this;
        }
        public Position build(){
            return new Position(latestTime, cittDiff, cittThan, totalBidSize, totalAskSize, posData, super.buildUnknownFields());
        }

        public Builder setCittThan(Integer cittThan){
        	this.cittThan = cittThan;
            return this;
        }
        public Long latestTime;
        public Long cittDiff;
        public Integer cittThan;
        public Long totalBidSize;
        public Long totalAskSize;
        public List posData;

        public Builder(){
            // Starts every builder with an empty list so decode can append tag-6 entries straight
            // away.
            posData = Internal.newMutableList();
        }
    }


    private static final class PositionAdapter extends ProtoAdapter {
     @Override
     public Object redact(Object value) {
      throw new UnsupportedOperationException();
     }



        /**
         * Writes tags 1 to 5 in order, skipping null values, then each posData entry as its own
         * tag-6 record, then the unknown fields raw; sizeOf must add up the same pieces.
         */
        public void encodeFields(ProtoWriter protowriter, Position position) throws IOException{
            ProtoAdapter.SINT64.encodeWithTag(protowriter, 1, position.latestTime);
            ProtoAdapter.UINT64.encodeWithTag(protowriter, 2, position.cittDiff);
            ProtoAdapter.INT32.encodeWithTag(protowriter, 3, position.cittThan);
            ProtoAdapter.UINT64.encodeWithTag(protowriter, 4, position.totalBidSize);
            ProtoAdapter.UINT64.encodeWithTag(protowriter, 5, position.totalAskSize);
            PositionData.ADAPTER.asRepeated().encodeWithTag(protowriter, 6, position.posData);
            protowriter.writeBytes(position.unknownFields());
        }

        /**
         * Example: with only latestTime = -1 set, SINT64 zigzags -1 to 1, so one key byte plus one
         * value byte gives 2; an empty posData and no unknown fields add nothing, for 2 bytes in
         * all.
         */
        public int sizeOf(Position position){
            return ProtoAdapter.SINT64.encodedSizeWithTag(1, position.latestTime) 
				+ ProtoAdapter.UINT64.encodedSizeWithTag(2, position.cittDiff) 
				+ ProtoAdapter.INT32.encodedSizeWithTag(3, position.cittThan)
				+ ProtoAdapter.UINT64.encodedSizeWithTag(4, position.totalBidSize)
				+ ProtoAdapter.UINT64.encodedSizeWithTag(5, position.totalAskSize) 
				+ PositionData.ADAPTER.asRepeated().encodedSizeWithTag(6, position.posData)
				+ position.unknownFields().size();
        }

        @Override
        public Position decode(ProtoReader protoreader) throws IOException{
            Builder builder = new Builder();
            long token = protoreader.beginMessage();
            boolean flag = true;
            // Behaves as while(flag): the check at the top ends the loop on the pass after nextTag
            // has returned -1.
            do{
                if(!flag)
                    break;
                int tag = protoreader.nextTag();
                switch(tag){
	                case -1: 
	                    flag = false;
	                    break;
	                default:
	                    protoreader.readUnknownField(tag);
	                    break;
	                case 1:
	                    builder.setLatestTime(ProtoAdapter.SINT64.decode(protoreader));
	                    break;
	                case 2:
	                    builder.setCittDiff(ProtoAdapter.UINT64.decode(protoreader));
	                    break;
	                case 3:
	                    builder.setCittThan(ProtoAdapter.INT32.decode(protoreader));
	                    break;
	                case 4:
	                    builder.setTotalBidSize(ProtoAdapter.UINT64.decode(protoreader));
	                    break;
                	 case 5:
	                     builder.setTotalAskSize(ProtoAdapter.UINT64.decode(protoreader));
	                     break;
	                case 6:
	                	// Each tag-6 record is one entry, decoded as a whole PositionData and
	                	// appended, so the list keeps wire order.
	                	builder.posData.add(PositionData.ADAPTER.decode(protoreader));
	                    break;
                }
            } while(true);
            // Hands back the token from beginMessage and attaches whatever readUnknownField kept,
            // so those bytes survive a re-encode.
            builder.addUnknownFields(protoreader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public void encode(ProtoWriter protowriter, Object obj) throws IOException {
            encodeFields(protowriter, (Position)obj);
        }

        @Override
        public int encodedSize(Object obj) {
            return sizeOf((Position)obj);
        }

        public PositionAdapter(){
            // LENGTH_DELIMITED makes an embedded Position a length-prefixed field, as each
            // PositionData entry is inside it.
            super(FieldEncoding.LENGTH_DELIMITED, Position.class);
        }
    }
}
