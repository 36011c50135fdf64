/*
 * Holds one quote-permission record as plain mutable state: ids, names, category, market, icon,
 * source, status code and text, a downgrade flag, a link and two time strings. Each field has a
 * getter and a setter that store and return the value unchanged. Value equality covers every
 * field, and hashCode hashes the same fields, so two records built from the same data compare
 * equal and share a hash.
 */
package com.yx.basic.model.http.api.user;

import androidx.annotation.Keep;

import java.util.Objects;

@Keep
public class QuotePermission {

    private int productId;

    private String productName;

    private int productCode;

    private String fullName;

    private String shorterName;
    private int productCategory;
    private int marketType;
    private int productIcon;
    private int source;
    private int status;
    private boolean downgrade;
    private String statusTxt;
    /**
     * 跳转链接
     */
    private String productUrl;

    /**
     * Both time values are kept as raw strings; nothing here parses or compares them, so any
     * format check falls to the caller.
     */
    private String effect_time;
    private String expire_time;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        QuotePermission that = (QuotePermission) o;
        return productId == that.productId &&
                productCode == that.productCode &&
                productCategory == that.productCategory &&
                marketType == that.marketType &&
                productIcon == that.productIcon &&
                source == that.source &&
                status == that.status &&
                downgrade == that.downgrade &&
                Objects.equals(productName, that.productName) &&
                Objects.equals(fullName, that.fullName) &&
                Objects.equals(shorterName, that.shorterName) &&
                Objects.equals(statusTxt, that.statusTxt) &&
                Objects.equals(productUrl, that.productUrl) &&
                Objects.equals(effect_time, that.effect_time) &&
                Objects.equals(expire_time, that.expire_time);
    }

    public String getEffect_time() {
        return effect_time;
    }

    public String getExpire_time() {
        return expire_time;
    }

    public String getFullName() {
        return fullName;
    }

    public int getMarketType() {
        return marketType;
    }

    public int getProductCategory() {
        return productCategory;
    }

    public int getProductCode() {
        return productCode;
    }

    public int getProductIcon() {
        return productIcon;
    }

    public int getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductUrl() {
        return productUrl;
    }

    public String getShorterName() {
        return shorterName;
    }

    public int getSource() {
        return source;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusTxt() {
        return statusTxt;
    }

    @Override
    public int hashCode() {
        return Objects.hash(productId, productName, productCode, fullName, shorterName, productCategory,
                marketType, productIcon, source, status, downgrade, statusTxt, productUrl, effect_time, expire_time);
    }


    public boolean isDowngrade() {
        return downgrade;
    }

    public void setDowngrade(boolean downgrade) {
        this.downgrade = downgrade;
    }

    public void setEffect_time(String effect_time) {
        this.effect_time = effect_time;
    }

    public void setExpire_time(String expire_time) {
        this.expire_time = expire_time;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setMarketType(int marketType) {
        this.marketType = marketType;
    }

    public void setProductCategory(int productCategory) {
        this.productCategory = productCategory;
    }

    public void setProductCode(int productCode) {
        this.productCode = productCode;
    }

    public void setProductIcon(int productIcon) {
        this.productIcon = productIcon;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductUrl(String productUrl) {
        this.productUrl = productUrl;
    }

    public void setShorterName(String shorterName) {
        this.shorterName = shorterName;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusTxt(String statusTxt) {
        this.statusTxt = statusTxt;
    }

}
