/*
 * Face detection contract returning results as JSONObject streams: active detection starts from a
 * token, usage and uuid, while passive detection checks a supplied image.
 */
package com.yx.basic.common.faceid;

import io.reactivex.rxjava3.core.Observable;

import org.json.JSONObject;

public interface FaceMegLive {

    class MegLiveException extends Exception{
        public final int mErrorCode;
        public final String mErrorMessage;

        public MegLiveException(int errorCode, String errorMessage) {
            // The message joins code and text with a colon, so code 3 with text busy gives 3:busy.
            super(errorCode+":"+errorMessage);
            mErrorCode = errorCode;
            mErrorMessage = errorMessage;
        }
    }

    Observable<JSONObject> startActiveDetect(String token, String usage, String uuid);

    /**
     * 直接图片检测
     * @param image face 图片
     */
    Observable<JSONObject> startPassiveDetect(byte[] image, String token);

    void testPassiveDetect(String imgPath);

    /**
     * 释放资源
     */
    void release();

}
