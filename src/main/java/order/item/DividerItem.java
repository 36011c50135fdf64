/*
 * A final class with no fields or methods of its own.
 */
package order.item;

public final class DividerItem {}
