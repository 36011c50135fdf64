// Stand-in for the Tencent COS Android SDK (com.tencent.cos.xml), not served by Maven Central, which
// keeps the objects under the app's files dir (files/cos/<bucket>/<key>) instead of in the cloud:
// an upload: the source file is copied into the bucket under its key.
package com.tencent.cos.xml.transfer;

import android.net.Uri;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.utils.DigestUtils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class COSXMLUploadTask extends COSXMLTask {

    private final File mSource;
    private final File mTarget;

    COSXMLUploadTask(String bucket, String cosPath, File source, File target) {
        super(bucket, cosPath);
        mSource = source;
        mTarget = target;
    }

    @Override
    protected CosXmlResult execute() throws CosXmlClientException {
        try {
            mTarget.getParentFile().mkdirs();
            Files.copy(mSource.toPath(), mTarget.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new CosXmlClientException(10000, "upload failed: " + mSource, e);
        }
        COSXMLUploadTaskResult result = new COSXMLUploadTaskResult();
        result.httpCode = 200;
        result.httpMessage = "OK";
        result.accessUrl = Uri.fromFile(mTarget).toString();
        result.eTag = DigestUtils.getMD5(mTarget.getPath());
        return result;
    }

    public static class COSXMLUploadTaskResult extends CosXmlResult {
        public String eTag;
    }
}
