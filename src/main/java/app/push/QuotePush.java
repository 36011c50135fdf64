/*
 * Wraps a topic string and an ordered list of quote entries as a protobuf message handled by Wire.
 * Adapter writes the topic as field 1 and each list element as its own field 2 record. decode
 * appends every field 2 it meets to the Builder's list in arrival order. The constructor stores an
 * immutable copy of the list, so later changes to the list passed in do not reach the message.
 */
package app.push;

import com.squareup.wire.Message;

import java.io.IOException;
import java.util.List;

public final class QuotePush extends com.squareup.wire.Message {
    @Override
    public Message.Builder newBuilder() {
        throw new UnsupportedOperationException();
    }

    public static final com.squareup.wire.ProtoAdapter<QuotePush> ADAPTER = new Adapter();
    public final String topic;
    public final List<QuotePush2> quote;

    public QuotePush(String topic, List quote, okio.ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.topic = topic;
        this.quote = com.squareup.wire.internal.Internal.immutableCopyOf("quote", quote);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof QuotePush)) {
            return false;
        } else {
            QuotePush o = (QuotePush)other;
            // The quote list is compared with List.equals, element by element in order, so the
            // same quotes in another order are not equal.
            return !unknownFields().equals(o.unknownFields()) ? false : (!com.squareup.wire.internal.Internal.equals(this.topic, o.topic) ? false : this.quote.equals(o.quote));
        }
    }

    @Override
    public int hashCode() {
        // cached hash code; 0 means not computed yet
        int result = this.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (this.topic != null ? this.topic.hashCode() : 0);
            // Unlike topic, quote is hashed without a null check; an empty list contributes List's
            // empty hash, 1.
            result = result * 37 + this.quote.hashCode();
            this.hashCode = result;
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

        if (!this.quote.isEmpty()) {
            builder.append(", quote=");
            builder.append(this.quote);
        }

        // The label is Push{ rather than the class name: topic T with quotes q1 and q2 gives
        // Push{topic=T, quote=[q1, q2]}, and an empty list is left out entirely.
        return builder.replace(0, 2, "Push{").append('}').toString();
    }

    private static final class Adapter extends com.squareup.wire.ProtoAdapter {
     @Override
     public Object redact(Object value) {
      throw new UnsupportedOperationException();
     }

        public Adapter() {
            super(com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, QuotePush.class);
        }

        public void writeTo(com.squareup.wire.ProtoWriter writer, QuotePush value) throws IOException {
            com.squareup.wire.ProtoAdapter.STRING.encodeWithTag(writer, 1, value.topic);
            // asRepeated writes one tag-2 record per element in list order, and an empty list
            // writes nothing.
            QuotePush2.marshaller.asRepeated().encodeWithTag(writer, 2, value.quote);
            writer.writeBytes(value.unknownFields());
        }

        public int getSerializedSize(QuotePush value) {
            return com.squareup.wire.ProtoAdapter.STRING.encodedSizeWithTag(1, value.topic)
                + QuotePush2.marshaller.asRepeated().encodedSizeWithTag(2, value.quote)
                + value.unknownFields().size();
        }

        @Override
        public int encodedSize(Object value) {
            return getSerializedSize((QuotePush) value);
        }

        @Override
        public QuotePush decode(com.squareup.wire.ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();

            while(true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
                    return builder.build();
                }

                switch(tag) {
                    case 1:
                        builder.setTopic(com.squareup.wire.ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        // No setter is used here: each tag-2 record is decoded and appended, so
                        // three records produce a three-element list in wire order.
                        builder.quote.add(QuotePush2.marshaller.decode(reader));
                        break;
                    default:
                        reader.readUnknownField(tag);
                }
            }
        }

        @Override
        public void encode(com.squareup.wire.ProtoWriter protoWriter, Object value) throws IOException {
            this.writeTo(protoWriter, (QuotePush)value);
        }
    }

    public static final class Builder extends Message.Builder {
        public String topic;
        /**
         * Starts empty and has no setter, so callers add quote entries to this list directly
         * before build.
         */
        public List quote = com.squareup.wire.internal.Internal.newMutableList();

        public Builder() {
        }

        public QuotePush.Builder setTopic(String value) {
            topic = value;
            return this;
        }

        public QuotePush build() {
            // An unset topic stays null, while quote is at least an empty list.
            return new QuotePush(this.topic, this.quote, super.buildUnknownFields());
        }
    }
}
