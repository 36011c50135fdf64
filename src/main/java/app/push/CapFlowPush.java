/*
 * Carries one capital-flow update as a protobuf message: an id of type FullID, a Period, an
 * unsigned price base and a CapFlowData2 payload, on tags 1 to 4. Decoding fills a Builder tag by
 * tag, and build hands the values plus preserved unknown bytes to the immutable constructor.
 * Encoding writes the present fields in tag order followed by those bytes. equals, hashCode and
 * toString cover every field, equals and hashCode also include the unknown bytes, and the hash is
 * cached after its first computation.
 */
package app.push;

import app.quote2.FullID;
import okio.ByteString;
import app.quote.CapFlowData2;
import app.quote.Period;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class CapFlowPush extends Message {
    @Override
    public Message.Builder newBuilder() {
        throw new UnsupportedOperationException();
    }


    public static final ProtoAdapter<CapFlowPush> CODEC = new CapFlowPushCodec();
    /**
     * These defaults are not applied anywhere in this class, so an absent period or price base
     * stays null after decode.
     */
    public static final Period DEFAULT_PERIOD = Period.ONE_DAY;
    public static final Integer DEFAULT_PRICE_BASE = 0;
    public final FullID id;
    public final Period type;
    public final Integer priceBase;
    public final CapFlowData2 capflow;

    /**
     * The period argument is stored in the field named type, which the codec writes and reads as
     * tag 2.
     */
    public CapFlowPush(FullID id, Period period, Integer priceBase, CapFlowData2 capflowData,
                       final ByteString unknownFields) {
        super(CODEC, unknownFields);
        this.id = id;
        this.type = period;
        this.priceBase = priceBase;
        this.capflow = capflowData;
    }

    @Override
    public boolean equals(final Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof CapFlowPush)) {
            return false;
        }
        CapFlowPush that = (CapFlowPush) other;
        // A message holding an unrecognised period number in its unknown bytes differs from one
        // without it, even though type is null in both.
        return unknownFields().equals(that.unknownFields()) && Internal.equals(id, that.id) && Internal.equals(type, that.type) && Internal.equals(priceBase, that.priceBase) && Internal.equals(capflow, that.capflow);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (id != null ? this.id.hashCode() : 0);
            result = result * 37 + (type != null ? this.type.hashCode() : 0);
            result = result * 37 + (priceBase != null ? this.priceBase.hashCode() : 0);
            result = result * 37 + (capflow != null ? this.capflow.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (id != null) {
            builder.append(", id=");
            builder.append(id);
        }
        if (type != null) {
            builder.append(", type=");
            builder.append(type);
        }
        if (priceBase != null) {
            builder.append(", price_base=");
            builder.append(priceBase);
        }
        if (capflow != null) {
            builder.append(", capflow=");
            builder.append(capflow);
        }
        // The leading ", " of the first present field is swapped for the prefix; with only
        // priceBase 100 set the result is "CapFlowPush{price_base=100}".
        return builder.replace(0, 2, "CapFlowPush{").append('}').toString();
    }

    /**
     * Declares no explicit constructor and relies on the implicit one; its public fields may be
     * assigned directly or through the chaining setters.
     */
    public static final class Builder extends Message.Builder {

        public FullID id;
        public Period type;
        public Integer priceBase;
        public CapFlowData2 capflow;

        public Builder setId(final FullID id) {
            this.id = id;
            return this;
        }

        public Builder setCapflow(final CapFlowData2 capflow) {
            this.capflow = capflow;
            return this;
        }

        public Builder setPriceBase(final Integer priceBase) {
            this.priceBase = priceBase;
            return this;
        }

        public Builder setType(final Period type) {
            this.type = type;
            return this;
        }

        public CapFlowPush build() {
            return new CapFlowPush(id, type, priceBase, capflow, super.buildUnknownFields());
        }
    }

    private static final class CapFlowPushCodec extends ProtoAdapter {
        @Override
        public Object redact(Object value) {
            throw new UnsupportedOperationException();
        }


        public CapFlowPushCodec() {
            super(FieldEncoding.LENGTH_DELIMITED, CapFlowPush.class);
        }

        @Override
        public int encodedSize(final Object value) {
            return encodedSize((CapFlowPush) value);
        }

        @Override
        public void encode(final ProtoWriter writer, final Object value) throws IOException {
            encodeTo(writer, (CapFlowPush) value);
        }

        @Override
        public CapFlowPush decode(final ProtoReader reader) throws IOException {
            CapFlowPush.Builder builder = new CapFlowPush.Builder();
            final long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.setId(FullID.ADAPTER.decode(reader));
                        break;
                    case 2:
                        // Period decoding throws EnumConstantNotFoundException for a number with
                        // no constant. The break in both the try and the catch keeps either path
                        // from falling into case 3.
                        try {
                            builder.setType(Period.ADAPTER.decode(reader));
                            break;
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            // Unrecognized enum values are kept as unknown fields
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                            // type stays null here, and encodeTo writes the raw number back after
                            // tag 4 rather than in its original position.
                            break;
                        }
                    case 3:
                        builder.setPriceBase(ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 4:
                        // The nested payload is decoded by its own adapter from the
                        // length-delimited bytes of tag 4; a repeated tag 4 replaces the earlier
                        // value because setCapflow overwrites.
                        builder.setCapflow(CapFlowData2.ADAPTER.decode(reader));
                        break;
                    default:
                        reader.readUnknownField(tag);
                        break;
                }
            }
            // This must run after the loop and use the token from beginMessage; it closes the
            // message and collects the bytes kept by readUnknownField in the default branch.
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        public void encodeTo(final ProtoWriter writer, final CapFlowPush value) throws IOException {
            FullID.ADAPTER.encodeWithTag(writer, 1, value.id);
            Period.ADAPTER.encodeWithTag(writer, 2, value.type);
            ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.priceBase);
            CapFlowData2.ADAPTER.encodeWithTag(writer, 4, value.capflow);
            // Unknown bytes always go last, after tags 1 to 4, matching their term at the end of
            // encodedSize.
            writer.writeBytes(value.unknownFields());
        }

        public int encodedSize(final CapFlowPush value) {
            // Null fields add 0 here just as they add no bytes in encodeTo; the total is used as
            // the length prefix when this message is nested.
            return FullID.ADAPTER.encodedSizeWithTag(1, value.id) + Period.ADAPTER.encodedSizeWithTag(2, value.type) + ProtoAdapter.UINT32.encodedSizeWithTag(3, value.priceBase) + CapFlowData2.ADAPTER.encodedSizeWithTag(4, value.capflow) + value.unknownFields().size();
        }
    }
}
