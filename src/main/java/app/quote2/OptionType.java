/*
 * Four option-type constants numbered 0 to 3. getValue and fromValue convert between a constant
 * and its wire integer, and the nested adapter relies on both.
 */
package app.quote2;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum OptionType implements WireEnum {
  All(0),
  Call(1),
  Put(2),
  Other(3);

  public static final ProtoAdapter<OptionType> ADAPTER = new OptionTypeAdapter();
  private final int value;

  private OptionType(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static OptionType fromValue(int value) {
    switch (value) {
      case 0: return All;
      case 1: return Call;
      case 2: return Put;
      case 3: return Other;
      // Any number outside 0 to 3 returns null.
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class OptionTypeAdapter extends EnumAdapter {
    OptionTypeAdapter() {
      super(OptionType.class);
    }

    @Override
    protected OptionType fromValue(int value) {
      return OptionType.fromValue(value);
    }
  }
}
