/*
 * Contract for notice entries that exposes the publish time, source, title and web URL, each as a
 * String.
 */
package com.yx.basic.model.http.api.ashare.response;

public abstract class BaseNotice {

    public abstract String getPublishTime();

    public abstract String getSource();

    public abstract String getTitle();

    public abstract String getWebUrl();
}
