/*
 * Path and file name constants for local web resources. The web app root is the webapp folder
 * under the global files directory.
 */
package com.yx.basic.common.ratels;

import com.yx.basic.common.Global;

import java.io.File;

public interface WebConfig {
    /** 外部文件路径 */
    String FILES_DIR = Global.FILES_DIR;
    String PATH_ROOT = FILES_DIR + File.separator + "webapp";
    String FILENAME_ZIP = "webapp.zip";
    String FILE_CONFIG = "config.json";
    String FILE_SCHEME = "file:///";
    String ASSETS_DIR = "android_asset";


}
