/*
 * Wire enum for three period choices numbered 0, 1 and 2, which ADAPTER reads and writes through
 * PeriodAdapter's lookup.
 */
package app.quote2;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.EnumAdapter;
import com.squareup.wire.WireEnum;

public enum Period implements WireEnum {
    OPT_All(0),
    OPT_Week(1),
    OPT_Month(2);
    
    public static final ProtoAdapter<Period> ADAPTER = new PeriodAdapter();
    private final int value;

    private Period(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return this.value;
    }

    /**
     * Any number other than 0, 1 or 2 gives null, which the enum adapter treats as an unrecognised
     * value.
     */
    public static Period fromValue(int value) {
        if (value == 0) {
            return OPT_All;
        }
        if (value == 1) {
            return OPT_Week;
        }
        if (value != 2) {
            return null;
        }
        return OPT_Month;
    }

    private static final class PeriodAdapter extends EnumAdapter {
        PeriodAdapter() {
            super(Period.class);
        }

        @Override
        protected Period fromValue(int value) {
            return Period.fromValue(value);
        }
    }
}
