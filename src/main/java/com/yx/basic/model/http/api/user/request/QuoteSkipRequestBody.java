/*
 * Wraps one skip flag that starts true and changes only through setSkip.
 */
package com.yx.basic.model.http.api.user.request;

import androidx.annotation.Keep;

@Keep
public final class QuoteSkipRequestBody {

    private boolean skip = true;

    public final boolean getSkip() {
        return skip;
    }

    public final void setSkip(boolean skip) {
        this.skip = skip;
    }


}
