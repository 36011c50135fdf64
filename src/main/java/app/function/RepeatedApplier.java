package app.function;

import java.io.IOException;

public abstract class RepeatedApplier {

  // Applies the action, then combines input and result into the next input;
  // stops when the combiner returns null or the levels are used up.
  public static Object applyRepeatedly(
      int levels,
      Object input,
      ThrowingFunction action,
      Combiner k
  ) throws IOException {

    // Zero or negative levels still apply the action exactly once.
    if (levels < 1)
      return action.apply(input);

    Object result;

    do {
      result = action.apply(input);
      input = k.combine(input, result);
    } while (input != null && --levels >= 1);

    return result;
  }

}
