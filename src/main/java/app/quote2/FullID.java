/*
 * Immutable protobuf message that identifies an entry by exchange, market and code string, with
 * Wire encoding under tags 1, 2 and 3. Instances are built by FullIDBuilder, either directly or
 * through FullIDAdapter.decode, which reads tags into the builder and gathers everything it does
 * not recognise into the unknown-field bytes. encode writes the three fields and then those bytes
 * back out, so unrecognised data survives a decode-encode round trip. equals and hashCode include
 * the unknown bytes, so two IDs with equal fields but different extra data are not equal.
 */
package app.quote2;

import java.io.IOException;
import okio.ByteString;
import marketdata.Exchange;
import marketdata.Market;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class FullID extends Message {
    @Override
    public Message.Builder newBuilder() {
        throw new UnsupportedOperationException();
    }

    public static final ProtoAdapter<FullID> ADAPTER = new FullIDAdapter();
    public static final Exchange DEFAULT_EXCHANGE = Exchange.EXCHANGE_NONE;
    public static final Market DEFAULT_MARKET = Market.none;
    /**
     * Null when tag 1 was absent from the input; an unrecognised exchange number is also left null
     * here and is kept in unknownFields instead.
     */
    public final Exchange exchange;
    public final Market market;
    /**
     * Null when tag 3 was absent; a null code and an empty code are different values for equals
     * and toString.
     */
    public final String code;

    public FullID(Exchange exchange, Market market, String code, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.exchange = exchange;
        this.market = market;
        this.code = code;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof FullID)) {
            return false;
        }
        FullID o = (FullID) other;
        boolean z = true;
        // Every field and the unknown bytes must match; the null-aware comparison lets two absent
        // fields count as equal.
        if (!unknownFields().equals(o.unknownFields()) || !com.squareup.wire.internal.Internal.equals(this.exchange, o.exchange) || !com.squareup.wire.internal.Internal.equals(this.market, o.market) || !com.squareup.wire.internal.Internal.equals(this.code, o.code)) {
            z = false;
        }
        return z;
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; a
        // hash that really is 0 is recomputed on each call and still comes out the same.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Each step multiplies the running value by 37 and adds the next hash, with 0 for a null
        // field, in the order unknown fields, exchange, market, code.
        int result2 = (((((unknownFields().hashCode() * 37) + (this.exchange != null ? this.exchange.hashCode() : 0)) * 37) + (this.market != null ? this.market.hashCode() : 0)) * 37) + (this.code != null ? this.code.hashCode() : 0);
        this.hashCode = result2;
        return result2;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.exchange != null) {
            builder.append(", exchange=");
            builder.append(this.exchange);
        }
        if (this.market != null) {
            builder.append(", market=");
            builder.append(this.market);
        }
        if (this.code != null) {
            builder.append(", code=");
            builder.append(this.code);
        }
        // Each present field was appended with a leading comma and space, and replacing the first
        // two characters with the prefix removes that leading pair. With only code "A" set, ",
        // code=A" becomes "FullID{code=A}"; with no fields, the empty builder becomes "FullID{}".
        return builder.replace(0, 2, "FullID{").append('}').toString();
    }

    private static final class FullIDAdapter extends ProtoAdapter {
        @Override
        public Object redact(Object value) {
            throw new UnsupportedOperationException();
        }

        public FullIDAdapter() {
            super(com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, FullID.class);
        }

        public int encodedSize(FullID value) {
            // A null field contributes no bytes, because the tagged-size calls count nothing for
            // null, and the unknown bytes are counted at their stored length.
            return Exchange.RESOLVER.encodedSizeWithTag(1, value.exchange) + Market.RESOLVER.encodedSizeWithTag(2, value.market) + ProtoAdapter.STRING.encodedSizeWithTag(3, value.code) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, FullID value) throws IOException {
            Exchange.RESOLVER.encodeWithTag(writer, 1, value.exchange);
            Market.RESOLVER.encodeWithTag(writer, 2, value.market);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.code);
            // Unknown bytes go last, after the known tags, so a re-encoded message may order its
            // fields differently from its input.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public FullID decode(ProtoReader reader) throws IOException {
            FullIDBuilder builder = new FullIDBuilder();
            long start = reader.beginMessage();
            while (true) {
                // nextTag returns -1 once the message's bytes are used up; a tag that repeats
                // overwrites the earlier value in the builder.
                int tag = reader.nextTag();
                if (tag != -1) {
                    if (tag != 1) {
                        if (tag != 2) {
                            if (tag != 3) {
                                // Any other tag is skipped here but recorded by the reader, and it
                                // reappears in the bytes returned at the end of the message.
                                reader.readUnknownField(tag);
                            } else {
                                builder.setCode(ProtoAdapter.STRING.decode(reader));
                            }
                        } else {
                            try {
                                builder.setMarket(Market.RESOLVER.decode(reader));
                            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                                // An unrecognised enum value is kept as an unknown varint field.
                                builder.addUnknownField(tag, com.squareup.wire.FieldEncoding.VARINT, (long) e.value);
                            }
                        }
                    } else {
                        try {
                            builder.setExchange(Exchange.RESOLVER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e2) {
                            builder.addUnknownField(tag, com.squareup.wire.FieldEncoding.VARINT, (long) e2.value);
                        }
                    }
                } else {
                    // Collects the unknown fields recorded since beginMessage and adds them after
                    // any enum values that were added by hand.
                    builder.addUnknownFields(reader.endMessageAndGetUnknownFields(start));
                    return builder.build();
                }
            }
        }

        @Override
        public int encodedSize(Object obj) {
            return encodedSize((FullID) obj);
        }

        @Override
        public void encode(ProtoWriter writer, Object obj) throws IOException {
            encode(writer, (FullID) obj);
        }
    }

    public static final class FullIDBuilder extends Message.Builder {
        public String code;
        public Exchange exchange;
        public Market market;

        public FullIDBuilder setExchange(Exchange exchange) {
            this.exchange = exchange;
            return this;
        }

        public FullIDBuilder setMarket(Market market) {
            this.market = market;
            return this;
        }

        public FullIDBuilder setCode(String code) {
            this.code = code;
            return this;
        }

        /**
         * Fields that were never set stay null in the message, and the unknown fields gathered
         * through addUnknownField(s) are packed into the message's byte string.
         */
        public FullID build() {
            return new FullID(this.exchange, this.market, this.code, super.buildUnknownFields());
        }
    }
}
