/*
 * Immutable snapshot of trading-eligibility checks: answer status, trading permission, licensing,
 * PI and risk-assessment results. It uses final fields set once in the constructor, read through
 * get-prefixed getters.
 */
package com.yx.basic.model.http.api.user.response;

import androidx.annotation.Keep;

@Keep
public final class SpacInfoResp {

    /**
     * Integer status with no range check here.
     */
    private final int answerStatus;
    private final boolean canTrading;
    /**
     * true 未持牌  false 已持牌
     */
    private final boolean noLicensed;
    private final boolean piPassed;
    private final boolean riskAssessPass;
    /**
     * true ：已过风评期  false : 未过风评期
     */
    private final boolean riskAssessExpired;
    /**
     * true 风险检查不通过，不允许下单 false ：风险检查通过 允许下单
     */
    private final boolean riskAssessLv5;
    /**
     * true: 已过PI期   false:PI期内
     */
    private final boolean piExpired;

    /**
     * Seven booleans follow the int in a fixed positional order. Swapping two of them still
     * compiles, so callers must match this order exactly.
     */
    public SpacInfoResp(int answerStatus, boolean canTrading, boolean noLicensed, boolean piPassed, boolean riskAssessPass, boolean riskAssessExpired, boolean riskAssessLv5, boolean piExpired) {
        this.answerStatus = answerStatus;
        this.canTrading = canTrading;
        this.noLicensed = noLicensed;
        this.piPassed = piPassed;
        this.riskAssessPass = riskAssessPass;
        this.riskAssessExpired = riskAssessExpired;
        this.riskAssessLv5 = riskAssessLv5;
        this.piExpired = piExpired;
    }

    public final int getAnswerStatus() {
        return answerStatus;
    }

    public final boolean getCanTrading() {
        return canTrading;
    }

    public final boolean getNoLicensed() {
        return noLicensed;
    }

    public final boolean getPiExpired() {
        return piExpired;
    }

    public final boolean getPiPassed() {
        return piPassed;
    }

    public final boolean getRiskAssessExpired() {
        return riskAssessExpired;
    }

    public final boolean getRiskAssessLv5() {
        return riskAssessLv5;
    }

    public final boolean getRiskAssessPass() {
        return riskAssessPass;
    }
}
