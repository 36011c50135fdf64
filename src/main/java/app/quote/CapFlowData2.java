/*
 * Holds one immutable Wire protobuf message of 21 optional numeric fields (fourteen Long, seven
 * Integer) and converts it to and from protobuf bytes. CapFlowDataBuilder gathers values, and
 * build() hands them with any unknown fields to the constructor. The nested adapter's decode fills
 * a builder tag by tag. Its writeFields and computeSize walk the same fields in tag order 1 to 21
 * and then the unknown bytes. The constructor, equals, hashCode, toString and the three adapter
 * methods each list every field, so a new field has to be added to all of them and to the builder.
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

/**
 * Once built an instance doesn't change: every field is final and is assigned once from the
 * builder.
 */
public final class CapFlowData2 extends Message {
    @Override
    public Message.Builder newBuilder() {
        throw new UnsupportedOperationException();
    }

    /**
     * Shared by every instance through the Message constructor; its LENGTH_DELIMITED encoding
     * means that, inside another message, this one is written as a length prefix followed by its
     * bytes.
     */
    public static final ProtoAdapter<CapFlowData2> ADAPTER = new CapFlowDataAdapter();
    /**
     * Each ZERO_LONG constant copies the reference held by the one declared just above it, so all
     * fourteen point to the same boxed 0L as ZERO_LONG_14; the chain runs upward so each
     * initializer reads a field that is already assigned.
     */
    public static final Long ZERO_LONG_14 = 0L;
    public static final Long ZERO_LONG_13 = ZERO_LONG_14;
    public static final Long ZERO_LONG_12 = ZERO_LONG_13;
    public static final Long ZERO_LONG_11 = ZERO_LONG_12;
    public static final Long ZERO_LONG_10 = ZERO_LONG_11;
    public static final Long ZERO_LONG_9 = ZERO_LONG_10;
    public static final Long ZERO_LONG_8 = ZERO_LONG_9;
    public static final Long ZERO_LONG_7 = ZERO_LONG_8;
    public static final Long ZERO_LONG_6 = ZERO_LONG_7;
    public static final Long ZERO_LONG_5 = ZERO_LONG_6;
    public static final Long ZERO_LONG_4 = ZERO_LONG_5;
    public static final Long ZERO_LONG_3 = ZERO_LONG_4;
    public static final Long ZERO_LONG_2 = ZERO_LONG_3;
    public static final Long ZERO_LONG = ZERO_LONG_2;
    /**
     * The same chain for the seven Integer constants, all resolving to the boxed 0 held in
     * ZERO_INT_7.
     */
    public static final Integer ZERO_INT_7 = 0;
    public static final Integer ZERO_INT_6 = ZERO_INT_7;
    public static final Integer ZERO_INT_5 = ZERO_INT_6;
    public static final Integer ZERO_INT_4 = ZERO_INT_5;
    public static final Integer ZERO_INT_3 = ZERO_INT_4;
    public static final Integer ZERO_INT_2 = ZERO_INT_3;
    public static final Integer ZERO_INT = ZERO_INT_2;

    /**
     * Null means the tag was absent when decoded or never set on the builder; a null field is
     * skipped when encoding and in toString. time travels as an unsigned UINT64 varint, so a
     * negative Long here stands for a value above Long.MAX_VALUE.
     */
    public final Long time;
    /**
     * total through netin (tags 2 to 14) use zigzag SINT64, which keeps small negatives short: -1
     * encodes as 1 and 1 as 2, each a single byte.
     */
    public final Long total;
    public final Long bin;
    public final Long min;
    public final Long sin;
    public final Long bout;
    public final Long mout;
    public final Long sout;
    public final Long netbin;
    public final Long netmin;
    public final Long netsin;
    public final Long in;
    public final Long out;
    public final Long netin;
    /**
     * The six prop fields (tags 15 to 20) are zigzag SINT32 values.
     */
    public final Integer binprop;
    public final Integer minprop;
    public final Integer sinprop;
    public final Integer boutprop;
    public final Integer moutprop;
    public final Integer soutprop;
    /**
     * Tag 21, written as an unsigned UINT32 varint but held in a signed Integer.
     */
    public final Integer priceBase;

