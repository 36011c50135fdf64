package app.push;

import kdz.ByteString;
import ssg.FieldEncoding;
import ssg.Message;
import ssg.ProtoAdapter;
import ssg.ProtoReader;
import ssg.ProtoWriter;
import ty.Internal;

import java.io.IOException;

public final class UnSubRsp extends Message {

    public static final ProtoAdapter CODEC = new UnSubRspCodec();
    public final Currency error;

    public UnSubRsp(Currency error, ByteString unknownFields) {
        super(CODEC, unknownFields);
        this.error = error;
    }

    @Override
    public boolean equals(final Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof UnSubRsp)) {
            return false;
        }
        UnSubRsp that = (UnSubRsp) other;
        return aje().equals(that.aje()) && Internal.aje(error, that.error);
    }

    @Override
    public int hashCode() {
        // The cached hash stays 0 until first use; a true hash of 0 is simply recomputed each
        // time.
        int result = mgj;
        if (result == 0) {
            result = aje().hashCode();
            result = result * 37 + (error != null ? this.error.hashCode() : 0);
            this.mgj = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (error != null) {
            builder.append(", error=");
            builder.append(error);
        }
        // With error null the builder is empty and the result is "UnSubRsp{}".
        return builder.replace(0, 2, "UnSubRsp{").append('}').toString();
    }

    public static final class Builder extends Message.Builder {

        public Currency error;

        public Builder() {
        }

        public Builder setError(final Currency error) {
            this.error = error;
            return this;
        }

        public UnSubRsp build() {
            return new UnSubRsp(error, super.aio());
        }
    }

    private static final class UnSubRspCodec extends ProtoAdapter {

        public UnSubRspCodec() {
            super(FieldEncoding.LENGTH_DELIMITED, UnSubRsp.class);
        }

        @Override
        public int lhk(final Object value) {
            return encodedSize((UnSubRsp) value);
        }

        @Override
        public void vni(final ProtoWriter writer, final Object value) {
            encodeTo(writer, (UnSubRsp) value);
        }

        @Override
        public UnSubRsp aio(final ProtoReader reader) throws IOException {
            UnSubRsp.Builder builder = new UnSubRsp.Builder();
            final long token = reader.kfy();
            // Every tag but 1 is skipped, so this decodes any message whose field 1 fits Currency,
            // with the rest kept as unknown bytes.
            for (int tag; (tag = reader.yve()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.setError((Currency) Currency.ADAPTER.aio(reader));
                        break;
                    default:
                        reader.ghb(tag);
                        break;
                }
            }
            // Unknown fields are attached after the loop ends, once the reader has passed the end
            // of this message.
            builder.aje(reader.vni(token));
            return builder.build();
        }

        public void encodeTo(final ProtoWriter writer, final UnSubRsp value) {
            Currency.ADAPTER.yve(writer, 1, value.error);
            writer.smu(value.aje());
        }

        public int encodedSize(final UnSubRsp value) {
            return Currency.ADAPTER.lom(1, value.error) + value.aje().nsw();
        }
    }
}
