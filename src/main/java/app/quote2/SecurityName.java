/*
 * Immutable protobuf message that pairs a Lang value (tag 1) with a name string (tag 2), encoded
 * and decoded by SecurityNameAdapter. Decoding fills a SecurityNameBuilder tag by tag and packs
 * everything unrecognised into the unknown-field bytes, including Lang numbers that have no
 * constant. encode later writes those bytes back after the two fields. Equality and the cached
 * hash cover both fields and those bytes.
 */
package app.quote2;

import java.io.IOException;
import okio.ByteString;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class SecurityName extends Message {
    @Override
    public Message.Builder newBuilder() {
        throw new UnsupportedOperationException();
    }

    public static final ProtoAdapter<SecurityName> ADAPTER = new SecurityNameAdapter();
    public static final Lang DEFAULT_LANG = Lang.LANG_NONE;
    /**
     * Null when tag 1 was absent or carried a number that Lang has no constant for.
     */
    public final Lang lang;
    public final String name;

    public SecurityName(Lang lang, String name, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.lang = lang;
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof SecurityName)) {
            return false;
        }
        SecurityName o = (SecurityName) other;
        // All three parts must match; the null-aware comparison treats two absent fields as equal,
        // but an absent name differs from an empty one.
        if (!unknownFields().equals(o.unknownFields()) || !com.squareup.wire.internal.Internal.equals(this.lang, o.lang) || !com.squareup.wire.internal.Internal.equals(this.name, o.name)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The result is cached in the inherited hashCode field, where 0 means not yet computed, so
        // only the first call does the arithmetic below.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Starts from the unknown bytes' hash, then twice multiplies by 37 and adds the next
        // field's hash, with 0 for null: first lang, then name.
        int result2 = (((unknownFields().hashCode() * 37) + (this.lang != null ? this.lang.hashCode() : 0)) * 37) + (this.name != null ? this.name.hashCode() : 0);
        this.hashCode = result2;
        return result2;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.lang != null) {
            builder.append(", lang=");
            builder.append(this.lang);
        }
        if (this.name != null) {
            builder.append(", name=");
            builder.append(this.name);
        }
        // Each present field carries a leading ", ", and replacing the first two characters with
        // the prefix drops it; with lang absent and name "B" the result is "SecurityName{name=B}".
        return builder.replace(0, 2, "SecurityName{").append('}').toString();
    }

    private static final class SecurityNameAdapter extends ProtoAdapter {
        @Override
        public Object redact(Object value) {
            throw new UnsupportedOperationException();
        }

        public SecurityNameAdapter() {
            super(com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, SecurityName.class);
        }

        public int encodedSize(SecurityName value) {
            // Sum of the tagged size of each present field plus the unknown bytes; a null field
            // adds nothing.
            return Lang.ADAPTER.encodedSizeWithTag(1, value.lang) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.name) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, SecurityName value) throws IOException {
            Lang.ADAPTER.encodeWithTag(writer, 1, value.lang);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
            // Unknown bytes are written after tags 1 and 2, which matches the size counted in
            // encodedSize.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public SecurityName decode(ProtoReader reader) throws IOException {
            SecurityNameBuilder builder = new SecurityNameBuilder();
            long start = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                // -1 marks the end of this message; a repeated tag replaces the earlier value
                // because the setters overwrite.
                if (tag != -1) {
                    if (tag != 1) {
                        if (tag != 2) {
                            // Skipped tags are recorded by the reader and recovered by
                            // endMessageAndGetUnknownFields below.
                            reader.readUnknownField(tag);
                        } else {
                            builder.setName(ProtoAdapter.STRING.decode(reader));
                        }
                    } else {
                        try {
                            builder.setLang(Lang.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            // An unrecognised enum value is kept as an unknown varint field.
                            builder.addUnknownField(tag, com.squareup.wire.FieldEncoding.VARINT, (long) e.value);
                        }
                    }
                } else {
                    builder.addUnknownFields(reader.endMessageAndGetUnknownFields(start));
                    return builder.build();
                }
            }
        }

        @Override
        public int encodedSize(Object obj) {
            return encodedSize((SecurityName) obj);
        }

        @Override
        public void encode(ProtoWriter writer, Object obj) throws IOException {
            encode(writer, (SecurityName) obj);
        }
    }

    public static final class SecurityNameBuilder extends Message.Builder {
        public Lang lang;
        public String name;

        public SecurityNameBuilder setLang(Lang lang) {
            this.lang = lang;
            return this;
        }

        public SecurityNameBuilder setName(String name) {
            this.name = name;
            return this;
        }

        /**
         * Unset fields stay null, and the unknown fields added during decode become the message's
         * byte string.
         */
        public SecurityName build() {
            return new SecurityName(this.lang, this.name, super.buildUnknownFields());
        }
    }
}
