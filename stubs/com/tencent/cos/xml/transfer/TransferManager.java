// Stand-in for the Tencent COS Android SDK (com.tencent.cos.xml), not served by Maven Central, which
// keeps the objects under the app's files dir (files/cos/<bucket>/<key>) instead of in the cloud:
// starts uploads and downloads against a CosXmlSimpleService.
package com.tencent.cos.xml.transfer;

import android.content.Context;

import com.tencent.cos.xml.CosXmlSimpleService;

import java.io.File;

public class TransferManager {

    private final CosXmlSimpleService mService;

    public TransferManager(CosXmlSimpleService cosXmlService, TransferConfig transferConfig) {
        mService = cosXmlService;
    }

    /** Uploads srcPath as the object cosPath; uploadId (for resuming) is not needed here. */
    public COSXMLUploadTask upload(String bucket, String cosPath, String srcPath, String uploadId) {
        COSXMLUploadTask task = new COSXMLUploadTask(bucket, cosPath, new File(srcPath), mService.getObjectFile(bucket, cosPath));
        task.start();
        return task;
    }

    public COSXMLDownloadTask download(Context context, String bucket, String cosPath, String savePathDir, String savedFileName) {
        COSXMLDownloadTask task = new COSXMLDownloadTask(bucket, cosPath, mService.getObjectFile(bucket, cosPath),
                new File(savePathDir, savedFileName));
        task.start();
        return task;
    }
}
