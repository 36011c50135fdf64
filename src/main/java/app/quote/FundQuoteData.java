/*
 * Wire protobuf message holding eleven optional fields. in and out are written as uint64 (tags 1
 * and 2), mktCap and floatCap as sint64 (tags 4 and 5), and premium and the four ratio fields as
 * sint32 (tags 3 and 10 to 13). Two nested messages go through CasQuote.ADAPTER and
 * VcmQuote.ADAPTER under tags 8 and 9. Codec writes and reads the wire form, decoding through
 * Builder, whose build passes every value plus the collected unknown-field bytes to the
 * constructor. equals, hashCode and toString all walk the fields in constructor order, and the
 * computed hash is cached on the instance.
 */
package app.quote;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;
import java.io.IOException;
import okio.ByteString;

public final class FundQuoteData extends Message {
  /**
   * Calling this throws, so a modified copy has to be made by filling a new Builder from the
   * fields by hand.
   */
  @Override
  public Message.Builder newBuilder() {
    throw new UnsupportedOperationException();
  }

	public static final ProtoAdapter CODEC;
	public static final Integer DEFAULT_DIV_YIELD;
	public static final Long DEFAULT_IN;
	public static final Integer DEFAULT_PB;
	public static final Integer DEFAULT_PE;
	public static final Integer DEFAULT_PE_TTM;
	public static final Long DEFAULT_OUT;
	public static final Long DEFAULT_PREMIUM;
	public static final Long ZERO;
	public static final Integer ZERO_INT;
	/**
	 * Nested message stored under tag 8 and encoded through CasQuote.ADAPTER. Tags 6 and 7 are not
	 * used by this class.
	 */
	public final CasQuote cas;
	/*
	 * 股息率
	 */
	public final Integer divYield;
	/*
	 * 流通市值
	 */
	public final Long floatCap;
	/*
	 * 流入資金
	 */
	public final Long in;
	/*
	 * 總市值
	 */
	public final Long mktCap;
	/*
	 * 流出資金
	 */
	public final Long out;
	/*
	 * 市淨率
	 */
	public final Integer pb;
	/*
	 * 市盈率
	 */
	public final Integer pe;
	/*
	 * 滚动市盈率
	 */
	public final Integer peTtm;
	/**
	 * Encoded as zigzag sint32 under tag 3, so negative values stay compact.
	 */
	public final Integer premium;
	/**
	 * Nested message under tag 9 through VcmQuote.ADAPTER. A null vcm adds nothing to the output.
	 */
	public final VcmQuote vcm;

	static {
		CODEC = new Codec();
		// Long defaults alias ZERO and Integer defaults alias ZERO_INT. Neither the constructor
		// nor Builder applies them, so unset fields remain null.
		ZERO = Long.valueOf(0L);
		DEFAULT_IN = ZERO;
		ZERO_INT = Integer.valueOf(0);
		DEFAULT_OUT = DEFAULT_IN;
		DEFAULT_PREMIUM = DEFAULT_OUT;
		DEFAULT_PE = ZERO_INT;
		DEFAULT_PE_TTM = DEFAULT_PE;
		DEFAULT_PB = DEFAULT_PE_TTM;
		DEFAULT_DIV_YIELD = DEFAULT_PB;
	}

	public FundQuoteData(final Long in, final Long out, final Integer premium, final Long mktCap,
			final Long floatCap, final CasQuote cas, final VcmQuote vcm, final Integer pe, final Integer peTtm,
			final Integer pb, final Integer divYield, final ByteString unknownFields) {
		super(CODEC, unknownFields);
		this.in = in;
		this.out = out;
		this.premium = premium;
		this.mktCap = mktCap;
		this.floatCap = floatCap;
		this.cas = cas;
		this.vcm = vcm;
		this.pe = pe;
		this.peTtm = peTtm;
		this.pb = pb;
		this.divYield = divYield;
	}

