/*
 * Maps segment codes in Wire protobuf messages to enum constants and back, with getValue for
 * encoding and RESOLVER decoding through fromCode.
 */
package marketdata;

import com.squareup.wire.WireEnum;

/**
	 * 市场分支
	 */
	public enum SegmentType implements WireEnum {
		LS_NONE(0x00),

		LS_MAIN(0x01), //主板
		LS_SMEB(0x02),

		LS_GEMB(0x03), //创业板
		LS_STB(0x04),

		LS_CATALIST(0x05),

		LS_STAR(0x0C),
		LS_NASD(0x15),
		LS_ETS(0x16),

		;

		public static final com.squareup.wire.ProtoAdapter<SegmentType> RESOLVER = new com.squareup.wire.EnumAdapter(SegmentType.class) {
			@Override
			protected SegmentType fromValue(int value) {
				return SegmentType.fromCode(value);
			}
		};

		private final int code;

		SegmentType(int code) {
			this.code = code;
		}

		/**
		 * For example, 0xC (12) gives LS_STAR. The codes 0x6 to 0xB and any other unlisted code
		 * fall through the switch and return null.
		 */
		public static SegmentType fromCode(int code) {
			switch (code) {
				case 0x0: return SegmentType.LS_NONE;
				case 0x1: return SegmentType.LS_MAIN;
				case 0x2: return SegmentType.LS_SMEB;
				case 0x3: return SegmentType.LS_GEMB;
				case 0x4: return SegmentType.LS_STB;
				case 0x5: return SegmentType.LS_CATALIST;

				case 0xC: return SegmentType.LS_STAR;
				case 0x15: return SegmentType.LS_NASD;
				case 0x16: return SegmentType.LS_ETS;
			}
			return null;
		}

		@Override
		public int getValue() {
			return code;
		}
	}
