/*
 * Minimal contract: a source that can hand out a raw Iterator.
 */
package sequence;

import java.util.Iterator;

public interface Sequence {
	Iterator iterator();
}
