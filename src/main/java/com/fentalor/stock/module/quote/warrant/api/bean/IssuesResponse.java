/*
 * Holds the issuer list from getIssuesList, each entry an int id paired with a display name.
 */
package com.fentalor.stock.module.quote.warrant.api.bean;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class IssuesResponse {

    public List<IssuesBean> list;

    @Keep
    public static class IssuesBean {
        public IssuesBean(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int id;
        public String name;
    }
}
