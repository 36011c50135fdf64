/*
 * Two-valued period enum mapped to the protobuf integers 0 and 1, which Wire reads through
 * PeriodAdapter and fromValue and writes through getValue.
 */
package app.quote;

public enum Period implements com.squareup.wire.WireEnum {
  ONE_DAY(0),
  FIVE_DAY(1);

  public static final com.squareup.wire.ProtoAdapter<Period> ADAPTER = new PeriodAdapter();

  private final int value;

  Period(int value) {
    this.value = value;
  }

  /**
   * Numbers other than 0 and 1 yield null, so callers must check the result.
   */
  public static Period fromValue(int value) {
    switch (value) {
      case 0: return ONE_DAY;
      case 1: return FIVE_DAY;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class PeriodAdapter extends com.squareup.wire.EnumAdapter {
    PeriodAdapter() {
      super(Period.class);
    }

    @Override protected Period fromValue(int value) {
      return Period.fromValue(value);
    }
  }
}
