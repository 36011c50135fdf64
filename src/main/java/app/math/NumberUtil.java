package app.math;

public abstract class NumberUtil extends NumberUtilBase {

  /**
   * Delegates float-to-int conversion to the base class helper.
   */
  public static int floatToInt(float number) {
    return NumberUtilBase.toInt(number);
  }

}
