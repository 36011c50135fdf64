/*
 * Defines five warrant kinds, each bound to the integer used for it in protobuf messages, plus an
 * adapter that maps wire integers back to constants.
 */
package app.quote;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum WarrantType implements WireEnum{

    WRNT_NONE(0),
    WRNT_BUY(1),
    WRNT_SELL(2),
    WRNT_BULL(3),
    WRNT_BEAR(4);
    
    public static final ProtoAdapter<WarrantType> ADAPTER = new WarrantTypeAdapter();
    
    private final int value;
    
    WarrantType(int value) {
        this.value = value; 
    }
    
    /**
     * Maps a wire number back to its constant. Numbers outside 0 to 4, such as 7, return null
     * rather than throwing.
     */
    public static WarrantType fromValue(int value) {
        switch(value) {
        case 0:
            return WRNT_NONE;
            
        case 1:
            return WRNT_BUY;
        case 2:
            return WRNT_SELL;
        case 3:
            return WRNT_BULL;
        case 4:
            return WRNT_BEAR;
        default:
            return null;
        }
    }
    
    @Override
    public int getValue() {
        return this.value;
    }
    
    private static final class WarrantTypeAdapter extends EnumAdapter {

        /**
         * Registers the enum class with EnumAdapter; decoding then goes through fromValue, so
         * there is one shared mapping.
         */
        WarrantTypeAdapter() {
            super(WarrantType.class);
        }

        @Override
        protected WarrantType fromValue(int value) {
            return WarrantType.fromValue(value);
        }
    }

}
