/*
 * Sends the FCM push token and device id to the device-register endpoint through a Retrofit
 * service. The authorization header comes from MessageHandler, and the public method wraps the
 * call with the base loader's observe.
 */
package com.fentalor.stock.module.push.api;

import com.fentalor.stock.module.push.api.request.FcmTokeRequestBody;
import com.yx.basic.model.http.engine.base.BaseLoader;
import com.yx.basic.model.http.engine.base.BaseResponse;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import app.message.MessageHandler;

public class PushLoader extends BaseLoader<PushLoader.PushService> {

    interface PushService {
        @POST("/yxpush-deviceregister/api/v1/fcm/operate")
        @Headers({"Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"})
        Observable<BaseResponse<String>> setFcmToken(@Header("Authorization")
                                                              String authorization,
                                   @Body FcmTokeRequestBody body);
    }


    public Observable<BaseResponse<String>> setFcmToken(String token,String deviceId){

        // The authorization is read on each call, so it reflects the current value; the request
        // body takes deviceId before token.
        return observe(mBaseServices.setFcmToken(MessageHandler.getInstance().getAuthorization(),
                new FcmTokeRequestBody(deviceId,token)));
    }

}
