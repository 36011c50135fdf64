/*
 * Maps each KlineType constant to a fixed integer wire number, 0 for KT_NONE through 12 for
 * KT_MNT12, and back, and supplies ADAPTER so Wire can read and write the constants as varints.
 */
package app.quote;

public enum KlineType implements com.squareup.wire.WireEnum
{
  //K线类型
  KT_NONE(0)
  ,
  // 无
  KT_MIN1(1)
  ,
  // 1分钟
  KT_MIN5(2)
  ,
  // 5分钟
  KT_MIN10(3)
  ,
  // 10分钟
  KT_MIN15(4)
  ,
  // 15分钟
  KT_MIN30(5)
  ,
  // 30分钟
  KT_MIN60(6)
  ,
  // 60分钟
  KT_DAY(7)
  ,
  // 一天
  KT_WEEK(8)
  ,
  // 一周
  KT_MONTH(9)
  ,
  // 月K
  KT_MNT3(10)
  ,
  // 季K
  KT_MNT6(11)
  ,
  // 半年K
  KT_MNT12(12)
  ,
  // 年K
  ;

  public static final com.squareup.wire.ProtoAdapter<KlineType> ADAPTER = new KlineTypeAdapter();

  /**
   * The wire number given in the constant's declaration; getValue returns it for encoding.
   */
  private final int value;

  KlineType(int value)
  {
    this.value = value;
  }

  /** Return the constant for {@code value} or null. */
  public static KlineType fromValue(int value)
  {
    // Must list the same numbers as the declarations above; for example, 7 returns KT_DAY.
    switch (value)
    {
      case 0:
        return KT_NONE;
      case 1:
        return KT_MIN1;
      case 2:
        return KT_MIN5;
      case 3:
        return KT_MIN10;
      case 4:
        return KT_MIN15;
      case 5:
        return KT_MIN30;
      case 6:
        return KT_MIN60;
      case 7:
        return KT_DAY;
      case 8:
        return KT_WEEK;
      case 9:
        return KT_MONTH;
      case 10:
        return KT_MNT3;
      case 11:
        return KT_MNT6;
      case 12:
        return KT_MNT12;
      // Numbers outside 0 to 12 give null rather than throwing.
      default:
        return null;
    }
  }

  @Override
  public int getValue()
  {
    return value;
  }

  /**
   * Wire's EnumAdapter calls fromValue while decoding and throws EnumConstantNotFoundException
   * when it returns null, so an unknown number reaches the caller as that exception.
   */
  private static final class KlineTypeAdapter extends com.squareup.wire.EnumAdapter
  {
    KlineTypeAdapter()
    {
      super(KlineType.class);
    }

    @Override
    protected KlineType fromValue(int value)
    {
      return KlineType.fromValue(value);
    }
  }
}
