/*
 * Immutable protobuf message holding a uint64 mktTime, two enum fields (market and status), a
 * string desc and a repeated list of SecurityName messages, numbered 1 to 5, plus unknown bytes.
 * The Builder starts its list empty and decode appends to it directly, while the other fields go
 * through setters; the constructor then stores the list as an immutable copy. The private Adapter
 * writes fields in number order with unknown bytes last. On decode, it keeps enum numbers it
 * cannot map as unknown varint fields instead of failing.
 */
package app.quote;

import app.quote2.SecurityName;
import okio.ByteString;
import java.io.IOException;
import java.util.List;
import marketdata.Market;
import marketdata.MarketStatus;
import com.squareup.wire.internal.Internal;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Message;

public final class MarketStatusInfo2 extends Message {
    @Override
    public Message.Builder newBuilder() {
        // Always throws, so a changed copy has to be built from a new Builder.
        throw new UnsupportedOperationException();
    }

    public static final ProtoAdapter ADAPTER;
    public static final Market DEFAULT_MARKET;
    /**
     * The DEFAULT_ values are not applied; an unset mktTime, market or status stays null and is
     * skipped when encoding.
     */
    public static final Long DEFAULT_MKT_TIME;
    public static final MarketStatus DEFAULT_STATUS;
    public final String desc;
    public final Market market;
    public final Long mktTime;
    public final List<SecurityName> statusDesc;
    public final MarketStatus status;

    static {
        ADAPTER = new MarketStatusInfo2.Adapter();
        DEFAULT_MKT_TIME = Long.valueOf(0);
        DEFAULT_MARKET = Market.none;
        DEFAULT_STATUS = MarketStatus.MS_UNKNOWN;
    }

    /**
     * statusDesc is stored through Internal.immutableCopyOf, so the message keeps a read-only
     * list; equals, hashCode and toString then call methods on it without a null check.
     */
    public MarketStatusInfo2(Long mktTime, Market market, MarketStatus marketStatus, String desc, List list, ByteString unknownFields) {
        super(MarketStatusInfo2.ADAPTER, unknownFields);
        this.mktTime = mktTime;
        this.market = market;
        this.status = marketStatus;
        this.desc = desc;
        this.statusDesc = Internal.immutableCopyOf("statusDesc", list);
    }

    @Override
    public boolean equals(Object object) {
        boolean equal = true;
        if (object == this) {
            return true;
        }
        if (!(object instanceof MarketStatusInfo2)) {
            return false;
        }
        MarketStatusInfo2 marketStatusInfo2 = (MarketStatusInfo2) object;
        // Lists compare element by element in order, so the same SecurityName entries in a
        // different order make two messages unequal.
        if (!this.unknownFields().equals(marketStatusInfo2.unknownFields()) || !Internal.equals(this.mktTime, marketStatusInfo2.mktTime) || !Internal.equals(this.market, marketStatusInfo2.market) || !Internal.equals(this.status, marketStatusInfo2.status) || !Internal.equals(this.desc, marketStatusInfo2.desc) || !this.statusDesc.equals(marketStatusInfo2.statusDesc)) {
            equal = false;
        }
        return equal;
    }

    @Override
    public int hashCode() {
        // A cached value of 0 means the hash has not been computed yet
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Uses the same 37-multiplier chain as the other messages, ending with the list's own
        // hashCode, which depends on element order; 0 marks the hash as not yet computed.
        int hashCode = (((((((((this.unknownFields().hashCode() * 37) + (this.mktTime != null ? this.mktTime.hashCode() : 0)) * 37) + (this.market != null ? this.market.hashCode() : 0)) * 37) + (this.status != null ? this.status.hashCode() : 0)) * 37) + (this.desc != null ? this.desc.hashCode() : 0)) * 37) + this.statusDesc.hashCode();
        this.hashCode = hashCode;
        return hashCode;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (this.mktTime != null) {
            sb.append(", mktTime=").append(this.mktTime);
        }
        if (this.market != null) {
            sb.append(", market=").append(this.market);
        }
        if (this.status != null) {
            sb.append(", status=").append(this.status);
        }
        if (this.desc != null) {
            sb.append(", desc=").append(this.desc);
        }
        // An empty list is left out just like a null scalar, so a message with nothing set prints
        // only the prefix and the closing brace.
        if (!this.statusDesc.isEmpty()) {
            sb.append(", statusDesc=").append(this.statusDesc);
        }
        // Replace the leading ", " with the type name
        sb.replace(0, 2, "MarketStatusInfo{");
        sb.append('}');
        return sb.toString();
    }

    public static final class Builder extends Message.Builder {
        public String desc;
        public Market market;
        public Long mktTime;
        /**
         * Starts as an empty mutable list and has no setter: entries are added to it directly, as
         * decode does for each field-5 item in wire order.
         */
        public List statusDesc = Internal.newMutableList();
        public MarketStatus status;

