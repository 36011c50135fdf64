/*
 * Sequence that can return another sequence past its first count elements.
 */
package sequence;

public abstract interface OffsetSequence
  extends Sequence
{
  public abstract Sequence skip(int count);
}
