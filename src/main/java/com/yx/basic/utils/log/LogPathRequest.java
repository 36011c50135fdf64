package com.yx.basic.utils.log;

import androidx.annotation.Keep;

/**
 * 日志上传路径: the access URL of an uploaded log file.
 */
@Keep
public class LogPathRequest {

    private String path;

    public void setPath(String path) {
        this.path = path;
    }
}
