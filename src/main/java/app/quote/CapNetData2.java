/*
 * Wire protobuf message carrying four nullable 64-bit values: time is written as uint64 under tag
 * 1, and in, out and netIn as zigzag sint64 under tags 2 to 4. Codec turns an instance into bytes
 * and back. Decoding fills a Builder field by field, and build hands those values and any
 * unrecognised tag bytes to the constructor. Equality and hashing cover the unknown bytes as well
 * as the four values, and the hash is cached on the instance after it is first computed.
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

public final class CapNetData2 extends Message {
  @Override
  public Message.Builder newBuilder() {
    throw new UnsupportedOperationException();
  }

	public static final ProtoAdapter CODEC;
	public static final Long DEFAULT_IN;
	public static final Long DEFAULT_NET_IN;
	public static final Long DEFAULT_OUT;
	public static final Long ZERO;
	// 流入資金
	public final Long in;
	// 淨流入
	public final Long netIn;
	// 流出資金
	public final Long out;
	// 時間戳
	public final Long time;

	static {
		CODEC = new Codec();
		// The three defaults all alias the same boxed 0L. The constructor never substitutes them,
		// so an absent field stays null rather than zero.
		ZERO = 0L;
		DEFAULT_IN = ZERO;
		DEFAULT_OUT = DEFAULT_IN;
		DEFAULT_NET_IN = DEFAULT_OUT;
	}

	/**
	 * Parameters run time, in, out, netIn, which is not the field declaration order. Builder.build
	 * passes them in this order, so reordering one means changing the other.
	 */
	public CapNetData2(final Long time, final Long in, final Long out, final Long netIn,
			final ByteString unknownFields) {
		super(CODEC, unknownFields);
		this.time = time;
		this.in = in;
		this.out = out;
		this.netIn = netIn;
	}

	@Override
	public boolean equals(final Object obj) {
		boolean z = true;
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof CapNetData2)) {
			return false;
		}
		final CapNetData2 other = (CapNetData2) obj;
		// Unknown-field bytes take part, so two messages with equal values are unequal if one was
		// decoded from input carrying extra tags.
		if (!(this.unknownFields().equals(other.unknownFields()) && Internal.equals(this.time, other.time)
				&& Internal.equals(this.in, other.in) && Internal.equals(this.out, other.out)
				&& Internal.equals(this.netIn, other.netIn))) {
			z = false;
		}
		return z;
	}

	@Override
	public int hashCode() {
		int i = 1;
		// The result is cached in the inherited hashCode field, where 0 means not yet computed, so
		// a message whose hash really is 0 is recomputed on every call. Each step multiplies by 37
		// and adds the next field's hash, with null counting as 0:
		// ((((u*37+time)*37+in)*37+out)*37+netIn), wrapping on int overflow.
		int result = this.hashCode;
		if (result == 0) {
			int hashCode;
			i = (((((((this.unknownFields()
					.hashCode() * 37)
					+ (this.time != null ? this.time.hashCode() : 0))
					* 37)
					+ (this.in != null ? this.in.hashCode() : 0))
					* 37)
					+ (this.out != null ? this.out.hashCode() : 0))
					* 37);
			if (this.netIn != null) {
				hashCode = this.netIn.hashCode();
			} else {
				hashCode = 0;
			}
			result = hashCode + i;
			this.hashCode = result;
		}
		return result;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		if (this.time != null) {
			sb.append(", time=").append(this.time);
		}
		if (this.in != null) {
			sb.append(", in=").append(this.in);
		}
		if (this.out != null) {
			sb.append(", out=").append(this.out);
		}
		if (this.netIn != null) {
			sb.append(", netin=").append(this.netIn);
		}
		// Each present field adds a leading ", ", and replace swaps the first two characters for
		// the prefix. So time=5 and netIn=-3 give CapNetData{time=5, netin=-3}, and with every
		// field null the empty builder yields CapNetData{}.
		return sb.replace(0, 2, "CapNetData{").append('}').toString();
	}

	private static final class Codec extends ProtoAdapter {
	 @Override
	 public Object redact(Object value) {
	  throw new UnsupportedOperationException();
	 }

		public Codec() {
			super(FieldEncoding.LENGTH_DELIMITED, CapNetData2.class);
		}

		@Override
		public void encode(final ProtoWriter writer, final Object value) throws IOException {
			final CapNetData2 capNetData = (CapNetData2) value;
			// Wire skips null values, so unset fields take no bytes. Zigzag sint64 keeps small
			// negatives short (-3 becomes 5 and fits in one byte), whereas time uses a plain
			// uint64 varint.
			ProtoAdapter.UINT64.encodeWithTag(writer, 1, capNetData.time);
			ProtoAdapter.SINT64.encodeWithTag(writer, 2, capNetData.in);
			ProtoAdapter.SINT64.encodeWithTag(writer, 3, capNetData.out);
			ProtoAdapter.SINT64.encodeWithTag(writer, 4, capNetData.netIn);
			writer.writeBytes(capNetData.unknownFields());
		}

		@Override
		public int encodedSize(final Object value) {
			final CapNetData2 capNetData = (CapNetData2) value;
			// Must match encode tag for tag, because the writer uses this size as the length
			// prefix when the message is nested.
			return (((ProtoAdapter.UINT64.encodedSizeWithTag(1, capNetData.time)
					+ ProtoAdapter.SINT64.encodedSizeWithTag(2, capNetData.in))
					+ ProtoAdapter.SINT64.encodedSizeWithTag(3, capNetData.out))
					+ ProtoAdapter.SINT64.encodedSizeWithTag(4, capNetData.netIn))
					+ capNetData.unknownFields().size();
		}

		@Override
		public CapNetData2 decode(final ProtoReader reader) throws IOException {
			final Builder builder = new Builder();
			final long token = reader.beginMessage();
			while (true) {
				final int nextTag = reader.nextTag();
				if (nextTag == -1) {
					// Tag -1 ends this message. The bytes of every tag passed to readUnknownField
					// come back here and are kept, so re-encoding writes them out again.
					builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
					return builder.build();
				} else if (nextTag != 1) {
					switch (nextTag) {
					case 2:
						builder.setIn(ProtoAdapter.SINT64.decode(reader));
						break;
					case 3:
						builder.setOut(ProtoAdapter.SINT64.decode(reader));
						break;
					case 4:
						builder.setNetIn(ProtoAdapter.SINT64.decode(reader));
						break;
					default:
						reader.readUnknownField(nextTag);
						break;
					}
				} else {
					builder.setTime(ProtoAdapter.UINT64.decode(reader));
				}
			}
		}
	}

	public static final class Builder extends Message.Builder {
		public Long in;
		public Long netIn;
		public Long out;
		public Long time;

		public Builder setIn(final Long value) {
			this.in = value;
			return this;
		}

		public Builder setOut(final Long value) {
			this.out = value;
			return this;
		}

		public Builder setNetIn(final Long value) {
			this.netIn = value;
			return this;
		}

		public Builder setTime(final Long value) {
			this.time = value;
			return this;
		}

		@Override
		public CapNetData2 build() {
			return new CapNetData2(this.time, this.in, this.out, this.netIn, super.buildUnknownFields());
		}
	}
}
