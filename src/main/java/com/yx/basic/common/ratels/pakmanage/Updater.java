/*
 * Checks the server for newer web packages and installs them under WebConfig.PATH_ROOT.
 * checkUpdate turns the VersionLoader reply into one item per package, keeps those that
 * shouldUpdate approves and hands each to the IDownloader. onDownloadSuccess then verifies the MD5
 * and unpacks the zip over the package's folder. shouldUpdate and uncompressAndReplace both refuse
 * key paths that resolve outside the root. The install step brackets its delete-and-unzip with
 * UPDATING and DEFAULT status, so Initer can wipe a half-written root.
 */
package com.yx.basic.common.ratels.pakmanage;

import android.util.Log;

import com.google.gson.Gson;
import com.yx.basic.base.BaseApplication;
import com.yx.basic.common.ratels.Utils;
import com.yx.basic.common.ratels.WebConfig;
import com.yx.basic.common.ratels.api.VersionLoader;
import com.yx.basic.common.ratels.api.bean.ConfigBean;
import com.yx.basic.common.ratels.api.response.WebVersionResp;
import com.yx.basic.utils.FileUtils;
import com.yx.basic.utils.ZipUtils;
import com.yx.basic.utils.log.YXLog;
import com.yx.quote.network.util.Util;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;

public class Updater implements IUpdater {
    /**
     * Must be set through setDownloader before checkUpdate emits, since onNext calls it with no
     * null check.
     */
    private IDownloader mDownloader;
    private VersionLoader mVersionLoader;
    /**
     * Set only by an error in the check stream and never cleared; read by
     * PakManager.isExceptionFlag.
     */
    private boolean mCheckException = false;

    public Updater() {
        mVersionLoader = new VersionLoader();
    }

    @Override
    public boolean checkMd5(String originMd5, File file) {
        // originMd5 must be non-null because equals is called on it; a null file digest simply
        // compares unequal.
        String mfpMD5 = Util.getFileMD5(file);
        boolean md5 = originMd5.equals(mfpMD5);
        YXLog.d("Ratels", "md5校验=" + md5 + ";服务器=" + originMd5 + ";安装包=" + mfpMD5);
        return md5;
    }

    @Override
    public void checkUpdate() {
        YXLog.d("Ratels", "检查更新");
        // Responses that are null, unsuccessful or without a data list are dropped silently, and
        // an empty list emits nothing. Any exception upstream or inside shouldUpdate ends the
        // whole stream in onError, so the remaining packages of that list are not checked.
        mVersionLoader.checkUpdate()
            .filter(r -> (r != null && r.isSuccess() && r.getData() != null))
            .map(r -> r.getData())
            .flatMap(new Function<List<WebVersionResp>, ObservableSource<WebVersionResp>>() {
                @Override
                public ObservableSource<WebVersionResp> apply(@NonNull List<WebVersionResp> respList) throws Throwable {
                    return Observable.fromIterable(respList);
                }
            })
            .filter(new Predicate<WebVersionResp>() {
                @Override
                public boolean test(@NonNull WebVersionResp resp) throws Throwable {
                    return shouldUpdate(resp);
                }
            })
            .subscribe(new Observer<WebVersionResp>() {
                @Override
                public void onSubscribe(@NonNull Disposable d) {

                }

                @Override
                public void onNext(@NonNull WebVersionResp resp) {
                    // Each approved package is downloaded on its own, with this Updater as the
                    // callback.
                    mDownloader.download(resp, Updater.this);
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    YXLog.e("Ratels", "更新资源包失败-." + Log.getStackTraceString(e));
                    mCheckException = true;
                }

                @Override
                public void onComplete() {

                }
            });
    }

    public boolean isCheckException() {
        return mCheckException;
    }

    @Override
    public void onDownloadFail(Exception e) {
        YXLog.e("Ratels", "更新资源包失败-." + Log.getStackTraceString(e));
    }

    /**
     * Order matters: existence, then MD5, then unpack. A mismatching file is deleted so that a bad
     * download is not reused. An IOException from unpacking is only logged, and it leaves the
     * status at UPDATING for Initer to act on.
     */
    @Override
    public void onDownloadSuccess(WebVersionResp response, File file) {
        try {
            if (file == null || !file.exists()) {
                YXLog.e("Ratels", "资源包下载失败:" + response.getKeyInfo());
                return;
            }
            if (!checkMd5(response.getMd5(), file)) {
                boolean isDelete = file.delete();
                if (!isDelete) {
                    YXLog.e("Ratels", "删除下载文件失败");
                }
                return;
            }
            uncompressAndReplace(response, file);
        } catch (IOException e) {
            YXLog.e("Ratels", e);
            YXLog.e("Ratels", "更新资源包失败-." + Log.getStackTraceString(e));
        }

    }


