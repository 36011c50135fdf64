/*
 * Collects a feedback request: message content, contact area code and phone number, and a list of
 * file paths, each stored and returned unchanged.
 */
package com.yx.basic.model.http.api.user.request;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class FeedbackRequestBody {

    private List<String> filePath;
    private String areaCode;
    private String phoneNumber;
    private String content;

    public String getAreaCode() {
        return areaCode;
    }

    public String getContent() {
        return content;
    }

    public List<String> getFilePath() {
        return filePath;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later edits to it show through getFilePath; a
     * null list stays null.
     */
    public void setFilePath(List<String> filePath) {
        this.filePath = filePath;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
