/*
 * IPO subtype that adds nothing; @Keep preserves it through shrinking.
 */
package com.fentalor.stock.module.quote.api.bean;

import androidx.annotation.Keep;

@Keep
public class SubingIpo extends IPO {

  public SubingIpo() {
  }
}
