package app.push;

import app.quote.CapNetData2;
import app.quote2.FullID;

import java.io.IOException;

/**
 * Immutable push message carrying an id, a price base and capnet data. The fields are serialized
 * through ADAPTER as tags 1, 2 and 3.
 */
public final class CapNetPush extends ssg.kfy_2 {
    public static final ssg.gvk_2 ADAPTER = new Adapter();
    public static final Integer DEFAULT_PRICE_BASE = 0;

    public final FullID pushId;
    public final Integer priceBase;
    public final CapNetData2 capnet;

    public CapNetPush(FullID pushId, Integer priceBase, CapNetData2 capnet, kdz.yve_2 unknownFields) {
        super(ADAPTER, unknownFields);
        this.pushId = pushId;
        this.priceBase = priceBase;
        this.capnet = capnet;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof CapNetPush)) {
            return false;
        } else {
            CapNetPush o = (CapNetPush)other;
            // Equal messages must also carry equal unknown fields, so that equals stays consistent
            // with hashCode, which mixes them in first.
            return !aje().equals(o.aje()) ? false : (!ty.aje_2.aje(this.pushId, o.pushId) ? false : (!ty.aje_2.aje(this.priceBase, o.priceBase) ? false : ty.aje_2.aje(this.capnet, o.capnet)));
        }
    }

    @Override
    public int hashCode() {
        // cached hash code; 0 means not computed yet
        int result = this.mgj;
        // A computed hash that happens to be 0 is indistinguishable from "not cached", so such an
        // object recomputes on every call; the result is still correct.
        if (result == 0) {
            result = aje().hashCode();
            result = result * 37 + (this.pushId != null ? this.pushId.hashCode() : 0);
            result = result * 37 + (this.priceBase != null ? this.priceBase.hashCode() : 0);
            result = result * 37 + (this.capnet != null ? this.capnet.hashCode() : 0);
            this.mgj = result;
        }

        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.pushId != null) {
            builder.append(", id=");
            builder.append(this.pushId);
        }

        if (this.priceBase != null) {
            builder.append(", price_base=");
            builder.append(this.priceBase);
        }

        if (this.capnet != null) {
            builder.append(", capnet=");
            builder.append(this.capnet);
        }

        // Every appended field starts with ", ", so replacing the first two characters swaps that
        // separator for the class prefix. With no fields set, the builder is empty, and replace on
        // an empty buffer just inserts the prefix, giving "CapNetPush{}".
        return builder.replace(0, 2, "CapNetPush{").append('}').toString();
    }

    private static final class Adapter extends ssg.gvk_2 {
        public Adapter() {
            super(ssg.aje_2.LENGTH_DELIMITED, CapNetPush.class);
        }

        public void writeTo(ssg.lom_2 writer, CapNetPush value) {
            FullID.ADAPTER.yve(writer, 1, value.pushId);
            ssg.gvk_2.yve.yve(writer, 2, value.priceBase);
            CapNetData2.CODEC.yve(writer, 3, value.capnet);
            // Unknown fields are written after the known tags, so they round-trip even when this
            // code does not recognise them.
            writer.smu(value.aje());
        }

        public int getSerializedSize(CapNetPush value) {
            return FullID.ADAPTER.lom(1, value.pushId)
                + ssg.gvk_2.yve.lom(2, value.priceBase)
                + CapNetData2.CODEC.lom(3, value.capnet)
                + value.aje().nsw();
        }

        @Override
        public int lhk(Object value) {
            return getSerializedSize((CapNetPush) value);
        }

        @Override
        public CapNetPush aio(ssg.lhk_2 reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.kfy();

            while(true) {
                int tag = reader.yve();
                // A tag of -1 marks the end of this message; unknown fields collected since the
                // token was taken are attached before building.
                if (tag == -1) {
                    builder.aje(reader.vni(token));
                    return builder.build();
                }

                switch(tag) {
                    case 1:
                        builder.setPushId((FullID) FullID.ADAPTER.aio(reader));
                        break;
                    case 2:
                        builder.setPriceBase((Integer)ssg.gvk_2.yve.aio(reader));
                        break;
                    case 3:
                        builder.setCapnet((CapNetData2) CapNetData2.CODEC.aio(reader));
                        break;
                    default:
                        // Unrecognised tags are handed back to the reader rather than failing,
                        // which keeps older code able to read newer messages.
                        reader.ghb(tag);
                }
            }
        }

        @Override
        public void vni(ssg.lom_2 writer, Object value) {
            this.writeTo(writer, (CapNetPush) value);
        }
    }

    public static final class Builder extends ssg.kfy_2.smu_2 {
        public FullID pushId;
        public Integer priceBase;
        public CapNetData2 capnet;

        public Builder() {
        }

        public CapNetPush.Builder setPushId(FullID value) {
            pushId = value;
            return this;
        }

        public CapNetPush.Builder setPriceBase(Integer value) {
            priceBase = value;
            return this;
        }

        public CapNetPush.Builder setCapnet(CapNetData2 value) {
            capnet = value;
            return this;
        }

        /**
         * Unset fields stay null; the constructor does not substitute DEFAULT_PRICE_BASE.
         */
        public CapNetPush build() {
            return new CapNetPush(this.pushId, this.priceBase, this.capnet, super.aio());
        }
    }
}
