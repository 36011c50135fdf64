/*
 * Converts between eleven field codes and the indices 0 to 10, and maps a few indices to a third
 * kind of code. toExternalCode and toInternalCode undo each other for every listed value: 14 goes
 * to 8, and 8 goes back to 14.
 */
package quote.render;

public abstract class CodeMapper {

    // 字段代码转序号, 未匹配时返回 1
    public static final int toExternalCode(int lineType) {
        // An unknown code becomes 1, which toInternalCode turns back into 1, so a round trip
        // replaces any unlisted code with 1.
        switch (lineType) {
            case 1:
                return 1;
            case 2:
                return 0;
            case 4:
                return 4;
            case 5:
                return 5;
            case 14:
                return 8;
            case 20:
                return 7;
            case 40:
                return 10;
            case 65:
                return 2;
            case 10:
                return 6;
            case 11:
                return 9;
            case 12:
                return 3;
            default:
                return 1;
        }
    }

    // 序号转字段代码, 未匹配时返回 1
    public static final int toInternalCode(int internalCode) {
        switch (internalCode) {
            case 0:
                return 2;
            case 2:
                return 65;
            case 3:
                return 12;
            case 4:
                return 4;
            case 5:
                return 5;
            case 6:
                return 10;
            case 7:
                return 20;
            case 8:
                return 14;
            case 9:
                return 11;
            case 10:
                return 40;
            default:
                return 1;
        }
    }


    // 序号转对应的类型代码, 未匹配时返回 1
    public static final int toLineType(int lineType) {
        // Indices 2 and 3, and any value outside 0 to 5, fall to 1.
        switch (lineType) {
            case 0:
                return 74;
            case 1:
                return 2;
            case 4:
                return 66;
            case 5:
                return 12;
            default:
                return 1;
        }
    }

}
