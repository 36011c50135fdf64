/*
 * Defines an immutable protobuf message holding one tick record (time, price and volume as text, a
 * direction code and an id), plus the Wire adapter that sizes, writes and reads it. Decoding runs
 * through CryptosTickAdapter.decode, which fills a CryptosTickBuilder tag by tag and then calls
 * build. Encoding runs through encode and encodedSize, which hand off to encodeTick and
 * sizeOfTick. Bytes for tags the reader does not recognize are kept as unknownFields, written back
 * out after the known fields and included in equality and hashing.
 */
package app.quote;

import com.squareup.wire.internal.Internal;
import java.io.IOException;
import okio.ByteString;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class CryptosTick extends Message {
    @Override
    public Message.Builder newBuilder() {
        throw new UnsupportedOperationException();
    }

    /**
     * Single shared adapter handed to every instance through super(ADAPTER, ...); Message uses it
     * to serialize the instance.
     */
    public static final ProtoAdapter<CryptosTick> ADAPTER = new CryptosTickAdapter();
    /**
     * decode leaves a field that is absent from the input null and does not substitute these
     * default values.
     */
    public static final Long DEFAULT_ID = 0L;
    public static final Integer DEFAULT_DIRECTION = 0;
    public static final Long DEFAULT_LATEST_TIME = DEFAULT_ID;
    /**
     * Sent as uint64 under tag 1, so a negative Long is written with its bits read as unsigned,
     * which takes a full 10-byte varint.
     */
    public final Long latestTime;
    public final String price;
    public final String volume;
    /**
     * Sent as uint32 under tag 4.
     */
    public final Integer direction;
    /**
     * Sent as signed int64 under tag 5.
     */
    public final Long id;

    /**
     * Stores each argument as given; any field may be null, and a null field is skipped when
     * encoding and sizing.
     */
    public CryptosTick(final Long latestTime, final String price, final String volume, final Integer direction, final Long id, final ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.latestTime = latestTime;
        this.price = price;
        this.volume = volume;
        this.direction = direction;
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof CryptosTick)) {
            return false;
        } else {
            CryptosTick other = (CryptosTick) o;
            // Unknown fields are compared first, so two ticks with identical values but different
            // preserved unknown bytes are unequal; the remaining fields use the null-safe
            // Internal.equals.
            return !this.unknownFields().equals(other.unknownFields()) ? false : (!Internal.equals(this.latestTime, other.latestTime) ? false : (!Internal.equals(this.price, other.price) ? false : (!Internal.equals(this.volume, other.volume) ? false : (!Internal.equals(this.direction, other.direction) ? false : Internal.equals(this.id, other.id)))));
        }
    }

    @Override
    public int hashCode() {
        // the computed value is cached in the inherited hashCode field
        int result = this.hashCode;
        // Zero marks the cache as empty, so a hash that happens to compute to 0 is recomputed on
        // each call.
        if (result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + (this.latestTime != null ? this.latestTime.hashCode() : 0);
            result = result * 37 + (this.price != null ? this.price.hashCode() : 0);
            result = result * 37 + (this.volume != null ? this.volume.hashCode() : 0);
            result = result * 37 + (this.direction != null ? this.direction.hashCode() : 0);
            result = result * 37 + (this.id != null ? this.id.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    @Override
    public String toString() {
        // Null fields are left out; with only price "1.5" set the result is
        // "CryptosTick{price=1.5}", and with every field null replace clamps its end to the empty
        // length, giving "CryptosTick{}".
        StringBuilder builder = new StringBuilder();
        if (this.latestTime != null) {
            builder.append(", latestTime=").append(this.latestTime);
        }

        if (this.price != null) {
            builder.append(", price=").append(this.price);
        }

        if (this.volume != null) {
            builder.append(", volume=").append(this.volume);
        }

        if (this.direction != null) {
            builder.append(", direction=").append(this.direction);
        }

        if (this.id != null) {
            builder.append(", id=").append(this.id);
        }

        // the leading ", " is replaced by the type name
        return builder.replace(0, 2, "CryptosTick{").append('}').toString();
    }

    /**
     * Mutable staging object: each setter overwrites its field and returns this for chaining, and
     * build accepts any mix of null fields.
     */
    public static final class CryptosTickBuilder extends Message.Builder {
        public Long latestTime;
        public String price;
        public String volume;
        public Integer direction;
        public Long id;

        public CryptosTick.CryptosTickBuilder latestTime(Long value) {
            this.latestTime = value;
            return this;
        }

        public CryptosTick.CryptosTickBuilder price(String value) {
            this.price = value;
            return this;
        }

        public CryptosTick.CryptosTickBuilder volume(String value) {
            this.volume = value;
            return this;
        }

        public CryptosTick.CryptosTickBuilder direction(Integer value) {
            this.direction = value;
            return this;
        }

        public CryptosTick.CryptosTickBuilder id(Long value) {
            this.id = value;
            return this;
        }

        public CryptosTick build() {
            // buildUnknownFields returns the bytes that decode passed in through addUnknownFields.
            return new CryptosTick(this.latestTime, this.price, this.volume, this.direction, this.id, this.buildUnknownFields());
        }
    }

    private static final class CryptosTickAdapter extends ProtoAdapter {
     @Override
     public Object redact(Object value) {
      throw new UnsupportedOperationException();
     }

        public CryptosTickAdapter() {
            // LENGTH_DELIMITED makes an embedding message write this one as a length-prefixed
            // field.
            super(FieldEncoding.LENGTH_DELIMITED, CryptosTick.class);
        }

        /**
         * Adds up key plus value bytes for each field, with null fields adding 0; for example,
         * latestTime 300 costs 1 key byte plus 2 varint bytes = 3, and price "1.5" costs 1 key + 1
         * length + 3 = 5.
         */
        public int sizeOfTick(final CryptosTick value) {
            return ProtoAdapter.UINT64.encodedSizeWithTag(1, value.latestTime) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.price) + ProtoAdapter.STRING.encodedSizeWithTag(3, value.volume) + ProtoAdapter.UINT32.encodedSizeWithTag(4, value.direction) + ProtoAdapter.INT64.encodedSizeWithTag(5, value.id) + value.unknownFields().size();
        }

        /**
         * Writes tags 1 to 5 in order and then the raw unknown bytes, the same parts sizeOfTick
         * counts, so encodedSize matches what is written.
         */
        public void encodeTick(final ProtoWriter writer, final CryptosTick value) throws IOException {
            ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.latestTime);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.price);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.volume);
            ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.direction);
            ProtoAdapter.INT64.encodeWithTag(writer, 5, value.id);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public int encodedSize(Object o) {
            return sizeOfTick((CryptosTick) o);
        }

        @Override
        public CryptosTick decode(final ProtoReader reader) throws IOException {
            final CryptosTickBuilder builder = new CryptosTickBuilder();
            // The token must be passed back to endMessageAndGetUnknownFields to close this same
            // nesting level.
            long token = reader.beginMessage();

            while (true) {
                int tag = reader.nextTag();
                // nextTag returns -1 once the message's bytes are used up, which is the only way
                // out of the loop.
                if (tag == -1) {
                    builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
                    return builder.build();
                }

                switch (tag) {
                    case 1:
                        // If a tag appears more than once, each setter call replaces the earlier
                        // value, so the last occurrence wins.
                        builder.latestTime(ProtoAdapter.UINT64.decode(reader));
                        break;
                    case 2:
                        builder.price(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.volume(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 4:
                        builder.direction(ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 5:
                        builder.id(ProtoAdapter.INT64.decode(reader));
                        break;
                    default:
                        // readUnknownField keeps the field's bytes so they are returned by
                        // endMessageAndGetUnknownFields.
                        reader.readUnknownField(tag);
                }
            }
        }

        @Override
        public void encode(ProtoWriter writer, Object o) throws IOException {
            // A non-CryptosTick argument fails the cast with ClassCastException.
            encodeTick(writer, (CryptosTick) o);
        }
    }
}