	@Override
	public boolean equals(final Object obj) {
		boolean z = true;
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof FundQuoteData)) {
			return false;
		}
		final FundQuoteData other = (FundQuoteData) obj;
		// Unknown-field bytes take part, so two decodes of the same values differ if one input
		// also carried a tag such as 6 or 7. The nested cas and vcm compare through their own
		// equals.
		if (!(unknownFields().equals(other.unknownFields()) && Internal.equals(this.in, other.in)
				&& Internal.equals(this.out, other.out) && Internal.equals(this.premium, other.premium)
				&& Internal.equals(this.mktCap, other.mktCap) && Internal.equals(this.floatCap, other.floatCap)
				&& Internal.equals(this.cas, other.cas) && Internal.equals(this.vcm, other.vcm)
				&& Internal.equals(this.pe, other.pe) && Internal.equals(this.peTtm, other.peTtm)
				&& Internal.equals(this.pb, other.pb) && Internal.equals(this.divYield, other.divYield))) {
			z = false;
		}
		return z;
	}

	@Override
	public int hashCode() {
		int result = this.hashCode;
		// Zero marks the cache as empty, so a genuine hash of 0 is recomputed on each call.
		if (result == 0) {
			int hashCode;
			int hashCode2;
			int hashCode3;
			int hashCode4;
			int hashCode5;
			int hashCode6;
			int hashCode7;
			int hashCode8;
			// The running value starts as the unknown-field hash times 37. Each field then adds
			// its hash (0 when null), and the sum is multiplied by 37, except divYield, which is
			// added last without multiplying. With unknown hash U and only in=2 set, this gives
			// (U*37+2)*37, then nine more multiplications by 37 for out through pb, then +0,
			// wrapping on int overflow.
			int hashCode11 = unknownFields().hashCode() * 37;
			if (this.in != null) {
				hashCode = this.in.hashCode();
			} else {
				hashCode = 0;
			}
			hashCode = (hashCode11 + hashCode) * 37;
			if (this.out != null) {
				hashCode2 = this.out.hashCode();
			} else {
				hashCode2 = 0;
			}
			hashCode = (hashCode + hashCode2) * 37;
			if (this.premium != null) {
				hashCode3 = this.premium.hashCode();
			} else {
				hashCode3 = 0;
			}
			hashCode = (hashCode + hashCode3) * 37;
			if (this.mktCap != null) {
				hashCode2 = this.mktCap.hashCode();
			} else {
				hashCode2 = 0;
			}
			hashCode = (hashCode + hashCode2) * 37;
			if (this.floatCap != null) {
				hashCode2 = this.floatCap.hashCode();
			} else {
				hashCode2 = 0;
			}
			hashCode = (hashCode + hashCode2) * 37;
			if (this.cas != null) {
				hashCode3 = this.cas.hashCode();
			} else {
				hashCode3 = 0;
			}
			hashCode = (hashCode + hashCode3) * 37;
			if (this.vcm != null) {
				hashCode4 = this.vcm.hashCode();
			} else {
				hashCode4 = 0;
			}
			hashCode = (hashCode + hashCode4) * 37;
			if (this.pe != null) {
				hashCode5 = this.pe.hashCode();
			} else {
				hashCode5 = 0;
			}
			hashCode = (hashCode + hashCode5) * 37;
			if (this.peTtm != null) {
				hashCode6 = this.peTtm.hashCode();
			} else {
				hashCode6 = 0;
			}
			hashCode = (hashCode + hashCode6) * 37;
			if (this.pb != null) {
				hashCode7 = this.pb.hashCode();
			} else {
				hashCode7 = 0;
			}
			hashCode = (hashCode + hashCode7) * 37;
			if (this.divYield != null) {
				hashCode8 = this.divYield.hashCode();
			} else {
				hashCode8 = 0;
			}
			result = hashCode + hashCode8;
			this.hashCode = result;
		}
		return result;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		if (this.in != null) {
			sb.append(", in=").append(this.in);
		}
		if (this.out != null) {
			sb.append(", out=").append(this.out);
		}
		if (this.premium != null) {
			sb.append(", premium=").append(this.premium);
		}
		if (this.mktCap != null) {
			sb.append(", mktCap=").append(this.mktCap);
		}
		if (this.floatCap != null) {
			sb.append(", floatCap=").append(this.floatCap);
		}
		if (this.cas != null) {
			sb.append(", cas=").append(this.cas);
		}
		if (this.vcm != null) {
			sb.append(", vcm=").append(this.vcm);
		}
		if (this.pe != null) {
			sb.append(", pe=").append(this.pe);
		}
		if (this.peTtm != null) {
			sb.append(", peTTM=").append(this.peTtm);
		}
		if (this.pb != null) {
			sb.append(", pb=").append(this.pb);
		}
		if (this.divYield != null) {
			sb.append(", divYield=").append(this.divYield);
		}
		// Fields appear in constructor order, with peTtm labelled peTTM. replace turns the leading
		// ", " into the prefix, so only pe=12 prints FundQuoteData{pe=12}, and all fields null
		// prints FundQuoteData{}.
		return sb.replace(0, 2, "FundQuoteData{").append('}').toString();
	}

	private static final class Codec extends ProtoAdapter {
	 @Override
	 public Object redact(Object value) {
	  throw new UnsupportedOperationException();
	 }

		public Codec() {
			super(FieldEncoding.LENGTH_DELIMITED, FundQuoteData.class);
		}

		@Override
		public void encode(final ProtoWriter writer, final Object value) throws IOException {
			final FundQuoteData fundQuoteData = (FundQuoteData) value;
			// Fields go out in ascending tag order and Wire skips nulls. The nested cas and vcm
			// are written with a length prefix taken from their adapters' encodedSize.
			ProtoAdapter.UINT64.encodeWithTag(writer, 1, fundQuoteData.in);
			ProtoAdapter.UINT64.encodeWithTag(writer, 2, fundQuoteData.out);
			ProtoAdapter.SINT32.encodeWithTag(writer, 3, fundQuoteData.premium);
			ProtoAdapter.SINT64.encodeWithTag(writer, 4, fundQuoteData.mktCap);
			ProtoAdapter.SINT64.encodeWithTag(writer, 5, fundQuoteData.floatCap);
			CasQuote.ADAPTER.encodeWithTag(writer, 8, fundQuoteData.cas);
			VcmQuote.ADAPTER.encodeWithTag(writer, 9, fundQuoteData.vcm);
			ProtoAdapter.SINT32.encodeWithTag(writer, 10, fundQuoteData.pe);
			ProtoAdapter.SINT32.encodeWithTag(writer, 11, fundQuoteData.peTtm);
			ProtoAdapter.SINT32.encodeWithTag(writer, 12, fundQuoteData.pb);
			ProtoAdapter.SINT32.encodeWithTag(writer, 13, fundQuoteData.divYield);
			// Unknown bytes, including any tags 6 or 7 kept from a decode, are appended after the
			// known fields so re-encoding preserves them.
			writer.writeBytes(fundQuoteData.unknownFields());
		}

		@Override
		public int encodedSize(final Object value) {
			final FundQuoteData fundQuoteData = (FundQuoteData) value;
			// Must add up exactly what encode writes, tag for tag. Adding a field means updating
			// encode, encodedSize, decode, Builder and the constructor together.
			return ((((((((((ProtoAdapter.UINT64.encodedSizeWithTag(1, fundQuoteData.in)
					+ ProtoAdapter.UINT64.encodedSizeWithTag(2, fundQuoteData.out))
					+ ProtoAdapter.SINT32.encodedSizeWithTag(3, fundQuoteData.premium))
					+ ProtoAdapter.SINT64.encodedSizeWithTag(4, fundQuoteData.mktCap))
					+ ProtoAdapter.SINT64.encodedSizeWithTag(5, fundQuoteData.floatCap))
					+ CasQuote.ADAPTER.encodedSizeWithTag(8, fundQuoteData.cas))
					+ VcmQuote.ADAPTER.encodedSizeWithTag(9, fundQuoteData.vcm))
					+ ProtoAdapter.SINT32.encodedSizeWithTag(10, fundQuoteData.pe))
					+ ProtoAdapter.SINT32.encodedSizeWithTag(11, fundQuoteData.peTtm))
					+ ProtoAdapter.SINT32.encodedSizeWithTag(12, fundQuoteData.pb))
					+ ProtoAdapter.SINT32.encodedSizeWithTag(13, fundQuoteData.divYield))
					+ fundQuoteData.unknownFields().size();
		}

		@Override
		public FundQuoteData decode(final ProtoReader reader) throws IOException {
			final Builder builder = new Builder();
			final long token = reader.beginMessage();
			while (true) {
				final int nextTag = reader.nextTag();
				// Tag -1 ends the message. Bytes of skipped tags come back from
				// endMessageAndGetUnknownFields and are carried into build.
				if (nextTag == -1) {
					builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
					return builder.build();
				}
				switch (nextTag) {
				case 1:
					builder.setIn(ProtoAdapter.UINT64.decode(reader));
					break;
				case 2:
					builder.setOut(ProtoAdapter.UINT64.decode(reader));
					break;
				case 3:
					builder.setPremium(ProtoAdapter.SINT32.decode(reader));
					break;
				case 4:
					builder.setMktCap(ProtoAdapter.SINT64.decode(reader));
					break;
				case 5:
					builder.setFloatCap(ProtoAdapter.SINT64.decode(reader));
					break;
				case 8:
					// The adapter reads the nested length prefix and decodes inside it. A repeated
					// tag 8 keeps only the last value rather than combining them.
					builder.setCas(CasQuote.ADAPTER.decode(reader));
					break;
				case 9:
					builder.setVcm(VcmQuote.ADAPTER.decode(reader));
					break;
				case 10:
					builder.setPe(ProtoAdapter.SINT32.decode(reader));
					break;
				case 11:
					builder.setPeTtm(ProtoAdapter.SINT32.decode(reader));
					break;
				case 12:
					builder.setPb(ProtoAdapter.SINT32.decode(reader));
					break;
				case 13:
					builder.setDivYield(ProtoAdapter.SINT32.decode(reader));
					break;
				default:
					// Tags 6, 7 and any above 13 land here and are kept as unknown fields instead
					// of being dropped.
					reader.readUnknownField(nextTag);
					break;
				}
			}
		}
	}

	/**
	 * Public fields with chaining setters. Anything never set reaches the constructor as null.
	 */
	public static final class Builder extends Message.Builder {
		public CasQuote cas;
		public Integer divYield;
		public Long floatCap;
		public Long in;
		public Long mktCap;
		public Long out;
		public Integer pb;
		public Integer pe;
		public Integer peTtm;
		public Integer premium;
		public VcmQuote vcm;

		public Builder setIn(final Long value) {
			this.in = value;
			return this;
		}

		public Builder setOut(final Long value) {
			this.out = value;
			return this;
		}

		public Builder setPremium(final Integer value) {
			this.premium = value;
			return this;
		}

		public Builder setMktCap(final Long value) {
			this.mktCap = value;
			return this;
		}

		public Builder setFloatCap(final Long value) {
			this.floatCap = value;
			return this;
		}

		public Builder setCas(final CasQuote value) {
			this.cas = value;
			return this;
		}

		public Builder setVcm(final VcmQuote value) {
			this.vcm = value;
			return this;
		}

		public Builder setPe(final Integer value) {
			this.pe = value;
			return this;
		}

		public Builder setPeTtm(final Integer value) {
			this.peTtm = value;
			return this;
		}

		public Builder setPb(final Integer value) {
			this.pb = value;
			return this;
		}

		public Builder setDivYield(final Integer value) {
			this.divYield = value;
			return this;
		}

		@Override
		public FundQuoteData build() {
			// Argument order must match the constructor's parameter list. Several adjacent Long
			// and Integer parameters share a type, so swapping two of them would still compile.
			return new FundQuoteData(this.in, this.out, this.premium, this.mktCap, this.floatCap, this.cas, this.vcm,
					this.pe, this.peTtm, this.pb, this.divYield, super.buildUnknownFields());
		}
	}
}
