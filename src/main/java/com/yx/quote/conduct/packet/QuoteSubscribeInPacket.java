/*
 * Decodes the server's reply to a subscribe or unsubscribe request. After the base parser runs,
 * mCommand 0x01 selects SubRsp and 0x02 selects UnSubRsp to decode the body. The reply's error
 * field goes to setProtolError. Decode failures are recorded in mResult rather than thrown.
 */
package com.yx.quote.conduct.packet;

import app.push.SubRsp;
import app.push.UnSubRsp;

import com.yx.quote.QuoteLog;

import java.io.IOException;
import java.nio.ByteBuffer;

import okio.Buffer;

public class QuoteSubscribeInPacket extends BaseInPacket {
    private static final String TAG = "SubscribeInPacket";

    /**
     * Set by parser from mCommand; any command other than 0x01 gives 2.
     */
    private int mMode = 1; // 订阅模式 1 订阅 2 取消订阅

    public int getMode() {
        return this.mMode;
    }

    @Override
    public Buffer parser(ByteBuffer byteBuffer, Buffer msg) {
        // mMode is derived after the base parser returns, from whatever mCommand holds at that
        // point.
        Buffer message = super.parser(byteBuffer, msg);
        if (mCommand == 0x01) {
            mMode = 1;
        } else {
            mMode = 2;
        }
        return message;
    }

    @Override
    protected void parserBody(Buffer msg) {
        try {
            // Commands other than 0x01 and 0x02 decode nothing, and this method then leaves the
            // error state as it was.
            if (mCommand == 0x01) {
                SubRsp rsp = SubRsp.CODEC.decode(msg);
                setProtolError(rsp.error, SubRsp.class.getSimpleName());
                if (isLogOpen()) {
                    QuoteLog.i(TAG, "parserBody:" + rsp.toString());
                }
            } else if (mCommand == 0x02) {
                UnSubRsp rsp = UnSubRsp.CODEC.decode(msg);
                setProtolError(rsp.error, UnSubRsp.class.getSimpleName());
                if (isLogOpen()) {
                    QuoteLog.i(TAG, "parserBody:" + rsp.toString());
                }
            }
        }
        catch(IOException ex) {
            // A decode IOException sets result -1114 and any other throwable sets -1115. The type
            // name reported is picked from mCommand the same way as for the decode.
            parserError(ex.toString(), mCommand == 0x01 ? SubRsp.class.getSimpleName() : UnSubRsp.class
                .getSimpleName(), "request");
            QuoteLog.i(TAG, ex.toString());
            this.mResult = -1114;
        }
        catch(Throwable ex) {
            parserFailed(ex.toString(), mCommand == 0x01 ? SubRsp.class.getSimpleName() : UnSubRsp.class
                .getSimpleName(), "request");
            QuoteLog.i(TAG, ex.toString());
            this.mResult = -1115;
        }
    }

    @Override
    public String toString() {
        return new StringBuilder("SubscribeInPacket").append("=>").append(super.toString()).toString();
    }
}
