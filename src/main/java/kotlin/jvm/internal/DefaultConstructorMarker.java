/*
 * Empty abstract class with no members of its own.
 */
package kotlin.jvm.internal;

public abstract class DefaultConstructorMarker {
}
