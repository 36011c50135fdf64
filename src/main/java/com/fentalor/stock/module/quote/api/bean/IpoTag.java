/*
 * Serializable pair of a display text and an int type code, filled through setters or reflection
 * and read back through getters; the two default to null and 0.
 */
package com.fentalor.stock.module.quote.api.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class IpoTag implements Serializable {
  private String tagText;
  private int tagType;

  public IpoTag() {
  }

  public String getTagText() {
    return this.tagText;
  }

  public int getTagType() {
    return this.tagType;
  }

  public void setTagText(String tagText) {
    this.tagText = tagText;
  }

  public void setTagType(int tagType) {
    this.tagType = tagType;
  }
}
