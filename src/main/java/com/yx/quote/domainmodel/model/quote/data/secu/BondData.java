/*
 * Adds no members, so it carries every StockData field and accessor unchanged.
 */
package com.yx.quote.domainmodel.model.quote.data.secu;

public class BondData extends StockData {
}
