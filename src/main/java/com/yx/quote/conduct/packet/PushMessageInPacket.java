/*
 * Reads a server push body as a UTF-8 string for getMessageStr, without further decoding.
 */
package com.yx.quote.conduct.packet;

import app.push.AcAuthRsp;

import java.nio.charset.Charset;

import okio.Buffer;

/**
 * 服务器推送的异步消息
 */
public class PushMessageInPacket extends BaseInPacket {
    private static final String TAG = "PushMessageInPacket";

    private String mMessageStr;

    public String getMessageStr() {
        return mMessageStr;
    }

    @Override
    protected void parserBody(Buffer msg) {
        try {
            // readString consumes every remaining byte, so the message spans the whole body.
            mMessageStr = msg.readString(Charset.forName("utf-8"));
        } catch (AssertionError e) {
            parserError(e.toString(), AcAuthRsp.class.getSimpleName(), "request");
            mResult = -1114;
        } catch (Throwable e) {
            parserFailed(e.toString(), AcAuthRsp.class.getSimpleName(), "request");
            mResult = -1115;
        }
    }

    @Override
    public String toString() {
        return "PushMessageInPacket=>" + super.toString();
    }
}
