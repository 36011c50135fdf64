/*
 * Steps of updating offline web packages. checkUpdate selects packages with shouldUpdate, and a
 * downloader reports back through onDownloadSuccess or onDownloadFail. In Updater, a successful
 * download then goes through checkMd5 and uncompressAndReplace.
 */
package com.yx.basic.common.ratels.pakmanage;

import com.yx.basic.common.ratels.api.response.WebVersionResp;

import java.io.File;
import java.io.IOException;

public interface IUpdater {
  /**
   * 校验md5
   */
  boolean checkMd5(String originMd5, File file);

  /**
   * 离线包检测更新
   */
  void checkUpdate();

  void onDownloadFail(Exception e);

  void onDownloadSuccess(WebVersionResp response, File file);

  /**
   * 是否应该更新
   */
  boolean shouldUpdate(WebVersionResp resp);

  /**
   * 解压并替换
   */
  void uncompressAndReplace(WebVersionResp resp, File file) throws IOException;
}
