/*
 * Maps the integer market-phase codes in Wire protobuf messages to enum constants and back.
 * getValue gives the code for encoding, and RESOLVER decodes through fromCode. fromCode returns
 * null for any unlisted code, which the Wire adapter treats as an unknown constant.
 */
package marketdata;

import com.squareup.wire.WireEnum;

/************************************************************************************************************************
	 市场状态
	 ************************************************************************************************************************/
	public enum MarketStatus implements WireEnum {
		MS_UNKNOWN(0), //未知

		MS_START(1), // 启动
		MS_OPEN_CALL(2), //开盘集合竞价
		MS_BLOCKING(3),
		MS_TRADING(4), //连续竞价
		MS_BREAK(5), // 暂停
		MS_CLOSE_CALL(6), // 闭市集合竞价
		MS_CLOSE(7), // 闭市

		// 这里用于表述 开盘集合竞价阶段
		MS_OC_ORDER_INPUT(20), // 开盘阶段的可输入子阶段
		MS_OC_PRE_ORDER_MATCH(21),
		MS_OC_ORDER_MATCH(22),

		MS_CC_REF_PRICE_FIXING(23),
		MS_CC_ORDER_INPUT(24),
		MS_CC_NO_CANCEL(25),
		MS_CC_RANDOM_CLOSING(26),
		MS_CC_ORDER_MATCH(27),

		MS_PRE_HOURS(31),
		MS_AFTER_HOURS(32),
		MS_NIGHT_HOURS(33),
		MS_NIGHT_OPEN(41), // 夜晚开盘
		MS_NIGHT_END(42), // 夜晚收盘

		MS_FUTURE_DAY_OPEN(51), //期货日盘开盘
		MS_FUTURE_DAY_BREAK(52), //期货日盘暂停
		MS_FUTURE_DAY_CLOSE(53), //期货日盘收盘
		MS_FUTURE_DAY_WAIT_FOROPEN(54), //期货日盘等待开盘

		// 暗盘
		MS_GREY_PRE_OPEN(55),
		MS_GREY_OPEN(56),
		MS_GREY_AFTER_OPEN(57),

		MS_KC_MATCHING_PERIOD(61), // 科创板 匹配时间段
		MS_KC_FIXED_PRICE_TRADING(62), // 科创板 固定价格交易时间段
		MS_GTH_HOURS(71),
		MS_CTH_HOURS(72),

		;

		/**
		 * StatusMessage decodes its field 3 through this adapter; a null from fromCode surfaces
		 * there as an unknown-constant exception.
		 */
		public static final com.squareup.wire.ProtoAdapter<MarketStatus> RESOLVER = new com.squareup.wire.EnumAdapter(MarketStatus.class) {
			@Override
			protected MarketStatus fromValue(int value) {
				return MarketStatus.fromCode(value);
			}
		};


		private final int code;

		MarketStatus(int code) {
			this.code = code;
		}

		/**
		 * The cases are written in hex while the constructors use decimal, so both must be kept in
		 * step when a constant is added. For example, 0x14 is 20 and gives MS_OC_ORDER_INPUT, 0x29
		 * is 41 and gives MS_NIGHT_OPEN, and 0x47 is 71 and gives MS_GTH_HOURS.
		 */
		public static MarketStatus fromCode(int code) {
			switch (code) {
				case 0x00: return MarketStatus.MS_UNKNOWN;

				case 0x01: return MarketStatus.MS_START;
				case 0x02: return MarketStatus.MS_OPEN_CALL;
				case 0x03: return MarketStatus.MS_BLOCKING;
				case 0x04: return MarketStatus.MS_TRADING;
				case 0x05: return MarketStatus.MS_BREAK;
				case 0x06: return MarketStatus.MS_CLOSE_CALL;
				case 0x07: return MarketStatus.MS_CLOSE;

				// Codes 8 through 19 are unassigned and fall to the default case.
				case 0x14: return MarketStatus.MS_OC_ORDER_INPUT;
				case 0x15: return MarketStatus.MS_OC_PRE_ORDER_MATCH;
				case 0x16: return MarketStatus.MS_OC_ORDER_MATCH;

				case 0x17: return MarketStatus.MS_CC_REF_PRICE_FIXING;
				case 0x18: return MarketStatus.MS_CC_ORDER_INPUT;
				case 0x19: return MarketStatus.MS_CC_NO_CANCEL;
				case 0x1A: return MarketStatus.MS_CC_RANDOM_CLOSING;
				case 0x1B: return MarketStatus.MS_CC_ORDER_MATCH;

				case 0x1F: return MarketStatus.MS_PRE_HOURS;
				case 0x20: return MarketStatus.MS_AFTER_HOURS;
				case 0x21: return MarketStatus.MS_NIGHT_HOURS;
				// Codes 34 to 40 are not used, so the night codes jump from 0x21 to 0x29.
				case 0x29: return MarketStatus.MS_NIGHT_OPEN;
				case 0x2A: return MarketStatus.MS_NIGHT_END;

				// 来自期货的
				case 0x33: return MarketStatus.MS_FUTURE_DAY_OPEN;
				case 0x34: return MarketStatus.MS_FUTURE_DAY_BREAK;
				case 0x35: return MarketStatus.MS_FUTURE_DAY_CLOSE;
				case 0x36: return MarketStatus.MS_FUTURE_DAY_WAIT_FOROPEN;

				// 来自暗盘的
				case 0x37: return MarketStatus.MS_GREY_PRE_OPEN;
				case 0x38: return MarketStatus.MS_GREY_OPEN;
				case 0x39: return MarketStatus.MS_GREY_AFTER_OPEN;

				case 0x3D: return MarketStatus.MS_KC_MATCHING_PERIOD;
				case 0x3E: return MarketStatus.MS_KC_FIXED_PRICE_TRADING;
				case 0x47: return MarketStatus.MS_GTH_HOURS;
				case 0x48: return MarketStatus.MS_CTH_HOURS;

				// Unassigned codes such as 0x08, 0x1C or 0x40 return null rather than MS_UNKNOWN,
				// so callers can tell an unmapped code apart from an explicit 0.
				default: return null;
			}
		}

		@Override
		public int getValue() {
			return code;
		}
	}
