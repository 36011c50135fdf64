/*
 * Holds one immutable Wire protobuf message of four optional strings, bidPrice, bidVolume,
 * askPrice and askVolume, on wire tags 2 to 5. The nested adapter decodes into Builder, writes the
 * four tags in order followed by unknown bytes, and computes a size that must match those bytes.
 * Tag 1 isn't read, so a tag-1 field is kept among the unknown fields and written back after the
 * known ones.
 */
package app.quote;

import okio.ByteString;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class CryptosOrderBookItem extends Message {
    @Override
    public Message.Builder newBuilder() {
        throw new UnsupportedOperationException();
    }

    public static final ProtoAdapter<CryptosOrderBookItem> ADAPTER = new OrderBookItemAdapter();

    /**
     * Prices and volumes stay as text exactly as decoded; nothing here parses or checks them, and
     * null means the tag was absent.
     */
    public final String bidPrice;
    public final String bidVolume;
    public final String askPrice;
    public final String askVolume;

    /**
     * The unknown bytes are passed in directly; Builder supplies them from buildUnknownFields().
     */
    public CryptosOrderBookItem(String bidPrice, String bidVolume, String askPrice, String askVolume, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.bidPrice = bidPrice;
        this.bidVolume = bidVolume;
        this.askPrice = askPrice;
        this.askVolume = askVolume;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof CryptosOrderBookItem)) return false;
        CryptosOrderBookItem that = (CryptosOrderBookItem) other;
        // Unknown fields count toward equality, so an item decoded with an extra tag, such as tag
        // 1, differs from one without it.
        return unknownFields().equals(that.unknownFields())
                && Internal.equals(bidPrice, that.bidPrice)
                && Internal.equals(bidVolume, that.bidVolume)
                && Internal.equals(askPrice, that.askPrice)
                && Internal.equals(askVolume, that.askVolume);
    }

    @Override
    public int hashCode() {
        // Cached in the base class field; 0 means not yet computed, so a hash that comes out as 0
        // is recomputed on each call.
        int h = hashCode;
        if (h == 0) {
            h = unknownFields().hashCode();
            h = h * 37 + (bidPrice != null ? bidPrice.hashCode() : 0);
            h = h * 37 + (bidVolume != null ? bidVolume.hashCode() : 0);
            h = h * 37 + (askPrice != null ? askPrice.hashCode() : 0);
            h = h * 37 + (askVolume != null ? askVolume.hashCode() : 0);
            hashCode = h;
        }
        return h;
    }

    @Override
    public String toString() {
        // bidPrice "1.5" and askPrice "1.6" give "CryptosOrderBookItem{bidPrice=1.5,
        // askPrice=1.6}"; with all four null the empty buffer yields "CryptosOrderBookItem{}".
        StringBuilder sb = new StringBuilder();
        if (bidPrice != null) sb.append(", bidPrice=").append(bidPrice);
        if (bidVolume != null) sb.append(", bidVolume=").append(bidVolume);
        if (askPrice != null) sb.append(", askPrice=").append(askPrice);
        if (askVolume != null) sb.append(", askVolume=").append(askVolume);
        return sb.replace(0, 2, "CryptosOrderBookItem{").append('}').toString();
    }

    private static final class OrderBookItemAdapter extends ProtoAdapter {
     @Override
     public Object redact(Object value) {
      throw new UnsupportedOperationException();
     }

        public OrderBookItemAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, CryptosOrderBookItem.class);
        }

        @Override
        public int encodedSize(Object value) {
            return computeSize((CryptosOrderBookItem) value);
        }

        @Override
        public CryptosOrderBookItem decode(ProtoReader reader) throws IOException {
            // Builder here is the nested CryptosOrderBookItem.Builder.
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                // -1 marks the end of the message
                if (tag == -1) {
                    break;
                }
                switch (tag) {
                    // Numbering starts at 2; tag 1 and anything above 5 fall to the default case
                    // and are kept as unknown bytes.
                    case 2:
                        builder.setBidPrice(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.setBidVolume(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 4:
                        builder.setAskPrice(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 5:
                        builder.setAskVolume(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        reader.readUnknownField(tag);
                        break;
                }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public void encode(ProtoWriter writer, Object value) throws IOException {
            writeFields(writer, (CryptosOrderBookItem) value);
        }

        public void writeFields(ProtoWriter writer, CryptosOrderBookItem value) throws IOException {
            // Null strings are skipped by encodeWithTag, and the unknown bytes go last.
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.bidPrice);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.bidVolume);
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.askPrice);
            ProtoAdapter.STRING.encodeWithTag(writer, 5, value.askVolume);
            writer.writeBytes(value.unknownFields());
        }

        public int computeSize(CryptosOrderBookItem value) {
            // Each non-null string costs a one-byte key, a varint length and its UTF-8 bytes, so
            // "1.5" adds 1 + 1 + 3 = 5 bytes.
            return ProtoAdapter.STRING.encodedSizeWithTag(2, value.bidPrice)
                    + ProtoAdapter.STRING.encodedSizeWithTag(3, value.bidVolume)
                    + ProtoAdapter.STRING.encodedSizeWithTag(4, value.askPrice)
                    + ProtoAdapter.STRING.encodedSizeWithTag(5, value.askVolume)
                    + value.unknownFields().size();
        }
    }

    public static final class Builder extends Message.Builder {
        public String bidPrice;
        public String bidVolume;
        public String askPrice;
        public String askVolume;

        public Builder setBidPrice(String bidPrice) {
            this.bidPrice = bidPrice;
            return this;
        }

        public Builder setBidVolume(String bidVolume) {
            this.bidVolume = bidVolume;
            return this;
        }

        public Builder setAskPrice(String askPrice) {
            this.askPrice = askPrice;
            return this;
        }

        public Builder setAskVolume(String askVolume) {
            this.askVolume = askVolume;
            return this;
        }

        /**
         * Copies the four current values; the builder can be reused afterwards.
         */
        public CryptosOrderBookItem build() {
            return new CryptosOrderBookItem(bidPrice, bidVolume, askPrice, askVolume, super.buildUnknownFields());
        }
    }
}
