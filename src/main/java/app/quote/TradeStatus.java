/*
 * Enum of trade states, each carrying a fixed wire number from 0 to 8 that getValue reports.
 * fromValue maps a number back to a constant, and TradeStatusCodec, an EnumAdapter, delegates to
 * it so the enum can be read from and written to protobuf.
 */
package app.quote;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum TradeStatus implements WireEnum {
	TS_UNKNOWN(0),
	/*
	 * 停牌
	 */
	TS_SUSPENDED(1),
	/*
	 * 波动性中断（VCM）
	 */
	TS_VOLATILITY(2),
	TS_UNLISTED(3),
	/*
	 * 暫停交易
	 */
	TS_ZANTING(4),
	TS_DELISTING(5),
	TS_NORMAL(6),
	/*
	 * 招股中
	 */
	TS_TO_BE_LISTED(7),
	TS_TO_BE_OPENED(8);

	public static final ProtoAdapter CODEC;
	private final int value;

	static {
		CODEC = new TradeStatusCodec();
	}

	private TradeStatus(final int value) {
		this.value = value;
	}

	@Override
	public int getValue() {
		return this.value;
	}

	/**
	 * Numbers outside 0 to 8, negatives included, match no case and yield null, so callers must
	 * check the result.
	 */
	public static TradeStatus fromValue(final int value) {
		switch (value) {
		case 0:
			return TS_UNKNOWN;
		case 1:
			return TS_SUSPENDED;
		case 2:
			return TS_VOLATILITY;
		case 3:
			return TS_UNLISTED;
		case 4:
			return TS_ZANTING;
		case 5:
			return TS_DELISTING;
		case 6:
			return TS_NORMAL;
		case 7:
			return TS_TO_BE_LISTED;
		case 8:
			return TS_TO_BE_OPENED;
		default:
			return null;
		}
	}

	private static final class TradeStatusCodec extends EnumAdapter {
		TradeStatusCodec() {
			super(TradeStatus.class);
		}

		@Override
		protected TradeStatus fromValue(final int value) {
			return TradeStatus.fromValue(value);
		}
	}
}
