/*
 * Callback that receives a DomainModelStream delta when quote data arrives.
 */
package com.yx.basic.model.privera;

import com.yx.quote.domainmodel.base.DomainModelStream;

public interface OnQuoteReceivedListener {
    void onQuoteReceived(DomainModelStream delta);
}
