package marketdata;

import com.squareup.wire.WireEnum;

/**
	 * 证券交易所
	 */
	public enum Exchange implements WireEnum {
		EXCHANGE_NONE(0),

		SSE(101), //上证/上交所
		SZSE(102), //深交所
		NEEQ(111), //新三板

		HKEX(201), //港交所

		NASDAQ(301), // -Nasdaq
		NYSE(302), // -NYSE
		ARCA(303), // - Archipelago Exchange
		AMEX(304), // -Amex
		BATS(305), // - Bats Global Markets, Inc.
		/**
		 * 307 has no constant, so it is skipped.
		 */
		OTC(306),
		IEX(308),
		FINRA(309),
		EDGX(310), //-CBOE EDGX Exchange
		BZX(311), //CBOE BZX Exchange -
		MEMX(312), //MEMX, LLC
		BX(313), //Nasdaq BX
		EDGA(314), //CBOE EDGA Exchange
		PSX(315), //Nasdaq PSX
		BYX(316), // Bats Global Markets, Inc
		NSX(317), // National Stock Exchange (formerly called National Securities Exchange)
		MIAX(318), // Miami Exchange, LLC
		CHX(319), //Chicago Stock Exchange, Inc

		SGX(401), // 新期交所

		BURSA(402), // Bursa Malaysia Securities Berhad

		AOE(1000),
		PHO(1001),
		PAO(1002),
		WCB(1003),
		ISO(1004),
		BOX(1005),
		OPQ(1006),
		NOX(1007),
		C2E(1008), // CBOE C2 Options Exchange, Incorporated (C2)
		BTX(1009), // Bats Global Markets, Inc. (BZX)
		MIA(1010), // MIAX Exchange, LLC
		NBZ(1011), // CBOE
		ISZ(1012),
		ISJ(1013),
		BEX(1014), // Nasdaq BX Options (BX)
		MPO(1015), // MIAX Pearl, LLC (PEARL)
		MIX(1016),

		OTCPK(2000),
		OTCBB(2001),
		ALLETF(2002),
		CBOE(2003),
		ARCABOOK(2004),
		OPENBOOK(2005),
		TOTOLVIEW(2006),
		USCOMP(2007), // 汇总价格
		OTCPKLV2(2008), // 深度行情

		DJI(3000),
		COMP(3001),
		SP500(3002),
		CED(3003),


		HASH(3998),
		OSL(3999),
		BN(4000),
		STONEX(4001),
		IGROUP(4002),
		IBEOS(4003),
		CRYPTO(4004),
		BULLION(4005),
		;

		/**
		 * Decoding goes through fromCode, so an exchange with no case there can't be read from the
		 * wire.
		 */
		public static final com.squareup.wire.ProtoAdapter<Exchange> RESOLVER = new com.squareup.wire.EnumAdapter(Exchange.class) {
			@Override
			protected Exchange fromValue(int value) {
				return Exchange.fromCode(value);
			}
		};


		private final int code;

		Exchange(int code) {
			this.code = code;
		}

		/**
		 * Each constant's code must appear here as well; codes with no constant, such as 307,
		 * return null.
		 */
		public static Exchange fromCode(int code) {
			switch (code) {
				case 0: return EXCHANGE_NONE;
				case 101: return SSE;
				case 102: return SZSE;
				case 111: return NEEQ;

				case 201: return HKEX;

				case 301: return NASDAQ;
				case 302: return NYSE;
				case 303: return ARCA;
				case 304: return AMEX;
				case 305: return BATS;
				case 306: return OTC;
				case 308: return IEX;
				case 309: return FINRA;
				case 310: return EDGX;
				case 311: return BZX;
				case 312: return MEMX;
				case 313: return BX;
				case 314: return EDGA;
				case 315: return PSX;
				case 316: return BYX;
				case 317: return NSX;
				case 318: return MIAX;
				case 319: return CHX;

				case 401: return SGX;

				case 402: return BURSA;

				case 1000: return AOE;
				case 1001: return PHO;
				case 1002: return PAO;
				case 1003: return WCB;
				case 1004: return ISO;
				case 1005: return BOX;
				case 1006: return OPQ;

				case 1007: return NOX;
				case 1008: return C2E;
				case 1009: return BTX;
				case 1010: return MIA;
				case 1011: return NBZ;
				case 1012: return ISZ;
				case 1013: return ISJ;
				case 1014: return BEX;
				case 1015: return MPO;
				case 1016: return MIX;

				case 2000: return OTCPK;
				case 2001: return OTCBB;
				case 2002: return ALLETF;
				case 2003: return CBOE;
				case 2004: return ARCABOOK;
				case 2005: return OPENBOOK;
				case 2006: return TOTOLVIEW;
				case 2007: return USCOMP;
				case 2008: return OTCPKLV2;

				case 3000: return DJI;
				case 3001: return COMP;
				case 3002: return SP500;
				case 3003: return CED;

				case 3998: return HASH;
				case 3999: return OSL;
				case 4000: return BN;
				case 4001: return STONEX;
				case 4002: return IGROUP;
				case 4003: return IBEOS;
				case 4004: return CRYPTO;
				case 4005: return BULLION;


			}

			// Any unlisted code, including gaps such as 307 or 403-999, gives null.
			return null;
		}

		@Override
		public int getValue() {
			return code;
		}
	}
