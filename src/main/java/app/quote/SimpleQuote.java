/*
 * Holds one immutable quote snapshot of fourteen optional fields and converts it to and from the
 * protobuf wire format through the Wire library. Callers fill a SimpleQuoteBuilder and call build,
 * because newBuilder throws. The codec's decode works the same way, feeding each tag it reads to a
 * setter. Encoding runs through ADAPTER, whose encodeTo and messageSize walk the fields in the
 * same tag order and must stay in step, since the size feeds the length prefix when the message is
 * nested. Unrecognized tags and unmatched enum numbers are kept as unknown-field bytes, which
 * equals, hashCode and re-encoding all include.
 */
package app.quote;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;
import java.io.IOException;
import marketdata.MarketStatus;
import okio.ByteString;

public final class SimpleQuote extends Message {
  /**
   * Always throws, so there is no copy-and-modify builder; create a SimpleQuoteBuilder and set
   * each field instead.
   */
  @Override
  public Message.Builder newBuilder() {
    throw new UnsupportedOperationException();
  }

	public static final ProtoAdapter<SimpleQuote> ADAPTER = new SimpleQuoteCodec();
	/**
	 * Zero, or the unknown or none enum constant, for each field. Decode does not apply these, so
	 * a field missing from the input stays null rather than taking its default.
	 */
	public static final Integer DEFAULT_SEQ = Integer.valueOf(0);
	public static final Long DEFAULT_LATEST_TIME = Long.valueOf(0L);
	public static final Long DEFAULT_LATEST_PRICE = Long.valueOf(0L);
	public static final Long DEFAULT_NETCHNG = Long.valueOf(0L);
	public static final Integer DEFAULT_PCTCHNG = Integer.valueOf(0);
	public static final MarketStatus DEFAULT_MKT_STATUS = MarketStatus.MS_UNKNOWN;
	public static final TradeStatus DEFAULT_TRD_STATUS = TradeStatus.TS_UNKNOWN;
	public static final SecurityType DEFAULT_QT_TYPE = SecurityType.QT_NONE;
	public static final Long DEFAULT_HIGH = Long.valueOf(0L);
	public static final Long DEFAULT_LOW = Long.valueOf(0L);
	public static final Long DEFAULT_VOLUME = Long.valueOf(0L);
	public static final Long DEFAULT_AMOUNT = Long.valueOf(0L);
	public static final Long DEFAULT_ASK_SIZE = Long.valueOf(0L);
	public static final Long DEFAULT_BID_SIZE = Long.valueOf(0L);

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		} else if (!(other instanceof SimpleQuote)) {
			return false;
		}
		SimpleQuote o = (SimpleQuote) other;
		// Unknown-field bytes are compared first, so two quotes with equal fields but different
		// retained unknown data are not equal; Internal.equals treats two nulls as equal.
		return unknownFields().equals(o.unknownFields())
				&& Internal.equals(seq, o.seq) && Internal.equals(latestTime, o.latestTime)
				&& Internal.equals(latestPrice, o.latestPrice) && Internal.equals(netchng, o.netchng)
				&& Internal.equals(pctchng, o.pctchng) && Internal.equals(mktStatus, o.mktStatus)
				&& Internal.equals(trdStatus, o.trdStatus) && Internal.equals(qtType, o.qtType)
				&& Internal.equals(high, o.high) && Internal.equals(low, o.low)
				&& Internal.equals(volume, o.volume) && Internal.equals(amount, o.amount)
				&& Internal.equals(askSize, o.askSize) && Internal.equals(bidSize, o.bidSize);
	}

	@Override
	public int hashCode() {
		// The result is cached in the hashCode field inherited from Message, with zero meaning not
		// yet computed. A quote whose hash really is zero therefore recomputes it on every call.
		// The fields are final, so the cache cannot go stale.
		int result = hashCode;
		if (result == 0) {
			result = unknownFields().hashCode();
			// Each step multiplies by 37 and adds the field's hash, with null counting as 0. For
			// example, unknown-field hash U and seq 5 give U*37+5 here, and every later null field
			// only multiplies by 37 again.
			result = result * 37 + (seq != null ? seq.hashCode() : 0);
			result = result * 37 + (latestTime != null ? latestTime.hashCode() : 0);
			result = result * 37 + (latestPrice != null ? latestPrice.hashCode() : 0);
			result = result * 37 + (netchng != null ? netchng.hashCode() : 0);
			result = result * 37 + (pctchng != null ? pctchng.hashCode() : 0);
			result = result * 37 + (mktStatus != null ? mktStatus.hashCode() : 0);
			result = result * 37 + (trdStatus != null ? trdStatus.hashCode() : 0);
			result = result * 37 + (qtType != null ? qtType.hashCode() : 0);
			result = result * 37 + (high != null ? high.hashCode() : 0);
			result = result * 37 + (low != null ? low.hashCode() : 0);
			result = result * 37 + (volume != null ? volume.hashCode() : 0);
			result = result * 37 + (amount != null ? amount.hashCode() : 0);
			result = result * 37 + (askSize != null ? askSize.hashCode() : 0);
			result = result * 37 + (bidSize != null ? bidSize.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		// Every present field is written with a leading comma and space; null fields are left out
		// entirely.
		if (seq != null) {
			builder.append(", seq=");
			builder.append(seq);
		}
		if (latestTime != null) {
			builder.append(", latestTime=");
			builder.append(latestTime);
		}
		if (latestPrice != null) {
			builder.append(", latestPrice=");
			builder.append(latestPrice);
		}
		if (netchng != null) {
			builder.append(", netchng=");
			builder.append(netchng);
		}
		if (pctchng != null) {
			builder.append(", pctchng=");
			builder.append(pctchng);
		}
		if (mktStatus != null) {
			builder.append(", mktStatus=");
			builder.append(mktStatus);
		}
		if (trdStatus != null) {
			builder.append(", trdStatus=");
			builder.append(trdStatus);
		}
		if (qtType != null) {
			builder.append(", qtType=");
			builder.append(qtType);
		}
		if (high != null) {
			builder.append(", high=");
			builder.append(high);
		}
		if (low != null) {
			builder.append(", low=");
			builder.append(low);
		}
		if (volume != null) {
			builder.append(", volume=");
			builder.append(volume);
		}
		if (amount != null) {
			builder.append(", amount=");
			builder.append(amount);
		}
		if (askSize != null) {
			builder.append(", askSize=");
			builder.append(askSize);
		}
		if (bidSize != null) {
			builder.append(", bidSize=");
			builder.append(bidSize);
		}
		// The first two characters, the leading comma and space of the first field, become the
		// prefix, so seq 3 and high 10 give SimpleQuote{seq=3, high=10}. With no fields set the
		// buffer is empty, replace clamps its end to the length, and the result is SimpleQuote{}.
		return builder.replace(0, 2, "SimpleQuote{").append('}').toString();
	}

	/**
	 * Every field may be null, meaning it was not set or not present in the decoded input.
	 */
	public final Integer seq;
	public final Long latestTime;
	public final Long latestPrice;
	public final Long netchng;
	public final Integer pctchng;
	public final MarketStatus mktStatus;
	public final TradeStatus trdStatus;
	public final SecurityType qtType;
	public final Long high;
	public final Long low;
	public final Long volume;
	public final Long amount;
	public final Long askSize;
	public final Long bidSize;

	/**
	 * Fields are stored as given, with no checks. unknownFields goes to Message and is the data
	 * that equals, hashCode and encodeTo carry along.
	 */
	public SimpleQuote(Integer seq, Long latestTime, Long latestPrice, Long netchng, Integer pctchng, MarketStatus mktStatus,
			TradeStatus trdStatus, SecurityType qtType, Long high, Long low, Long volume, Long amount, Long askSize, Long bidSize,
			ByteString unknownFields) {
		super(ADAPTER, unknownFields);
		this.seq = seq;
		this.latestTime = latestTime;
		this.latestPrice = latestPrice;
		this.netchng = netchng;
		this.pctchng = pctchng;
		this.mktStatus = mktStatus;
		this.trdStatus = trdStatus;
		this.qtType = qtType;
		this.high = high;
		this.low = low;
		this.volume = volume;
		this.amount = amount;
		this.askSize = askSize;
		this.bidSize = bidSize;
	}

	/**
	 * Mutable holder whose setters overwrite and return the builder for chaining. Decode also
	 * fills it, so a tag seen twice keeps its last value.
	 */
	public static final class SimpleQuoteBuilder extends Message.Builder {
		public Integer seq;
		public Long latestTime;
		public Long latestPrice;
		public Long netchng;
		public Integer pctchng;
		public MarketStatus mktStatus;
		public TradeStatus trdStatus;
		public SecurityType qtType;
		public Long high;
		public Long low;
		public Long volume;
		public Long amount;
		public Long askSize;
		public Long bidSize;

		public SimpleQuoteBuilder setSeq(Integer seq) {
			this.seq = seq;
			return this;
		}

		public SimpleQuoteBuilder setLatestTime(Long latestTime) {
			this.latestTime = latestTime;
			return this;
		}

		public SimpleQuoteBuilder setLatestPrice(Long latestPrice) {
			this.latestPrice = latestPrice;
			return this;
		}

		public SimpleQuoteBuilder setNetchng(Long netchng) {
			this.netchng = netchng;
			return this;
		}

		public SimpleQuoteBuilder setPctchng(Integer pctchng) {
			this.pctchng = pctchng;
			return this;
		}

		public SimpleQuoteBuilder setMktStatus(MarketStatus mktStatus) {
			this.mktStatus = mktStatus;
			return this;
		}

		public SimpleQuoteBuilder setTrdStatus(TradeStatus trdStatus) {
			this.trdStatus = trdStatus;
			return this;
		}

		public SimpleQuoteBuilder setQtType(SecurityType qtType) {
			this.qtType = qtType;
			return this;
		}

		public SimpleQuoteBuilder setHigh(Long high) {
			this.high = high;
			return this;
		}

		public SimpleQuoteBuilder setLow(Long low) {
			this.low = low;
			return this;
		}

		public SimpleQuoteBuilder setVolume(Long volume) {
			this.volume = volume;
			return this;
		}

		public SimpleQuoteBuilder setAmount(Long amount) {
			this.amount = amount;
			return this;
		}

		public SimpleQuoteBuilder setAskSize(Long askSize) {
			this.askSize = askSize;
			return this;
		}

		public SimpleQuoteBuilder setBidSize(Long bidSize) {
			this.bidSize = bidSize;
			return this;
		}

		/**
		 * buildUnknownFields gathers what addUnknownField and addUnknownFields stored, so the enum
		 * fallbacks in decode reach the new quote.
		 */
		public SimpleQuote build() {
			return new SimpleQuote(seq, latestTime, latestPrice, netchng, pctchng, mktStatus, trdStatus, qtType, high, low, volume, amount, askSize,
					bidSize, super.buildUnknownFields());
		}
	}

	/**
	 * Raw ProtoAdapter, so encode and encodedSize take Object and cast it to SimpleQuote; a value
	 * of another type fails with ClassCastException.
	 */
	private static final class SimpleQuoteCodec extends ProtoAdapter {
	 /**
	  * Redaction is not supported and always throws.
	  */
	 @Override
	 public Object redact(Object value) {
	  throw new UnsupportedOperationException();
	 }

		public SimpleQuoteCodec() {
			// LENGTH_DELIMITED means a nested SimpleQuote is written as a length prefix followed
			// by its bytes.
			super(FieldEncoding.LENGTH_DELIMITED, SimpleQuote.class);
		}

		@Override
		public void encode(ProtoWriter writer, Object value) throws IOException {
			encodeTo(writer, (SimpleQuote) value);
		}

		public void encodeTo(ProtoWriter writer, SimpleQuote message) throws IOException {
			// Wire's encodeWithTag writes nothing for a null value, so only set fields reach the
			// output. Signed values use SINT zigzag encoding, where -1 becomes 1 and 1 becomes 2,
			// so small negative prices and changes stay short; counts and times use unsigned
			// varints.
			ProtoAdapter.UINT32.encodeWithTag(writer, 1, message.seq);
			ProtoAdapter.UINT64.encodeWithTag(writer, 2, message.latestTime);
			ProtoAdapter.SINT64.encodeWithTag(writer, 3, message.latestPrice);
			ProtoAdapter.SINT64.encodeWithTag(writer, 4, message.netchng);
			ProtoAdapter.SINT32.encodeWithTag(writer, 5, message.pctchng);
			MarketStatus.RESOLVER.encodeWithTag(writer, 6, message.mktStatus);
			TradeStatus.CODEC.encodeWithTag(writer, 7, message.trdStatus);
			SecurityType.ADAPTER.encodeWithTag(writer, 8, message.qtType);
			ProtoAdapter.SINT64.encodeWithTag(writer, 9, message.high);
			ProtoAdapter.SINT64.encodeWithTag(writer, 10, message.low);
			ProtoAdapter.UINT64.encodeWithTag(writer, 11, message.volume);
			ProtoAdapter.SINT64.encodeWithTag(writer, 12, message.amount);
			ProtoAdapter.UINT64.encodeWithTag(writer, 13, message.askSize);
			ProtoAdapter.UINT64.encodeWithTag(writer, 14, message.bidSize);
			// Retained unknown bytes go last, so data this class does not model survives a decode
			// and re-encode.
			writer.writeBytes(message.unknownFields());
		}

		@Override
		public int encodedSize(Object value) {
			return messageSize((SimpleQuote) value);
		}

		public int messageSize(SimpleQuote message) {
			// Must add the same tags with the same adapters as encodeTo. A mismatch gives a wrong
			// length prefix and corrupts whatever follows in the enclosing message.
			return ProtoAdapter.UINT32.encodedSizeWithTag(1, message.seq)
					+ ProtoAdapter.UINT64.encodedSizeWithTag(2, message.latestTime)
					+ ProtoAdapter.SINT64.encodedSizeWithTag(3, message.latestPrice)
					+ ProtoAdapter.SINT64.encodedSizeWithTag(4, message.netchng)
					+ ProtoAdapter.SINT32.encodedSizeWithTag(5, message.pctchng)
					+ MarketStatus.RESOLVER.encodedSizeWithTag(6, message.mktStatus)
					+ TradeStatus.CODEC.encodedSizeWithTag(7, message.trdStatus)
					+ SecurityType.ADAPTER.encodedSizeWithTag(8, message.qtType)
					+ ProtoAdapter.SINT64.encodedSizeWithTag(9, message.high)
					+ ProtoAdapter.SINT64.encodedSizeWithTag(10, message.low)
					+ ProtoAdapter.UINT64.encodedSizeWithTag(11, message.volume)
					+ ProtoAdapter.SINT64.encodedSizeWithTag(12, message.amount)
					+ ProtoAdapter.UINT64.encodedSizeWithTag(13, message.askSize)
					+ ProtoAdapter.UINT64.encodedSizeWithTag(14, message.bidSize)
					+ message.unknownFields().size();
		}

		@Override
		public SimpleQuote decode(ProtoReader reader) throws IOException {
			SimpleQuoteBuilder builder = new SimpleQuoteBuilder();
			// The token from beginMessage must be passed to endMessageAndGetUnknownFields after
			// the loop to close this message's bounds.
			long token = reader.beginMessage();
			while (true) {
				int tag = reader.nextTag();
				// nextTag returns -1 once the message's bytes are used up.
				if (tag == -1) {
					break;
				}
				switch (tag) {
					case 1:
						builder.setSeq(ProtoAdapter.UINT32.decode(reader));
						break;
					case 2:
						builder.setLatestTime(ProtoAdapter.UINT64.decode(reader));
						break;
					case 3:
						builder.setLatestPrice(ProtoAdapter.SINT64.decode(reader));
						break;
					case 4:
						builder.setNetchng(ProtoAdapter.SINT64.decode(reader));
						break;
					case 5:
						builder.setPctchng(ProtoAdapter.SINT32.decode(reader));
						break;
					case 6:
						// An enum number with no matching constant is not dropped. It is kept as
						// an unknown VARINT field under the same tag, so re-encoding writes it
						// back, while the typed field stays null; tags 7 and 8 follow the same
						// rule.
						try {
							builder.setMktStatus(MarketStatus.RESOLVER.decode(reader));
						} catch (ProtoAdapter.EnumConstantNotFoundException e) {
							builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
						}
						break;
					case 7:
						try {
							builder.setTrdStatus((TradeStatus) TradeStatus.CODEC.decode(reader));
						} catch (ProtoAdapter.EnumConstantNotFoundException e) {
							builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
						}
						break;
					case 8:
						try {
							builder.setQtType(SecurityType.ADAPTER.decode(reader));
						} catch (ProtoAdapter.EnumConstantNotFoundException e) {
							builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
						}
						break;
					case 9:
						builder.setHigh(ProtoAdapter.SINT64.decode(reader));
						break;
					case 10:
						builder.setLow(ProtoAdapter.SINT64.decode(reader));
						break;
					case 11:
						builder.setVolume(ProtoAdapter.UINT64.decode(reader));
						break;
					case 12:
						builder.setAmount(ProtoAdapter.SINT64.decode(reader));
						break;
					case 13:
						builder.setAskSize(ProtoAdapter.UINT64.decode(reader));
						break;
					case 14:
						builder.setBidSize(ProtoAdapter.UINT64.decode(reader));
						break;
					default:
						// Unrecognized tags are read and recorded by the reader, then returned by
						// endMessageAndGetUnknownFields below.
						reader.readUnknownField(tag);
						break;
				}
			}
			builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
			return builder.build();
		}
	}
}
