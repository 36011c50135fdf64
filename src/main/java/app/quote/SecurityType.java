/*
 * Ten security kinds numbered 0 through 9 with no gaps, mapped to and from their protobuf
 * integers; SecurityTypeAdapter lets Wire decode them through fromValue and encode them through
 * getValue.
 */
package app.quote;

public enum SecurityType implements com.squareup.wire.WireEnum {

  /**
   * 未知品种
   */
  QT_NONE(0),

  /**
   * 债券
   */
  QT_BOND(1),

  /**
   * 股票
   */
  QT_EQTY(2),

  /**
   * 信托基金
   */
  QT_TRST(3),

  /**
   * 权证
   */
  QT_WRNT(4),

  /**
   * 指数
   */
  QT_INDEX(5),

  /**
   * 期权
   */
  QT_OPTION(6),

  /**
   * 板块
   */
  QT_PLATE(7),

  QT_DLC(8),

  /**
   * 货币
   */
  QT_CURR(9);

  public static final com.squareup.wire.ProtoAdapter<SecurityType> ADAPTER = new SecurityTypeAdapter();

  private final int value;

  SecurityType(int value) {
    this.value = value;
  }

  /**
   * The switch must list every constant: one added to the enum but not here would encode, yet
   * decode to null, as any number outside 0 to 9 already does.
   */
  public static SecurityType fromValue(int value) {
    switch (value) {
      case 0:
        return QT_NONE;
      case 1:
        return QT_BOND;
      case 2:
        return QT_EQTY;
      case 3:
        return QT_TRST;
      case 4:
        return QT_WRNT;
      case 5:
        return QT_INDEX;
      case 6:
        return QT_OPTION;
      case 7:
        return QT_PLATE;
      case 8:
        return QT_DLC;
      case 9:
        return QT_CURR;
      default:
        return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class SecurityTypeAdapter extends com.squareup.wire.EnumAdapter {
    SecurityTypeAdapter() {
      super(SecurityType.class);
    }

    @Override
    protected SecurityType fromValue(int value) {
      return SecurityType.fromValue(value);
    }
  }

}
