/*
 * Holds one protobuf message of eight optional numeric fields and converts it to and from the wire
 * format with the Wire runtime. A CfdTSDataBuilder collects values, and build() passes them in tag
 * order to the constructor. The private codec's decode feeds the builder one tag at a time and
 * then builds. Encoding runs the other way: getEncodedSize and writeFields walk the same eight
 * tags with the same scalar adapters, then append the unknown bytes kept from decoding. As a
 * result, unrecognised fields survive a decode and re-encode round trip.
 */
package app.quote;

import java.io.IOException;
import okio.ByteString;
import com.squareup.wire.internal.Internal;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Message;

public final class CfdTSData extends Message {
    @Override
    public Message.Builder newBuilder() {
        throw new UnsupportedOperationException();
    }

    /**
     * Shared adapter that the constructor hands to every instance through its super call; all
     * encoding and decoding of CfdTSData goes through it.
     */
    public static final ProtoAdapter<CfdTSData> CODEC = new CfdTSDataCodec();
    /**
     * decode does not substitute these values, so a field absent from the input stays null on the
     * built message.
     */
    public static final Long DEFAULT_LATEST_TIME = 0L;
    public static final Long DEFAULT_PRE_CLOSE = 0L;
    public static final Long DEFAULT_PRICE = 0L;
    public static final Long DEFAULT_AVG = 0L;
    public static final Long DEFAULT_VOLUME = 0L;
    public static final Long DEFAULT_AMOUNT = 0L;
    public static final Long DEFAULT_NETCHNG = 0L;
    public static final Integer DEFAULT_PCTCHNG = 0;
    /**
     * A field is null when it was never set or was absent on the wire. Declaration order here
     * differs from tag order; the constructor, codec and toString all follow tags 1 to 8.
     */
    public final Long avg;
    public final Long amount;
    public final Integer pctchng;
    public final Long preClose;
    public final Long price;
    public final Long volume;
    public final Long latestTime;
    public final Long netchng;

    /**
     * Mutable collector of field values. Each setter replaces any earlier value and returns the
     * builder for chaining, and unset fields stay null.
     */
    public static final class CfdTSDataBuilder extends Message.Builder {
        public Long amount;
        public Long avg;
        public Long latestTime;
        public Long netchng;
        public Integer pctchng;
        public Long preClose;
        public Long price;
        public Long volume;

        public CfdTSDataBuilder setPctchng(Integer pctchng) {
            this.pctchng = pctchng;
            return this;
        }

        public CfdTSDataBuilder setVolume(Long volume) {
            this.volume = volume;
            return this;
        }

        public CfdTSDataBuilder setAvg(Long avg) {
            this.avg = avg;
            return this;
        }

        public CfdTSDataBuilder setLatestTime(Long latestTime) {
            this.latestTime = latestTime;
            return this;
        }

        public CfdTSDataBuilder setNetchng(Long netchng) {
            this.netchng = netchng;
            return this;
        }

        public CfdTSDataBuilder setPrice(Long price) {
            this.price = price;
            return this;
        }

        public CfdTSDataBuilder setPreClose(Long preClose) {
            this.preClose = preClose;
            return this;
        }

        public CfdTSDataBuilder setAmount(Long amount) {
            this.amount = amount;
            return this;
        }

        /**
         * Arguments go in tag order to match the constructor. Because seven of them are Long,
         * swapping two would still compile and silently misassign values.
         */
        public CfdTSData build() {
            return new CfdTSData(this.latestTime, this.preClose, this.price, this.avg, this.volume, this.amount, this.netchng, this.pctchng, super.buildUnknownFields());
        }
    }

    /**
     * writeFields, getEncodedSize and decode must agree tag for tag and adapter for adapter. Any
     * mismatch leaves bytes that the other side misreads. LENGTH_DELIMITED means a nested message
     * is written as a length prefix followed by its bytes, so its size must be known before
     * writing.
     */
    private static final class CfdTSDataCodec extends ProtoAdapter {
     @Override
     public Object redact(Object value) {
      throw new UnsupportedOperationException();
     }

        public CfdTSDataCodec() {
            super(FieldEncoding.LENGTH_DELIMITED, CfdTSData.class);
        }

        /**
         * Fields are written in tag order and the kept unknown bytes go last, so on re-encoding
         * any unknown fields move to the end of the message.
         */
        public void writeFields(ProtoWriter writer, CfdTSData o) throws IOException {
            ProtoAdapter.UINT64.encodeWithTag(writer, 1, o.latestTime);
            ProtoAdapter.INT64.encodeWithTag(writer, 2, o.preClose);
            ProtoAdapter.INT64.encodeWithTag(writer, 3, o.price);
            ProtoAdapter.INT64.encodeWithTag(writer, 4, o.avg);
            ProtoAdapter.UINT64.encodeWithTag(writer, 5, o.volume);
            ProtoAdapter.INT64.encodeWithTag(writer, 6, o.amount);
            ProtoAdapter.INT64.encodeWithTag(writer, 7, o.netchng);
            ProtoAdapter.UINT32.encodeWithTag(writer, 8, o.pctchng);
            writer.writeBytes(o.unknownFields());
        }

        /**
         * Adds the key and value size of each field to the length of the raw unknown bytes. For
         * example, latestTime = 1 costs 2 bytes: a one-byte key for tag 1 and a one-byte varint.
         * price = -1 as INT64 costs 11 bytes, because a negative int64 is sign-extended to a
         * ten-byte varint.
         */
        public int getEncodedSize(CfdTSData o) {
            return ProtoAdapter.UINT64.encodedSizeWithTag(1, o.latestTime) + ProtoAdapter.INT64.encodedSizeWithTag(2, o.preClose) + ProtoAdapter.INT64.encodedSizeWithTag(3, o.price) + ProtoAdapter.INT64.encodedSizeWithTag(4, o.avg) + ProtoAdapter.UINT64.encodedSizeWithTag(5, o.volume) + ProtoAdapter.INT64.encodedSizeWithTag(6, o.amount) + ProtoAdapter.INT64.encodedSizeWithTag(7, o.netchng) + ProtoAdapter.UINT32.encodedSizeWithTag(8, o.pctchng) + o.unknownFields().size();
        }

