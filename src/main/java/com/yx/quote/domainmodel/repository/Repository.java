/*
 * Base for data sources that take DomainModelStream requests and report back through one optional
 * RepositoryCallback; the final helpers let subclasses notify it without null checks.
 */
package com.yx.quote.domainmodel.repository;

import com.yx.quote.domainmodel.base.DomainModelStream;

public abstract class Repository {

    protected RepositoryCallback mCallback;

    public void setCallback(RepositoryCallback callback) {
        this.mCallback = callback;
    }

    public abstract void sendRequest(DomainModelStream stream);

    public abstract void cancelAllRequest();

    public abstract void cancelRequest(DomainModelStream stream);

    public abstract void anewRequest(DomainModelStream stream);

    protected final void onAnewRequest() {
        if (mCallback != null) {
            mCallback.onAnewRequest();
        }
    }

    /**
     * Yields false when no callback is set, otherwise whatever the callback returns.
     */
    protected final boolean onResponse(DomainModelStream stream) {
        return mCallback != null && mCallback.onResponse(stream);
    }


    public interface RepositoryCallback {
        boolean onResponse(DomainModelStream stream);

        void onAnewRequest();
    }
}
