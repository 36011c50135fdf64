/*
 * Fetches the package a WebVersionResp describes; Updater passes itself as the callback that
 * receives the result.
 */
package com.yx.basic.common.ratels.pakmanage;

import com.yx.basic.common.ratels.api.response.WebVersionResp;

public interface IDownloader {
  void download(WebVersionResp resp, IUpdater callback);
}
