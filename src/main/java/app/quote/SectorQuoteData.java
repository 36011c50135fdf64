/*
 * Models a message of eight optional numeric fields and converts it to and from protobuf wire
 * bytes through the nested adapter. It holds three unsigned counts (up, unchange, down), two
 * signed 64-bit values (mktCap, floatCap) and three signed 32-bit values (pe, peTTM, pb). decode
 * routes each tag to one builder setter, and build() returns the immutable message with
 * unrecognised input kept as unknownFields. encode writes tags 1 to 8 in order and then those
 * bytes. equals and hashCode include unknownFields, while toString shows only non-null fields.
 */
package app.quote;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;
import java.io.IOException;
import okio.ByteString;

public final class SectorQuoteData extends Message<SectorQuoteData, SectorQuoteData.SectorQuoteDataBuilder> {
    /**
     * Throws, so to change a value, build a new SectorQuoteDataBuilder and set every field again.
     */
    @Override
    public SectorQuoteData.SectorQuoteDataBuilder newBuilder() {
        throw new UnsupportedOperationException();
    }

    public static final ProtoAdapter<SectorQuoteData> ADAPTER = new SectorQuoteDataAdapter();
    /**
     * Every default resolves to zero. The Integer constants chain up, unchange, down, pe, peTTM,
     * pb, and the Long ones chain mktCap, floatCap. DEFAULT_PE reads DEFAULT_DOWN across the Long
     * pair, so it cannot move above DEFAULT_DOWN without a forward-reference compile error.
     */
    public static final Integer DEFAULT_UP = 0;
    public static final Integer DEFAULT_UNCHANGE = DEFAULT_UP;
    public static final Integer DEFAULT_DOWN = DEFAULT_UNCHANGE;
    public static final Long DEFAULT_MKT_CAP = 0L;
    public static final Long DEFAULT_FLOAT_CAP = DEFAULT_MKT_CAP;
    public static final Integer DEFAULT_PE = DEFAULT_DOWN;
    public static final Integer DEFAULT_PE_TTM = DEFAULT_PE;
    public static final Integer DEFAULT_PB = DEFAULT_PE_TTM;
    /**
     * Fields are declared alphabetically, unlike the constructor and wire tags, which run up,
     * unchange, down, mktCap, floatCap, pe, peTTM, pb.
     */
    public final Integer down;
    public final Long floatCap;
    public final Long mktCap;
    public final Integer pb;
    public final Integer pe;
    public final Integer peTTM;
    public final Integer unchange;
    public final Integer up;

