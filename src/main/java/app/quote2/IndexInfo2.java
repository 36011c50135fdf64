package app.quote2;

import java.io.IOException;
import kdz.yve_2;
import ssg.gvk_2;
import ssg.kfy_2;
import ssg.lhk_2;
import ssg.lom_2;

/**
 * Message with no declared fields; every field read from the wire is carried through as unknown
 * fields.
 */
public final class IndexInfo2 extends kfy_2 {
    public static final gvk_2 ADAPTER = new IndexInfoAdapter();

    public IndexInfo2(yve_2 unknownFields) {
        super(ADAPTER, unknownFields);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof IndexInfo2)) {
            return false;
        }
        // Equality rests only on the retained unknown fields, since the message declares no fields
        // of its own.
        return aje().equals(((IndexInfo2) other).aje());
    }

    @Override
    public int hashCode() {
        return aje().hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // The builder is empty, so replace(0, 2, ...) simply inserts the prefix and the result is
        // always "IndexInfo{}"; the two-character cut only matters when fields prepend ", ".
        return builder.replace(0, 2, "IndexInfo{").append('}').toString();
    }

    private static final class IndexInfoAdapter extends gvk_2 {
        public IndexInfoAdapter() {
            super(ssg.aje_2.LENGTH_DELIMITED, IndexInfo2.class);
        }

        public int encodedSize(IndexInfo2 value) {
            return value.aje().nsw();
        }

        public void encode(lom_2 writer, IndexInfo2 value) {
            writer.smu(value.aje());
        }

        @Override
        public IndexInfo2 aio(lhk_2 reader) throws IOException {
            IndexInfoBuilder builder = new IndexInfoBuilder();
            // The start position lets the unknown fields be recovered as one span once the loop
            // ends.
            long start = reader.kfy();
            while (true) {
                int tag = reader.yve();
                // A tag of -1 ends the message; no other value stops the loop.
                if (tag == -1) {
                    break;
                }
                // This message has no known fields; everything is kept as unknown fields.
                reader.ghb(tag);
            }
            builder.aje(reader.vni(start));
            return builder.build();
        }

        @Override
        public int lhk(Object obj) {
            return encodedSize((IndexInfo2) obj);
        }

        @Override
        public void vni(lom_2 writer, Object obj) {
            encode(writer, (IndexInfo2) obj);
        }
    }

    public static final class IndexInfoBuilder extends kfy_2.smu_2 {
        public IndexInfo2 build() {
            return new IndexInfo2(super.aio());
        }
    }
}
