/*
 * Listing status constants numbered 0 through 7 with no gaps, so each value equals its ordinal.
 * Wire still reads and writes the explicit value through getValue and fromValue.
 */
package app.quote2;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum ListingStatus implements WireEnum {
  LS_NONE(0),
  LISTED(1),
  PAUSED(2),
  DELISTED(3),
  CANCELED(4),
  PRE_LIST(5),
  SUSPEND_LIST(6),
  PRE_DELIST(7);

  public static final ProtoAdapter<ListingStatus> ADAPTER = new ListingStatusAdapter();
  private final int value;

  private ListingStatus(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static ListingStatus fromValue(int value) {
    switch (value) {
      case 0: return LS_NONE;
      case 1: return LISTED;
      case 2: return PAUSED;
      case 3: return DELISTED;
      case 4: return CANCELED;
      case 5: return PRE_LIST;
      case 6: return SUSPEND_LIST;
      case 7: return PRE_DELIST;
      // Out-of-range numbers such as 8 return null, so a new constant also needs its own case
      // here.
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ListingStatusAdapter extends EnumAdapter {
    ListingStatusAdapter() {
      super(ListingStatus.class);
    }

    @Override
    protected ListingStatus fromValue(int value) {
      // Delegates so the adapter uses the same switch as callers.
      return ListingStatus.fromValue(value);
    }
  }
}