        public MarketStatusInfo2.Builder setMktTime(Long mktTime) {
            this.mktTime = mktTime;
            return this;
        }

        public MarketStatusInfo2.Builder setMarket(Market market) {
            this.market = market;
            return this;
        }

        public MarketStatusInfo2.Builder setStatus(MarketStatus marketStatus) {
            this.status = marketStatus;
            return this;
        }

        public MarketStatusInfo2.Builder setDesc(String desc) {
            this.desc = desc;
            return this;
        }

        public MarketStatusInfo2 build() {
            return new MarketStatusInfo2(this.mktTime, this.market, this.status, this.desc, this.statusDesc, super.buildUnknownFields());
        }
    }

    private static final class Adapter extends ProtoAdapter {
     @Override
     public Object redact(Object value) {
      throw new UnsupportedOperationException();
     }

        public Adapter() {
            super(FieldEncoding.LENGTH_DELIMITED, MarketStatusInfo2.class);
        }

        public int sizeOf(MarketStatusInfo2 marketStatusInfo2) {
            // The repeated adapter sizes each SecurityName with its own key and length prefix, so
            // n entries cost n keys, and an empty list adds 0. The enum RESOLVERs size each enum's
            // number as a varint.
            return ((((ProtoAdapter.UINT64.encodedSizeWithTag(1, marketStatusInfo2.mktTime) + Market.RESOLVER.encodedSizeWithTag(2, marketStatusInfo2.market)) + MarketStatus.RESOLVER.encodedSizeWithTag(3, marketStatusInfo2.status)) + ProtoAdapter.STRING.encodedSizeWithTag(4, marketStatusInfo2.desc)) + SecurityName.ADAPTER.asRepeated().encodedSizeWithTag(5, marketStatusInfo2.statusDesc)) + marketStatusInfo2.unknownFields().size();
        }

        public void encode(ProtoWriter protoWriter, MarketStatusInfo2 marketStatusInfo2) throws IOException {
            ProtoAdapter.UINT64.encodeWithTag(protoWriter, 1, marketStatusInfo2.mktTime);
            Market.RESOLVER.encodeWithTag(protoWriter, 2, marketStatusInfo2.market);
            MarketStatus.RESOLVER.encodeWithTag(protoWriter, 3, marketStatusInfo2.status);
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 4, marketStatusInfo2.desc);
            // Each list element is written as its own field 5, in list order.
            SecurityName.ADAPTER.asRepeated().encodeWithTag(protoWriter, 5, marketStatusInfo2.statusDesc);
            protoWriter.writeBytes(marketStatusInfo2.unknownFields());
        }

        @Override
        public MarketStatusInfo2 decode(ProtoReader protoReader) throws IOException {
            MarketStatusInfo2.Builder builder = new MarketStatusInfo2.Builder();
            // The token is returned to endMessageAndGetUnknownFields when nextTag reports -1.
            long token = protoReader.beginMessage();
            while (true) {
                int tag = protoReader.nextTag();
                if (tag == -1) {
                    builder.addUnknownFields(protoReader.endMessageAndGetUnknownFields(token));
                    return builder.build();
                }
                switch (tag) {
                    case 1:
                        builder.setMktTime(ProtoAdapter.UINT64.decode(protoReader));
                        break;
                    case 2:
                        // Unrecognized enum values are kept as unknown fields
                        try {
                            builder.setMarket(Market.RESOLVER.decode(protoReader));
                            break;
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            // e.value is the unmapped number. Re-adding it as a varint under the
                            // same tag keeps it in unknownFields, so encoding the message again
                            // writes the original number back, while market is not set by this
                            // occurrence.
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                            break;
                        }
                    case 3:
                        try {
                            builder.setStatus(MarketStatus.RESOLVER.decode(protoReader));
                            break;
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            // Same handling for status: the unmapped number is kept as an unknown
                            // varint under tag 3.
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                            break;
                        }
                    case 4:
                        builder.setDesc(ProtoAdapter.STRING.decode(protoReader));
                        break;
                    case 5:
                        // Each occurrence of tag 5 decodes one nested SecurityName and appends it,
                        // so repeated tags accumulate instead of overwriting as the scalar cases
                        // do.
                        builder.statusDesc.add(SecurityName.ADAPTER.decode(protoReader));
                        break;
                    default:
                        protoReader.readUnknownField(tag);
                        break;
                }
            }
        }

        @Override
        public int encodedSize(Object value) {
            // Bridges the untyped ProtoAdapter calls to the typed methods; a value of another type
            // fails the cast.
            return sizeOf((MarketStatusInfo2) value);
        }

        @Override
        public void encode(ProtoWriter protoWriter, Object value) throws IOException {
            encode(protoWriter, (MarketStatusInfo2) value);
        }
    }
}
