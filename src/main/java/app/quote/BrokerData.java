/*
 * Immutable Wire protocol-buffer message holding two repeated BrokerDetail lists (tag 1 for bid,
 * tag 2 for ask) and an optional int64 time under tag 3. Instances come from
 * BrokerDataBuilder.build or from the nested adapter's decode, which reads tags into a builder and
 * then builds. The adapter's encode and encodedSize cover the same three tags and append the
 * unknown fields kept from decoding, so bytes outside this schema survive a round trip. equals,
 * hashCode and toString cover the same three fields plus unknownFields.
 */
package app.quote;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;
import java.io.IOException;
import java.util.List;
import okio.ByteString;

public final class BrokerData extends Message {
    @Override
    public Message.Builder newBuilder() {
        // Always throws, so an existing instance cannot be turned back into a builder; new values
        // come only from BrokerDataBuilder or ADAPTER.decode.
        throw new UnsupportedOperationException();
    }

    /**
     * Passed to the Message super constructor by every instance, and used by other messages to
     * read and write this type.
     */
    public static final ProtoAdapter<BrokerData> ADAPTER =
            new BrokerDataAdapter();

    public static final Long DEFAULT_LATEST_TIME = 0L;

    public final List<BrokerDetail> bidBroker;

    public final List<BrokerDetail> askBroker;

    public final Long latestTime;

    /**
     * equals, hashCode and toString call methods on both lists without null checks, so callers
     * must pass non-null lists; build always does, since the builder creates its lists in its
     * constructor.
     */
    public BrokerData(List bidBroker, List askBroker, Long latestTime,
                      ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.bidBroker =
                Internal.immutableCopyOf("bidBroker", bidBroker);
        this.askBroker =
                Internal.immutableCopyOf("askBroker", askBroker);
        this.latestTime = latestTime;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof BrokerData)) {
            return false;
        }
        BrokerData o = (BrokerData) other;
        return (this.unknownFields().equals(o.unknownFields()))
                && (this.bidBroker.equals(o.bidBroker))
                && (this.askBroker.equals(o.askBroker))
                && (Internal.equals(this.latestTime, o.latestTime));
    }

    @Override
    public int hashCode() {
        // The inherited hashCode field caches the result, with 0 meaning not computed yet; a hash
        // that really comes out as 0 is recomputed on every call.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            // Each step is result * 37 + next hash, wrapping on int overflow; a running value of 2
            // followed by a list hash of 5 gives 79.
            result = result * 37 + this.bidBroker.hashCode();
            result = result * 37 + this.askBroker.hashCode();
            result = result * 37;
            Long l = this.latestTime;
            result = result + (l != null ? l.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (!this.bidBroker.isEmpty()) {
            sb.append(", bidBroker=").append(this.bidBroker);
        }
        if (!this.askBroker.isEmpty()) {
            sb.append(", askBroker=").append(this.askBroker);
        }
        if (this.latestTime != null) {
            sb.append(", latestTime=").append(this.latestTime);
        }
        // Every part starts with ", ", so replacing the first two characters with the prefix drops
        // the leading separator; with no parts the builder is empty, replace clamps the end to 0,
        // and the result is "BrokerData{}".
        return sb.replace(0, 2, "BrokerData{").append('}').toString();
    }

    private static final class BrokerDataAdapter extends ProtoAdapter {
     @Override
     public Object redact(Object value) {
      throw new UnsupportedOperationException();
     }

        public BrokerDataAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, BrokerData.class);
        }

        public int encodedSize(BrokerData value) {
            ProtoAdapter brokerDetailAdapter = BrokerDetail.ADAPTER;
            // Must match encode tag for tag: each list element counts as its own tagged record, an
            // empty list or null time adds 0, and the retained unknown bytes are added as they
            // are.
            return brokerDetailAdapter.asRepeated().encodedSizeWithTag(1, value.bidBroker)
                    + brokerDetailAdapter.asRepeated().encodedSizeWithTag(2,
                    value.askBroker)
                    + ProtoAdapter.INT64.encodedSizeWithTag(3,
                    value.latestTime)
                    + value.unknownFields().size();
        }

        @Override
        public int encodedSize(Object value) {
            return encodedSize((BrokerData) value);
        }

        @Override
        public BrokerData decode(ProtoReader reader) throws IOException {
            BrokerData.BrokerDataBuilder builder =
                    new BrokerData.BrokerDataBuilder();
            // The token from beginMessage must be handed back to endMessageAndGetUnknownFields
            // once nextTag returns -1, which marks the end of this message.
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    break;
                }
                switch (tag) {
                    case 1:
                        // Each tag-1 record adds one element, so the list keeps wire order and
                        // records may be spread between other tags.
                        builder.bidBroker
                                .add(BrokerDetail.ADAPTER.decode(reader));
                        break;
                    case 2:
                        builder.askBroker
                                .add(BrokerDetail.ADAPTER.decode(reader));
                        break;
                    case 3:
                        // A repeated tag 3 overwrites the earlier value, so the last one read
                        // wins.
                        builder.latestTime(ProtoAdapter.INT64.decode(reader));
                        break;
                    default:
                        // Unrecognised tags are kept by the reader and handed back at the end of
                        // the message, so encode can write them out again.
                        reader.readUnknownField(tag);
                        break;
                }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        public void encode(ProtoWriter writer, BrokerData value) throws IOException {
            ProtoAdapter brokerDetailAdapter = BrokerDetail.ADAPTER;
            brokerDetailAdapter.asRepeated().encodeWithTag(writer, 1, value.bidBroker);
            brokerDetailAdapter.asRepeated().encodeWithTag(writer, 2, value.askBroker);
            ProtoAdapter.INT64.encodeWithTag(writer, 3, value.latestTime);
            // Unknown bytes go after the known fields, as encodedSize assumes.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public void encode(ProtoWriter writer, Object value) throws IOException {
            encode(writer, (BrokerData) value);
        }

    }

    public final static class BrokerDataBuilder extends Message.Builder {

        public List bidBroker;

        public List askBroker;

        public Long latestTime;

        public BrokerDataBuilder() {
            this.bidBroker = Internal.newMutableList();
            this.askBroker = Internal.newMutableList();
        }

        public BrokerData.BrokerDataBuilder latestTime(Long latestTime) {
            this.latestTime = latestTime;
            return this;
        }

        public BrokerData build() {
            // The builder's mutable lists go through the constructor's immutableCopyOf; decode
            // adds to these public lists directly before calling build.
            return new BrokerData(this.bidBroker, this.askBroker,
                    this.latestTime,
                    super.buildUnknownFields());
        }
    }
}
