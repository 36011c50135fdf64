/*
 * Holds one LiveBriefShow. The only constructor takes it, so callers supply it up front, possibly
 * null, and setShow can replace it later.
 */
package com.fentalor.stock.module.information.api.response;

import androidx.annotation.Keep;

@Keep
public final class LiveShowBriefResponse {
    private LiveBriefShow show;

    public LiveShowBriefResponse(LiveBriefShow liveBriefShow) {
        this.show = liveBriefShow;
    }

    public final LiveBriefShow getShow() {
        return this.show;
    }

    public final void setShow(LiveBriefShow liveBriefShow) {
        this.show = liveBriefShow;
    }
}
