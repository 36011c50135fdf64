// Stand-in for the Tencent COS Android SDK (com.tencent.cos.xml), not served by Maven Central, which
// keeps the objects under the app's files dir (files/cos/<bucket>/<key>) instead of in the cloud:
// told, on a background thread, how a transfer ended.
package com.tencent.cos.xml.listener;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

public interface CosXmlResultListener {
    void onSuccess(CosXmlRequest request, CosXmlResult result);

    void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException);
}
