package app.math;

import kotlin.math.MathKt;

public abstract class NumberUtil extends PlatformHelper {

  /**
   * Delegates float-to-int conversion to the Kotlin runtime's roundToInt (NaN throws).
   */
  public static int floatToInt(float number) {
    return MathKt.roundToInt(number);
  }

}
