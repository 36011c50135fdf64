package app.push;

import kdz.ByteString;
import app.quote.CfdQuote;
import app.quote.CryptosQuote;
import app.quote.Quote;
import app.quote.QuoteType;
import ssg.FieldEncoding;
import ssg.Message;
import ssg.ProtoAdapter;
import ssg.ProtoReader;
import ssg.ProtoWriter;
import ty.Internal;

import java.io.IOException;

public final class RTPush extends Message {

    public static final ProtoAdapter CODEC = new RTPushCodec();
    public static final QuoteType DEFAULT_SCENE = QuoteType.QS_FULL;
    public static final Long DEFAULT_CUSTOM_FLAG = 0L;
    /**
     * This aliases DEFAULT_CUSTOM_FLAG, so both defaults are 0L; changing one changes the other.
     */
    public static final Long DEFAULT_SEND_TIME = RTPush.DEFAULT_CUSTOM_FLAG;
    public static final MarketType DEFAULT_DATA_TYPE = MarketType.Normal;
    public final QuoteType scene;
    public final Long customFlag;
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
        return aje().equals(that.aje()) && Internal.aje(scene, that.scene) && Internal.aje(customFlag, that.customFlag) && Internal.aje(quote, that.quote) && Internal.aje(sendTime, that.sendTime) && Internal.aje(dataType, that.dataType) && Internal.aje(cryptosData, that.cryptosData) && Internal.aje(cfdData, that.cfdData);
    }

    @Override
    public int hashCode() {
        // Zero marks the hash as not computed; the fields are final, so caching is valid once
        // computed.
        int result = mgj;
        if (result == 0) {
            result = aje().hashCode();
            result = result * 37 + (scene != null ? this.scene.hashCode() : 0);
            result = result * 37 + (customFlag != null ? this.customFlag.hashCode() : 0);
            result = result * 37 + (quote != null ? this.quote.hashCode() : 0);
            result = result * 37 + (sendTime != null ? this.sendTime.hashCode() : 0);
            result = result * 37 + (dataType != null ? this.dataType.hashCode() : 0);
            result = result * 37 + (cryptosData != null ? this.cryptosData.hashCode() : 0);
            result = result * 37 + (cfdData != null ? this.cfdData.hashCode() : 0);
            this.mgj = result;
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
        // Every appended field starts with ", "; the replace swaps the first two characters for
        // the prefix, and with no fields set the result is "RTPush{}".
        return builder.replace(0, 2, "RTPush{").append('}').toString();
    }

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
            // No check ties dataType to which of quote, cryptosData or cfdData is set; any
            // combination, including all null, builds.
            return new RTPush(scene, customFlag, quote, sendTime, dataType, cryptosData, cfdData, super.aio());
        }

        public Builder setCryptosData(final CryptosQuote cryptosData) {
            this.cryptosData = cryptosData;
            return this;
        }
    }

    private static final class RTPushCodec extends ProtoAdapter {

        public RTPushCodec() {
            super(FieldEncoding.LENGTH_DELIMITED, RTPush.class);
        }

        @Override
        public int lhk(final Object value) {
            return encodedSize((RTPush) value);
        }

        @Override
        public void vni(final ProtoWriter writer, final Object value) {
            encodeTo(writer, (RTPush) value);
        }

        @Override
        public RTPush aio(final ProtoReader reader) throws IOException {
            RTPush.Builder builder = new RTPush.Builder();
            final long token = reader.kfy();
            // Tags 1 to 7 map to the seven fields; any other tag is skipped and kept so that newer
            // senders still decode.
            for (int tag; (tag = reader.yve()) != -1; ) {
                switch (tag) {
                    case 1:
                        try {
                            builder.setScene((QuoteType) QuoteType.ADAPTER.aio(reader));
                            break;
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            // Unrecognized enum values are kept as unknown fields
                            builder.smu(tag, FieldEncoding.VARINT, (long) e.vgu);
                            break;
                        }
                    case 2:
                        // customFlag and sendTime share the same long adapter, so both use the
                        // same wire type; changing one adapter without the other changes the
                        // format of only one field.
                        builder.setCustomFlag((Long) ProtoAdapter.mgj.aio(reader));
                        break;
                    case 3:
                        builder.setQuote((Quote) Quote.ADAPTER.aio(reader));
                        break;
                    case 4:
                        builder.setSendTime((Long) ProtoAdapter.mgj.aio(reader));
                        break;
                    case 5:
                        try {
                            builder.setDataType((MarketType) MarketType.CODEC.aio(reader));
                            break;
                        } catch (ProtoAdapter.EnumConstantNotFoundException e2) {
                            builder.smu(tag, FieldEncoding.VARINT, (long) e2.vgu);
                            break;
                        }
                    case 6:
                        builder.setCryptosData((CryptosQuote) CryptosQuote.ADAPTER.aio(reader));
                        break;
                    case 7:
                        builder.setCfdData((CfdQuote) CfdQuote.ADAPTER.aio(reader));
                        break;
                    default:
                        reader.ghb(tag);
                        break;
                }
            }
            builder.aje(reader.vni(token));
            return builder.build();
        }

        public void encodeTo(final ProtoWriter writer, final RTPush value) {
            QuoteType.ADAPTER.yve(writer, 1, value.scene);
            ProtoAdapter.mgj.yve(writer, 2, value.customFlag);
            Quote.ADAPTER.yve(writer, 3, value.quote);
            ProtoAdapter.mgj.yve(writer, 4, value.sendTime);
            MarketType.CODEC.yve(writer, 5, value.dataType);
            CryptosQuote.ADAPTER.yve(writer, 6, value.cryptosData);
            CfdQuote.ADAPTER.yve(writer, 7, value.cfdData);
            writer.smu(value.aje());
        }

        public int encodedSize(final RTPush value) {
            // Must list the same seven tags and adapters as encodeTo plus the unknown bytes, or
            // the length prefix written for an enclosing message will be wrong.
            return QuoteType.ADAPTER.lom(1, value.scene) + ProtoAdapter.mgj.lom(2, value.customFlag) + Quote.ADAPTER.lom(3, value.quote) + ProtoAdapter.mgj.lom(4, value.sendTime) + MarketType.CODEC.lom(5, value.dataType) + CryptosQuote.ADAPTER.lom(6, value.cryptosData) + CfdQuote.ADAPTER.lom(7, value.cfdData) + value.aje().nsw();
        }
    }
}
