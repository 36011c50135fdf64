/*
 * Supplies the ID card and face detection components, plus a release hook for cleanup.
 */
package com.yx.basic.common.faceid;

public interface FaceIDFactory {
    /**
     * 身份证检测
     */
    FaceIDCard getFaceIDCard();

    /**
     * face检测
     */
    FaceMegLive getFaceMegLive();

    /**
     * 释放资源
     */
    void release();
}
