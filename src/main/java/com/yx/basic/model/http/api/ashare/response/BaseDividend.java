/*
 * Contract for dividend records that exposes the payable date, ex-date and statements as strings.
 */
package com.yx.basic.model.http.api.ashare.response;

public abstract class BaseDividend {
   public abstract String getDivPayableDate();
   public abstract String getExdate();
   public abstract String getStatements();
}