    /**
     * Several builder fields carry a Value suffix (binValue, moutValue, netminValue, netsinValue,
     * netinValue, boutpropValue, moutpropValue), so each mapping here is written by hand.
     * unknownFields goes to the Message base, where equals, hashCode and the encoder read it.
     */
    public CapFlowData2(CapFlowDataBuilder builder, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.time = builder.time;
        this.total = builder.total;
        this.bin = builder.binValue;
        this.min = builder.min;
        this.sin = builder.sin;
        this.bout = builder.bout;
        this.mout = builder.moutValue;
        this.sout = builder.sout;
        this.netbin = builder.netbin;
        this.netmin = builder.netminValue;
        this.netsin = builder.netsinValue;
        this.in = builder.in;
        this.out = builder.out;
        this.netin = builder.netinValue;
        this.binprop = builder.binprop;
        this.minprop = builder.minprop;
        this.sinprop = builder.sinprop;
        this.boutprop = builder.boutpropValue;
        this.moutprop = builder.moutpropValue;
        this.soutprop = builder.soutprop;
        this.priceBase = builder.priceBase;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof CapFlowData2)) return false;
        CapFlowData2 that = (CapFlowData2) other;
        // Unknown fields are compared first, so two messages with identical known fields still
        // differ if one was decoded with extra tags. Internal.equals treats two nulls as equal and
        // null against a value as unequal.
        return unknownFields().equals(that.unknownFields())
                && Internal.equals(time, that.time)
                && Internal.equals(total, that.total)
                && Internal.equals(bin, that.bin)
                && Internal.equals(min, that.min)
                && Internal.equals(sin, that.sin)
                && Internal.equals(bout, that.bout)
                && Internal.equals(mout, that.mout)
                && Internal.equals(sout, that.sout)
                && Internal.equals(netbin, that.netbin)
                && Internal.equals(netmin, that.netmin)
                && Internal.equals(netsin, that.netsin)
                && Internal.equals(in, that.in)
                && Internal.equals(out, that.out)
                && Internal.equals(netin, that.netin)
                && Internal.equals(binprop, that.binprop)
                && Internal.equals(minprop, that.minprop)
                && Internal.equals(sinprop, that.sinprop)
                && Internal.equals(boutprop, that.boutprop)
                && Internal.equals(moutprop, that.moutprop)
                && Internal.equals(soutprop, that.soutprop)
                && Internal.equals(priceBase, that.priceBase);
    }

    @Override
    public int hashCode() {
        // The result is cached in the base class's hashCode field, and 0 means not yet computed,
        // so a message whose hash comes out as 0 recomputes it on every call. Starting from the
        // unknown-fields hash u, a message with only time=5 gives u*37+5 after the first step.
        // Each later null field then multiplies by 37 and adds 0, so every field's position still
        // affects the result.
        int h = hashCode;
        if (h == 0) {
            h = unknownFields().hashCode();
            h = h * 37 + (time != null ? time.hashCode() : 0);
            h = h * 37 + (total != null ? total.hashCode() : 0);
            h = h * 37 + (bin != null ? bin.hashCode() : 0);
            h = h * 37 + (min != null ? min.hashCode() : 0);
            h = h * 37 + (sin != null ? sin.hashCode() : 0);
            h = h * 37 + (bout != null ? bout.hashCode() : 0);
            h = h * 37 + (mout != null ? mout.hashCode() : 0);
            h = h * 37 + (sout != null ? sout.hashCode() : 0);
            h = h * 37 + (netbin != null ? netbin.hashCode() : 0);
            h = h * 37 + (netmin != null ? netmin.hashCode() : 0);
            h = h * 37 + (netsin != null ? netsin.hashCode() : 0);
            h = h * 37 + (in != null ? in.hashCode() : 0);
            h = h * 37 + (out != null ? out.hashCode() : 0);
            h = h * 37 + (netin != null ? netin.hashCode() : 0);
            h = h * 37 + (binprop != null ? binprop.hashCode() : 0);
            h = h * 37 + (minprop != null ? minprop.hashCode() : 0);
            h = h * 37 + (sinprop != null ? sinprop.hashCode() : 0);
            h = h * 37 + (boutprop != null ? boutprop.hashCode() : 0);
            h = h * 37 + (moutprop != null ? moutprop.hashCode() : 0);
            h = h * 37 + (soutprop != null ? soutprop.hashCode() : 0);
            h = h * 37 + (priceBase != null ? priceBase.hashCode() : 0);
            // Two threads may both compute it, but from final fields they reach the same number,
            // so writing it twice changes nothing.
            hashCode = h;
        }
        return h;
    }

    @Override
    public String toString() {
        // Each non-null field appends ", name=value", and the closing replace swaps the leading ",
        // " for "CapFlowData{". With time=5 and total=7 the buffer is ", time=5, total=7" and the
        // result is "CapFlowData{time=5, total=7}". If every field is null, replace clamps its end
        // to the empty length and the result is "CapFlowData{}".
        StringBuilder sb = new StringBuilder();
        if (time != null) sb.append(", time=").append(time);
        if (total != null) sb.append(", total=").append(total);
        if (bin != null) sb.append(", bin=").append(bin);
        if (min != null) sb.append(", min=").append(min);
        if (sin != null) sb.append(", sin=").append(sin);
        if (bout != null) sb.append(", bout=").append(bout);
        if (mout != null) sb.append(", mout=").append(mout);
        if (sout != null) sb.append(", sout=").append(sout);
        if (netbin != null) sb.append(", netbin=").append(netbin);
        if (netmin != null) sb.append(", netmin=").append(netmin);
        if (netsin != null) sb.append(", netsin=").append(netsin);
        if (in != null) sb.append(", in=").append(in);
        if (out != null) sb.append(", out=").append(out);
        if (netin != null) sb.append(", netin=").append(netin);
        if (binprop != null) sb.append(", binprop=").append(binprop);
        if (minprop != null) sb.append(", minprop=").append(minprop);
        if (sinprop != null) sb.append(", sinprop=").append(sinprop);
        if (boutprop != null) sb.append(", boutprop=").append(boutprop);
        if (moutprop != null) sb.append(", moutprop=").append(moutprop);
        if (soutprop != null) sb.append(", soutprop=").append(soutprop);
        // The label is price_base, not the Java field name.
        if (priceBase != null) sb.append(", price_base=").append(priceBase);
        return sb.replace(0, 2, "CapFlowData{").append('}').toString();
    }

    /**
     * Its methods cast their Object argument to CapFlowData2, so any other type fails with
     * ClassCastException.
     */
    private static final class CapFlowDataAdapter extends ProtoAdapter {
     @Override
     public Object redact(Object value) {
      throw new UnsupportedOperationException();
     }

        public CapFlowDataAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, CapFlowData2.class);
        }

        @Override
        public int encodedSize(Object value) {
            // The returned size must equal the bytes writeFields emits, because it becomes the
            // length prefix when this message is nested.
            return computeSize((CapFlowData2) value);
        }

        @Override
        public CapFlowData2 decode(ProtoReader reader) throws IOException {
            // Fields may arrive in any order and any subset; a tag that never appears leaves its
            // builder field null, and a repeated tag overwrites the earlier value, so the last one
            // wins.
            CapFlowDataBuilder builder = new CapFlowDataBuilder();
            // The same token must be handed to endMessageAndGetUnknownFields after the loop; the
            // two calls bracket the reading of this message.
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                // -1 marks the end of the message
                if (tag == -1) {
                    break;
                }
                switch (tag) {
                    case 1:
                        // Each case must use the same adapter as the matching writeFields line.
                        builder.setTime(ProtoAdapter.UINT64.decode(reader));
                        break;
                    case 2:
                        // SINT64 undoes the zigzag mapping, so a raw varint 3 becomes -2.
                        builder.setTotal(ProtoAdapter.SINT64.decode(reader));
                        break;
                    case 3:
                        builder.setBin(ProtoAdapter.SINT64.decode(reader));
                        break;
                    case 4:
                        builder.setMin(ProtoAdapter.SINT64.decode(reader));
                        break;
                    case 5:
                        builder.setSin(ProtoAdapter.SINT64.decode(reader));
                        break;
                    case 6:
                        builder.setBout(ProtoAdapter.SINT64.decode(reader));
                        break;
                    case 7:
                        builder.setMout(ProtoAdapter.SINT64.decode(reader));
                        break;
                    case 8:
                        builder.setSout(ProtoAdapter.SINT64.decode(reader));
                        break;
                    case 9:
                        builder.setNetbin(ProtoAdapter.SINT64.decode(reader));
                        break;
                    case 10:
                        builder.setNetmin(ProtoAdapter.SINT64.decode(reader));
                        break;
                    case 11:
                        builder.setNetsin(ProtoAdapter.SINT64.decode(reader));
                        break;
                    case 12:
                        builder.setIn(ProtoAdapter.SINT64.decode(reader));
                        break;
                    case 13:
                        builder.setOut(ProtoAdapter.SINT64.decode(reader));
                        break;
                    case 14:
                        builder.setNetin(ProtoAdapter.SINT64.decode(reader));
                        break;
                    case 15:
                        // Tags 15 to 20 decode SINT32 into the Integer setters.
                        builder.setBinprop(ProtoAdapter.SINT32.decode(reader));
                        break;
                    case 16:
                        builder.setMinprop(ProtoAdapter.SINT32.decode(reader));
                        break;
                    case 17:
                        builder.setSinprop(ProtoAdapter.SINT32.decode(reader));
                        break;
                    case 18:
                        builder.setBoutprop(ProtoAdapter.SINT32.decode(reader));
                        break;
                    case 19:
                        builder.setMoutprop(ProtoAdapter.SINT32.decode(reader));
                        break;
                    case 20:
                        builder.setSoutprop(ProtoAdapter.SINT32.decode(reader));
                        break;
                    case 21:
                        // Tag 21 decodes UINT32 into priceBase.
                        builder.setPriceBase(ProtoAdapter.UINT32.decode(reader));
                        break;
                    default:
                        // Tags outside 1 to 21 are consumed here and end up in the bytes returned
                        // by endMessageAndGetUnknownFields, so extra fields survive a decode
                        // followed by an encode.
                        reader.readUnknownField(tag);
                        break;
                }
            }
            // Unknown bytes must be added before build(), which reads them through
            // buildUnknownFields.
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public void encode(ProtoWriter writer, Object value) throws IOException {
            writeFields(writer, (CapFlowData2) value);
        }

        public void writeFields(ProtoWriter writer, CapFlowData2 value) throws IOException {
            // Tags go out in ascending order, and encodeWithTag writes nothing for a null value,
            // so absent fields cost no bytes.
            ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.time);
            ProtoAdapter.SINT64.encodeWithTag(writer, 2, value.total);
            ProtoAdapter.SINT64.encodeWithTag(writer, 3, value.bin);
            ProtoAdapter.SINT64.encodeWithTag(writer, 4, value.min);
            ProtoAdapter.SINT64.encodeWithTag(writer, 5, value.sin);
            ProtoAdapter.SINT64.encodeWithTag(writer, 6, value.bout);
            ProtoAdapter.SINT64.encodeWithTag(writer, 7, value.mout);
            ProtoAdapter.SINT64.encodeWithTag(writer, 8, value.sout);
            ProtoAdapter.SINT64.encodeWithTag(writer, 9, value.netbin);
            ProtoAdapter.SINT64.encodeWithTag(writer, 10, value.netmin);
            ProtoAdapter.SINT64.encodeWithTag(writer, 11, value.netsin);
            ProtoAdapter.SINT64.encodeWithTag(writer, 12, value.in);
            ProtoAdapter.SINT64.encodeWithTag(writer, 13, value.out);
            ProtoAdapter.SINT64.encodeWithTag(writer, 14, value.netin);
            ProtoAdapter.SINT32.encodeWithTag(writer, 15, value.binprop);
            ProtoAdapter.SINT32.encodeWithTag(writer, 16, value.minprop);
            ProtoAdapter.SINT32.encodeWithTag(writer, 17, value.sinprop);
            ProtoAdapter.SINT32.encodeWithTag(writer, 18, value.boutprop);
            ProtoAdapter.SINT32.encodeWithTag(writer, 19, value.moutprop);
            ProtoAdapter.SINT32.encodeWithTag(writer, 20, value.soutprop);
            ProtoAdapter.UINT32.encodeWithTag(writer, 21, value.priceBase);
            // Unknown fields always follow the known ones, whatever their position in the bytes
            // that were decoded.
            writer.writeBytes(value.unknownFields());
        }

        public int computeSize(CapFlowData2 value) {
            // Must mirror writeFields field for field. Each set field counts a key plus its value:
            // tags 1 to 15 need a one-byte key and tags 16 to 21 a two-byte key. So time=5 adds 2
            // bytes, priceBase=300 adds 4 (two-byte key, two-byte varint), and a null field adds
            // 0.
            return ProtoAdapter.UINT64.encodedSizeWithTag(1, value.time)
                    + ProtoAdapter.SINT64.encodedSizeWithTag(2, value.total)
                    + ProtoAdapter.SINT64.encodedSizeWithTag(3, value.bin)
                    + ProtoAdapter.SINT64.encodedSizeWithTag(4, value.min)
                    + ProtoAdapter.SINT64.encodedSizeWithTag(5, value.sin)
                    + ProtoAdapter.SINT64.encodedSizeWithTag(6, value.bout)
                    + ProtoAdapter.SINT64.encodedSizeWithTag(7, value.mout)
                    + ProtoAdapter.SINT64.encodedSizeWithTag(8, value.sout)
                    + ProtoAdapter.SINT64.encodedSizeWithTag(9, value.netbin)
                    + ProtoAdapter.SINT64.encodedSizeWithTag(10, value.netmin)
                    + ProtoAdapter.SINT64.encodedSizeWithTag(11, value.netsin)
                    + ProtoAdapter.SINT64.encodedSizeWithTag(12, value.in)
                    + ProtoAdapter.SINT64.encodedSizeWithTag(13, value.out)
                    + ProtoAdapter.SINT64.encodedSizeWithTag(14, value.netin)
                    + ProtoAdapter.SINT32.encodedSizeWithTag(15, value.binprop)
                    + ProtoAdapter.SINT32.encodedSizeWithTag(16, value.minprop)
                    + ProtoAdapter.SINT32.encodedSizeWithTag(17, value.sinprop)
                    + ProtoAdapter.SINT32.encodedSizeWithTag(18, value.boutprop)
                    + ProtoAdapter.SINT32.encodedSizeWithTag(19, value.moutprop)
                    + ProtoAdapter.SINT32.encodedSizeWithTag(20, value.soutprop)
                    + ProtoAdapter.UINT32.encodedSizeWithTag(21, value.priceBase)
                    + value.unknownFields().size();
        }
    }

    /**
     * Not tied to one message: build() can be called again, and each call copies the current
     * references, so later setter calls leave messages already built unchanged.
     */
    public static final class CapFlowDataBuilder extends Message.Builder {
        /**
         * Public, so callers may assign them directly instead of through the setters.
         */
        public Long time;
        public Long total;
        public Long binValue;
        public Long min;
        public Long sin;
        public Long bout;
        public Long moutValue;
        public Long sout;
        public Long netbin;
        public Long netminValue;
        public Long netsinValue;
        public Long in;
        public Long out;
        public Long netinValue;
        public Integer binprop;
        public Integer minprop;
        public Integer sinprop;
        public Integer boutpropValue;
        public Integer moutpropValue;
        public Integer soutprop;
        public Integer priceBase;

        /**
         * Each setter stores its argument, null included, and returns this for chaining; setting
         * null clears the field so it is not encoded.
         */
        public CapFlowDataBuilder setTime(Long time) {
            this.time = time;
            return this;
        }

        public CapFlowDataBuilder setTotal(Long total) {
            this.total = total;
            return this;
        }

        /**
         * Stores into binValue, which the constructor copies into bin.
         */
        public CapFlowDataBuilder setBin(Long binValue) {
            this.binValue = binValue;
            return this;
        }

        public CapFlowDataBuilder setMin(Long min) {
            this.min = min;
            return this;
        }

        public CapFlowDataBuilder setSin(Long sin) {
            this.sin = sin;
            return this;
        }

        public CapFlowDataBuilder setBout(Long bout) {
            this.bout = bout;
            return this;
        }

        public CapFlowDataBuilder setMout(Long moutValue) {
            this.moutValue = moutValue;
            return this;
        }

        public CapFlowDataBuilder setSout(Long sout) {
            this.sout = sout;
            return this;
        }

        public CapFlowDataBuilder setNetbin(Long netbin) {
            this.netbin = netbin;
            return this;
        }

        public CapFlowDataBuilder setNetmin(Long netminValue) {
            this.netminValue = netminValue;
            return this;
        }

        public CapFlowDataBuilder setNetsin(Long netsinValue) {
            this.netsinValue = netsinValue;
            return this;
        }

        public CapFlowDataBuilder setIn(Long in) {
            this.in = in;
            return this;
        }

        public CapFlowDataBuilder setOut(Long out) {
            this.out = out;
            return this;
        }

        public CapFlowDataBuilder setNetin(Long netinValue) {
            this.netinValue = netinValue;
            return this;
        }

        public CapFlowDataBuilder setBinprop(Integer binprop) {
            this.binprop = binprop;
            return this;
        }

        public CapFlowDataBuilder setMinprop(Integer minprop) {
            this.minprop = minprop;
            return this;
        }

        public CapFlowDataBuilder setSinprop(Integer sinprop) {
            this.sinprop = sinprop;
            return this;
        }

        public CapFlowDataBuilder setBoutprop(Integer boutpropValue) {
            this.boutpropValue = boutpropValue;
            return this;
        }

        public CapFlowDataBuilder setMoutprop(Integer moutpropValue) {
            this.moutpropValue = moutpropValue;
            return this;
        }

        public CapFlowDataBuilder setSoutprop(Integer soutprop) {
            this.soutprop = soutprop;
            return this;
        }

        public CapFlowDataBuilder setPriceBase(Integer priceBase) {
            this.priceBase = priceBase;
            return this;
        }

        /**
         * buildUnknownFields returns what addUnknownFields gathered, which decode fills from the
         * reader.
         */
        public CapFlowData2 build() {
            return new CapFlowData2(this, super.buildUnknownFields());
        }
    }
}
