/*
 * One index entry with a code, three localized names and a stock count. getName picks a name from
 * the app's current language type. equals treats two entries with the same non-null code as equal.
 */
package com.fentalor.stock.module.quote.monitor.api.response;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.yx.basic.common.Global;

import com.google.gson.annotations.SerializedName;

/**
 * One index entry; JSON keys are mapped by @SerializedName, so field names can differ from the wire
 * names.
 */
@Keep
public class MonitorIndexBean {

  @SerializedName("index_code")
  private String code;
  @SerializedName("index_cn")
  private String nameCn;
  @SerializedName("index_en")
  private String nameEn;
  @SerializedName("index_tc")
  private String nameTc;
  @SerializedName("stock_num")
  private int num;


  /**
   * Compares by code only when both codes are non-null. For example, two entries with code "X" but
   * different names are equal. If either code is null, it falls back to Object.equals, which is
   * identity, so two separate entries with null codes are unequal.
   */
  @Override
  public boolean equals(@Nullable Object obj) {
    if (obj instanceof MonitorIndexBean) {
      if (this.code != null && ((MonitorIndexBean) obj).code != null) {
        return this.code.equals(((MonitorIndexBean) obj).code);
      }
    }
    return super.equals(obj);
  }

  public String getCode() {
    return code;
  }

  /**
   * Reads Global.getAppLangType() in each branch: 3 returns nameEn, 1 returns nameCn and 2 returns
   * nameTc. For an unmatched code such as 0 it returns "" rather than null, but the chosen name
   * field itself may still be null.
   */
  public String getName() {
    if (3 == Global.getAppLangType()) {
      return nameEn;
    } else if (1 == Global.getAppLangType()) {
      return nameCn;
    } else if (2 == Global.getAppLangType()) {
      return nameTc;
    }
    return "";
  }

  public String getNameCn() {
    return nameCn;
  }

  public String getNameEn() {
    return nameEn;
  }

  public String getNameTc() {
    return nameTc;
  }

  public int getNum() {
    return num;
  }

  public void setCode(String code) {
    this.code = code;
  }

  public void setNameCn(String nameCn) {
    this.nameCn = nameCn;
  }

  public void setNameEn(String nameEn) {
    this.nameEn = nameEn;
  }

  public void setNameTc(String nameTc) {
    this.nameTc = nameTc;
  }

  public void setNum(int num) {
    this.num = num;
  }
}
