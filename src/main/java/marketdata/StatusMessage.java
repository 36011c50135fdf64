/*
 * Holds one market-status update made of a market time, a market and a phase, and converts it to
 * and from protobuf wire format through CODEC. Decoding reads tags 1 to 3 into a
 * StatusMessageBuilder and then builds an immutable instance. Unrecognised tags and unmapped enum
 * codes are kept as unknown fields, so re-encoding writes them back. encode and computeSize walk
 * the same fields in the same order, so the size reported matches the bytes written.
 */
package marketdata;

import java.io.IOException;

import okio.ByteString;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class StatusMessage extends Message {
	@Override
	public Message.Builder newBuilder() {
		// Instances can only be made through the constructor or StatusMessageBuilder; copying
		// through newBuilder is not supported.
		throw new UnsupportedOperationException();
	}

	public static final Long DEFAULT_MKT_TIME = 0L;

	public static final Market DEFAULT_MARKET = Market.none;

	public static final MarketStatus DEFAULT_STATUS = MarketStatus.MS_UNKNOWN;

	public final Long mktTime;

	public final Market market;

	public final MarketStatus status;

	public StatusMessage(Long mktTime, Market market, MarketStatus status, ByteString unknownFields) {
		super(CODEC, unknownFields);
		this.mktTime = mktTime;
		this.market = market;
		this.status = status;
	}

	@Override public boolean equals(Object other) {
		if (other == this) return true;
		if (!(other instanceof StatusMessage)) return false;
		StatusMessage o = (StatusMessage) other;
		return unknownFields().equals(o.unknownFields())
				&& com.squareup.wire.internal.Internal.equals(mktTime, o.mktTime)
				&& com.squareup.wire.internal.Internal.equals(market, o.market)
				&& com.squareup.wire.internal.Internal.equals(status, o.status);
	}

	/**
	 * The hash is cached in the inherited hashCode field, where 0 means it has not been computed
	 * yet. A result that happens to equal 0 is therefore recomputed on every call.
	 */
	@Override public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = unknownFields().hashCode();
			result = result * 37 + (mktTime != null ? mktTime.hashCode() : 0);
			result = result * 37 + (market != null ? market.hashCode() : 0);
			result = result * 37 + (status != null ? status.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	/**
	 * Each field that is present is prefixed with ", ", and the first two characters are then
	 * replaced. For example, mktTime 5 alone gives "Status{mktTime=5}", and a message with all
	 * fields null gives "Status{}".
	 */
	@Override public String toString() {
		StringBuilder builder = new StringBuilder();
		if (mktTime != null) builder.append(", mktTime=").append(mktTime);
		if (market != null) builder.append(", market=").append(market);
		if (status != null) builder.append(", status=").append(status);
		return builder.replace(0, 2, "Status{").append('}').toString();
	}

	public static final ProtoAdapter<StatusMessage> CODEC = new ProtoAdapter(FieldEncoding.LENGTH_DELIMITED, StatusMessage.class) {
		@Override
		public Object redact(Object value) {
			throw new UnsupportedOperationException();
		}


		@Override
		public StatusMessage decode(ProtoReader reader) throws IOException {
			// The loop reads tags until nextTag returns -1. A repeated tag overwrites the earlier
			// value, because the setters replace it.
			StatusMessageBuilder builder = new StatusMessageBuilder();
			long token = reader.beginMessage();
			for (int tag; (tag = reader.nextTag()) != -1;) {
				switch (tag) {
					case 1: builder.setMktTime(ProtoAdapter.UINT64.decode(reader)); break;
					// An enum code that fromCode cannot map throws EnumConstantNotFoundException.
					// It is then stored as an unknown varint under the same tag, so the value is
					// kept instead of being lost.
					case 2: try {
						builder.setMarket(Market.RESOLVER.decode(reader));
					} catch (ProtoAdapter.EnumConstantNotFoundException e) {
						builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
					}
						break;
					case 3: try {
						builder.setStatus(MarketStatus.RESOLVER.decode(reader));
					} catch (ProtoAdapter.EnumConstantNotFoundException e) {
						builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
					}
						break;
					default: reader.readUnknownField(tag); break;
				}
			}
			// Unknown fields read here are merged with those added in the loop, and build attaches
			// all of them to the message.
			builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
			return builder.build();
		}

		@Override
		public void encode(ProtoWriter writer, Object value) throws IOException {
			StatusMessage message = (StatusMessage) value;
			writeFields(writer, message);
		}

		public void writeFields(ProtoWriter writer, StatusMessage message) throws IOException {
			// Fields are written in the order 1, 2, 3, followed by the raw unknown-field bytes.
			// Wire's encodeWithTag writes nothing for a null value.
			ProtoAdapter.UINT64.encodeWithTag(writer, 1, message.mktTime);
			Market.RESOLVER.encodeWithTag(writer, 2, message.market);
			MarketStatus.RESOLVER.encodeWithTag(writer, 3, message.status);
			writer.writeBytes(message.unknownFields());
		}

		@Override public int encodedSize(Object value) {
			return computeSize((StatusMessage) value);
		}

		public int computeSize(StatusMessage message) {
			// This must add up the same parts that writeFields writes, or the length prefix
			// written for this message will not match its bytes.
			return ProtoAdapter.UINT64.encodedSizeWithTag(1, message.mktTime)
					+ Market.RESOLVER.encodedSizeWithTag(2, message.market)
					+ MarketStatus.RESOLVER.encodedSizeWithTag(3, message.status)
					+ message.unknownFields().size();
		}
	};

	public static final class StatusMessageBuilder extends Message.Builder {
		public Long mktTime;

		public Market market;

		public MarketStatus status;

		public StatusMessageBuilder() {
		}

		public StatusMessageBuilder setMktTime(Long mktTime) {
			this.mktTime = mktTime;
			return this;
		}

		public StatusMessageBuilder setMarket(Market market) {
			this.market = market;
			return this;
		}

		public StatusMessageBuilder setStatus(MarketStatus status) {
			this.status = status;
			return this;
		}
		/** Build the {@link StatusMessage}. */
		public StatusMessage build() {
			// Fields that were never set stay null here; the DEFAULT_ constants are not applied.
			return new StatusMessage(mktTime, market, status, super.buildUnknownFields());
		}
	}

}
