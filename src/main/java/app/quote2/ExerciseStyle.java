/*
 * Maps each exercise style to its protobuf integer. The values run 0 to 3, then jump to 99 for
 * EXER_OTH. getValue supplies the number when encoding, and the nested adapter calls fromValue
 * when decoding.
 */
package app.quote2;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum ExerciseStyle implements WireEnum {
  EXER_NONE(0),
  EXER_EUR(1),
  EXER_USA(2),
  EXER_BMD(3),
  EXER_OTH(99);

  public static final ProtoAdapter<ExerciseStyle> ADAPTER = new ExerciseStyleAdapter();
  private final int value;

  private ExerciseStyle(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static ExerciseStyle fromValue(int value) {
    switch (value) {
      case 0: return EXER_NONE;
      case 1: return EXER_EUR;
      case 2: return EXER_USA;
      case 3: return EXER_BMD;
      case 99: return EXER_OTH;
      // Any number without a constant, such as 4 or 98, returns null instead of throwing.
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ExerciseStyleAdapter extends EnumAdapter {
    ExerciseStyleAdapter() {
      super(ExerciseStyle.class);
    }

    @Override
    protected ExerciseStyle fromValue(int value) {
      // Delegates so the adapter and direct callers share one mapping.
      return ExerciseStyle.fromValue(value);
    }
  }
}
