/*
 * Protobuf message with no declared fields: IndexInfoAdapter stores every tag it reads as
 * unknown-field bytes and writes those bytes back unchanged, so any data passed through it
 * survives a decode-encode round trip. Equality, hashing and encoded size all derive from those
 * bytes alone.
 */
package app.quote2;

import java.io.IOException;
import okio.ByteString;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class IndexInfo2 extends Message {
    @Override
    public Message.Builder newBuilder() {
        throw new UnsupportedOperationException();
    }

    public static final ProtoAdapter<IndexInfo2> ADAPTER = new IndexInfoAdapter();

    public IndexInfo2(ByteString unknownFields) {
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
        return unknownFields().equals(((IndexInfo2) other).unknownFields());
    }

    @Override
    public int hashCode() {
        // Unlike the messages with declared fields, the hash is not cached; it is taken from the
        // unknown bytes on each call.
        return unknownFields().hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // The builder is always empty, so the replace only inserts the prefix, and the result is
        // always "IndexInfo{}" whatever bytes the message holds.
        return builder.replace(0, 2, "IndexInfo{").append('}').toString();
    }

    private static final class IndexInfoAdapter extends ProtoAdapter {
     @Override
     public Object redact(Object value) {
      throw new UnsupportedOperationException();
     }

        public IndexInfoAdapter() {
            super(com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, IndexInfo2.class);
        }

        public int encodedSize(IndexInfo2 value) {
            // The encoded size is exactly the stored byte count; for example, 5 bytes of unknown
            // fields gives 5.
            return value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, IndexInfo2 value) throws IOException {
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public IndexInfo2 decode(ProtoReader reader) throws IOException {
            IndexInfoBuilder builder = new IndexInfoBuilder();
            long start = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    break;
                }
                // This message has no known fields; everything is kept as unknown fields.
                reader.readUnknownField(tag);
            }
            // endMessageAndGetUnknownFields returns the bytes of the tags skipped in the loop, and
            // they become the message's entire content.
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(start));
            return builder.build();
        }

        @Override
        public int encodedSize(Object obj) {
            return encodedSize((IndexInfo2) obj);
        }

        @Override
        public void encode(ProtoWriter writer, Object obj) throws IOException {
            encode(writer, (IndexInfo2) obj);
        }
    }

    public static final class IndexInfoBuilder extends Message.Builder {
        public IndexInfo2 build() {
            return new IndexInfo2(super.buildUnknownFields());
        }
    }
}
