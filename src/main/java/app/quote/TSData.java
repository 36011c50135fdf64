/*
 * Holds one immutable time-series point of nine optional numeric fields and converts it to and
 * from the protobuf wire format through the Wire library. Callers build instances with
 * TSDataBuilder, because newBuilder throws. TSDataCodec, exposed as ADAPTER, writes the fields
 * under tags 1 to 9 in encodeTo, sizes them identically in messageSize, and reads them back in
 * decode through the builder. Bytes of unrecognized tags are carried in unknownFields and take
 * part in equality, hashing and re-encoding.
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

public final class TSData extends Message {
  /**
   * Always throws; create a TSDataBuilder to make a changed copy.
   */
  @Override
  public Message.Builder newBuilder() {
    throw new UnsupportedOperationException();
  }

	public static final ProtoAdapter<TSData> ADAPTER = new TSDataCodec();
	/**
	 * Zero defaults for each field. Decode leaves absent fields null rather than applying these.
	 */
	public static final Long DEFAULT_LATEST_TIME = Long.valueOf(0L);
	public static final Long DEFAULT_PRE_CLOSE = Long.valueOf(0L);
	public static final Long DEFAULT_PRICE = Long.valueOf(0L);
	public static final Long DEFAULT_AVG = Long.valueOf(0L);
	public static final Long DEFAULT_VOLUME = Long.valueOf(0L);
	public static final Long DEFAULT_AMOUNT = Long.valueOf(0L);
	public static final Long DEFAULT_NETCHNG = Long.valueOf(0L);
	public static final Integer DEFAULT_PCTCHNG = Integer.valueOf(0);
	public static final Long DEFAULT_AVG_INDEX = Long.valueOf(0L);

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		} else if (!(other instanceof TSData)) {
			return false;
		}
		TSData o = (TSData) other;
		// Equality requires identical unknown-field bytes as well as matching fields, with two
		// nulls counting as equal.
		return unknownFields().equals(o.unknownFields())
				&& Internal.equals(latestTime, o.latestTime) && Internal.equals(preClose, o.preClose)
				&& Internal.equals(price, o.price) && Internal.equals(avg, o.avg)
				&& Internal.equals(volume, o.volume) && Internal.equals(amount, o.amount)
				&& Internal.equals(netchng, o.netchng) && Internal.equals(pctchng, o.pctchng)
				&& Internal.equals(avgIndex, o.avgIndex);
	}

	@Override
	public int hashCode() {
		// Cached in Message's hashCode field, with zero as the not-computed mark, so a true hash
		// of zero is recomputed on every call. For unknown hash U and latestTime 7, the first step
		// gives U*37+7, and each later null field only multiplies by 37.
		int result = hashCode;
		if (result == 0) {
			result = unknownFields().hashCode();
			result = result * 37 + (latestTime != null ? latestTime.hashCode() : 0);
			result = result * 37 + (preClose != null ? preClose.hashCode() : 0);
			result = result * 37 + (price != null ? price.hashCode() : 0);
			result = result * 37 + (avg != null ? avg.hashCode() : 0);
			result = result * 37 + (volume != null ? volume.hashCode() : 0);
			result = result * 37 + (amount != null ? amount.hashCode() : 0);
			result = result * 37 + (netchng != null ? netchng.hashCode() : 0);
			result = result * 37 + (pctchng != null ? pctchng.hashCode() : 0);
			result = result * 37 + (avgIndex != null ? avgIndex.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		// Each present field gets a leading comma and space; null fields are omitted.
		if (latestTime != null) {
			builder.append(", latestTime=");
			builder.append(latestTime);
		}
		if (preClose != null) {
			builder.append(", preClose=");
			builder.append(preClose);
		}
		if (price != null) {
			builder.append(", price=");
			builder.append(price);
		}
		if (avg != null) {
			builder.append(", avg=");
			builder.append(avg);
		}
		if (volume != null) {
			builder.append(", volume=");
			builder.append(volume);
		}
		if (amount != null) {
			builder.append(", amount=");
			builder.append(amount);
		}
		if (netchng != null) {
			builder.append(", netchng=");
			builder.append(netchng);
		}
		if (pctchng != null) {
			builder.append(", pctchng=");
			builder.append(pctchng);
		}
		if (avgIndex != null) {
			builder.append(", avgIndex=");
			builder.append(avgIndex);
		}
		// The first field's leading comma and space are replaced by the prefix, so price 12 and
		// avg 11 give TSData{price=12, avg=11}. With no fields set, the clamped replace on an
		// empty buffer gives TSData{}.
		return builder.replace(0, 2, "TSData{").append('}').toString();
	}

	/**
	 * Any field can be null when it was never set or was not present in the decoded bytes.
	 */
	public final Long latestTime;
	public final Long preClose;
	public final Long price;
	public final Long avg;
	public final Long volume;
	public final Long amount;
	public final Long netchng;
	public final Integer pctchng;
	public final Long avgIndex;

	public TSData(Long latestTime, Long preClose, Long price, Long avg, Long volume, Long amount, Long netchng, Integer pctchng, Long avgIndex,
			ByteString unknownFields) {
		super(ADAPTER, unknownFields);
		this.latestTime = latestTime;
		this.preClose = preClose;
		this.price = price;
		this.avg = avg;
		this.volume = volume;
		this.amount = amount;
		this.netchng = netchng;
		this.pctchng = pctchng;
		this.avgIndex = avgIndex;
	}

	/**
	 * Setters overwrite and return the builder. Decode fills it in tag order, so a repeated tag
	 * keeps its last value, and build passes on the unknown fields collected by addUnknownFields.
	 */
	public static final class TSDataBuilder extends Message.Builder {
		public Long latestTime;
		public Long preClose;
		public Long price;
		public Long avg;
		public Long volume;
		public Long amount;
		public Long netchng;
		public Integer pctchng;
		public Long avgIndex;

		public TSDataBuilder setLatestTime(Long latestTime) {
			this.latestTime = latestTime;
			return this;
		}

		public TSDataBuilder setPreClose(Long preClose) {
			this.preClose = preClose;
			return this;
		}

		public TSDataBuilder setPrice(Long price) {
			this.price = price;
			return this;
		}

		public TSDataBuilder setAvg(Long avg) {
			this.avg = avg;
			return this;
		}

		public TSDataBuilder setVolume(Long volume) {
			this.volume = volume;
			return this;
		}

		public TSDataBuilder setAmount(Long amount) {
			this.amount = amount;
			return this;
		}

		public TSDataBuilder setNetchng(Long netchng) {
			this.netchng = netchng;
			return this;
		}

		public TSDataBuilder setPctchng(Integer pctchng) {
			this.pctchng = pctchng;
			return this;
		}

		public TSDataBuilder setAvgIndex(Long avgIndex) {
			this.avgIndex = avgIndex;
			return this;
		}

		public TSData build() {
			return new TSData(latestTime, preClose, price, avg, volume, amount, netchng, pctchng, avgIndex, super.buildUnknownFields());
		}
	}

	/**
	 * Raw ProtoAdapter whose encode and encodedSize cast Object to TSData; redact always throws.
	 */
	private static final class TSDataCodec extends ProtoAdapter {
	 @Override
	 public Object redact(Object value) {
	  throw new UnsupportedOperationException();
	 }

		public TSDataCodec() {
			// LENGTH_DELIMITED means a nested TSData is written as a length prefix followed by its
			// bytes.
			super(FieldEncoding.LENGTH_DELIMITED, TSData.class);
		}

		@Override
		public void encode(ProtoWriter writer, Object value) throws IOException {
			encodeTo(writer, (TSData) value);
		}

		public void encodeTo(ProtoWriter writer, TSData message) throws IOException {
			// encodeTo skips null values. Only latestTime and volume use unsigned varints. The
			// others use zigzag SINT encoding, which keeps small negative values to one byte; for
			// example, -3 is written as 5.
			ProtoAdapter.UINT64.encodeWithTag(writer, 1, message.latestTime);
			ProtoAdapter.SINT64.encodeWithTag(writer, 2, message.preClose);
			ProtoAdapter.SINT64.encodeWithTag(writer, 3, message.price);
			ProtoAdapter.SINT64.encodeWithTag(writer, 4, message.avg);
			ProtoAdapter.UINT64.encodeWithTag(writer, 5, message.volume);
			ProtoAdapter.SINT64.encodeWithTag(writer, 6, message.amount);
			ProtoAdapter.SINT64.encodeWithTag(writer, 7, message.netchng);
			ProtoAdapter.SINT32.encodeWithTag(writer, 8, message.pctchng);
			ProtoAdapter.SINT64.encodeWithTag(writer, 9, message.avgIndex);
			// Unknown bytes are appended after the known fields, so a decode and re-encode keeps
			// them.
			writer.writeBytes(message.unknownFields());
		}

		@Override
		public int encodedSize(Object value) {
			return messageSize((TSData) value);
		}

		public int messageSize(TSData message) {
			// Must list the same tags and adapters as encodeTo, or the length prefix written for a
			// nested TSData would disagree with its bytes.
			return ProtoAdapter.UINT64.encodedSizeWithTag(1, message.latestTime)
					+ ProtoAdapter.SINT64.encodedSizeWithTag(2, message.preClose)
					+ ProtoAdapter.SINT64.encodedSizeWithTag(3, message.price)
					+ ProtoAdapter.SINT64.encodedSizeWithTag(4, message.avg)
					+ ProtoAdapter.UINT64.encodedSizeWithTag(5, message.volume)
					+ ProtoAdapter.SINT64.encodedSizeWithTag(6, message.amount)
					+ ProtoAdapter.SINT64.encodedSizeWithTag(7, message.netchng)
					+ ProtoAdapter.SINT32.encodedSizeWithTag(8, message.pctchng)
					+ ProtoAdapter.SINT64.encodedSizeWithTag(9, message.avgIndex)
					+ message.unknownFields().size();
		}

		@Override
		public TSData decode(ProtoReader reader) throws IOException {
			TSDataBuilder builder = new TSDataBuilder();
			// The token marks this message's bounds and is handed back to
			// endMessageAndGetUnknownFields once nextTag returns -1.
			long token = reader.beginMessage();
			while (true) {
				int tag = reader.nextTag();
				if (tag == -1) {
					break;
				}
				switch (tag) {
					case 1:
						builder.setLatestTime(ProtoAdapter.UINT64.decode(reader));
						break;
					case 2:
						builder.setPreClose(ProtoAdapter.SINT64.decode(reader));
						break;
					case 3:
						builder.setPrice(ProtoAdapter.SINT64.decode(reader));
						break;
					case 4:
						builder.setAvg(ProtoAdapter.SINT64.decode(reader));
						break;
					case 5:
						builder.setVolume(ProtoAdapter.UINT64.decode(reader));
						break;
					case 6:
						builder.setAmount(ProtoAdapter.SINT64.decode(reader));
						break;
					case 7:
						builder.setNetchng(ProtoAdapter.SINT64.decode(reader));
						break;
					case 8:
						builder.setPctchng(ProtoAdapter.SINT32.decode(reader));
						break;
					case 9:
						builder.setAvgIndex(ProtoAdapter.SINT64.decode(reader));
						break;
					default:
						// Tags outside 1 to 9 are read and saved by the reader, then attached to
						// the builder after the loop.
						reader.readUnknownField(tag);
						break;
				}
			}
			builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
			return builder.build();
		}
	}
}
