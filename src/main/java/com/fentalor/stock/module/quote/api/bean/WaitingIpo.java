/*
 * Another member-free IPO subtype, kept by @Keep like SubingIpo.
 */
package com.fentalor.stock.module.quote.api.bean;

import androidx.annotation.Keep;

@Keep
public class WaitingIpo extends IPO {

  public WaitingIpo() {
  }
}
