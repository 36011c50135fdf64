/*
 * Holds a translated title and content, both starting as empty strings so an object with neither
 * set reads "" rather than null; the setters store whatever is passed, including null.
 */
package com.fentalor.stock.module.information.api.bean;

import androidx.annotation.Keep;

@Keep
public final class InformationTranslateBean {
    private String title = "";
    private String content = "";

    public final String getContent() {
        return this.content;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

}
