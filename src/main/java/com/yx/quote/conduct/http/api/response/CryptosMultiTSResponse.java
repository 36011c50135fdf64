/*
 * Plain holder for a list of CryptosKLineResponse entries, with no conversion of its own.
 */
package com.yx.quote.conduct.http.api.response;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class CryptosMultiTSResponse {

    private List<CryptosKLineResponse> list;

    public List<CryptosKLineResponse> getList() {
        return list;
    }

    public void setList(List<CryptosKLineResponse> list) {
        this.list = list;
    }

}
