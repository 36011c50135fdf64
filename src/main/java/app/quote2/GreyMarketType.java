/*
 * Three constants with protobuf numbers 0 to 2. getValue gives the number written to the wire, and
 * fromValue, which the nested adapter calls when decoding, turns it back into a constant.
 */
package app.quote2;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum GreyMarketType implements WireEnum {
  GREY_NONE(0),
  GREY_ALLDAY(1),
  GREY_MORNING(2);

  public static final ProtoAdapter<GreyMarketType> ADAPTER = new GreyMarketTypeAdapter();
  private final int value;

  private GreyMarketType(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static GreyMarketType fromValue(int value) {
    switch (value) {
      case 0: return GREY_NONE;
      case 1: return GREY_ALLDAY;
      case 2: return GREY_MORNING;
      // Any other number, including negatives, returns null.
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class GreyMarketTypeAdapter extends EnumAdapter {
    GreyMarketTypeAdapter() {
      super(GreyMarketType.class);
    }

    @Override
    protected GreyMarketType fromValue(int value) {
      return GreyMarketType.fromValue(value);
    }
  }
}
