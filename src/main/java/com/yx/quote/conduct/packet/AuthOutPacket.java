/*
 * Builds the authentication request: the constructor fixes the command at 5 and stores the token,
 * and buildRequest wraps the token in an AcAuthReq that the base class encodes.
 */
package com.yx.quote.conduct.packet;

import app.push.AcAuthReq;

import com.yx.quote.QuoteLog;

import com.squareup.wire.Message;

/**
 * 鉴权请求包
 */
public class AuthOutPacket extends BaseOutPacket {
    private static final String TAG = "AuthOutPacket";

    private String mAccessToken;

    public AuthOutPacket(String accessToken) {
        this.mCommand = 5;
        this.mAccessToken = accessToken;
    }


    @Override
    protected Message buildRequest() {
        // A fresh message is built from the same token on each call, so packBody and getBodyMsg
        // agree.
        AcAuthReq request = new AcAuthReq.AcAuthReqBuilder()
                .accessToken(mAccessToken).build();
        QuoteLog.i(TAG, "buildRequest: command=" + mCommand);
        return request;
    }

    @Override
    public String toString() {
        return "AuthOutPacket=>" + super.toString();
    }
}
