/*
 * Decodes the authentication reply with the Wire codec, records any protocol error through the
 * base class and keeps the returned auth bitmap for getAuthBitmap. Decode I/O failures and other
 * exceptions go to separate base hooks with distinct mResult codes.
 */
package com.yx.quote.conduct.packet;

import app.push.AcAuthRsp;
import app.push.Currency;

import com.yx.quote.QuoteLog;
import com.yx.quote.conduct.common.DomainModelDataUtil;

import java.io.IOException;

import okio.Buffer;

/**
 * 鉴权回包
 */
public class AuthInPacket extends BaseInPacket {
    private static final String TAG = "AuthInPacket";

    /**
     * Remains 0 when decoding throws before the assignment.
     */
    private int mAuthBitmap = 0;

    public int getAuthBitmap() {
        return this.mAuthBitmap;
    }

    @Override
    protected void parserBody(Buffer msg) {
        try {
            AcAuthRsp resp = AcAuthRsp.CODEC.decode(msg);
            QuoteLog.i(TAG, "parserBody:" + resp.toString());
            Currency error = resp.error;
            // An error is passed on even when its code is 0; setProtolError reports only nonzero
            // codes, and the bitmap is read either way.
            if (error != null) {
                // 统一错误判断
                setProtolError(error, resp.toString());
            }
            mAuthBitmap = DomainModelDataUtil.intValue(resp.authBitmap);
        } catch (IOException e) {
            // IOException is caught first so it reaches parserError with -1114, apart from -1115
            // for any other exception.
            parserError(e.toString(), AcAuthRsp.class.getSimpleName(), "request");
            mResult = -1114;
        } catch (Exception e) {
            parserFailed(e.toString(), AcAuthRsp.class.getSimpleName(), "request");
            mResult = -1115;
        }
    }


    @Override
    public String toString() {
        return "AuthInPacket=>" + super.toString();
    }
}
