/*
 * Single-method listener interface that is handed a DomainModelStream through
 * onDomainModelResponse.
 */
package com.yx.quote.domainmodel.callback;

import com.yx.quote.domainmodel.base.DomainModelStream;

public interface DomainModelCallback {

    void onDomainModelResponse(DomainModelStream stream);
}
