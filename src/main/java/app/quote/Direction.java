/*
 * Maps a three-valued direction to and from its protobuf integer, with ADAPTER letting Wire read
 * it through fromValue and write it through getValue.
 */
package app.quote;

public enum Direction implements com.squareup.wire.WireEnum {

  KD_NONE(0),

  KD_FORWARD(1),

  KD_BACKWARD(2);

  public static final com.squareup.wire.ProtoAdapter<Direction> ADAPTER = new DirectionAdapter();

  private final int value;

  Direction(int value) {
    this.value = value;
  }

  /**
   * Only 0, 1 and 2 resolve; any other number returns null, so callers must check the result.
   */
  public static Direction fromValue(int value) {
    switch (value) {
      case 0:
        return KD_NONE;
      case 1:
        return KD_FORWARD;
      case 2:
        return KD_BACKWARD;
      default:
        return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class DirectionAdapter extends com.squareup.wire.EnumAdapter {
    DirectionAdapter() {
      super(Direction.class);
    }

    @Override
    protected Direction fromValue(int value) {
      return Direction.fromValue(value);
    }
  }

}
