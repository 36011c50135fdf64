/*
 * Request for capital-flow K-line data: a list of codes, a count, a K-line type string and a long
 * offset, reachable only through getters and setters.
 */
package com.fentalor.stock.module.quote.api.request;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class CapitalFlowKlineRequest {
    /**
     * Null until set; the setter stores the caller's list object itself, so later changes to that
     * list show up here.
     */
    private List<String> codeList;
    private int count;
    private String ktype;
    private long offset;

    public List<String> getCodeList() {
        return this.codeList;
    }

    public int getCount() {
        return this.count;
    }

    public String getKtype() {
        return this.ktype;
    }

    public long getOffset() {
        return this.offset;
    }

    public void setCodeList(List<String> codeList) {
        this.codeList = codeList;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setKtype(String ktype) {
        this.ktype = ktype;
    }

    public void setOffset(long offset) {
        this.offset = offset;
    }
}
