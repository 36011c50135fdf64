/*
 * Holds a single job-status string from the account-opening flow, passed through without parsing.
 */
package com.yx.basic.model.http.api.user.response;

import androidx.annotation.Keep;

@Keep
public class OpenAccountJobStatusResponse {

    private String jobStatusData;

    public String getJobStatusData() {
        return jobStatusData;
    }

    public void setJobStatusData(String jobStatusData) {
        this.jobStatusData = jobStatusData;
    }
}
