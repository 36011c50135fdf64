/*
 * Adds no members, so it has exactly the fields and accessors of IndexData.
 */
package com.yx.quote.domainmodel.model.quote.data.secu;

public class SectorData extends IndexData {

}
