/*
 * Package-private abstract base that adds no members to EntityInfo.
 */
package sequence;

abstract class LazySequenceBase extends EntityInfo {}
