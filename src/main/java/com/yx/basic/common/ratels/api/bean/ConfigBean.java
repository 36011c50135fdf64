/*
 * Gson target for a package's local config.json; Updater.shouldUpdate reads only its version.
 */
package com.yx.basic.common.ratels.api.bean;

import androidx.annotation.Keep;

@Keep
public class ConfigBean {
    public String key;
    public String name;
    public String version;
    public String hash;
}
