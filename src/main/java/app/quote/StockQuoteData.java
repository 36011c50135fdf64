/*
 * Immutable Wire protobuf message with thirteen nullable fields: two unsigned 64-bit counts, five
 * signed 32-bit values, two signed 64-bit values and four nested messages. The static ADAPTER
 * serializes tags 1 to 13 followed by preserved unknown bytes. Its decode fills a
 * StockQuoteDataBuilder, hands each nested message to that type's own ADAPTER, and then calls
 * build. Unset fields stay null rather than taking the DEFAULT constants. newBuilder and redact
 * throw, so instances come only from the builder or the constructor.
 */
package app.quote;

import com.squareup.wire.internal.Internal;
import java.io.IOException;
import okio.ByteString;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

/**
 * Quote data for a stock
 */
public final class StockQuoteData extends Message
{
  /**
   * Always throws, so existing instances cannot be copied into a builder. Build a fresh
   * StockQuoteDataBuilder instead.
   */
  @Override
  public Message.Builder newBuilder() {
      throw new UnsupportedOperationException();
  }


  /**
   * Protobuf wire-format adapter for this message.
   */
  public static final ProtoAdapter<StockQuoteData> ADAPTER = new ProtoAdapter<StockQuoteData>(
      FieldEncoding.LENGTH_DELIMITED, StockQuoteData.class) {
    // Always throws UnsupportedOperationException, so redaction through this adapter is not
    // available.
    @Override
    public StockQuoteData redact(StockQuoteData value) {
        throw new UnsupportedOperationException();
    }

    // Must match encode exactly, because it supplies the length prefix when this message is
    // nested. Each nested message adds its own adapter's size plus tag and length bytes, and a
    // null field adds 0.
    @Override
    public int encodedSize(StockQuoteData value) {
      // Tags 1 and 2 use UINT64, so a negative Long is treated as a large unsigned value and
      // always takes the full ten varint bytes.
      return ProtoAdapter.UINT64.encodedSizeWithTag(1, value.in) +
          ProtoAdapter.UINT64.encodedSizeWithTag(2, value.out) +
          ProtoAdapter.SINT32.encodedSizeWithTag(3, value.pe) +
          ProtoAdapter.SINT32.encodedSizeWithTag(4, value.peTtm) +
          ProtoAdapter.SINT32.encodedSizeWithTag(5, value.pb) +
          ProtoAdapter.SINT32.encodedSizeWithTag(6, value.divYield) +
          ProtoAdapter.SINT64.encodedSizeWithTag(7, value.mktCap) +
          ProtoAdapter.SINT64.encodedSizeWithTag(8, value.floatCap) +
          AfterHoursQuote.ADAPTER.encodedSizeWithTag(9, value.afterHoursQuote) +
          CasQuote.ADAPTER.encodedSizeWithTag(10, value.cas) +
          VcmQuote.ADAPTER.encodedSizeWithTag(11, value.vcm) +
          AdrHQuote.ADAPTER.encodedSizeWithTag(12, value.adrh) +
          ProtoAdapter.SINT32.encodedSizeWithTag(13, value.ps) +
          value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, StockQuoteData value) throws IOException {
      // Writes tags in ascending order, including tag 13 after the nested messages, and skips
      // every null field.
      ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.in);
      ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.out);
      ProtoAdapter.SINT32.encodeWithTag(writer, 3, value.pe);
      ProtoAdapter.SINT32.encodeWithTag(writer, 4, value.peTtm);
      ProtoAdapter.SINT32.encodeWithTag(writer, 5, value.pb);
      ProtoAdapter.SINT32.encodeWithTag(writer, 6, value.divYield);
      ProtoAdapter.SINT64.encodeWithTag(writer, 7, value.mktCap);
      ProtoAdapter.SINT64.encodeWithTag(writer, 8, value.floatCap);
      // Each nested message is written as a length-delimited field by its own ADAPTER. Its size
      // and bytes come from code outside this class.
      AfterHoursQuote.ADAPTER.encodeWithTag(writer, 9, value.afterHoursQuote);
      CasQuote.ADAPTER.encodeWithTag(writer, 10, value.cas);
      VcmQuote.ADAPTER.encodeWithTag(writer, 11, value.vcm);
      AdrHQuote.ADAPTER.encodeWithTag(writer, 12, value.adrh);
      ProtoAdapter.SINT32.encodeWithTag(writer, 13, value.ps);
      // Unknown bytes are always written last, so tags this code does not recognise survive a
      // decode and re-encode round trip.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public StockQuoteData decode(ProtoReader reader) throws IOException {
      // A repeated tag overwrites the earlier value, so the last occurrence on the wire wins. For
      // the nested fields this means replacement, not merging.
      StockQuoteDataBuilder builder = new StockQuoteDataBuilder();
      // The token pairs with endMessageAndGetUnknownFields after the loop and bounds reading to
      // this message's length.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1; ) {
        switch (tag) {
          case 1: builder.setIn(ProtoAdapter.UINT64.decode(reader)); break;
          case 2: builder.setOut(ProtoAdapter.UINT64.decode(reader)); break;
          // SINT32 is zigzag-decoded, so wire value 3 becomes -2 and wire value 4 becomes 2.
          case 3: builder.setPe(ProtoAdapter.SINT32.decode(reader)); break;
          case 4: builder.setPeTtm(ProtoAdapter.SINT32.decode(reader)); break;
          case 5: builder.setPb(ProtoAdapter.SINT32.decode(reader)); break;
          case 6: builder.setDivYield(ProtoAdapter.SINT32.decode(reader)); break;
          case 7: builder.setMktCap(ProtoAdapter.SINT64.decode(reader)); break;
          case 8: builder.setFloatCap(ProtoAdapter.SINT64.decode(reader)); break;
          // Delegates to the nested type's ADAPTER, which reads a length-delimited sub-message
          // from the same reader.
          case 9: builder.setAfterHoursQuote(AfterHoursQuote.ADAPTER.decode(reader)); break;
          case 10: builder.setCas(CasQuote.ADAPTER.decode(reader)); break;
          case 11: builder.setVcm(VcmQuote.ADAPTER.decode(reader)); break;
          case 12: builder.setAdrh(AdrHQuote.ADAPTER.decode(reader)); break;
          case 13: builder.setPs(ProtoAdapter.SINT32.decode(reader)); break;
          // Unrecognised tags are skipped and buffered by the reader. Unlike PositionData, this
          // message has no enum fields, so no other fallback path exists.
          default: reader.readUnknownField(tag); break;
        }
      }
      // Must come after the loop. It attaches everything the reader buffered at the default
      // branch.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }
  };

  /**
   * These zero values are not applied by decode or build, so an absent field is null, not 0.
   */
  public static final Long DEFAULT_IN = 0L;

  public static final Long DEFAULT_OUT = 0L;

  public static final Integer DEFAULT_PE = 0;

  public static final Integer DEFAULT_PE_TTM = 0;

  public static final Integer DEFAULT_PB = 0;

  public static final Integer DEFAULT_DIV_YIELD = 0;

  public static final Long DEFAULT_MKT_CAP = 0L;

  public static final Long DEFAULT_FLOAT_CAP = 0L;

  public static final Integer DEFAULT_PS = 0;

  /**
   * Every field may be null. Null means absent on the wire or never set on the builder.
   */
  public final Long in;

  public final Long out;

  public final Integer pe;

  public final Integer peTtm;

  public final Integer pb;

  public final Integer divYield;

  public final Long mktCap;

  public final Long floatCap;

  /**
   * The four nested-message fields hold whole decoded sub-messages and are compared, hashed and
   * printed through those types' own equals, hashCode and toString.
   */
  public final AfterHoursQuote afterHoursQuote;

  public final CasQuote cas;

  public final VcmQuote vcm;

  public final AdrHQuote adrh;

  public final Integer ps;

  /**
   * Assigns each argument as given with no null checks or copying. unknownFields goes to Message
   * for equality, hashing and encoding.
   */
  public StockQuoteData(Long in, Long out, Integer pe, Integer peTtm, Integer pb, Integer divYield,
      Long mktCap, Long floatCap, AfterHoursQuote afterHoursQuote, CasQuote cas, VcmQuote vcm,
      AdrHQuote adrh, Integer ps, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.in = in;
    this.out = out;
    this.pe = pe;
    this.peTtm = peTtm;
    this.pb = pb;
    this.divYield = divYield;
    this.mktCap = mktCap;
    this.floatCap = floatCap;
    this.afterHoursQuote = afterHoursQuote;
    this.cas = cas;
    this.vcm = vcm;
    this.adrh = adrh;
    this.ps = ps;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof StockQuoteData)) return false;
    StockQuoteData o = (StockQuoteData) other;
    // Unknown fields count toward equality, so messages differing only in tags this code does not
    // recognise are unequal. Nested messages compare with their own equals.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(in, o.in)
        && Internal.equals(out, o.out)
        && Internal.equals(pe, o.pe)
        && Internal.equals(peTtm, o.peTtm)
        && Internal.equals(pb, o.pb)
        && Internal.equals(divYield, o.divYield)
        && Internal.equals(mktCap, o.mktCap)
        && Internal.equals(floatCap, o.floatCap)
        && Internal.equals(afterHoursQuote, o.afterHoursQuote)
        && Internal.equals(cas, o.cas)
        && Internal.equals(vcm, o.vcm)
        && Internal.equals(adrh, o.adrh)
        && Internal.equals(ps, o.ps);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field because every field is final. A computed value of
    // exactly 0 cannot be cached and is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (in != null ? in.hashCode() : 0);
      result = result * 37 + (out != null ? out.hashCode() : 0);
      result = result * 37 + (pe != null ? pe.hashCode() : 0);
      result = result * 37 + (peTtm != null ? peTtm.hashCode() : 0);
      result = result * 37 + (pb != null ? pb.hashCode() : 0);
      result = result * 37 + (divYield != null ? divYield.hashCode() : 0);
      result = result * 37 + (mktCap != null ? mktCap.hashCode() : 0);
      result = result * 37 + (floatCap != null ? floatCap.hashCode() : 0);
      result = result * 37 + (afterHoursQuote != null ? afterHoursQuote.hashCode() : 0);
      result = result * 37 + (cas != null ? cas.hashCode() : 0);
      result = result * 37 + (vcm != null ? vcm.hashCode() : 0);
      result = result * 37 + (adrh != null ? adrh.hashCode() : 0);
      result = result * 37 + (ps != null ? ps.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (in != null) builder.append(", in=").append(in);
    if (out != null) builder.append(", out=").append(out);
    if (pe != null) builder.append(", pe=").append(pe);
    // The printed labels do not always match the field names. peTtm is printed as "peTTM" and
    // afterHoursQuote as "ahQt", so code that parses this text must use those labels.
    if (peTtm != null) builder.append(", peTTM=").append(peTtm);
    if (pb != null) builder.append(", pb=").append(pb);
    if (divYield != null) builder.append(", divYield=").append(divYield);
    if (mktCap != null) builder.append(", mktCap=").append(mktCap);
    if (floatCap != null) builder.append(", floatCap=").append(floatCap);
    if (afterHoursQuote != null) builder.append(", ahQt=").append(afterHoursQuote);
    if (cas != null) builder.append(", cas=").append(cas);
    if (vcm != null) builder.append(", vcm=").append(vcm);
    if (adrh != null) builder.append(", adrh=").append(adrh);
    if (ps != null) builder.append(", ps=").append(ps);
    // The leading ", " of the first present field is replaced with the prefix. For example, in=7
    // alone prints "StockQuoteData{in=7}", and no fields at all prints "StockQuoteData{}".
    return builder.replace(0, 2, "StockQuoteData{").append('}').toString();
  }

  /**
   * Mutable accumulator with public fields and chaining setters that accept null. decode uses it,
   * and callers use it to create instances.
   */
  public static final class StockQuoteDataBuilder extends Message.Builder {
    public Long in;

    public Long out;

    public Integer pe;

    public Integer peTtm;

    public Integer pb;

    public Integer divYield;

    public Long mktCap;

    public Long floatCap;

    public AfterHoursQuote afterHoursQuote;

    public CasQuote cas;

    public VcmQuote vcm;

    public AdrHQuote adrh;

    public Integer ps;

    public StockQuoteDataBuilder setIn(Long in) {
      this.in = in;
      return this;
    }

    public StockQuoteDataBuilder setOut(Long out) {
      this.out = out;
      return this;
    }

    public StockQuoteDataBuilder setPe(Integer pe) {
      this.pe = pe;
      return this;
    }

    public StockQuoteDataBuilder setPeTtm(Integer peTtm) {
      this.peTtm = peTtm;
      return this;
    }

    public StockQuoteDataBuilder setPb(Integer pb) {
      this.pb = pb;
      return this;
    }

    public StockQuoteDataBuilder setDivYield(Integer divYield) {
      this.divYield = divYield;
      return this;
    }

    public StockQuoteDataBuilder setMktCap(Long mktCap) {
      this.mktCap = mktCap;
      return this;
    }

    public StockQuoteDataBuilder setFloatCap(Long floatCap) {
      this.floatCap = floatCap;
      return this;
    }

    public StockQuoteDataBuilder setAfterHoursQuote(AfterHoursQuote afterHoursQuote) {
      this.afterHoursQuote = afterHoursQuote;
      return this;
    }

    public StockQuoteDataBuilder setCas(CasQuote cas) {
      this.cas = cas;
      return this;
    }

    public StockQuoteDataBuilder setVcm(VcmQuote vcm) {
      this.vcm = vcm;
      return this;
    }

    public StockQuoteDataBuilder setAdrh(AdrHQuote adrh) {
      this.adrh = adrh;
      return this;
    }

    public StockQuoteDataBuilder setPs(Integer ps) {
      this.ps = ps;
      return this;
    }

    /**
     * Passes the current values and the unknown fields collected through Message.Builder to the
     * constructor. Unset fields stay null, and the builder can be reused afterwards.
     */
    public StockQuoteData build() {
      return new StockQuoteData(in, out, pe, peTtm, pb, divYield, mktCap, floatCap,
          afterHoursQuote, cas, vcm, adrh, ps, super.buildUnknownFields());
    }
  }
}
