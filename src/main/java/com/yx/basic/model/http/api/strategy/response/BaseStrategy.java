/*
 * Common fields of a strategy item, filled by Gson from the snake_case keys named in each
 * @SerializedName, with getters that normalize two loosely typed values. The price base is
 * transient, so Gson never reads it from JSON. It stays 0 until setPriceBase is called, and
 * getPriceBase substitutes 4 in the meantime. Several subclasses divide a numeric cumulative
 * return by ten to that power. Tags may arrive as one string or as an array, and both are read
 * back as a single string.
 */
package com.yx.basic.model.http.api.strategy.response;

import android.text.TextUtils;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class BaseStrategy {
    /**
     * 权限结构
     */
    @SerializedName("auth")
    protected Auth mAuth;
    /**
     * 策略说明
     */
    @SerializedName(alternate = "instruction", value = "brief_instruction")
    protected String mInstruction;
    /**
     * Separate from mInstruction, which Gson fills from brief_instruction or, as an alternate key,
     * instruction.
     */
    @SerializedName("brief_instruction_list")
    protected List<String> instructionList;
    /**
     * 标签
     */
    @SerializedName("pop_tag")
    protected String mPopTag;
    /**
     * 价格体系，未设置时按 4 计算
     */
    protected transient int mPriceBase;
    /**
     * 是否高级，1：高级
     */
    @SerializedName("senior")
    protected int mSenior;
    @SerializedName("start_follow_money_desc")
    private String mStartFollowMoneyDesc;
    /**
     * 策略id
     */
    @SerializedName("strategy_id")
    protected int mStrategyId;
    /**
     * 策略名称
     */
    @SerializedName("strategy_name")
    protected String mStrategyName;
    /**
     * 策略生效起始日期
     */
    @SerializedName("strategy_start_date")
    protected String mStrategyStartDate;
    /**
     * 策略类型
     */
    @SerializedName("strategy_type")
    protected int mStrategyType;
    /**
     * 策略版本
     */
    @SerializedName("strategy_version")
    protected int mStrategyVersion;
    /**
     * 标签名称，可能是String或list
     */
    @SerializedName("strategy_tags")
    protected Object mTags;

    public Auth getAuth() {
        return mAuth;
    }

    public String getInstruction() {
        return mInstruction;
    }

    public List<String> getInstructionList() {
        return instructionList;
    }

    public String getPopTag() {
        return mPopTag;
    }

    /**
     * Covers every freshly parsed object, where the field is still 0. For example, after
     * setPriceBase(2) this returns 2, and after setPriceBase(-1) it returns 4.
     */
    public int getPriceBase() {
        if (mPriceBase <= 0) {
            return 4;
        }
        return mPriceBase;
    }

    public int getSenior() {
        return mSenior;
    }

    public int getStrategyId() {
        return mStrategyId;
    }

    public String getStrategyName() {
        return mStrategyName;
    }

    public String getStrategyStartDate() {
        return mStrategyStartDate;
    }

    public int getStrategyType() {
        return mStrategyType;
    }

    public int getStrategyVersion() {
        return mStrategyVersion;
    }

    /**
     * Gson parses a JSON array in an Object field into a List, so ["a","b"] comes back as "a,b".
     * Numbers in such an array arrive as Double, so [1,2] gives "1.0,2.0". A JSON string is
     * returned as is, and an absent key gives null.
     */
    public String getTags() {
        if (mTags instanceof List) {
            return TextUtils.join(",", (List) mTags);
        } else if (mTags != null) {
            return mTags.toString();
        } else {
            return null;
        }
    }

    public String getmStartFollowMoneyDesc() {
        return mStartFollowMoneyDesc;
    }

    /**
     * True only when senior is exactly 1; 0, a missing key or any other value gives false.
     */
    public boolean isProStrategy() {
        return mSenior == 1;
    }

    public void setAuth(Auth auth) {
        mAuth = auth;
    }

    public void setInstruction(String instruction) {
        mInstruction = instruction;
    }

    public void setInstructionList(List<String> instructionList) {
        this.instructionList = instructionList;
    }

    public void setPopTag(String popTag) {
        mPopTag = popTag;
    }

    public void setPriceBase(int priceBase) {
        mPriceBase = priceBase;
    }

    public void setSenior(int senior) {
        mSenior = senior;
    }

    public void setStrategyId(int strategyId) {
        mStrategyId = strategyId;
    }

    public void setStrategyName(String strategyName) {
        mStrategyName = strategyName;
    }

    public void setStrategyStartDate(String strategyStartDate) {
        mStrategyStartDate = strategyStartDate;
    }

    public void setStrategyType(int strategyType) {
        mStrategyType = strategyType;
    }

    public void setStrategyVersion(int strategyVersion) {
        mStrategyVersion = strategyVersion;
    }

    /**
     * Replaces any parsed list with a plain string, which getTags then returns unchanged.
     */
    public void setTags(String tags) {
        mTags = tags;
    }

    public void setmStartFollowMoneyDesc(String startFollowMoneyDesc) {
        mStartFollowMoneyDesc = startFollowMoneyDesc;
    }
}
