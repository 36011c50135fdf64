// Stand-in for the Tencent COS Android SDK (com.tencent.cos.xml), not served by Maven Central, which
// keeps the objects under the app's files dir (files/cos/<bucket>/<key>) instead of in the cloud:
// a download: the object is copied out of the bucket to the given file.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.utils.DigestUtils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class COSXMLDownloadTask extends COSXMLTask {

    private final File mSource;
    private final File mTarget;

    COSXMLDownloadTask(String bucket, String cosPath, File source, File target) {
        super(bucket, cosPath);
        mSource = source;
        mTarget = target;
    }

    @Override
    protected CosXmlResult execute() throws CosXmlClientException, CosXmlServiceException {
        if (!mSource.isFile()) {
            throw new CosXmlServiceException("NoSuchKey", 404, "The specified key does not exist.");
        }
        try {
            mTarget.getParentFile().mkdirs();
            Files.copy(mSource.toPath(), mTarget.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new CosXmlClientException(10000, "download failed: " + mTarget, e);
        }
        COSXMLDownloadTaskResult result = new COSXMLDownloadTaskResult();
        result.httpCode = 200;
        result.httpMessage = "OK";
        result.accessUrl = mTarget.getPath();
        result.eTag = DigestUtils.getMD5(mSource.getPath());
        return result;
    }

    public static class COSXMLDownloadTaskResult extends CosXmlResult {
        public String eTag;
    }
}
