/*
 * Wraps one real-time quote push as a protobuf message with seven optional fields on tags 1 to 7.
 * They are a QuoteType scene, two unsigned 64-bit numbers (customFlag and sendTime), a MarketType,
 * and three payloads of types Quote, CryptosQuote and CfdQuote. The nested codec decodes into
 * Builder, whose build passes the values and preserved unknown bytes to the immutable constructor.
 * Encoding writes the present fields in tag order and then the unknown bytes. Enum numbers with no
 * matching constant are kept as unknown bytes instead of failing the decode.
 */
package app.push;

import okio.ByteString;
import app.quote.CfdQuote;
import app.quote.CryptosQuote;
import app.quote.Quote;
import app.quote.QuoteType;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class RTPush extends Message {
    @Override
    public Message.Builder newBuilder() {
        throw new UnsupportedOperationException();
    }


    public static final ProtoAdapter<RTPush> CODEC = new RTPushCodec();
    /**
     * None of these defaults is applied by the constructor or the codec, so absent fields decode
     * to null.
     */
    public static final QuoteType DEFAULT_SCENE = QuoteType.QS_FULL;
    public static final Long DEFAULT_CUSTOM_FLAG = 0L;
    /**
     * This reuses DEFAULT_CUSTOM_FLAG, so both constants are the same 0L value.
     */
    public static final Long DEFAULT_SEND_TIME = RTPush.DEFAULT_CUSTOM_FLAG;
    public static final MarketType DEFAULT_DATA_TYPE = MarketType.Normal;
    public final QuoteType scene;
    public final Long customFlag;
    /**
     * This class does not tie dataType to which payload is present; decode accepts any mix of
     * quote, cryptosData and cfdData, and all three may be set at once.
     */
    public final Quote quote;
    public final Long sendTime;
    public final MarketType dataType;
    public final CryptosQuote cryptosData;
    public final CfdQuote cfdData;

    public RTPush(QuoteType scene, Long customFlag, Quote quote, Long sendTime, MarketType dataType, CryptosQuote cryptosData, CfdQuote cfdData, ByteString unknownFields) {
        super(CODEC, unknownFields);
        this.scene = scene;
        this.customFlag = customFlag;
        this.quote = quote;
        this.sendTime = sendTime;
        this.dataType = dataType;
        this.cryptosData = cryptosData;
        this.cfdData = cfdData;
    }

    @Override
    public boolean equals(final Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof RTPush)) {
            return false;
        }
        RTPush that = (RTPush) other;
        // All seven fields and the unknown bytes must match, and Internal.equals treats two nulls
        // as equal.
        return unknownFields().equals(that.unknownFields()) && Internal.equals(scene, that.scene) && Internal.equals(customFlag, that.customFlag) && Internal.equals(quote, that.quote) && Internal.equals(sendTime, that.sendTime) && Internal.equals(dataType, that.dataType) && Internal.equals(cryptosData, that.cryptosData) && Internal.equals(cfdData, that.cfdData);
    }

    @Override
    public int hashCode() {
        // A cached value of 0 means not yet computed; fields are folded in the same order equals
        // compares them, multiplying by 37 at each step.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (scene != null ? this.scene.hashCode() : 0);
            result = result * 37 + (customFlag != null ? this.customFlag.hashCode() : 0);
            result = result * 37 + (quote != null ? this.quote.hashCode() : 0);
            result = result * 37 + (sendTime != null ? this.sendTime.hashCode() : 0);
            result = result * 37 + (dataType != null ? this.dataType.hashCode() : 0);
            result = result * 37 + (cryptosData != null ? this.cryptosData.hashCode() : 0);
            result = result * 37 + (cfdData != null ? this.cfdData.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (scene != null) {
            builder.append(", scene=");
            builder.append(scene);
        }
        if (customFlag != null) {
            builder.append(", customFlag=");
            builder.append(customFlag);
        }
        if (quote != null) {
            builder.append(", quote=");
            builder.append(quote);
        }
        if (sendTime != null) {
            builder.append(", sendTime=");
            builder.append(sendTime);
        }
        if (dataType != null) {
            builder.append(", dataType=");
            builder.append(dataType);
        }
        if (cryptosData != null) {
            builder.append(", cryptosData=");
            builder.append(cryptosData);
        }
        if (cfdData != null) {
            builder.append(", cfdData=");
            builder.append(cfdData);
        }
        // With only customFlag 7 and sendTime 9 set, the builder holds ", customFlag=7,
        // sendTime=9" and the result is "RTPush{customFlag=7, sendTime=9}".
        return builder.replace(0, 2, "RTPush{").append('}').toString();
    }

    /**
     * Setters overwrite and return this so calls can chain; the public fields can also be assigned
     * directly before build.
     */
    public static final class Builder extends Message.Builder {

        public QuoteType scene;
        public Long customFlag;
        public Quote quote;
        public Long sendTime;
        public MarketType dataType;
        public CryptosQuote cryptosData;
        public CfdQuote cfdData;

        public Builder() {
        }

        public Builder setQuote(final Quote quote) {
            this.quote = quote;
            return this;
        }

        public Builder setCfdData(final CfdQuote cfdData) {
            this.cfdData = cfdData;
            return this;
        }

        public Builder setCustomFlag(final Long customFlag) {
            this.customFlag = customFlag;
            return this;
        }

        public Builder setDataType(final MarketType dataType) {
            this.dataType = dataType;
            return this;
        }

        public Builder setSendTime(final Long sendTime) {
            this.sendTime = sendTime;
            return this;
        }

        public Builder setScene(final QuoteType scene) {
            this.scene = scene;
            return this;
        }

        public RTPush build() {
            return new RTPush(scene, customFlag, quote, sendTime, dataType, cryptosData, cfdData, super.buildUnknownFields());
        }

        public Builder setCryptosData(final CryptosQuote cryptosData) {
            this.cryptosData = cryptosData;
            return this;
        }
    }

    private static final class RTPushCodec extends ProtoAdapter {
        @Override
        public Object redact(Object value) {
            throw new UnsupportedOperationException();
        }


        public RTPushCodec() {
            super(FieldEncoding.LENGTH_DELIMITED, RTPush.class);
        }

        @Override
        public int encodedSize(final Object value) {
            return encodedSize((RTPush) value);
        }

        @Override
        public void encode(final ProtoWriter writer, final Object value) throws IOException {
            encodeTo(writer, (RTPush) value);
        }

        @Override
        public RTPush decode(final ProtoReader reader) throws IOException {
            RTPush.Builder builder = new RTPush.Builder();
            // beginMessage returns a token for this nesting level, and the loop reads tags until
            // nextTag signals the end with -1.
            final long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        try {
                            // The cast narrows the adapter's result to QuoteType. When the adapter
                            // throws, scene stays null, and the break in each branch keeps control
                            // from falling into case 2.
                            builder.setScene((QuoteType) QuoteType.ADAPTER.decode(reader));
                            break;
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            // Unrecognized enum values are kept as unknown fields
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                            break;
                        }
                    case 2:
                        // uint64 is carried in a signed Long, so numbers of 2^63 or more appear
                        // negative in Java but re-encode to the same bytes.
                        builder.setCustomFlag(ProtoAdapter.UINT64.decode(reader));
                        break;
                    case 3:
                        builder.setQuote(Quote.ADAPTER.decode(reader));
                        break;
                    case 4:
                        builder.setSendTime(ProtoAdapter.UINT64.decode(reader));
                        break;
                    case 5:
                        try {
                            // This mirrors tag 1: a number outside 0 to 4 makes fromValue return
                            // null, the codec throws, and the catch stores the raw number under
                            // tag 5.
                            builder.setDataType(MarketType.CODEC.decode(reader));
                            break;
                        } catch (ProtoAdapter.EnumConstantNotFoundException e2) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e2.value);
                            break;
                        }
                    case 6:
                        builder.setCryptosData(CryptosQuote.ADAPTER.decode(reader));
                        break;
                    case 7:
                        builder.setCfdData(CfdQuote.ADAPTER.decode(reader));
                        break;
                    default:
                        reader.readUnknownField(tag);
                        break;
                }
            }
            // This runs only after the loop ends. It closes the message with the token and returns
            // the bytes skipped by readUnknownField, which join those already stored for unknown
            // enum numbers.
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        public void encodeTo(final ProtoWriter writer, final RTPush value) throws IOException {
            QuoteType.ADAPTER.encodeWithTag(writer, 1, value.scene);
            ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.customFlag);
            Quote.ADAPTER.encodeWithTag(writer, 3, value.quote);
            ProtoAdapter.UINT64.encodeWithTag(writer, 4, value.sendTime);
            MarketType.CODEC.encodeWithTag(writer, 5, value.dataType);
            CryptosQuote.ADAPTER.encodeWithTag(writer, 6, value.cryptosData);
            CfdQuote.ADAPTER.encodeWithTag(writer, 7, value.cfdData);
            // Unknown bytes follow tag 7, so an unrecognised scene or data type read earlier is
            // written at the end, not where tag 1 or 5 appeared in the input.
            writer.writeBytes(value.unknownFields());
        }

        public int encodedSize(final RTPush value) {
            // Each null field contributes 0, matching encodeTo. The sum is the length prefix when
            // an RTPush is nested, so it must change in step with encodeTo.
            return QuoteType.ADAPTER.encodedSizeWithTag(1, value.scene) + ProtoAdapter.UINT64.encodedSizeWithTag(2, value.customFlag) + Quote.ADAPTER.encodedSizeWithTag(3, value.quote) + ProtoAdapter.UINT64.encodedSizeWithTag(4, value.sendTime) + MarketType.CODEC.encodedSizeWithTag(5, value.dataType) + CryptosQuote.ADAPTER.encodedSizeWithTag(6, value.cryptosData) + CfdQuote.ADAPTER.encodedSizeWithTag(7, value.cfdData) + value.unknownFields().size();
        }
    }
}
