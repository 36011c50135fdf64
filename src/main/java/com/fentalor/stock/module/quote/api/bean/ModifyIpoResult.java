/*
 * Holds an application id and an int status code, which default to null and 0. Unlike
 * IpoRecordInfo, this class is not Serializable.
 */
package com.fentalor.stock.module.quote.api.bean;

import androidx.annotation.Keep;

@Keep
public class ModifyIpoResult {
  private String applyId;
  private int status;

  public ModifyIpoResult() {
  }

  public String getApplyId() {
    return this.applyId;
  }

  public int getStatus() {
    return this.status;
  }

  public void setApplyId(String applyId) {
    this.applyId = applyId;
  }

  public void setStatus(int status) {
    this.status = status;
  }
}
