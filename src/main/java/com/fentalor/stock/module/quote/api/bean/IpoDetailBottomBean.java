/*
 * Adds nothing to IpoDetailInfoBean; it is a separate type carrying the same single IpoInfo field.
 */
package com.fentalor.stock.module.quote.api.bean;

import androidx.annotation.Keep;

@Keep
public class IpoDetailBottomBean extends IpoDetailInfoBean {
}
