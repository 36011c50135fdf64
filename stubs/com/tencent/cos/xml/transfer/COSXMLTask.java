// Stand-in for the Tencent COS Android SDK (com.tencent.cos.xml), not served by Maven Central, which
// keeps the objects under the app's files dir (files/cos/<bucket>/<key>) instead of in the cloud:
// a transfer that runs on its own thread and reports to its result listener.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

public abstract class COSXMLTask {

    protected final CosXmlRequest mRequest;
    private CosXmlResultListener mListener;
    private boolean mDone;
    private CosXmlResult mResult;
    private CosXmlClientException mClientException;
    private CosXmlServiceException mServiceException;

    protected COSXMLTask(String bucket, String cosPath) {
        mRequest = new CosXmlRequest(bucket, cosPath);
    }

    /** A listener set after the transfer ended is told at once. */
    public void setCosXmlResultListener(CosXmlResultListener listener) {
        boolean done;
        synchronized (this) {
            mListener = listener;
            done = mDone;
        }
        if (done) {
            deliver(listener);
        }
    }

    /** Does the transfer and returns its result, or throws how it failed. */
    protected abstract CosXmlResult execute() throws CosXmlClientException, CosXmlServiceException;

    private void deliver(CosXmlResultListener listener) {
        if (listener == null) {
            return;
        }
        if (mResult != null) {
            listener.onSuccess(mRequest, mResult);
        } else {
            listener.onFail(mRequest, mClientException, mServiceException);
        }
    }

    void start() {
        new Thread(() -> {
            CosXmlResult result = null;
            CosXmlClientException clientException = null;
            CosXmlServiceException serviceException = null;
            try {
                result = execute();
            } catch (CosXmlClientException e) {
                clientException = e;
            } catch (CosXmlServiceException e) {
                serviceException = e;
            }
            CosXmlResultListener listener;
            synchronized (this) {
                mResult = result;
                mClientException = clientException;
                mServiceException = serviceException;
                mDone = true;
                listener = mListener;
            }
            deliver(listener);
        }, "cos-transfer").start();
    }
}
