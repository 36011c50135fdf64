/*
 * Collects a statement's job position, company name, email and job status code plus an action
 * type, each stored and returned by a plain accessor pair with no checks between fields.
 */
package com.yx.basic.model.http.api.user.request;

import androidx.annotation.Keep;

@Keep
public class SaveUsQuoteStatementRequest {

    /**
     * Starts at 1 for each new request until setActionType changes it.
     */
    private int actionType = 1;

    private String jobPosition;
    private String companyName;
    private String email;
    /**
     * Kept apart from jobPosition; neither setter reads or clears the other.
     */
    private String jobPositionOther;
    /**
     * Primitive, so it reads 0 when never set.
     */
    private int jobStatusCode;

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public String getJobPosition() {
        return jobPosition;
    }

    public void setJobPosition(String jobPosition) {
        this.jobPosition = jobPosition;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getJobPositionOther() {
        return jobPositionOther;
    }

    public void setJobPositionOther(String jobPositionOther) {
        this.jobPositionOther = jobPositionOther;
    }

    public int getJobStatusCode() {
        return jobStatusCode;
    }

    public void setJobStatusCode(int jobStatusCode) {
        this.jobStatusCode = jobStatusCode;
    }


}
