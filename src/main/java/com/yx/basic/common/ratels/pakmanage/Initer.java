/*
 * Prepares the local package root at startup from the webapp.zip bundled in assets. It first wipes
 * the root if a previous install or update was left marked UPDATING. It does nothing more when the
 * root exists and Utils.isAssetDirty returns true. Otherwise it unpacks the asset into
 * WebConfig.FILES_DIR between UPDATING and DEFAULT status marks. Failures only set a flag that
 * PakManager reports.
 */
package com.yx.basic.common.ratels.pakmanage;

import android.util.Log;

import com.yx.basic.base.BaseApplication;
import com.yx.basic.common.ratels.Utils;
import com.yx.basic.common.ratels.WebConfig;
import com.yx.basic.utils.FileUtils;
import com.yx.basic.utils.ZipUtils;
import com.yx.basic.utils.log.YXLog;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

/**
 * 初始化离线包
 * 主要使用assets中的离线包
 **/
public class Initer {
  private boolean mExceptionFlag;

  public void initPackage() {
    try {
      // A leftover UPDATING means an earlier unzip or update never reached its reset to DEFAULT,
      // so the whole root is deleted, not just one package.
      if (Utils.getStatus() == Status.UPDATING) {
        YXLog.e("Ratels", "更新离线包异常或中断-->删除临时文件");
        FileUtils.deleteAllFile(new File(WebConfig.PATH_ROOT));
        Utils.setStatus(Status.DEFAULT);
      }
      if (FileUtils.isFileExists(WebConfig.PATH_ROOT)
          && Utils.isAssetDirty()) {
        YXLog.d("Ratels", "应用files文件夹下已存在离线包&&大于等于assets下的版本");
        return;
      }
      List<String> list = Arrays.asList(BaseApplication.get().getAssets().list(""));
      if (list == null || !list.contains("webapp.zip")) {
        YXLog.w("Ratels", "不存在内置离线包");
        return;
      }
      // Set before the long unzip so that an interrupted run is caught by the check at the top on
      // the next call; an IOException from unZip also leaves it set.
      Utils.setStatus(Status.UPDATING);
      YXLog.i("Ratels", "解压内置离线包--start");
      long s = System.currentTimeMillis();
      ZipUtils.unZip(BaseApplication.get().getApplicationContext(), "webapp.zip", WebConfig.FILES_DIR, true);   // 耗时操作
      YXLog.i("Ratels", "解压内置离线包--end;耗时=" + (System.currentTimeMillis() - s) + "ms");
      Utils.setStatus(Status.DEFAULT);
    } catch (IOException e) {
      YXLog.e("Ratels", e);
      YXLog.e("Ratels", "离线包初始化异常" + Log.getStackTraceString(e));
      // Never reset, so once set, PakManager.isExceptionFlag stays true for this instance.
      mExceptionFlag = true;
    }

  }

  public boolean isExceptionFlag() {
    return mExceptionFlag;
  }
}
