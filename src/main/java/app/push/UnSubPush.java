/*
 * Models a message whose only known content is a list of topic strings, encoded by Wire as
 * repeated field 1. decode appends each field 1 string to the Builder's list, and build passes
 * that list to the constructor, which keeps an immutable copy. Equality and hashing cover that
 * list plus any unknown fields carried over from decoding.
 */
package app.push;

import com.squareup.wire.Message;

import java.io.IOException;
import java.util.List;

public final class UnSubPush extends com.squareup.wire.Message {
    @Override
    public Message.Builder newBuilder() {
        throw new UnsupportedOperationException();
    }

    public static final com.squareup.wire.ProtoAdapter<UnSubPush> ADAPTER = new Adapter();
    /**
     * Raw List: decode only adds strings, while setTopic accepts any list without null elements.
     */
    public final List topic;

    public UnSubPush(List topic, okio.ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.topic = com.squareup.wire.internal.Internal.immutableCopyOf("topic", topic);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof UnSubPush)) {
            return false;
        } else {
            UnSubPush o = (UnSubPush)other;
            // Order-sensitive: topics [a, b] and [b, a] make unequal messages.
            return !unknownFields().equals(o.unknownFields()) ? false : this.topic.equals(o.topic);
        }
    }

    @Override
    public int hashCode() {
        // cached hash code; 0 means not computed yet
        int result = this.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + this.topic.hashCode();
            this.hashCode = result;
        }

        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (!this.topic.isEmpty()) {
            builder.append(", topic=");
            builder.append(this.topic);
        }

        // An empty topic list leaves the builder empty, so the result is UnSub{}; with topics a
        // and b it is UnSub{topic=[a, b]}.
        return builder.replace(0, 2, "UnSub{").append('}').toString();
    }

    private static final class Adapter extends com.squareup.wire.ProtoAdapter {
     @Override
     public Object redact(Object value) {
      throw new UnsupportedOperationException();
     }

        public Adapter() {
            super(com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, UnSubPush.class);
        }

        public void writeTo(com.squareup.wire.ProtoWriter writer, UnSubPush value) throws IOException {
            // Each topic becomes its own tag-1 string record in list order, and an empty list
            // writes no bytes before the unknown fields.
            com.squareup.wire.ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.topic);
            writer.writeBytes(value.unknownFields());
        }

        public int getSerializedSize(UnSubPush value) {
            return com.squareup.wire.ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.topic) + value.unknownFields().size();
        }

        @Override
        public int encodedSize(Object value) {
            return getSerializedSize((UnSubPush) value);
        }

        @Override
        public UnSubPush decode(com.squareup.wire.ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();

            while(true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
                    return builder.build();
                }

                // Only tag 1 is known; any other tag goes to the unknown-field buffer, so extra
                // fields are kept and re-emitted by writeTo.
                if (tag != 1) {
                    reader.readUnknownField(tag);
                } else {
                    // Appended, not replaced: a message carrying tag 1 three times yields three
                    // topics.
                    builder.topic.add(com.squareup.wire.ProtoAdapter.STRING.decode(reader));
                }
            }
        }

        @Override
        public void encode(com.squareup.wire.ProtoWriter protoWriter, Object value) throws IOException {
            this.writeTo(protoWriter, (UnSubPush)value);
        }
    }

    public static final class Builder extends Message.Builder {
        public List topic = com.squareup.wire.internal.Internal.newMutableList();

        public Builder() {
        }

        public Builder setTopic(List value) {
            // Rejects a list holding a null element before it is stored; the list itself is kept
            // by reference until build copies it.
            com.squareup.wire.internal.Internal.checkElementsNotNull(value);
            topic = value;
            return this;
        }

        public UnSubPush build() {
            return new UnSubPush(this.topic, super.buildUnknownFields());
        }
    }
}
