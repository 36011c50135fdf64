package app.push;

import kdz.ByteString;
import ssg.FieldEncoding;
import ssg.Message;
import ssg.ProtoAdapter;
import ssg.ProtoReader;
import ssg.ProtoWriter;
import ty.Internal;

import java.io.IOException;

public final class AcAuthRsp extends Message {

    public static final ProtoAdapter CODEC = new AcAuthRspCodec();
    /**
     * The defaults 0 and false are plain constants here; the constructor does not apply them, so a
     * missing field stays null.
     */
    public static final Integer DEFAULT_AUTH_BITMAP = 0;
    public static final Boolean DEFAULT_REPEAT_AUTH = Boolean.FALSE;
    public final Currency error;
    public final Integer authBitmap;
    public final Boolean repeatAuth;

    public AcAuthRsp(Currency error, Integer authBitmap, Boolean repeatAuth, ByteString unknownFields) {
        super(CODEC, unknownFields);
        this.error = error;
        this.authBitmap = authBitmap;
        this.repeatAuth = repeatAuth;
    }

    @Override
    public boolean equals(final Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof AcAuthRsp)) {
            return false;
        }
        AcAuthRsp that = (AcAuthRsp) other;
        // Two responses are equal only if their unknown-fields bytes match as well as the three
        // named fields.
        return aje().equals(that.aje()) && Internal.aje(error, that.error) && Internal.aje(authBitmap, that.authBitmap) && Internal.aje(repeatAuth, that.repeatAuth);
    }

    @Override
    public int hashCode() {
        int result = mgj;
        if (result == 0) {
            result = aje().hashCode();
            result = result * 37 + (error != null ? this.error.hashCode() : 0);
            result = result * 37 + (authBitmap != null ? this.authBitmap.hashCode() : 0);
            result = result * 37 + (repeatAuth != null ? this.repeatAuth.hashCode() : 0);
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
        if (authBitmap != null) {
            // The labels AuthBitmap and RepeatAuth differ in case from the fields; anything that
            // parses toString output depends on this spelling.
            builder.append(", AuthBitmap=");
            builder.append(authBitmap);
        }
        if (repeatAuth != null) {
            builder.append(", RepeatAuth=");
            builder.append(repeatAuth);
        }
        return builder.replace(0, 2, "AcAuthRsp{").append('}').toString();
    }

    public static final class Builder extends Message.Builder {

        public Currency error;
        public Integer authBitmap;
        public Boolean repeatAuth;

        public Builder() {
        }

        public Builder setRepeatAuth(final Boolean repeatAuth) {
            this.repeatAuth = repeatAuth;
            return this;
        }

        public Builder setError(final Currency error) {
            this.error = error;
            return this;
        }

        public Builder setAuthBitmap(final Integer authBitmap) {
            this.authBitmap = authBitmap;
            return this;
        }

        public AcAuthRsp build() {
            return new AcAuthRsp(error, authBitmap, repeatAuth, super.aio());
        }
    }

    private static final class AcAuthRspCodec extends ProtoAdapter {

        public AcAuthRspCodec() {
            super(FieldEncoding.LENGTH_DELIMITED, AcAuthRsp.class);
        }

        @Override
        public int lhk(final Object value) {
            return encodedSize((AcAuthRsp) value);
        }

        @Override
        public void vni(final ProtoWriter writer, final Object value) {
            encodeTo(writer, (AcAuthRsp) value);
        }

        @Override
        public AcAuthRsp aio(final ProtoReader reader) throws IOException {
            AcAuthRsp.Builder builder = new AcAuthRsp.Builder();
            final long token = reader.kfy();
            // Only tags 1 to 3 are read; anything else is skipped and kept in the unknown-fields
            // bytes attached below.
            for (int tag; (tag = reader.yve()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.setError((Currency) Currency.ADAPTER.aio(reader));
                        break;
                    case 2:
                        builder.setAuthBitmap((Integer) ProtoAdapter.yve.aio(reader));
                        break;
                    case 3:
                        builder.setRepeatAuth((Boolean) ProtoAdapter.vni.aio(reader));
                        break;
                    default:
                        reader.ghb(tag);
                        break;
                }
            }
            builder.aje(reader.vni(token));
            return builder.build();
        }

        public void encodeTo(final ProtoWriter writer, final AcAuthRsp value) {
            Currency.ADAPTER.yve(writer, 1, value.error);
            ProtoAdapter.yve.yve(writer, 2, value.authBitmap);
            ProtoAdapter.vni.yve(writer, 3, value.repeatAuth);
            writer.smu(value.aje());
        }

        public int encodedSize(final AcAuthRsp value) {
            // This must cover the same fields as encodeTo plus the unknown bytes, or the declared
            // length disagrees with what is written.
            return Currency.ADAPTER.lom(1, value.error) + ProtoAdapter.yve.lom(2, value.authBitmap) + ProtoAdapter.vni.lom(3, value.repeatAuth) + value.aje().nsw();
        }
    }
}
