/*
 * Maps the integer market codes used in Wire protobuf messages to enum constants and back.
 * getValue supplies the code written when encoding, and RESOLVER turns a decoded integer into a
 * constant through fromCode. A code that fromCode does not list yields null, which the Wire enum
 * adapter reports as an unknown constant.
 */
package marketdata;

import com.squareup.wire.WireEnum;

/**
	 * 市场类型
	 */
	public enum Market implements WireEnum {
		none(0),

		//A股
		sh(0x01), //上海
		sz(0x02), //深圳

		//大陆境外
		hk(0x03), //香港
		us(0x04), //美国-股票
		sg(0x05), //新加坡-股票

		//境外继续
		hkfuture(0x0B), //香港期货
		usoption(0x0C), //美国-期权
		cryptos(0x0D),  //国际-数字货币
		fx(0x0E), // 外汇
		usidxop(0x0F), // 美国-指数期权
		usovernight(0x10), //美国-夜盘

		my(0x11),
		cfdfut(0x12),
		cfdcrypto(0x13),
		cryptoosl(0x14),
		cryptohash(0x15),
		cryptobn(0x16),

		;

		/**
		 * StatusMessage uses this adapter for its field 2.
		 */
		public static final com.squareup.wire.ProtoAdapter<Market> RESOLVER = new com.squareup.wire.EnumAdapter(Market.class) {
			@Override
			protected Market fromValue(int value) {
				return Market.fromCode(value);
			}
		};

		private final int code;

		Market(int code) {
			this.code = code;
		}

		/**
		 * Each constant needs its own case here, or its code decodes as unknown. For example, 0x10
		 * returns usovernight, while 0x06 matches no case because the codes jump from sg (0x05) to
		 * hkfuture (0x0B).
		 */
		public static Market fromCode(int code) {
			switch (code) {
				case 0x0: return Market.none;

				case 0x1: return Market.sh;
				case 0x2: return Market.sz;

				case 0x3: return Market.hk;
				case 0x4: return Market.us;
				case 0x5: return Market.sg;

				case 0xB: return Market.hkfuture;
				case 0xC: return Market.usoption;
				case 0xD: return Market.cryptos;  //国际-数字货币
				case 0xE: return Market.fx; // 外汇
				case 0xF: return Market.usidxop; // 美国-指数期权
				case 0x10: return Market.usovernight; // 美国-夜盘

				case 0x11: return Market.my;
				case 0x12: return Market.cfdfut;
				case 0x13: return Market.cfdcrypto;
				case 0x14: return Market.cryptoosl;
				case 0x15: return Market.cryptohash;
				case 0x16: return Market.cryptobn;

			}
			return null;
		}

		@Override
		public int getValue() {
			return code;
		}
	}
