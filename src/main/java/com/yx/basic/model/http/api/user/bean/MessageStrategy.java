/*
 * Carries the display and click-handling settings for one message: image, content, links, page
 * names, a stock code, a jump flag and an optional line limit. Most accessors just store and
 * return fields. getGotoNativeUrl and isJumpPage are the two that derive a result from the jump
 * flag.
 */
package com.yx.basic.model.http.api.user.bean;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

@Keep
public class MessageStrategy {
    /**
     * Static and not final, so it is one value shared by all code, and an assignment anywhere
     * changes it for every later reader.
     */
    public static int DEFAULT_MAX_LINE = 1;
    private String imgUrl;
    private int clickResult;
    private int clickClose;
    private String content;
    private String emailUrl;
    private String jumpPageName;
    private String jumpPageUrl;
    private int jumpPageType;
    private String pushPloy;
    private int isJumpPage;
    private String showPageName;
    private String showPageUrl;
    private String stockCode;
    /**
     * Boxed and nullable so that "not given" (null) differs from 0; unboxing a null result of
     * getMaxLine into an int throws NullPointerException.
     */
    @Nullable
    private Integer maxLine;

    public int getClickClose() {
        return clickClose;
    }

    public int getClickResult() {
        return clickResult;
    }

    public String getContent() {
        return content;
    }

    public String getEmailUrl() {
        return emailUrl;
    }

    /**
     * Gives a URL only when isJumpPage is exactly 1, and null otherwise. In that case jumpPageUrl
     * wins unless TextUtils.isEmpty treats it as empty (null or ""); then showPageUrl is returned,
     * which may itself be null or empty. Example: isJumpPage=1, jumpPageUrl="", showPageUrl="p"
     * gives "p"; isJumpPage=2 gives null.
     */
    public String getGotoNativeUrl() {
        if(isJumpPage == 1) {
            if(!TextUtils.isEmpty(jumpPageUrl)) {
                return jumpPageUrl;
            }else {
                return showPageUrl;
            }
        }else {
            return null;
        }
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getIsJumpPage() {
        return isJumpPage;
    }

    public String getJumpPageName() {
        return jumpPageName;
    }

    public int getJumpPageType() {
        return jumpPageType;
    }

    public String getJumpPageUrl() {
        return jumpPageUrl;
    }

    @Nullable
    public Integer getMaxLine() {
        return maxLine;
    }

    public String getPushPloy() {
        return pushPloy;
    }

    public String getShowPageName() {
        return showPageName;
    }

    public String getShowPageUrl() {
        return showPageUrl;
    }

    public String getStockCode() {
        return stockCode;
    }

    /**
     * Applies the same test as getGotoNativeUrl: only the value 1 counts as true, so 0, 2 or any
     * other value reads as false.
     */
    public boolean isJumpPage() {
        return isJumpPage == 1;
    }


    public void setClickClose(int clickClose) {
        this.clickClose = clickClose;
    }

    public void setClickResult(int clickResult) {
        this.clickResult = clickResult;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEmailUrl(String emailUrl) {
        this.emailUrl = emailUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIsJumpPage(int isJumpPage) {
        this.isJumpPage = isJumpPage;
    }

    public void setJumpPageName(String jumpPageName) {
        this.jumpPageName = jumpPageName;
    }

    public void setJumpPageType(int jumpPageType) {
        this.jumpPageType = jumpPageType;
    }

    public void setJumpPageUrl(String jumpPageUrl) {
        this.jumpPageUrl = jumpPageUrl;
    }

    public void setMaxLine(@Nullable Integer maxLine) {
        this.maxLine = maxLine;
    }

    public void setPushPloy(String pushPloy) {
        this.pushPloy = pushPloy;
    }

    public void setShowPageName(String showPageName) {
        this.showPageName = showPageName;
    }

    public void setShowPageUrl(String showPageUrl) {
        this.showPageUrl = showPageUrl;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }
}
