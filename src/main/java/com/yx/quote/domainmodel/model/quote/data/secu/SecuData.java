/*
 * Empty abstract base that IndexData and StockData extend, so both can be held as one common type.
 */
package com.yx.quote.domainmodel.model.quote.data.secu;

public abstract class SecuData {
}
