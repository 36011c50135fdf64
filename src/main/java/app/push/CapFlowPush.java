package app.push;

import app.quote2.FullID;
import kdz.ByteString;
import app.quote.CapFlowData2;
import app.quote.Period;
import ssg.FieldEncoding;
import ssg.Message;
import ssg.ProtoAdapter;
import ssg.ProtoReader;
import ssg.ProtoWriter;
import ty.Internal;

import java.io.IOException;

public final class CapFlowPush extends Message {

    public static final ProtoAdapter CODEC = new CapFlowPushCodec();
    public static final Period DEFAULT_PERIOD = Period.ONE_DAY;
    public static final Integer DEFAULT_PRICE_BASE = 0;
    public final FullID id;
    public final Period type;
    public final Integer priceBase;
    public final CapFlowData2 capflow;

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
        return aje().equals(that.aje()) && Internal.aje(id, that.id) && Internal.aje(type, that.type) && Internal.aje(priceBase, that.priceBase) && Internal.aje(capflow, that.capflow);
    }

    @Override
    public int hashCode() {
        // A cached zero means "not yet computed", so a message whose hash really is 0 is
        // recomputed on every call; this is harmless because the fields are final.
        int result = mgj;
        if (result == 0) {
            result = aje().hashCode();
            result = result * 37 + (id != null ? this.id.hashCode() : 0);
            result = result * 37 + (type != null ? this.type.hashCode() : 0);
            result = result * 37 + (priceBase != null ? this.priceBase.hashCode() : 0);
            result = result * 37 + (capflow != null ? this.capflow.hashCode() : 0);
            this.mgj = result;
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
        // Each present field adds a leading ", " and this replace turns the first two characters
        // into the class prefix. If no field is set, replace on the empty builder gives
        // "CapFlowPush{}".
        return builder.replace(0, 2, "CapFlowPush{").append('}').toString();
    }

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
            return new CapFlowPush(id, type, priceBase, capflow, super.aio());
        }
    }

    private static final class CapFlowPushCodec extends ProtoAdapter {

        public CapFlowPushCodec() {
            super(FieldEncoding.LENGTH_DELIMITED, CapFlowPush.class);
        }

        @Override
        public int lhk(final Object value) {
            return encodedSize((CapFlowPush) value);
        }

        @Override
        public void vni(final ProtoWriter writer, final Object value) {
            encodeTo(writer, (CapFlowPush) value);
        }

        @Override
        public CapFlowPush aio(final ProtoReader reader) throws IOException {
            CapFlowPush.Builder builder = new CapFlowPush.Builder();
            final long token = reader.kfy();
            // Reading stops when the tag reader returns -1, which marks the end of this message's
            // bytes; a later duplicate of a tag overwrites the earlier value.
            for (int tag; (tag = reader.yve()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.setId((FullID) FullID.ADAPTER.aio(reader));
                        break;
                    case 2:
                        try {
                            builder.setType((Period) Period.ADAPTER.aio(reader));
                            break;
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            // Unrecognized enum values are kept as unknown fields
                            builder.smu(tag, FieldEncoding.VARINT, (long) e.vgu);
                            break;
                        }
                    case 3:
                        builder.setPriceBase((Integer) ProtoAdapter.yve.aio(reader));
                        break;
                    case 4:
                        builder.setCapflow((CapFlowData2) CapFlowData2.ADAPTER.aio(reader));
                        break;
                    default:
                        // Tags other than 1 to 4 are skipped here rather than rejected, so fields
                        // added later by the sender do not break decoding.
                        reader.ghb(tag);
                        break;
                }
            }
            // This must follow the loop, because only then are all skipped and unrecognized fields
            // collected into the unknown-fields bytes.
            builder.aje(reader.vni(token));
            return builder.build();
        }

        public void encodeTo(final ProtoWriter writer, final CapFlowPush value) {
            FullID.ADAPTER.yve(writer, 1, value.id);
            Period.ADAPTER.yve(writer, 2, value.type);
            // encodeTo writes fields in ascending tag order and encodedSize sums the same four
            // fields, so a new field must be added to both or the length prefix will not match the
            // bytes.
            ProtoAdapter.yve.yve(writer, 3, value.priceBase);
            CapFlowData2.ADAPTER.yve(writer, 4, value.capflow);
            writer.smu(value.aje());
        }

        public int encodedSize(final CapFlowPush value) {
            return FullID.ADAPTER.lom(1, value.id) + Period.ADAPTER.lom(2, value.type) + ProtoAdapter.yve.lom(3, value.priceBase) + CapFlowData2.ADAPTER.lom(4, value.capflow) + value.aje().nsw();
        }
    }
}
