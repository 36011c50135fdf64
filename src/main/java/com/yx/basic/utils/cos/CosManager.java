package com.yx.basic.utils.cos;

import android.content.Context;
import android.net.Uri;

import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.CosXmlSimpleService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.tencent.cos.xml.utils.DigestUtils;
import com.yx.basic.base.BaseApplication;
import com.yx.basic.utils.log.YXLog;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Uploads files to and downloads objects from a COS bucket through the SDK's TransferManager,
 * and reports each transfer to a TransferListener. Object URLs look like
 * "https://bucket.cos.region.myqcloud.com/key".
 */
public class CosManager {
    private static final String TAG = "CosManager";
    private static final String DEFAULT_REGION = "ap-hongkong";
    private static final Pattern BUCKET_PATTERN = Pattern.compile("://([^/]+?)\\.cos\\.");
    private static final Pattern REGION_PATTERN = Pattern.compile("\\.cos\\.([^/]+?)\\.myqcloud");

    private final String mBucket;
    private final String mRegion;
    // The credential request's method ("get"); the credential api path comes with each transfer.
    private final String mCredentialMethod;
    private TransferManager mTransferManager;

    public CosManager(String bucket, String credentialMethod) {
        this(bucket, getDefaultRegion(), credentialMethod);
    }

    public CosManager(String bucket, String region, String credentialMethod) {
        mBucket = bucket;
        mRegion = region;
        mCredentialMethod = credentialMethod;
    }

    public static String getHqXlogBucket() {
        return "hq-xlog";
    }

    public static String getUserServerBucket() {
        return "user-server";
    }

    public static String getCommonBucket() {
        return "common";
    }

    public static String getConfigBucket() {
        return "config";
    }

    public static String getDefaultRegion() {
        return DEFAULT_REGION;
    }

    /**
     * The bucket of an object URL, or the config bucket when the URL names none.
     */
    public static String getBucketFromUrl(String url) {
        Matcher matcher = BUCKET_PATTERN.matcher(url == null ? "" : url);
        return matcher.find() ? matcher.group(1) : getConfigBucket();
    }

    /**
     * The region of an object URL, or the default region when the URL names none.
     */
    public static String getRegionFromUrl(String url) {
        Matcher matcher = REGION_PATTERN.matcher(url == null ? "" : url);
        return matcher.find() ? matcher.group(1) : getDefaultRegion();
    }

    /**
     * True when the file's MD5 equals the ETag, which may come wrapped in double quotes.
     */
    public static boolean checkMD5(String eTag, File file) {
        if (eTag == null || file == null || !file.exists()) {
            return false;
        }
        try {
            return eTag.replace("\"", "").equalsIgnoreCase(DigestUtils.getMD5(file.getAbsolutePath()));
        } catch (CosXmlClientException e) {
            YXLog.e(TAG, e);
            return false;
        }
    }

    private synchronized TransferManager getTransferManager(Context context) {
        if (mTransferManager == null) {
            CosXmlServiceConfig config = new CosXmlServiceConfig.Builder().setRegion(mRegion).builder();
            mTransferManager = new TransferManager(new CosXmlSimpleService(context, config),
                    new TransferConfig.Builder().build());
        }
        return mTransferManager;
    }

    /**
     * Uploads srcPath as the object cosPath; credentialPath is the api that hands out the upload
     * key.
     */
    public void uploadFile(String credentialPath, String cosPath, String srcPath, String uploadId, TransferListener listener) {
        YXLog.i(TAG, "upload " + srcPath + " -> " + mBucket + cosPath + " (" + mCredentialMethod + " " + credentialPath + ")");
        listener.onTransStart();
        COSXMLTask task = getTransferManager(BaseApplication.get()).upload(mBucket, cosPath, srcPath, uploadId);
        task.setCosXmlResultListener(new ResultListener(cosPath, listener));
    }

    /**
     * Uploads each file as cosDir plus its file name; the listener hears of every file.
     */
    public void uploadFiles(String credentialPath, String[] srcPaths, String cosDir, TransferListener listener) {
        for (String srcPath : srcPaths) {
            uploadFile(credentialPath, cosDir + new File(srcPath).getName(), srcPath, null, listener);
        }
    }

    /**
     * Downloads the object at url into saveDir/fileName.
     */
    public void downloadFileWithToken(Context context, String url, String saveDir, String fileName, TransferListener listener) {
        String cosPath = Uri.parse(url).getPath();
        listener.onTransStart();
        COSXMLTask task = getTransferManager(context).download(context, mBucket, cosPath, saveDir, fileName);
        task.setCosXmlResultListener(new ResultListener(cosPath, listener));
    }

    private static class ResultListener implements CosXmlResultListener {
        private final String mCosPath;
        private final TransferListener mListener;

        ResultListener(String cosPath, TransferListener listener) {
            mCosPath = cosPath;
            mListener = listener;
        }

        @Override
        public void onSuccess(CosXmlRequest request, CosXmlResult result) {
            mListener.onTransSuccess(result);
        }

        @Override
        public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
            Exception e = clientException != null ? clientException : serviceException;
            mListener.onTransFail(mCosPath, clientException, serviceException, e == null ? null : e.getMessage());
        }
    }

    public interface TransferListener {
        void onTransStart();

        void onTransProgress(long complete, long total);

        void onTransSuccess(CosXmlResult result);

        void onTransFail(String key, CosXmlClientException clientException, CosXmlServiceException serviceException, String message);
    }
}
