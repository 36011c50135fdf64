/*
 * Wraps a repeated list of topic strings, field number 1, as a protobuf message, together with any
 * unknown fields and the adapter that reads and writes it. Decoding appends one string per tag-1
 * record to the Builder's list in wire order, then build() hands that list to the constructor,
 * which stores the result of Internal.immutableCopyOf.
 */
package app.push;

import okio.ByteString;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;
import java.util.List;

public final class Sub extends Message {
    @Override
    public Message.Builder newBuilder() {
        throw new UnsupportedOperationException();
    }

  public static final ProtoAdapter<Sub> ADAPTER = new SubAdapter();

  /**
   * equals, hashCode and toString call this list's methods without null checks, so they depend on
   * the constructor storing a non-null list.
   */
  public final List<String> topic;

  public Sub(List<String> topic, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.topic = com.squareup.wire.internal.Internal.immutableCopyOf("topic", topic);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Sub)) return false;
    Sub o = (Sub) other;
    // List equality depends on order and duplicates: topics [a, b] and [b, a] are not equal.
    return unknownFields().equals(o.unknownFields())
        && topic.equals(o.topic);
  }

  @Override
  public int hashCode() {
    int result = this.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + topic.hashCode();
      this.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // An empty list is left out, giving "Sub{}"; otherwise the text is "Sub{topic=" followed by
    // the list's own toString and "}".
    if (!topic.isEmpty()) builder.append(", topic=").append(topic);
    return builder.replace(0, 2, "Sub{").append('}').toString();
  }

  private static final class SubAdapter extends ProtoAdapter {
   @Override
   public Object redact(Object value) {
    throw new UnsupportedOperationException();
   }

    public SubAdapter() {
      super(com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, Sub.class);
    }

    @Override
    public int encodedSize(Object value) {
      return sizeOf((Sub) value);
    }

    @Override
    public void encode(ProtoWriter writer, Object value) throws IOException {
      writeTo(writer, (Sub) value);
    }

    @Override
    public Sub decode(ProtoReader reader) throws IOException {
      Sub.Builder builder = new Sub.Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            // Each tag-1 record adds exactly one element, so repeated and duplicate topics are all
            // kept in arrival order.
            builder.topic.add(ProtoAdapter.STRING.decode(reader));
            break;
          }
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    public void writeTo(ProtoWriter writer, Sub value) throws IOException {
      // Writes each element as its own tag-1 record; an empty list writes nothing.
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.topic);
      writer.writeBytes(value.unknownFields());
    }

    /**
     * Must agree with writeTo: one tagged string per element plus the raw unknown bytes.
     */
    public int sizeOf(Sub value) {
      return ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.topic)
          + value.unknownFields().size();
    }
  }

  public static final class Builder extends Message.Builder {
    public List<String> topic;

    public Builder() {
      // The builder starts with a list from Internal.newMutableList(), so the decoder can add to it at once
      // without a null check.
      this.topic = com.squareup.wire.internal.Internal.newMutableList();
    }

    public Builder topic(List<String> topic) {
      // The list is passed to Internal.checkElementsNotNull before being stored; the builder then holds that same
      // list object, not a copy made here.
      com.squareup.wire.internal.Internal.checkElementsNotNull(topic);
      this.topic = topic;
      return this;
    }

    /**
     * An empty builder builds a Sub with an empty topic list.
     */
    public Sub build() {
      return new Sub(topic, super.buildUnknownFields());
    }
  }
}
