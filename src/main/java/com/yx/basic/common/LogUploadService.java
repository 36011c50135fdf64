/*
 * Uploads app logs in one of two ways, chosen by startUpload. The file path zips the log
 * directory, sends the zip to COS storage through CosManager, then reports the stored URL through
 * the shared LogLoader. The JSON path sends the ELK log rows from ElkLogDao and deletes them once
 * the server accepts them. Both paths run inside SingleManager's thread pool via executeInSingle.
 * The JSON path is throttled by a timestamp kept in a lazily created SharedPrefsTools.
 */
package com.yx.basic.common;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.model.CosXmlResult;
import com.yx.basic.base.BaseApplication;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.utils.ZipUtils;
import com.yx.basic.utils.cos.CosManager;
import com.yx.basic.utils.log.ElkLog;
import com.yx.basic.utils.log.ElkLogDao;
import com.yx.basic.utils.log.ElkLogRequest;
import com.yx.basic.utils.log.LogLoader;
import com.yx.basic.utils.log.LogPathRequest;
import com.yx.basic.utils.log.YXLog;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LogUploadService {
    private static final String TAG = "LogUploadService";
    public static final int UPLOAD_TYPE_FILE = 0;
    public static final int UPLOAD_TYPE_JSON = 1;

    /**
     * Holds the millisecond time of the last JSON upload attempt, which uploadLogJson reads and
     * writes for throttling.
     */
    public static final String KEY_EKLLOG_UPLOAD_TIME = "key_elklog_upload_time";
    public static final String KEY_UPLOAD_TYPE = "key_upload_type";
    // elklog一次最大上传条数
    public static final int MAX_UPLOAD_COUNT = 200;
    // elklog上传的最小时间间隔，5min
    public static final int UPLOAD_ELKLOG_INTERVAL = 5 * 60 * 1000;

    /**
     * One loader shared by both upload paths and by the path report after a COS upload.
     */
    private static final LogLoader mLogLoader = new LogLoader();
    /**
     * Created on the first JSON upload, not when the class loads.
     */
    private static SharedPrefsTools sSharedPrefsTools;

    static LogLoader getLogLoader() {
        return mLogLoader;
    }

    public static void startUpload(int uploadType) {
        // Because && binds tighter than ||, this returns when the type is neither 0 nor 1, or
        // whenever the build is not a release build. So a debug build with uploadType 1 also
        // returns here and logs the same message.
        if (uploadType != UPLOAD_TYPE_FILE && uploadType != UPLOAD_TYPE_JSON || !Global.isReleaseBuildMode()) {
            YXLog.e(TAG, "log上传类型不正确，uploadType=" + uploadType);
            return;
        }

        // Zipping, file listing and DAO queries all run off the caller's thread.
        SingleManager.getThreadPool().executeInSingle(() -> {
            if (uploadType == UPLOAD_TYPE_FILE){
                uploadLogFile();
            } else {
                uploadLogJson();
            }
        });
    }

    private static void uploadLogFile(){
        // Global.init is needed first so that APP_DIR is set before the log path is built.
        Global.init(BaseApplication.get());
        String logDirPath = Global.APP_DIR + File.separator + "log";
        // The name is "android_" + xuid + current millis + "_log.zip", with no separator between
        // uid and millis. The zip is written inside the same log directory it archives.
        String newFileName = logDirPath + File.separator + "android_" + SingleManager.getUserInfo().getXUid()
                + System.currentTimeMillis() + "_log.zip";
        File fileDir = new File(logDirPath);
        // 预防不存在文件夹的情况
        if (!fileDir.exists()) {
            return;
        }
        // listFiles returns null when the path is not a directory or cannot be read, which the
        // next check handles.
        File[] files = fileDir.listFiles();

        if (files == null || files.length <= 0) {
            YXLog.v(TAG, "log目录下无文件");
            return;
        }

        // The .xlog list only decides whether to go on. The zip below is built from every entry in
        // files, whatever its extension.
        List<File> xlogs = new ArrayList<>();
        for (File f : files) {
            if (f.getName().endsWith(".xlog")) {
                xlogs.add(f);
            }
        }
        if (xlogs.isEmpty()) {
            YXLog.v(TAG, "log目录下无.xlog文件");
            return;
        }
        try {
            final File zipFile = new File(newFileName);
            ZipUtils.zipFiles(Arrays.asList(files), zipFile);
            // The object key is "/xlog/" followed by the user's uuid and the zip file name.
            new CosManager(CosManager.getHqXlogBucket(), "ap-shenzhen-fsi", "get")
                    .uploadFile("/config-manager/api/get-cred-app/v1", "/xlog/" + SingleManager.getUserInfo().getUuid()
                                    + zipFile.getName(), zipFile.getPath(), null, new CosManager.TransferListener() {
                        @Override
                        public void onTransStart() {
                        }

                        @Override
                        public void onTransProgress(long complete, long total) {
                        }

                        @Override
                        public void onTransSuccess(CosXmlResult result) {
                            // The zip is removed on both success and failure, while the source
                            // files stay in place.
                            zipFile.delete();
                            YXLog.i(TAG, "上传xlog文件成功");
                            LogPathRequest logPathRequest = new LogPathRequest();
                            // The COS access URL is what the server receives, not the file itself.
                            logPathRequest.setPath(result.accessUrl);
                            getLogLoader().uploadLogPath(logPathRequest).subscribe(new NextObserver<BaseResponse<Object>>() {
                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    YXLog.e(TAG, "上传log path失败: " + e.getMessage());
                                }

                                @Override
                                public void onNext(BaseResponse<Object> response) {
                                    if (response.isSuccess()) {
                                        YXLog.i(TAG, "上传log path成功");
                                    } else {
                                        YXLog.e(TAG, "上传log path失败: " + response.getCode() + response.getMsg());
                                    }
                                }
                            });
                        }

                        @Override
                        public void onTransFail(String key, CosXmlClientException clientException, CosXmlServiceException serviceException, String message) {
                            zipFile.delete();
                            YXLog.e(TAG, "上传xlog文件失败");
                        }
                    });
        } catch (Exception e) {
            // A failure while zipping or starting the upload is only logged, and nothing retries
            // it.
            YXLog.e(TAG, e);
            YXLog.e(TAG, "上传log出错，error message:" + e.getMessage());
        }
    }

    private static void uploadLogJson(){
        if (sSharedPrefsTools == null) {
            sSharedPrefsTools = new SharedPrefsTools("upload_log");
        }
        // A missing key reads as 0, so the first JSON upload always passes the interval check.
        long oldUploadTime = sSharedPrefsTools.getLong(KEY_EKLLOG_UPLOAD_TIME);

        // With UPLOAD_ELKLOG_INTERVAL of 300000 ms, a last upload 120000 ms ago gives 120000 <
        // 300000, so this run is skipped.
        if (System.currentTimeMillis() - oldUploadTime < UPLOAD_ELKLOG_INTERVAL) {
            YXLog.w(TAG, "上次上传日志时间还在上传频率范围之内，跳过本次");
            return;
        }

        List<ElkLog> logs = ElkLogDao.queryAll();
        if (logs.isEmpty()) {
            YXLog.w(TAG, "没有log");
            return;
        }

        // The stamp is saved before the request, so a failed upload still blocks the next attempt
        // for five minutes.
        sSharedPrefsTools.saveLong(KEY_EKLLOG_UPLOAD_TIME, System.currentTimeMillis());
        uploadLogToServer(logs);
    }

    private static void uploadLogToServer(List<ElkLog> logList) {
        ElkLogRequest elkLogRequest = new ElkLogRequest();
        elkLogRequest.setList(logList);
        // observeOn(io) moves the callbacks, including the DAO delete, onto the io scheduler.
        mLogLoader.uploadLogJson(elkLogRequest).observeOn(Schedulers.io())
                .subscribe(new NextObserver<BaseResponse<Object>>() {
                    @Override
                    public void onError(Throwable e) {
                        // On error the rows stay in the DAO and are sent again by a later run.
                        YXLog.e(TAG, "上传elk log失败，数量:" + logList.size());
                    }

                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        if (response.isSuccess()) {
                            YXLog.i(TAG, "上传elk log成功，数量:" + logList.size());
                            // Only the rows that were sent are deleted, so rows added after the
                            // query wait for the next upload.
                            ElkLogDao.delete(logList);
                        } else {
                            YXLog.e(TAG, "上传elk log失败，数量:" + logList.size());
                        }
                    }
                });
    }

}
