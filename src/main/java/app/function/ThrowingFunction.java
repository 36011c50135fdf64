/*
 * Single-method function from Object to Object whose apply may throw IOException.
 */
package app.function;

import java.io.IOException;

public interface ThrowingFunction {
  Object apply(Object each) throws IOException;
}