    public void setDownloader(IDownloader downloader) {
        mDownloader = downloader;
    }

    /**
     * Returns true when the package should be downloaded. Status 0 deletes the folder and returns
     * false, and a missing config.json returns true. A local version 1.0.2 against a server 1.0.3
     * returns true, and with priorityLevel 0 the folder is removed at once. Equal versions return
     * false. An unreadable or unparsable config.json, including an empty one for which Gson yields
     * null, returns true through the catch.
     */
    @Override
    public boolean shouldUpdate(WebVersionResp resp) {
        if (resp == null) {
            return false;
        }
        YXLog.d("Ratels", "离线包最新版本:" + resp.toString());
        boolean isDirty = false;
        String keyInfo = resp.getKeyInfo();
        File hashFile = new File(WebConfig.PATH_ROOT + File.separator + keyInfo, "config.json");
        File file = new File(WebConfig.PATH_ROOT, keyInfo);
        // Checked before any delete, so a keyInfo such as ../other cannot remove or replace files
        // outside PATH_ROOT.
        if (!isUnderRoot(file)) {
            YXLog.e("Ratels", "key=" + keyInfo + ";资源路径不在离线包目录内,不更新");
            return false;
        }
        if (resp.getStatus() == 0) {
            FileUtils.deleteAllFile(file);
            YXLog.d("Ratels", resp.getKeyInfo() + "失效,删除本地资源,不更新");
            return false;
        }
        try {
            if (!hashFile.exists()) {
                YXLog.d("Ratels", "key=" + resp.getKeyInfo() + ";没有对应的本地资源-->下载");
                return true;
            }
            String json = FileUtils.readStringFromFile(hashFile);
            Gson gson = new Gson();
            ConfigBean configBean = gson.fromJson(json, ConfigBean.class);
            if (!configBean.version.equals(resp.getVersion())) {  //版本号不同
                isDirty = true;
            }
            YXLog.d("Ratels", resp.getKeyInfo() + "版本比对:本地=" + configBean.version + ";线上=" + resp.getVersion() + ";已过期=" + isDirty);
            // With any nonzero priorityLevel, the outdated folder stays usable until the new
            // package replaces it.
            if (isDirty && resp.getPriorityLevel() == 0) {
                //不是强制更新&&本地资源已过期=删除本地资源
                FileUtils.deleteAllFile(file);
            }
        } catch (Exception e) {
            YXLog.e("Ratels", e);
            YXLog.e("Ratels", "版本比对异常:" + Log.getStackTraceString(e));
            ///避免本地离线资源破损
            isDirty = true;
        }
        return isDirty;
    }

    @Override
    public void uncompressAndReplace(WebVersionResp resp, File file) throws IOException {
        // Files not ending in .zip are ignored: nothing is unpacked and the downloaded file is
        // kept.
        if (file.getPath().endsWith(".zip")) {
            File keyFile = new File(WebConfig.PATH_ROOT, resp.getKeyInfo());
            if (!isUnderRoot(keyFile)) {
                throw new IOException("资源路径不在离线包目录内:" + resp.getKeyInfo());
            }
            // Marked before the delete, so a stop anywhere between the delete and the end of the
            // unzip is caught by Initer, which wipes the whole root.
            Utils.setStatus(Status.UPDATING);
            YXLog.d("Ratels", "解压&替换离线包->" + resp.getKeyInfo());
            FileUtils.deleteAllFile(keyFile);
            // Entries land relative to PATH_ROOT, not inside keyFile.
            ZipUtils.unZip(BaseApplication.get().getApplicationContext(), new FileInputStream(file), WebConfig.PATH_ROOT, true);
            FileUtils.deleteFile(file.getPath());
            Utils.setStatus(Status.DEFAULT);
        }
    }

    /**
     * Compares canonical paths, which resolve .. and symbolic links, and requires the root plus a
     * separator as prefix. With root /data/pkg, /data/pkg/a passes, while /data/pkg itself and
     * /data/pkgX fail. An IOException counts as outside.
     */
    private static boolean isUnderRoot(File file) {
        try {
            String root = new File(WebConfig.PATH_ROOT).getCanonicalPath();
            return file.getCanonicalPath().startsWith(root + File.separator);
        } catch (IOException e) {
            YXLog.e("Ratels", e);
            return false;
        }
    }
}
