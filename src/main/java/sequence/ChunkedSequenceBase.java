/*
 * Package-private abstract base that adds no members to SequenceBase.
 */
package sequence;

abstract class ChunkedSequenceBase extends SequenceBase {}
