/*
 * An abstract class with no members, usable only through subclasses.
 */
package order.item;

public abstract class OrderFlag {
}