    /**
     * Arguments follow tag order 1 to 8. Neighbours of the same type (the first three Integers,
     * the two Longs, the last three Integers) can be swapped without a compile error.
     */
    public SectorQuoteData(Integer up, Integer unchange, Integer down, Long mktCap, Long floatCap, Integer pe, Integer peTTM, Integer pb, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.up = up;
        this.unchange = unchange;
        this.down = down;
        this.mktCap = mktCap;
        this.floatCap = floatCap;
        this.pe = pe;
        this.peTTM = peTTM;
        this.pb = pb;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SectorQuoteData)) {
            return false;
        }
        SectorQuoteData other = (SectorQuoteData) obj;
        // All eight fields and unknownFields must match. Internal.equals counts two nulls as
        // equal, so an unset field differs from an explicit 0.
        if (unknownFields().equals(other.unknownFields()) && Internal.equals(this.up, other.up) && Internal.equals(this.unchange, other.unchange) && Internal.equals(this.down, other.down) && Internal.equals(this.mktCap, other.mktCap) && Internal.equals(this.floatCap, other.floatCap) && Internal.equals(this.pe, other.pe) && Internal.equals(this.peTTM, other.peTTM) && Internal.equals(this.pb, other.pb)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // the inherited hashCode field caches the result; 0 means not computed yet
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Applies the same 37-based fold over unknownFields and then the eight fields in tag
        // order. With all eight set to 0, each step adds a hash of 0, so the result is
        // unknownFields().hashCode() times 37 to the eighth power, wrapped to int.
        int hashCode = (unknownFields().hashCode() * 37) + (this.up != null ? this.up.hashCode() : 0);
        int i = hashCode * 37;
        hashCode = (this.unchange != null ? this.unchange.hashCode() : 0) + i;
        i = hashCode * 37;
        hashCode = (this.down != null ? this.down.hashCode() : 0) + i;
        i = hashCode * 37;
        hashCode = (this.mktCap != null ? this.mktCap.hashCode() : 0) + i;
        i = hashCode * 37;
        hashCode = (this.floatCap != null ? this.floatCap.hashCode() : 0) + i;
        i = hashCode * 37;
        hashCode = (this.pe != null ? this.pe.hashCode() : 0) + i;
        i = hashCode * 37;
        hashCode = (this.peTTM != null ? this.peTTM.hashCode() : 0) + i;
        i = hashCode * 37;
        hashCode = (this.pb != null ? this.pb.hashCode() : 0) + i;
        this.hashCode = hashCode;
        return hashCode;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.up != null) {
            builder.append(", up=").append(this.up);
        }
        if (this.unchange != null) {
            builder.append(", unchange=").append(this.unchange);
        }
        if (this.down != null) {
            builder.append(", down=").append(this.down);
        }
        if (this.mktCap != null) {
            builder.append(", mktCap=").append(this.mktCap);
        }
        if (this.floatCap != null) {
            builder.append(", floatCap=").append(this.floatCap);
        }
        if (this.pe != null) {
            builder.append(", pe=").append(this.pe);
        }
        if (this.peTTM != null) {
            builder.append(", peTTM=").append(this.peTTM);
        }
        if (this.pb != null) {
            builder.append(", pb=").append(this.pb);
        }
        // Only non-null fields appear, in tag order. For up=3 and pb=-2 the result is
        // "SectorQuoteData{up=3, pb=-2}".
        return builder.replace(0, 2, "SectorQuoteData{").append('}').toString();
    }

    private static final class SectorQuoteDataAdapter extends ProtoAdapter<SectorQuoteData> {
        @Override
        public SectorQuoteData redact(SectorQuoteData value) {
            throw new UnsupportedOperationException();
        }

        public SectorQuoteDataAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, SectorQuoteData.class);
        }

        @Override
        public int encodedSize(SectorQuoteData value) {
            // Sums the same eight pieces encode writes plus the unknown bytes, each null adding 0.
            // It must stay in step with encode, because Wire writes this number as the length
            // prefix when the message is nested. For example, pb -2 zigzags to 3 and with key 64
            // costs 2 bytes.
            return (((((((ProtoAdapter.UINT32.encodedSizeWithTag(1, value.up) + ProtoAdapter.UINT32.encodedSizeWithTag(2, value.unchange)) + ProtoAdapter.UINT32.encodedSizeWithTag(3, value.down)) + ProtoAdapter.SINT64.encodedSizeWithTag(4, value.mktCap)) + ProtoAdapter.SINT64.encodedSizeWithTag(5, value.floatCap)) + ProtoAdapter.SINT32.encodedSizeWithTag(6, value.pe)) + ProtoAdapter.SINT32.encodedSizeWithTag(7, value.peTTM)) + ProtoAdapter.SINT32.encodedSizeWithTag(8, value.pb)) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, SectorQuoteData value) throws IOException {
            // Counts use UINT32 (plain varint), while the 64-bit pair and the last three use
            // zigzag SINT64 and SINT32, so small negatives stay one or two bytes.
            ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.up);
            ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.unchange);
            ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.down);
            ProtoAdapter.SINT64.encodeWithTag(writer, 4, value.mktCap);
            ProtoAdapter.SINT64.encodeWithTag(writer, 5, value.floatCap);
            ProtoAdapter.SINT32.encodeWithTag(writer, 6, value.pe);
            ProtoAdapter.SINT32.encodeWithTag(writer, 7, value.peTTM);
            ProtoAdapter.SINT32.encodeWithTag(writer, 8, value.pb);
            // Unknown bytes go last, so unrecognised input survives a decode-encode round trip.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public SectorQuoteData decode(ProtoReader reader) throws IOException {
            SectorQuoteDataBuilder builder = new SectorQuoteDataBuilder();
            // beginMessage opens this message's bounds in the input. Its token must be passed to
            // endMessageAndGetUnknownFields, which also returns what readUnknownField kept.
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                // -1 means no tags remain. Only then is the builder built, so a tag seen twice
                // keeps its last value.
                if (tag == -1) {
                    builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
                    return builder.build();
                } else if (tag == 1) {
                    builder.setUp(ProtoAdapter.UINT32.decode(reader));
                } else if (tag == 2) {
                    builder.setUnchange(ProtoAdapter.UINT32.decode(reader));
                } else if (tag == 3) {
                    builder.setDown(ProtoAdapter.UINT32.decode(reader));
                } else if (tag == 4) {
                    builder.setMktCap(ProtoAdapter.SINT64.decode(reader));
                } else if (tag == 5) {
                    builder.setFloatCap(ProtoAdapter.SINT64.decode(reader));
                } else if (tag == 6) {
                    builder.setPe(ProtoAdapter.SINT32.decode(reader));
                } else if (tag == 7) {
                    // Tag 7 goes through setPeTtm into the peTTM field.
                    builder.setPeTtm(ProtoAdapter.SINT32.decode(reader));
                } else if (tag != 8) {
                    // Tags 1 to 7 were handled above and 8 falls to the else branch, so any other
                    // tag is skipped and held as unknown.
                    reader.readUnknownField(tag);
                } else {
                    builder.setPb(ProtoAdapter.SINT32.decode(reader));
                }
            }
        }
    }

    public static final class SectorQuoteDataBuilder extends Message.Builder<SectorQuoteData, SectorQuoteDataBuilder> {
        public Integer down;
        public Long floatCap;
        public Long mktCap;
        public Integer pb;
        public Integer pe;
        public Integer peTTM;
        public Integer unchange;
        public Integer up;

        public SectorQuoteDataBuilder() {
        }

        public SectorQuoteDataBuilder setUp(Integer up) {
            this.up = up;
            return this;
        }

        public SectorQuoteDataBuilder setUnchange(Integer unchange) {
            this.unchange = unchange;
            return this;
        }

        public SectorQuoteDataBuilder setDown(Integer down) {
            this.down = down;
            return this;
        }

        public SectorQuoteDataBuilder setMktCap(Long mktCap) {
            this.mktCap = mktCap;
            return this;
        }

        public SectorQuoteDataBuilder setFloatCap(Long floatCap) {
            this.floatCap = floatCap;
            return this;
        }

        public SectorQuoteDataBuilder setPe(Integer pe) {
            this.pe = pe;
            return this;
        }

        public SectorQuoteDataBuilder setPeTtm(Integer peTTM) {
            this.peTTM = peTTM;
            return this;
        }

        public SectorQuoteDataBuilder setPb(Integer pb) {
            this.pb = pb;
            return this;
        }

        @Override
        public SectorQuoteData build() {
            // Passes fields in constructor order, which is tag order, not the order the builder
            // declares them.
            return new SectorQuoteData(this.up, this.unchange, this.down, this.mktCap, this.floatCap, this.pe, this.peTTM, this.pb, super.buildUnknownFields());
        }
    }
}
