package app.push;

import java.io.IOException;
import java.util.List;

/**
 * Push message holding a repeated list of topic strings under tag 1. The list is never null after
 * construction.
 */
public final class UnSubPush extends ssg.kfy_2 {
    public static final ssg.gvk_2 ADAPTER = new Adapter();
    public final List topic;

    public UnSubPush(List topic, kdz.yve_2 unknownFields) {
        super(ADAPTER, unknownFields);
        this.topic = ty.aje_2.aio("topic", topic);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof UnSubPush)) {
            return false;
        } else {
            UnSubPush o = (UnSubPush)other;
            return !aje().equals(o.aje()) ? false : this.topic.equals(o.topic);
        }
    }

    @Override
    public int hashCode() {
        // cached hash code; 0 means not computed yet
        int result = this.mgj;
        if (result == 0) {
            result = aje().hashCode();
            result = result * 37 + this.topic.hashCode();
            this.mgj = result;
        }

        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // With an empty topic list nothing is appended, and replace inserts the prefix into the
        // empty buffer, giving "UnSub{}".
        if (!this.topic.isEmpty()) {
            builder.append(", topic=");
            builder.append(this.topic);
        }

        return builder.replace(0, 2, "UnSub{").append('}').toString();
    }

    private static final class Adapter extends ssg.gvk_2 {
        public Adapter() {
            super(ssg.aje_2.LENGTH_DELIMITED, UnSubPush.class);
        }

        public void writeTo(ssg.lom_2 writer, UnSubPush value) {
            // One tag-1 string is written per topic, so an empty list produces no topic bytes at
            // all.
            ssg.gvk_2.bhv.smu().yve(writer, 1, value.topic);
            writer.smu(value.aje());
        }

        public int getSerializedSize(UnSubPush value) {
            return ssg.gvk_2.bhv.smu().lom(1, value.topic) + value.aje().nsw();
        }

        @Override
        public int lhk(Object value) {
            return getSerializedSize((UnSubPush) value);
        }

        @Override
        public UnSubPush aio(ssg.lhk_2 reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.kfy();

            while(true) {
                int tag = reader.yve();
                if (tag == -1) {
                    builder.aje(reader.vni(token));
                    return builder.build();
                }

                // Only tag 1 is understood here. Every other tag is skipped through the reader and
                // kept with the unknown fields.
                if (tag != 1) {
                    reader.ghb(tag);
                } else {
                    // Repeated tag-1 values each append a string, keeping their order and any
                    // duplicates.
                    builder.topic.add((String)ssg.gvk_2.bhv.aio(reader));
                }
            }
        }

        @Override
        public void vni(ssg.lom_2 protoWriter, Object value) {
            this.writeTo(protoWriter, (UnSubPush)value);
        }
    }

    public static final class Builder extends ssg.kfy_2.smu_2 {
        public List topic = ty.aje_2.kfy();

        public Builder() {
        }

        public Builder setTopic(List value) {
            // The value is passed to this helper before it replaces the default list.
            ty.aje_2.smu(value);
            topic = value;
            return this;
        }

        public UnSubPush build() {
            return new UnSubPush(this.topic, super.aio());
        }
    }
}
