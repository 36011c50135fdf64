package com.yx.basic.model.http.api.user.request;

import androidx.annotation.Keep;

/**
 * 国家/地区列表请求body: the version of the list held locally.
 */
@Keep
public class CountryAreaRequest {

    private int version;

    public CountryAreaRequest(int version) {
        this.version = version;
    }

    public int getVersion() {
        return version;
    }
}
