/*
 * Holds one US-quote level entry: a flag, lists of description and example strings, and an integer
 * key, each set and read without checks.
 */
package com.yx.basic.model.http.api.user.bean;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class UsQuoteJob {

    /**
     * 是否是最新复杂度更低行情
     */
    private boolean companyType;

    private List<String> desc;
    /**
     * 展示示例
     */
    private List<String> example;
    /**
     * 美股对应等级
     */
    private int key;


    public List<String> getDesc() {
        return desc;
    }

    public List<String> getExample() {
        return example;
    }

    public int getKey() {
        return key;
    }

    public boolean isCompanyType() {
        return companyType;
    }

    public void setCompanyType(boolean companyType) {
        this.companyType = companyType;
    }

    /**
     * Stores the given list itself, not a copy, so later changes the caller makes to it show
     * through getDesc; setExample does the same.
     */
    public void setDesc(List<String> desc) {
        this.desc = desc;
    }

    public void setExample(List<String> example) {
        this.example = example;
    }

    public void setKey(int key) {
        this.key = key;
    }
}
