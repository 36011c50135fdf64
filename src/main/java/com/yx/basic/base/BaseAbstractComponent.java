/*
 * Empty abstract base type; subclasses inherit no fields or behavior.
 */
package com.yx.basic.base;

public abstract class BaseAbstractComponent {
}
