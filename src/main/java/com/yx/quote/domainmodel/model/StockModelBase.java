/*
 * Empty abstract base type with no fields or methods of its own.
 */
package com.yx.quote.domainmodel.model;

public abstract class StockModelBase {
}