        @Override
        public int encodedSize(Object value) {
            return getEncodedSize((CfdTSData) value);
        }

        @Override
        public CfdTSData decode(ProtoReader reader) throws IOException {
            CfdTSDataBuilder builder = new CfdTSDataBuilder();
            // The token must be passed back to endMessageAndGetUnknownFields so the reader can
            // close this message's bounds and return the unknown fields it buffered.
            long token = reader.beginMessage();
            while (true) {
                // nextTag returns -1 once this message's bytes are used up, which leaves the loop
                // through the else branch.
                int nextTag = reader.nextTag();
                int tag = nextTag;
                if (nextTag != -1) {
                    switch (tag) {
                        case 1:
                            // A repeated tag overwrites the value set earlier, so the last
                            // occurrence wins.
                            builder.setLatestTime(ProtoAdapter.UINT64.decode(reader));
                            break;
                        case 2:
                            builder.setPreClose(ProtoAdapter.INT64.decode(reader));
                            break;
                        case 3:
                            builder.setPrice(ProtoAdapter.INT64.decode(reader));
                            break;
                        case 4:
                            builder.setAvg(ProtoAdapter.INT64.decode(reader));
                            break;
                        case 5:
                            builder.setVolume(ProtoAdapter.UINT64.decode(reader));
                            break;
                        case 6:
                            builder.setAmount(ProtoAdapter.INT64.decode(reader));
                            break;
                        case 7:
                            builder.setNetchng(ProtoAdapter.INT64.decode(reader));
                            break;
                        case 8:
                            builder.setPctchng(ProtoAdapter.UINT32.decode(reader));
                            break;
                        default:
                            // Tags outside 1 to 8 are buffered by the reader rather than dropped,
                            // and they come back through endMessageAndGetUnknownFields.
                            reader.readUnknownField(tag);
                            break;
                    }
                } else {
                    // Unknown fields must be added before build(), because build() takes them
                    // through buildUnknownFields at that moment.
                    builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
                    return builder.build();
                }
            }
        }

        @Override
        public void encode(ProtoWriter writer, Object value) throws IOException {
            writeFields(writer, (CfdTSData) value);
        }
    }

    public CfdTSData(Long latestTime, Long preClose, Long price, Long avg, Long volume, Long amount, Long netchng, Integer pctchng, ByteString unknownFields) {
        super(CODEC, unknownFields);
        this.latestTime = latestTime;
        this.preClose = preClose;
        this.price = price;
        this.avg = avg;
        this.volume = volume;
        this.amount = amount;
        this.netchng = netchng;
        this.pctchng = pctchng;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof CfdTSData)) {
            return false;
        }
        CfdTSData o = (CfdTSData) other;
        // Unknown bytes count toward equality, so two messages with the same known fields but
        // different unrecognised data are unequal; Internal.equals treats two nulls as equal.
        return unknownFields().equals(o.unknownFields()) && Internal.equals(this.latestTime, o.latestTime) && Internal.equals(this.preClose, o.preClose) && Internal.equals(this.price, o.price) && Internal.equals(this.avg, o.avg) && Internal.equals(this.volume, o.volume) && Internal.equals(this.amount, o.amount) && Internal.equals(this.netchng, o.netchng) && Internal.equals(this.pctchng, o.pctchng);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed. A
        // message whose hash really is 0 is recomputed on each call, with the same result.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Hash built in tag order: the running value is multiplied by 37 before each field's hash
        // is added, and a null field adds 0.
        int hashCode = (((((((((((((((unknownFields().hashCode() * 37) + (this.latestTime != null ? this.latestTime.hashCode() : 0)) * 37) + (this.preClose != null ? this.preClose.hashCode() : 0)) * 37) + (this.price != null ? this.price.hashCode() : 0)) * 37) + (this.avg != null ? this.avg.hashCode() : 0)) * 37) + (this.volume != null ? this.volume.hashCode() : 0)) * 37) + (this.amount != null ? this.amount.hashCode() : 0)) * 37) + (this.netchng != null ? this.netchng.hashCode() : 0)) * 37) + (this.pctchng != null ? this.pctchng.hashCode() : 0);
        this.hashCode = hashCode;
        return hashCode;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (this.latestTime != null) {
            sb.append(", latestTime=");
            sb.append(this.latestTime);
        }
        if (this.preClose != null) {
            sb.append(", preClose=");
            sb.append(this.preClose);
        }
        if (this.price != null) {
            sb.append(", price=");
            sb.append(this.price);
        }
        if (this.avg != null) {
            sb.append(", avg=");
            sb.append(this.avg);
        }
        if (this.volume != null) {
            sb.append(", volume=");
            sb.append(this.volume);
        }
        if (this.amount != null) {
            sb.append(", amount=");
            sb.append(this.amount);
        }
        if (this.netchng != null) {
            sb.append(", netchng=");
            sb.append(this.netchng);
        }
        if (this.pctchng != null) {
            sb.append(", pctchng=");
            sb.append(this.pctchng);
        }
        // Each present field was appended with a leading ", ", so replacing the first two
        // characters turns ", price=5" into "CfdTSData{price=5}" once the brace is appended. With
        // every field null the buffer is empty, and the result is "CfdTSData{}".
        return sb.replace(0, 2, "CfdTSData{").append('}').toString();
    }
}
