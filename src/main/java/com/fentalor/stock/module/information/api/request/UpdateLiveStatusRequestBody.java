package com.fentalor.stock.module.information.api.request;

import androidx.annotation.Keep;

/**
 * Live show status update body: the live show id and its new status.
 */
@Keep
public class UpdateLiveStatusRequestBody {
    private long liveshow_id;
    private int status;

    public UpdateLiveStatusRequestBody(long liveId, int status) {
        this.liveshow_id = liveId;
        this.status = status;
    }
}
