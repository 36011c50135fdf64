/*
 * Maps each STC part to a fixed protobuf integer and back for the Wire runtime, with ADAPTER
 * decoding through fromValue.
 */
package app.quote2;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum StcPart implements WireEnum {
    STC_NONE(0),
    STC_PART_A(1),
    STC_PART_B(3),
    STC_PART_C(4),
    STC_PART_D(5),
    STC_PART_E(6),
    STC_PART_F(7);
    
    public static final ProtoAdapter<StcPart> ADAPTER = new Adapter();
    /**
     * Wire number of this constant. The numbers are not contiguous: 2 is unused, so STC_PART_A is
     * 1 and STC_PART_B is 3.
     */
    private final int value;

    private static final class Adapter extends EnumAdapter {
        Adapter() {
            super(StcPart.class);
        }

        @Override
        protected StcPart fromValue(int value) {
            return StcPart.fromValue(value);
        }
    }

    private StcPart(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return this.value;
    }

    // Returns null for values that have no constant, including 2.
    public static StcPart fromValue(int value) {
        if (value == 0) {
            return STC_NONE;
        }
        if (value == 1) {
            return STC_PART_A;
        }
        // Testing for 3 first sends every other value through the 4 to 7 checks. For example, 2
        // fails all of them and gets null, while 3 skips the block and returns STC_PART_B.
        if (value != 3) {
            if (value == 4) {
                return STC_PART_C;
            }
            if (value == 5) {
                return STC_PART_D;
            }
            if (value == 6) {
                return STC_PART_E;
            }
            if (value != 7) {
                return null;
            }
            return STC_PART_F;
        }
        return STC_PART_B;
    }
}
