/*
 * Translates market ids between two numbering schemes using fixed switch tables. On the sixteen
 * mapped ids (internal 1–15 and 21, external 1–16), the two methods are exact inverses of each
 * other. Any other input, including 0, maps to 0.
 */
package app.market;

/**
 * 市场编号映射。
 */
public abstract class CodeMapper {

    /**
     * 内部市场编号转外部编号。
     */
    public static final int toExternal(int marketId) {
        // For example, internal 10 maps to external 4, and toInternal(4) returns 10, so a round
        // trip restores the id.
        switch (marketId) {
            case 1:
                return 1;
            case 2:
                return 3;
            case 3:
                return 5;
            case 4:
                return 6;
            case 5:
                return 7;
            case 6:
                return 8;
            case 7:
                return 9;
            case 8:
                return 15;
            case 9:
                return 16;
            case 10:
                return 4;
            case 11:
                return 10;
            case 12:
                return 11;
            case 13:
                return 12;
            case 14:
                return 13;
            case 15:
                return 14;
            case 21:
                return 2;
            default:
                // 0 is both the unknown result and an unmapped input, so callers cannot tell these
                // two cases apart from the return value.
                return 0;
        }
    }

    /**
     * 外部市场编号转内部编号。
     */
    public static final int toInternal(int marketId) {
        // External 2 maps to internal 21, and this is the only case that leaves the internal range
        // 1–15.
        switch (marketId) {
            case 1:
                return 1;
            case 2:
                return 21;
            case 3:
                return 2;
            case 4:
                return 10;
            case 5:
                return 3;
            case 6:
                return 4;
            case 7:
                return 5;
            case 8:
                return 6;
            case 9:
                return 7;
            case 10:
                return 11;
            case 11:
                return 12;
            case 12:
                return 13;
            case 13:
                return 14;
            case 14:
                return 15;
            case 15:
                return 8;
            case 16:
                return 9;
            default:
                return 0;
        }
    }
}
