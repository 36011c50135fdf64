package app.push;

import java.io.IOException;
import java.util.List;

/**
 * Push message with a topic and a repeated list of QuotePush2 entries under tag 2. The list is
 * never null once constructed.
 */
public final class QuotePush extends ssg.kfy_2 {
    public static final ssg.gvk_2 ADAPTER = new Adapter();
    public final String topic;
    public final List quote;

    public QuotePush(String topic, List quote, kdz.yve_2 unknownFields) {
        super(ADAPTER, unknownFields);
        this.topic = topic;
        // The list is taken from the builder through this helper, so equals, hashCode and toString
        // can use it without null checks.
        this.quote = ty.aje_2.aio("quote", quote);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof QuotePush)) {
            return false;
        } else {
            QuotePush o = (QuotePush)other;
            return !aje().equals(o.aje()) ? false : (!ty.aje_2.aje(this.topic, o.topic) ? false : this.quote.equals(o.quote));
        }
    }

    @Override
    public int hashCode() {
        // cached hash code; 0 means not computed yet
        int result = this.mgj;
        if (result == 0) {
            result = aje().hashCode();
            result = result * 37 + (this.topic != null ? this.topic.hashCode() : 0);
            result = result * 37 + this.quote.hashCode();
            this.mgj = result;
        }

        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.topic != null) {
            builder.append(", topic=");
            builder.append(this.topic);
        }

        // An empty list is left out of the output just as a null topic is. The label printed is
        // "Push{", not the class name.
        if (!this.quote.isEmpty()) {
            builder.append(", quote=");
            builder.append(this.quote);
        }

        return builder.replace(0, 2, "Push{").append('}').toString();
    }

    private static final class Adapter extends ssg.gvk_2 {
        public Adapter() {
            super(ssg.aje_2.LENGTH_DELIMITED, QuotePush.class);
        }

        public void writeTo(ssg.lom_2 writer, QuotePush value) {
            ssg.gvk_2.bhv.yve(writer, 1, value.topic);
            // The repeated adapter writes one tag-2 entry per list element, and an empty list
            // writes nothing.
            QuotePush2.marshaller.smu().yve(writer, 2, value.quote);
            writer.smu(value.aje());
        }

        public int getSerializedSize(QuotePush value) {
            return ssg.gvk_2.bhv.lom(1, value.topic)
                + QuotePush2.marshaller.smu().lom(2, value.quote)
                + value.aje().nsw();
        }

        @Override
        public int lhk(Object value) {
            return getSerializedSize((QuotePush) value);
        }

        @Override
        public QuotePush aio(ssg.lhk_2 reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.kfy();

            while(true) {
                int tag = reader.yve();
                if (tag == -1) {
                    builder.aje(reader.vni(token));
                    return builder.build();
                }

                switch(tag) {
                    case 1:
                        builder.setTopic((String)ssg.gvk_2.bhv.aio(reader));
                        break;
                    case 2:
                        // Each occurrence of tag 2 appends to the list, so repeated entries
                        // accumulate in wire order and duplicates are kept.
                        builder.quote.add((QuotePush2)QuotePush2.marshaller.aio(reader));
                        break;
                    default:
                        reader.ghb(tag);
                }
            }
        }

        @Override
        public void vni(ssg.lom_2 protoWriter, Object value) {
            this.writeTo(protoWriter, (QuotePush)value);
        }
    }

    public static final class Builder extends ssg.kfy_2.smu_2 {
        public String topic;
        /**
         * The list starts non-null, so the parser can append to it directly. There is no setter,
         * and callers add through the public field.
         */
        public List quote = ty.aje_2.kfy();

        public Builder() {
        }

        public QuotePush.Builder setTopic(String value) {
            topic = value;
            return this;
        }

        public QuotePush build() {
            return new QuotePush(this.topic, this.quote, super.aio());
        }
    }
}
