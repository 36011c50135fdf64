package app.quote2;

import java.io.IOException;
import kdz.yve_2;
import language.Lang;
import ssg.gvk_2;
import ssg.kfy_2;
import ssg.lhk_2;
import ssg.lom_2;

public final class SecurityName extends kfy_2 {
    public static final gvk_2 ADAPTER = new SecurityNameAdapter();
    public static final Lang DEFAULT_LANG = Lang.LANG_NONE;
    public final Lang lang;
    public final String name;

    public SecurityName(Lang lang, String name, yve_2 unknownFields) {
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
        if (!aje().equals(o.aje()) || !ty.aje_2.aje(this.lang, o.lang) || !ty.aje_2.aje(this.name, o.name)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A nonzero cached hash is reused; a computed hash of 0 is recomputed on each call, which
        // is harmless because fields are final.
        int result = this.mgj;
        if (result != 0) {
            return result;
        }
        // Combines unknown fields, lang and name with multiplier 37, with null fields counting as
        // 0, matching the null-tolerant equals.
        int result2 = (((aje().hashCode() * 37) + (this.lang != null ? this.lang.hashCode() : 0)) * 37) + (this.name != null ? this.name.hashCode() : 0);
        this.mgj = result2;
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
        // Each present field prepends ", ", so replacing the first two characters swaps the
        // leading separator for the prefix; with no fields set it just inserts, giving
        // "SecurityName{}".
        return builder.replace(0, 2, "SecurityName{").append('}').toString();
    }

    private static final class SecurityNameAdapter extends gvk_2 {
        public SecurityNameAdapter() {
            super(ssg.aje_2.LENGTH_DELIMITED, SecurityName.class);
        }

        public int encodedSize(SecurityName value) {
            // Field 1 is lang and field 2 is name; the size must add the same pieces that encode
            // writes, in the same numbering.
            return Lang.ADAPTER.lom(1, value.lang) + gvk_2.bhv.lom(2, value.name) + value.aje().nsw();
        }

        public void encode(lom_2 writer, SecurityName value) {
            Lang.ADAPTER.yve(writer, 1, value.lang);
            gvk_2.bhv.yve(writer, 2, value.name);
            // Unknown fields are written after known ones so they round-trip without loss.
            writer.smu(value.aje());
        }

        @Override
        public SecurityName aio(lhk_2 reader) throws IOException {
            SecurityNameBuilder builder = new SecurityNameBuilder();
            long start = reader.kfy();
            while (true) {
                int tag = reader.yve();
                if (tag != -1) {
                    if (tag != 1) {
                        // Unrecognised tags are skipped but still captured within the span from
                        // start.
                        if (tag != 2) {
                            reader.ghb(tag);
                        } else {
                            builder.setName((String) gvk_2.bhv.aio(reader));
                        }
                    } else {
                        try {
                            builder.setLang((Lang) Lang.ADAPTER.aio(reader));
                        } catch (gvk_2.aje_2 e) {
                            // An unrecognised enum value is kept as an unknown varint field.
                            builder.smu(tag, ssg.aje_2.VARINT, (long) e.vgu);
                        }
                    }
                } else {
                    builder.aje(reader.vni(start));
                    return builder.build();
                }
            }
        }

        @Override
        public int lhk(Object obj) {
            return encodedSize((SecurityName) obj);
        }

        @Override
        public void vni(lom_2 writer, Object obj) {
            encode(writer, (SecurityName) obj);
        }
    }

    public static final class SecurityNameBuilder extends kfy_2.smu_2 {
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

        public SecurityName build() {
            // Fields never seen on the wire stay null rather than taking DEFAULT_LANG.
            return new SecurityName(this.lang, this.name, super.aio());
        }
    }
}
