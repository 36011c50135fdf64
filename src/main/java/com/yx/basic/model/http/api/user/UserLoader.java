/*
 * Exposes user-account HTTP calls as RxJava Observables for the rest of the app. The nested
 * Retrofit interface UserServices declares the endpoints: the HTTP verb and path, a Domain-Name
 * header naming trade_center, trade_center_inner or quote_info_center, a JSON or form
 * Content-Type, and how arguments become query parameters, path segments, JSON bodies or multipart
 * parts. UserLoader extends BaseLoader typed on that interface. Its public methods pack loose
 * arguments into request objects or string maps, call the inherited mBaseServices, and pass the
 * result through the inherited observe(). Two methods, checkTradePwd2FA and verifyLoginPassword,
 * receive the raw Retrofit Response and build a BaseResponse only after checking a signature
 * header. The class declares no fields, and queryCouponInfo is the only method that reads shared
 * state, the current user held by SingleManager.
 */
package com.yx.basic.model.http.api.user;

import android.text.TextUtils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.yx.basic.common.SingleManager;
import com.yx.basic.model.http.api.user.request.AlipayRequestBody;
import com.yx.basic.model.http.api.user.request.BindPhoneRequestBody;
import com.yx.basic.model.http.api.user.request.CaptchaActivateLoginRequestBody;
import com.yx.basic.model.http.api.user.request.CaptchaLoginRequestBody;
import com.yx.basic.model.http.api.user.request.CaptchaRequestBody;
import com.yx.basic.model.http.api.user.request.ChangeEmailRequest;
import com.yx.basic.model.http.api.user.request.CountryAreaRequest;
import com.yx.basic.model.http.api.user.request.FeedbackRequestBody;
import com.yx.basic.model.http.api.user.request.FundAccountLoginRequest;
import com.yx.basic.model.http.api.user.request.FundBindRequestBody;
import com.yx.basic.model.http.api.user.request.GuestRequestBody;
import com.yx.basic.model.http.api.user.request.LoginCounterRequest;
import com.yx.basic.model.http.api.user.request.LoginRequestBody;
import com.yx.basic.model.http.api.user.request.OneKeyLoginRequestBody;
import com.yx.basic.model.http.api.user.request.OrgUserVerifyBody;
import com.yx.basic.model.http.api.user.request.PhotoToStockRequest;
import com.yx.basic.model.http.api.user.request.QQWxRequestBody;
import com.yx.basic.model.http.api.user.request.QuoteCouponRequestBody;
import com.yx.basic.model.http.api.user.request.QuoteSkipRequestBody;
import com.yx.basic.model.http.api.user.request.RegisterRequestBody;
import com.yx.basic.model.http.api.user.request.ReplaceEmailRequestBody;
import com.yx.basic.model.http.api.user.request.ReplacePhoneRequestBody;
import com.yx.basic.model.http.api.user.request.ResetLoginPwdRequestBody;
import com.yx.basic.model.http.api.user.request.ResetTradePwdRequestBody;
import com.yx.basic.model.http.api.user.request.SaveUsQuoteStatementRequest;
import com.yx.basic.model.http.api.user.request.SelectModuleRequest;
import com.yx.basic.model.http.api.user.request.SetLoginPasswordRequestBody;
import com.yx.basic.model.http.api.user.request.SetTradePwdRequestBody;
import com.yx.basic.model.http.api.user.request.SigntureRequest;
import com.yx.basic.model.http.api.user.request.SinaWeiboRequestBody;
import com.yx.basic.model.http.api.user.request.SwitchClientIdReq;
import com.yx.basic.model.http.api.user.request.SwitchTradeAccountRequestBody;
import com.yx.basic.model.http.api.user.request.SwitchTraderStatusRequestBody;
import com.yx.basic.model.http.api.user.request.TradeLoginRequest;
import com.yx.basic.model.http.api.user.request.UpdateBaseUserInfoRequestBody;
import com.yx.basic.model.http.api.user.request.UpdateLoginPwdRequestBody;
import com.yx.basic.model.http.api.user.request.UpdateTradePwdRequestBody;
import com.yx.basic.model.http.api.user.request.UserBindRequestBody;
import com.yx.basic.model.http.api.user.request.UserConfigRequest;
import com.yx.basic.model.http.api.user.request.UserLoginInfoRequest;
import com.yx.basic.model.http.api.user.request.VerifyFundAccountWithPswRequest;
import com.yx.basic.model.http.api.user.request.VerifyLoginPasswordRequestBody;
import com.yx.basic.model.http.api.user.request.VerifyReplaceRequestBody;
import com.yx.basic.model.http.api.user.response.AdvertisingPopResponse;
import com.yx.basic.model.http.api.user.response.AlipaySignResponse;
import com.yx.basic.model.http.api.user.response.BMPTokenResp;
import com.yx.basic.model.http.api.user.response.CaptchaResponse;
import com.yx.basic.model.http.api.user.response.CheckPhoneResp;
import com.yx.basic.model.http.api.user.response.CosTokenResponse;
import com.yx.basic.model.http.api.user.response.CountryAreaResponse;
import com.yx.basic.model.http.api.user.response.CouponAdResponse;
import com.yx.basic.model.http.api.user.response.DeviceLoginBlogResponse;
import com.yx.basic.model.http.api.user.response.FlowSecurityCodeCaptchaResp;
import com.yx.basic.model.http.api.user.response.FlowSecurityCodeKeyResp;
import com.yx.basic.model.http.api.user.response.GuestLoginResponse;
import com.yx.basic.model.http.api.user.response.IPAddressResponse;
import com.yx.basic.model.http.api.user.response.IdentifyTypeResponse;
import com.yx.basic.model.http.api.user.response.IpIdentifyRes;
import com.yx.basic.model.http.api.user.response.LoginDeviceInfoResponse;
import com.yx.basic.model.http.api.user.response.LoginResponse;
import com.yx.basic.model.http.api.user.response.MessageCenterResponse;
import com.yx.basic.model.http.api.user.response.MessageResponse;
import com.yx.basic.model.http.api.user.response.NavigationResponse;
import com.yx.basic.model.http.api.user.response.OpenAccountJobStatusResponse;
import com.yx.basic.model.http.api.user.response.PhotoToStockResponse;
import com.yx.basic.model.http.api.user.response.ProAutoUpgradeResponse;
import com.yx.basic.model.http.api.user.response.PublicIPResponse;
import com.yx.basic.model.http.api.user.response.QueryFundAccountForgetPwdRes;
import com.yx.basic.model.http.api.user.response.QuoteCouponResponse;
import com.yx.basic.model.http.api.user.response.SelectModuleResponse;
import com.yx.basic.model.http.api.user.response.SelectProtocolInfoResponse;
import com.yx.basic.model.http.api.user.response.SpacInfoResp;
import com.yx.basic.model.http.api.user.response.ThirdPartyResponse;
import com.yx.basic.model.http.api.user.response.TradeStatusResponse;
import com.yx.basic.model.http.api.user.response.TradeTokenResponse;
import com.yx.basic.model.http.api.user.response.TraderInfoResponse;
import com.yx.basic.model.http.api.user.response.UserInfoResponse;
import com.yx.basic.model.http.api.user.response.UserOTPListResponse;
import com.yx.basic.model.http.api.user.response.UserUIConfigResponse;
import com.yx.basic.model.http.api.user.response.ValidatePhoneResponse;
import com.yx.basic.model.http.engine.base.BaseLoader;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.utils.SafetyUtil;

import io.reactivex.rxjava3.core.Observable;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Holds no state of its own. Every public method builds its request, calls the matching
 * UserServices method on the inherited mBaseServices, and returns whatever observe() makes of that
 * Observable. Subscribers therefore see the server's BaseResponse, except in the two methods that
 * map the raw Response themselves.
 */
public class UserLoader extends BaseLoader<UserLoader.UserServices> {
    /**
     * Retrofit reads the annotations on this package-private interface to build each request, so
     * callers outside the package reach these endpoints only through UserLoader's public wrappers.
     * Some names are overloaded, such as bindPhone, replaceEmail and getMessageList. Retrofit
     * accepts this because each overload carries its own verb, path and parameter annotations.
     */
    interface UserServices {
        @GET("/intel-trade/api/user/bind-phone/v1")
        @Headers({
                "Content-Type: application/x-www-form-urlencoded",
                "Domain-Name: trade_center"
        })
        Observable<BaseResponse<Object>> bindPhone(@Query("areaCode") String areaCode,
                                                   @Query("captcha") String captcha,
                                                   @Query("password") String password,
                                                   @Query("phoneNumber") String phoneNumber);

        /**
         * Overload that posts a BindPhoneRequestBody as JSON to the v2 path instead of using query
         * parameters. The same body type is also posted by orgUserBindPhone and orgUserBindEmail,
         * each to its own path.
         */
        @POST("/intel-trade/api/user/bind-phone/v2")
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"
        })
        Observable<BaseResponse<Object>> bindPhone(@Body BindPhoneRequestBody body);

        /**
         * Takes one query parameter, registNumber. The public verifyOrgRegisterNumber forwards its
         * argument unchanged.
         */
        @GET("/intel-trade/api/user/verify-org-regist-number/v1")
        @Headers({
                "Content-Type: application/x-www-form-urlencoded",
                "Domain-Name: trade_center"
        })
        Observable<BaseResponse<Object>> verifyOrgRegisterNumber(@Query("registNumber") String registNumber);


        /**
         * Opens a run of POST endpoints whose body is a plain Map<String, String> instead of a
         * request class. The keys are fixed by the public wrappers; here
         * requestFlowSecurityCodeCaptcha puts only account. Because of this, a renamed key changes
         * what the server receives without any compile error.
         */
        @POST("/intel-trade/api/user/get-flowCode-otp/v1")
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"
        })
        Observable<BaseResponse<FlowSecurityCodeCaptchaResp>> requestFlowSecurityCodeCaptcha(@Body Map<String, String> reqMap);


        /**
         * Body keys come from the public requestFlowSecurityCodeKey: account, otp, randomCode and
         * secret. The wrapper's otpCode parameter is sent under the key otp, so the map key, not
         * the Java parameter name, is what reaches the server.
         */
        @POST("/intel-trade/api/user/verify-flowCode-otp/v1")
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"
        })
        Observable<BaseResponse<FlowSecurityCodeKeyResp>> requestFlowSecurityCodeKey(@Body Map<String, String> reqMap);

        /**
         * Responds with the same FlowSecurityCodeKeyResp type as the previous endpoint. Its
         * wrapper sends the old value under oldSecret and the new one under secret.
         */
        @POST("/intel-trade/api/user/update-flowCode-secret/v1")
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"
        })
        Observable<BaseResponse<FlowSecurityCodeKeyResp>> requestModifySecurityCodePassword(@Body Map<String, String> reqMap);

        /**
         * Called with an empty map by requestCloseFlowSecurityCode, so the POST still carries a
         * body, but one with no fields.
         */
        @POST("/intel-trade/api/user/close-flowCode/v1")
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"
        })
        Observable<BaseResponse<Object>> requestCloseFlowSecurityCode(@Body Map<String, String> reqMap);

        /**
         * The public checkUserOTP fills exactly two keys, otpCode and otpType, both as strings.
         */
        @POST("/intel-trade/api/user/user-otp-check/v1")
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"
        })
        Observable<BaseResponse<Object>> requestCheckUserOTP(@Body Map<String, String> reqMap);

        /**
         * The public requestUserOTPList posts an empty HashMap here and reads the result as
         * UserOTPListResponse.
         */
        @POST("/intel-trade/api/user/user-otp-list/v1")
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"
        })
        Observable<BaseResponse<UserOTPListResponse>> requestUserOTPList(@Body Map<String, String> reqMap);

        /**
         * This endpoint and the next take a map holding only account and share the response type
         * QueryFundAccountForgetPwdRes. They differ only in path.
         */
        @POST("/intel-trade/api/user/send-account-reset-phone-captcha/v1")
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"
        })
        Observable<BaseResponse<QueryFundAccountForgetPwdRes>> queryFundAccountPhone(@Body Map<String, String> reqMap);

        /**
         * Same body shape as queryFundAccountPhone; the public queryFundAccountEmail fills account
         * the same way.
         */
        @POST("/intel-trade/api/user/send-account-reset-email-captcha/v1")
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"
        })
        Observable<BaseResponse<QueryFundAccountForgetPwdRes>> queryFundAccountEmail(@Body Map<String, String> reqMap);

        /**
         * POST with neither body nor parameters. The public resetFundPasswordByEmail forwards to
         * it directly.
         */
        @POST("/intel-trade/api/user/forget-trade-password/v1")
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"
        })
        Observable<BaseResponse<Object>> requestResetFundPasswordByEmail();

        /**
         * Body keys are account, captcha and captchaType. captchaType arrives as a decimal string
         * because the map holds only Strings.
         */
        @POST("/intel-trade/api/user/account-password-reset/v1")
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"
        })
        Observable<BaseResponse<Object>> verifyFundAccountPhoneCaptcha(@Body Map<String, String> reqMap);

        /**
         * captcha and the int type go on the query string. Retrofit writes the int as its decimal
         * text, so type 2 becomes type=2.
         */
        @GET("/intel-trade/api/user/check-phone-captcha/v1")
        @Headers({
                "Content-Type: application/x-www-form-urlencoded",
                "Domain-Name: trade_center"
        })
        Observable<BaseResponse<CaptchaResponse>> verifyCaptcha(@Query("captcha") String captcha,
                                                                @Query("type") int type);

        /**
         * Five query parameters. The public verifyCaptchaWithPhone passes them in declaration
         * order: areaCode, captcha, phoneNumber, type, userType.
         */
        @GET("/intel-trade/api/user/check-captcha-with-phone/v1")
        @Headers({
                "Content-Type: application/x-www-form-urlencoded",
                "Domain-Name: trade_center"
        })
        Observable<BaseResponse<CaptchaResponse>> verifyCaptchaWithPhone(@Query("areaCode") String areaCode,
                                                                         @Query("captcha") String captcha,
                                                                         @Query("phoneNumber") String phoneNumber,
                                                                         @Query("type") int type,
                                                                         @Query("userType") int userType);

        @Deprecated
        @PUT("/intel-trade/api/user/replace-email/v1")
        @Headers({
                "Content-Type: application/x-www-form-urlencoded",
                "Domain-Name: trade_center"
        })
        Observable<BaseResponse<Object>> replaceEmail(@Query("email") String email,
                                                      @Query("password") String password);

        /**
         * Receives the ReplaceEmailRequestBody that the three-argument public replaceEmail builds
         * from email, captcha and password.
         */
        @PUT("/intel-trade/api/user/replace-email/v2")
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"
        })
        Observable<BaseResponse<Object>> replaceEmail(@Body ReplaceEmailRequestBody body);

        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"
        })
        @PUT("/intel-trade/api/user/replace-phone/v1")
        Observable<BaseResponse<Object>> replacePhone(@Body ReplacePhoneRequestBody body);

        /**
         * PUT whose VerifyReplaceRequestBody is supplied whole by the caller of
         * verifyReplacePhone.
         */
        @PUT("/intel-trade/api/user/verify-replace-phone/v1")
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"
        })
        Observable<BaseResponse<Object>> verifyReplacePhone(@Body VerifyReplaceRequestBody body);

        /**
         * bindTokenApp, unbindTokenApp and tokenCodeLogin all post string maps. bindTokenApp sends
         * only code, unbindTokenApp adds checkWay, and tokenCodeLogin sends the login map built in
         * the public method of the same name.
         */
        @POST("/intel-trade/api/user/bindLoginToken/v1")
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"
        })
        Observable<BaseResponse<Object>> bindTokenApp(@Body Map<String, String> reqMap);

        /**
         * checkWay reaches this map as a decimal string, so checkWay 1 is sent as "1".
         */
        @POST("/intel-trade/api/user/unbindLoginToken/v1")
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"
        })
        Observable<BaseResponse<Object>> unbindTokenApp(@Body Map<String, String> reqMap);

        /**
         * The only map-bodied endpoint here that yields a LoginResponse. userType is present in
         * the body only when the wrapper's loginType is not 2.
         */
        @POST("/intel-trade/api/user/loginToken/v1")
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"
        })
        Observable<BaseResponse<LoginResponse>> tokenCodeLogin(@Body Map<String, String> reqMap);

        /**
         * PUT with the caller's UpdateLoginPwdRequestBody, forwarded unchanged by updateLoginPwd.
         */
        @PUT("/intel-trade/api/user/update-login-password/v1")
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"
        })
        Observable<BaseResponse<Object>> updateLoginPwd(@Body UpdateLoginPwdRequestBody body);

        /**
         * updateTradePwd and updateTradePwd2FA accept the same UpdateTradePwdRequestBody. The
         * first is a PUT under the user paths, the second a POST under the account paths.
         */
        @PUT("/intel-trade/api/user/update-trade-password/v1")
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"
        })
        Observable<BaseResponse<Object>> updateTradePwd(@Body UpdateTradePwdRequestBody body);

        /**
         * Shares its body type with updateTradePwd, so both calls see any change to
         * UpdateTradePwdRequestBody.
         */
        @POST("/intel-trade/api/account/app-modify-trade-pwd-2fa/v1")
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"
        })
        Observable<BaseResponse<Object>> updateTradePwd2FA(@Body UpdateTradePwdRequestBody body);


        /**
         * PUT with the caller's UpdateBaseUserInfoRequestBody, passed through by
         * updateBaseUserInfo.
         */
        @PUT("/intel-trade/api/user/update-base-user-info/v1")
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"
        })
        Observable<BaseResponse<Object>> updateBaseUserInfo(@Body UpdateBaseUserInfoRequestBody body);

        /**
         * userType is an int here. The public validatePhone derives it from a boolean: 1 when
         * isOrg is true, 0 when it is false.
         */
        @Headers({
                "Content-Type: application/x-www-form-urlencoded",
                "Domain-Name: trade_center"
        })
        @GET("/intel-trade/api/user/check-phone/v1")
        Observable<BaseResponse<ValidatePhoneResponse>> validatePhone(@Query("areaCode") String areaCode,
                                                                      @Query("phoneNumber") String phoneNumber,
                                                                      @Query("userType") int userType);

        /**
         * Same query shape as verifyCaptcha, captcha plus an int type, on the email captcha path.
         */
        @GET("/intel-trade/api/user/check-email-captcha/v1")
        @Headers({
                "Content-Type: application/x-www-form-urlencoded",
                "Domain-Name: trade_center"
        })
        Observable<BaseResponse<CaptchaResponse>> checkEmailCaptcha(@Query("captcha") String captcha,
                                                                    @Query("type") int type);

        /**
         * 校验交易密码
         *
         * @param password 交易密码
         */
        @GET("/intel-trade/api/user/check-trade-password/v1")
        @Headers({
                "Content-Type: application/x-www-form-urlencoded",
                "Domain-Name: trade_center"
        })
        Observable<BaseResponse<Object>> checkTradePwd(@Query("password") String password);

        /**
         * 校验登录密码
         */
        @POST("/intel-trade/api/user/password/check/v1")
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"
        })
        Observable<Response<JsonObject>> verifyLoginPassword(@Body VerifyLoginPasswordRequestBody body);


        /**
         * 交易密码2FA校验
         */
        @POST("/intel-trade/api/account/app-verify-trade-pwd-2fa/v1")
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"
        })
        Observable<Response<JsonObject>> checkTradePwd2FA(@Body SetTradePwdRequestBody body);

        /**
         * 设置交易密码2FA
         */
        @POST("/intel-trade/api/account/app-set-trade-pwd-2fa/v1")
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"
        })
        Observable<BaseResponse<Object>> setTradePwd2FA(@Body SetTradePwdRequestBody body);


        /**
         * 校验手机号
         */
        @GET("/intel-trade/api/user/new-check-phone/v1")
        @Headers({
                "Content-Type: application/x-www-form-urlencoded",
                "Domain-Name: trade_center"
        })
        Observable<BaseResponse<CheckPhoneResp>> checkPhone(@Query("areaCode") String areaCode,
                                                            @Query("phoneNumber") String op);

        /*****************************    登录、注册   ***********************************************
         */
        @POST("/intel-trade/api/user/login/v1")
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"
        })
        Observable<BaseResponse<LoginResponse>> login(@Body LoginRequestBody body);

        /**
         * Takes the same LoginRequestBody as login, orgEmailLogin, orgPhonePwdLogin and
         * phonePwdLogin. Among these five methods only the path differs.
         */
        @POST("intel-trade/api/user/password/login/v2")
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"
        })
        Observable<BaseResponse<LoginResponse>> loginAggregation(@Body LoginRequestBody body);

        /**
         * CaptchaLoginRequestBody is shared by this endpoint and by orgEmailActivateLogin,
         * orgCaptchaLogin, orgDeviceCaptchaLoginAggregation, bindLoginCounter, phoneCaptchaLogin,
         * phoneCaptchaRegisterLogin and captchaRegisterLoginAggregation. A change to that class
         * therefore affects all of these calls.
         */
        @POST("/aggregation-server/api/captcha-login-aggregation/v1")
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"
        })
        Observable<BaseResponse<LoginResponse>> phoneCaptchaLoginAggregation(@Body CaptchaLoginRequestBody body);

        /**
         * This endpoint and the next post the same CaptchaActivateLoginRequestBody. This one goes
         * to an intel-trade path, the next to an aggregation-server path.
         */
        @POST("/intel-trade/api/user/phone-captcha-activate-login/v1")
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"
        })
        Observable<BaseResponse<LoginResponse>> phoneCaptchaActivateLogin(@Body CaptchaActivateLoginRequestBody body);

        /**
         * Aggregation-server counterpart of phoneCaptchaActivateLogin, with the same body type and
         * response type.
         */
        @POST("/aggregation-server/api/captcha-activate-login-aggregation/v1")
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"
        })
        Observable<BaseResponse<LoginResponse>> phoneCaptchaActivateLoginAggregation(@Body CaptchaActivateLoginRequestBody body);

        /**
         * Posts a CaptchaLoginRequestBody to an aggregation-server path and yields LoginResponse.
         * orgEmailActivateLogin forwards to it unchanged.
         */
        @POST("/aggregation-server/api/org-user-login-activate-aggregation/v1")
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"
        })
        Observable<BaseResponse<LoginResponse>> orgEmailActivateLogin(@Body CaptchaLoginRequestBody body);

        /**
         * Same body and response types as orgEmailActivateLogin, on its own aggregation-server
         * path.
         */
        @POST("/aggregation-server/api/org-user-phone-captcha-login-aggregation/v1")
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"
        })
        Observable<BaseResponse<LoginResponse>> orgCaptchaLogin(@Body CaptchaLoginRequestBody body);

        /**
         * orgEmailLogin and orgPhonePwdLogin both post LoginRequestBody and differ only in path.
         */
        @POST("/aggregation-server/api/org-user-email-password-login-aggregation/v1")
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"
        })
        Observable<BaseResponse<LoginResponse>> orgEmailLogin(@Body LoginRequestBody body);

        /**
         * Counterpart of orgEmailLogin with the same body type on a different aggregation-server
         * path.
         */
        @POST("/aggregation-server/api/org-user-phone-password-login-aggregation/v1")
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"
        })
        Observable<BaseResponse<LoginResponse>> orgPhonePwdLogin(@Body LoginRequestBody body);


        /**
         * POST with no body or parameters. The public unRegister forwards to it directly.
         */
        @POST("/intel-trade/api/user/cancel/v1")
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"
        })
        Observable<BaseResponse<Object>> unRegister();


        /**
         * The type argument replaces the {type} segment of the path. Retrofit URL-encodes it and
         * refuses a null value when it builds the request.
         */
        @POST("/intel-trade/api/user/add-extend-status/v1/{type}")
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"
        })
        Observable<BaseResponse<Object>> addExtendStatus(@Path("type") String type);


        /**
         * Unlike its neighbours, this takes a raw OkHttp RequestBody. The bytes orgEmailVerify
         * builds are sent as they are, without going through a converter.
         */
        @POST("/intel-trade/api/user/org-email-verify-login/v1")
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"
        })
        Observable<BaseResponse<Object>> orgEmailVerify(@Body RequestBody body);

        /**
         * Posts the caller's OrgUserVerifyBody and answers with a LoginResponse.
         */
        @POST("/intel-trade/api/user/org-user-verify-login/v1")
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"
        })
        Observable<BaseResponse<LoginResponse>> orgUserVerify(@Body OrgUserVerifyBody body);

        /**
         * Posts the caller's SigntureRequest; the public postSignture forwards it unchanged.
         */
        @POST("/intel-trade/api/user/new-stock-risk-autograph/v1")
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"
        })
        Observable<BaseResponse<Object>> postSignture(@Body SigntureRequest request);

        /**
         * Posts a FeedbackRequestBody under the config path, not the user path.
         */
        @POST("/intel-trade/api/config/add-feedback/v1")
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"
        })
        Observable<BaseResponse<Object>> feedback(@Body FeedbackRequestBody body);

        /**
         * 获取用户信息聚合接口
         */
        @GET("/intel-trade/api/user/get-current-user/v1")
        @Headers({
                "Content-Type: application/x-www-form-urlencoded",
                "Domain-Name: trade_center"
        })
        Observable<BaseResponse<UserInfoResponse>> getUserInfoAggregation(@Query("activateToken") boolean activateToken);


        /**
         * 获取用户信息
         *
         */
        @GET("/intel-trade/api/user/get-current-user/v1")
        @Headers({
                "Content-Type: application/x-www-form-urlencoded",
                "Domain-Name: trade_center"
        })
        Observable<BaseResponse<UserInfoResponse>> getUserInfo();

        /**
         * Bodiless POST that reads TraderInfoResponse. Its counterpart below posts a
         * SwitchTraderStatusRequestBody.
         */
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"
        })
        @POST("/intel-trade/api/user/get-user-org-trader-info/v1")
        Observable<BaseResponse<TraderInfoResponse>> getUserOrgTraderInfo();

        /**
         * The body comes whole from the caller of switchUserOrgTraderInfo.
         */
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"
        })
        @POST("/intel-trade/api/user/switch-user-org-trader-info/v1")
        Observable<BaseResponse<Object>> switchUserOrgTraderInfo(@Body SwitchTraderStatusRequestBody body);

        /**
         * 根据服务码查询协议信息
         *
         * @param op serviceCode
         */
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center_inner"
        })
        @POST("/config-manager/api/select-protocol-info/v1")
        Observable<BaseResponse<SelectProtocolInfoResponse>> selectProtocolInfo(@Query("serviceCode") String op);

        /**
         * 获取模块列表配置
         */
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center_inner"
        })
        @POST("config-manager/api/select-module-list/v1")
        Observable<BaseResponse<SelectModuleResponse>> getSelectModuleListConfig(@Body SelectModuleRequest request);

        /**
         * Posts a CountryAreaRequest to config-manager with the trade_center_inner Domain-Name
         * header.
         */
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center_inner"
        })
        @POST("/config-manager/api/get-country-area/v1")
        Observable<BaseResponse<CountryAreaResponse>> getCountryArea(@Body CountryAreaRequest request);

        @Deprecated
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"
        })
        @POST("/intel-trade/api/user/feedback-tokens/v1")
        Observable<BaseResponse<CosTokenResponse>> getCosToken();

        /**
         * This endpoint and the next two all take a UserLoginInfoRequest. The wrappers set only
         * deviceId, plus deviceName for modifyDeviceName.
         */
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"
        })
        @POST("/intel-trade/api/user/modifyDeviceName/v1")
        Observable<BaseResponse<Object>> modifyDeviceName(@Body UserLoginInfoRequest loginInfoRequest);

        /**
         * Returns DeviceLoginBlogResponse for the deviceId set by getListLoginLog.
         */
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"
        })
        @POST("/intel-trade/api/user/listLoginLog/v1")
        Observable<BaseResponse<DeviceLoginBlogResponse>> getListLoginLog(@Body UserLoginInfoRequest request);

        /**
         * Reached through the public kickoutToken, whose name differs from this method's.
         */
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"
        })
        @POST("/intel-trade/api/user/kickout/v1")
        Observable<BaseResponse<Object>> kickOut(@Body UserLoginInfoRequest request);

        /**
         * Bodiless POST that answers with a full LoginResponse.
         */
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"
        })
        @POST("/intel-trade/api/user/refreshToken/v1")
        Observable<BaseResponse<LoginResponse>> refreshToken();

        /**
         * The data of this response is a bare String rather than a response class.
         */
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"
        })
        @POST("/intel-trade/api/user/getSecretKey/v1")
        Observable<BaseResponse<String>> generateTokenSecret();

        /**
         * Goes to user-account-server paths while still sending the trade_center Domain-Name
         * header.
         */
        @GET("/user-account-server/api/get-open-account-job-status/v1")
        @Headers({
                "Content-Type: application/x-www-form-urlencoded",
                "Domain-Name: trade_center"
        })
        Observable<BaseResponse<OpenAccountJobStatusResponse>> getOpenAccountJobStatus();


        /**
         * logout and tradeLogout are both parameterless GETs on neighbouring user paths.
         */
        @GET("/intel-trade/api/user/logout/v1")
        @Headers({
                "Content-Type: application/x-www-form-urlencoded",
                "Domain-Name: trade_center"
        })
        Observable<BaseResponse<Object>> logout();

        /**
         * Counterpart of logout on the trade-logout path.
         */
        @Headers({
                "Content-Type: application/x-www-form-urlencoded",
                "Domain-Name: trade_center"
        })
        @GET("/intel-trade/api/user/trade-logout/v1")
        Observable<BaseResponse<Object>> tradeLogout();

        /**
         * 获取所有的登录设备列表
         */
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"
        })
        @POST("/intel-trade/api/user/getOnlineTokens/v1")
        Observable<BaseResponse<LoginDeviceInfoResponse>> getAllLoginDevice();


        /**
         * Posts a GuestRequestBody and reads GuestLoginResponse.
         */
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"
        })
        @POST("/intel-trade/api/user/guests/v1")
        Observable<BaseResponse<GuestLoginResponse>> guestLogin(@Body GuestRequestBody guestRequestBody);

        /**
         * This endpoint and the next two share CaptchaRequestBody and CaptchaResponse and differ
         * only in path. getCaptchaWithTicket posts the same body type to a v3 path.
         */
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"
        })
        @POST("/intel-trade/api/user/send-phone-captcha/v1")
        Observable<BaseResponse<CaptchaResponse>> getCaptcha(@Body CaptchaRequestBody body);

        /**
         * Email counterpart of getCaptcha with an identical signature.
         */
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"
        })
        @POST("/intel-trade/api/user/send-email-captcha/v1")
        Observable<BaseResponse<CaptchaResponse>> getEmailCaptcha(@Body CaptchaRequestBody body);

        /**
         * Third captcha sender with the same body and response types as the previous two.
         */
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"
        })
        @POST("/intel-trade/api/user/send-selectEmail-captcha/v1")
        Observable<BaseResponse<CaptchaResponse>> getSelectedEmailCaptcha(@Body CaptchaRequestBody body);

        /**
         * The device query parameter is always "0" when called through the public checkIpAddress.
         */
        @GET("/product-server/api/get-user-quotation-info-new/v2")
        @Headers({
                "Content-Type: application/x-www-form-urlencoded",
                "Domain-Name: trade_center"
        })
        Observable<BaseResponse<IPAddressResponse>> checkIpAddress(@Query("device") String device);

        /**
         * 验证邀请码是否生效
         */
        @GET("/intel-trade/api/user/verify-invite-code/v1")
        @Headers({
                "Content-Type: application/x-www-form-urlencoded",
                "Domain-Name: trade_center"
        })
        Observable<BaseResponse<Object>> checkInviteCode(@QueryMap Map<String, String> map);

        /**
         * 获取邀请配置
         */
        @GET("/market/activity-server-sg/api/get_my_invite_config/v1")
        @Headers({
                "Content-Type: application/x-www-form-urlencoded",
                "Domain-Name: trade_center"
        })
        Observable<BaseResponse<String>> getUserInviteConfig();

        /**
         * 绑定邀请码
         */
        @POST("/intel-trade/api/user/bind-invite-code-relation/v1")
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"
        })
        Observable<BaseResponse<Object>> bindingInviteRelation(@Body Map<String, String> map);

        /**
         * 获取消息
         */
        @GET("/message-center/api/v1/multigetmsg")
        @Headers({
                "Content-Type: application/x-www-form-urlencoded",
                "Domain-Name: trade_center_inner"
        })
        Observable<BaseResponse<MessageResponse>> getMessage(@Query("pushType") String pushType);

        /**
         * 获取消息列表
         *
         * @param opt    before 或 after，标识获取time时刻前或后的count条消息
         * @param count  消息条数
         * @param time   时间点
         */
        @Headers({
                "Content-Type: application/x-www-form-urlencoded",
                "Domain-Name: trade_center_inner"
        })
        @GET("/message-center/api/v1/getmsg")
        Observable<BaseResponse<MessageResponse>> getMessageList(@Query("count") int count,
                                                                 @Query("time") long time,
                                                                 @Query("opt") String opt);

        /**
         * No-argument overload of getMessageList with its own path and Domain-Name header,
         * returning MessageCenterResponse. The public getMessageLatestList calls this one, while
         * the public getMessageList calls the three-argument form.
         */
        @Headers({
                "Content-Type: application/x-www-form-urlencoded",
                "Domain-Name: trade_center"
        })
        @GET("/intel-trade/api/message/v2/getmsg")
        Observable<BaseResponse<MessageCenterResponse>> getMessageList();

        /**
         * 获取弹窗消息列表
         *
         * @param showPage 显示界面
         */
        @Headers({
                "Content-Type: application/x-www-form-urlencoded",
                "Domain-Name: quote_info_center"
        })
        @GET("/news-configserver/api/v1/query/get-pop-msg")
        Observable<BaseResponse<MessageResponse>> getPopMessage(@Query("show_page") int showPage);

        /**
         * 广告弹窗接口查询
         *
         * @param showPage 显示界面
         */
        @GET("/intel-trade/api/message-ad/get-advertising-pop/v1")
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"
        })
        Observable<BaseResponse<AdvertisingPopResponse>> queryAdvertisingPop(@Query("showPage") int showPage);

        /**
         * 优惠券查询
         *
         * @param uuid 用户uuid
         * @param market 市场
         */
        @Headers({
                "Content-Type: application/x-www-form-urlencoded",
                "Domain-Name: quote_info_center"
        })
        @GET("/news-configserver/api/v1/pro-kupon-release")
        Observable<BaseResponse<CouponAdResponse>> queryCouponInfo(@Query("market") String market,
                                                                   @Query("uuid") long uuid);

        /**
         * PUT whose only input is the msgid query parameter; no body is sent.
         */
        @Headers({
                "Content-Type: application/x-www-form-urlencoded",
                "Domain-Name: trade_center_inner"
        })
        @PUT("/message-center/api/v1/closemsg")
        Observable<BaseResponse<Object>> markMessage(@Query("msgid") String id);

        /**
         * pageUrl is sent as a query parameter, which Retrofit URL-encodes.
         */
        @GET("/intel-trade/api/message-notify/get-note-msg/v1")
        @Headers({
                "Content-Type: application/x-www-form-urlencoded",
                "Domain-Name: trade_center"
        })
        Observable<BaseResponse<MessageResponse>> getNoteMessage(@Query("pageUrl") String pageUrl);

        /**
         * Posts a QQWxRequestBody under the intel-trade paths and yields LoginResponse.
         * qqAuthorize sends the same body type but reads ThirdPartyResponse instead.
         */
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"
        })
        @POST("/intel-trade/api/user/sign-in-wechat-open/v1")
        Observable<BaseResponse<LoginResponse>> wxAuthorize(@Body QQWxRequestBody qqWxRequestBody);


        /**
         * hkWxAuthorizeAggregation and wxAuthorizeAggregation declare the same path, headers and
         * body type, so the two produce the same HTTP request.
         */
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"
        })
        @POST("/aggregation-server/api/wechat-login-aggregation/v1")
        Observable<BaseResponse<LoginResponse>> hkWxAuthorizeAggregation(@Body QQWxRequestBody qqWxRequestBody);

        /**
         * Its public wrapper forwards the caller's QQWxRequestBody unchanged.
         */
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"
        })
        @POST("/aggregation-server/api/wechat-login-aggregation/v1")
        Observable<BaseResponse<LoginResponse>> wxAuthorizeAggregation(@Body QQWxRequestBody qqWxRequestBody);

        /**
         * Posts an OneKeyLoginRequestBody to an aggregation-server path and yields LoginResponse.
         */
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"
        })
        @POST("/aggregation-server/api/one-click-register-aggregation/v1")
        Observable<BaseResponse<LoginResponse>> oneKeyLoginAggregation(@Body OneKeyLoginRequestBody body);

        /**
         * orgUserBindPhone and orgUserBindEmail both post a BindPhoneRequestBody; they differ only
         * in path.
         */
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"
        })
        @POST("/intel-trade/api/user/bind-user-phone/v1")
        Observable<BaseResponse<Object>> orgUserBindPhone(@Body BindPhoneRequestBody body);

        /**
         * Email counterpart of orgUserBindPhone, using the same request class.
         */
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"
        })
        @POST("/intel-trade/api/user/bind-user-email/v1")
        Observable<BaseResponse<Object>> orgUserBindEmail(@Body BindPhoneRequestBody body);


        /**
         * Another user of CaptchaLoginRequestBody, on an aggregation-server path.
         */
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"
        })
        @POST("/aggregation-server/api/org-user-device-captcha-login-aggregation/v1")
        Observable<BaseResponse<LoginResponse>> orgDeviceCaptchaLoginAggregation(@Body CaptchaLoginRequestBody body);

        /**
         * alipayAuthorizeAggregation and alipayBind post AlipayRequestBody. alipayUnBind below is
         * a bodiless DELETE.
         */
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"
        })
        @POST("/aggregation-server/api/alipay-login-aggregation/v1")
        Observable<BaseResponse<LoginResponse>> alipayAuthorizeAggregation(@Body AlipayRequestBody body);

        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"
        })
        @POST("/intel-trade/api/user/alipay-bind/v1")
        Observable<BaseResponse<Object>> alipayBind(@Body AlipayRequestBody body);

        /**
         * DELETE with no parameters.
         */
        @Headers({
                "Content-Type: application/x-www-form-urlencoded",
                "Domain-Name: trade_center"
        })
        @DELETE("/intel-trade/api/user/alipay-unbind/v1")
        Observable<BaseResponse<Object>> alipayUnBind();

        /**
         * sinaWeiboAuthorizeAggregation and sinaWeiboBind post SinaWeiboRequestBody.
         * sinaWeiboUnBind is a bodiless DELETE.
         */
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"
        })
        @POST("/aggregation-server/api/weibo-login-aggregation/v1")
        Observable<BaseResponse<LoginResponse>> sinaWeiboAuthorizeAggregation(@Body SinaWeiboRequestBody body);

        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"
        })
        @POST("/intel-trade/api/user/weibo-bind/v1")
        Observable<BaseResponse<Object>> sinaWeiboBind(@Body SinaWeiboRequestBody body);

        /**
         * DELETE with no parameters, like alipayUnBind and wxUnBind.
         */
        @Headers({
                "Content-Type: application/x-www-form-urlencoded",
                "Domain-Name: trade_center"
        })
        @DELETE("/intel-trade/api/user/weibo-unbind/v1")
        Observable<BaseResponse<Object>> sinaWeiboUnBind();

        /**
         * registerAggregation and thirtyPartRegisterAggregation both post a RegisterRequestBody to
         * aggregation-server paths. register sends the same type to an intel-trade path.
         */
        @POST("/aggregation-server/api/sign-aggregation/v1")
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"
        })
        Observable<BaseResponse<LoginResponse>> registerAggregation(@Body RegisterRequestBody body);

        /**
         * Same body and response types as registerAggregation, on its own path.
         */
        @POST("/aggregation-server/api/third-sign-aggregation/v1")
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"
        })
        Observable<BaseResponse<LoginResponse>> thirtyPartRegisterAggregation(@Body RegisterRequestBody body);

        /**
         * Yields ThirdPartyResponse rather than LoginResponse.
         */
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"
        })
        @POST("/intel-trade/api/user/sign-in-qq-open/v1")
        Observable<BaseResponse<ThirdPartyResponse>> qqAuthorize(@Body QQWxRequestBody qqWxRequestBody);

        /**
         * Posts a LoginRequestBody to the login-phone-pwd path.
         */
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"
        })
        @POST("/intel-trade/api/user/login-phone-pwd/v1")
        Observable<BaseResponse<LoginResponse>> phonePwdLogin(@Body LoginRequestBody loginRequestBody);

        /**
         * Posts a CaptchaLoginRequestBody to a phoneNumberBind login path and yields
         * LoginResponse.
         */
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"
        })
        @POST("/intel-trade/api/user/phoneNumberBind/login/v1")
        Observable<BaseResponse<LoginResponse>> bindLoginCounter(@Body CaptchaLoginRequestBody body);

        /**
         * phoneCaptchaLogin and phoneCaptchaRegisterLogin post the same body type to neighbouring
         * paths.
         */
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"
        })
        @POST("/intel-trade/api/user/phone-captcha-login/v1")
        Observable<BaseResponse<LoginResponse>> phoneCaptchaLogin(@Body CaptchaLoginRequestBody loginRequestBody);


        /**
         * Counterpart of phoneCaptchaLogin on the register-login path.
         */
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"
        })
        @POST("/intel-trade/api/user/phone-captcha-register-login/v1")
        Observable<BaseResponse<LoginResponse>> phoneCaptchaRegisterLogin(@Body CaptchaLoginRequestBody loginRequestBody);

        /**
         * This path is under intel-trade, not aggregation-server.
         */
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"
        })
        @POST("/intel-trade/api/user/captcha/login/v1")
        Observable<BaseResponse<LoginResponse>> captchaRegisterLoginAggregation(@Body CaptchaLoginRequestBody loginRequestBody);

        /**
         * Posts the ChangeEmailRequest that the public changeEmail builds from email, captcha and
         * password.
         */
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"
        })
        @POST("/intel-trade/api/user/bindOrChangeEmail/v1")
        Observable<BaseResponse<Object>> changeEmail(@Body ChangeEmailRequest registerRequestBody);

        /**
         * Posts a UserBindRequestBody built from userId and name under the account paths.
         */
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"
        })
        @POST("/intel-trade/api/account/user-auth-login/v1")
        Observable<BaseResponse<Object>> bindUserId(@Body UserBindRequestBody userBindRequestBody);

        /**
         * Posts a FundBindRequestBody built from account and tradePwd.
         */
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"
        })
        @POST("/intel-trade/api/account/account-bind/v1")
        Observable<BaseResponse<Object>> bindFundAccount(@Body FundBindRequestBody fundBindRequestBody);

        /**
         * fundAccountLogin and fundAccountLogin2 share FundAccountLoginRequest on different paths.
         * fundAccountLoginCounter uses LoginCounterRequest.
         */
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"
        })
        @POST("/intel-trade/api/user/security-account/login/v1")
        Observable<BaseResponse<LoginResponse>> fundAccountLogin(@Body FundAccountLoginRequest request);

        /**
         * Unlike fundAccountLogin's wrapper, the public fundAccountLogin2 takes a ready-made
         * request from its caller.
         */
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"
        })
        @POST("/intel-trade/api/user/login-security-account/v1")
        Observable<BaseResponse<LoginResponse>> fundAccountLogin2(@Body FundAccountLoginRequest request);

        /**
         * Posts the LoginCounterRequest built from fundAccount and password.
         */
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"
        })
        @POST("/intel-trade/api/user/fundAccount/login/v1")
        Observable<BaseResponse<LoginResponse>> fundAccountLoginCounter(@Body LoginCounterRequest request);

        /**
         * Bodiless DELETE.
         */
        @Headers({
                "Content-Type: application/x-www-form-urlencoded",
                "Domain-Name: trade_center"
        })
        @DELETE("/intel-trade/api/user/wechat-unbind/v1")
        Observable<BaseResponse<Object>> wxUnBind();

        /**
         * Posts a QQWxRequestBody and returns no typed data.
         */
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"
        })
        @POST("/intel-trade/api/user/wechat-bind/v1")
        Observable<BaseResponse<Object>> wxBind(@Body QQWxRequestBody qqWxRequestBody);

        /**
         * Returns a UserInfoResponse after posting a SwitchTradeAccountRequestBody.
         */
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"
        })
        @POST("/intel-trade/api/account/switch-fundAccount/v1")
        Observable<BaseResponse<UserInfoResponse>> switchTradeAccount(@Body SwitchTradeAccountRequestBody body);

        /**
         * TradeLoginRequest is shared by this endpoint and the next two. The wrappers set
         * appTraderPwd for this one and password for tradeLogin and verifyTradePassword.
         */
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"
        })
        @POST("/intel-trade/api/account/app-trade-login-2fa/v1")
        Observable<BaseResponse<Object>> tradeLogin2FA(@Body TradeLoginRequest request);

        /**
         * Receives a TradeLoginRequest with only password set.
         */
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"
        })
        @POST("/intel-trade/api/account/trade-login/v1")
        Observable<BaseResponse<Object>> tradeLogin(@Body TradeLoginRequest request);

        /**
         * Same body construction as tradeLogin, on the verify-trade-password path.
         */
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"
        })
        @POST("/intel-trade/api/account/verify-trade-password/v1")
        Observable<BaseResponse<Object>> verifyTradePassword(@Body TradeLoginRequest request);

        /**
         * Map body with the single key cryptoFundAccount; yields UserInfoResponse.
         */
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"
        })
        @POST("/intel-trade/api/account/switch-crypto-fundAccount/v1")
        Observable<BaseResponse<UserInfoResponse>> switchCryptosAccount(@Body Map<String, String> map);

        /**
         * identifyId goes on the query string of a GET.
         */
        @GET("/intel-trade/api/account/verify-identify-id/v1")
        @Headers({
                "Content-Type: application/x-www-form-urlencoded",
                "Domain-Name: trade_center"
        })
        Observable<BaseResponse<Object>> verifyIdentifyId(@Query("identifyId") String identifyId);

        /**
         * Posts a RegisterRequestBody to the intel-trade sign-in path and yields LoginResponse.
         */
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"
        })
        @POST("/intel-trade/api/user/sign-in/v1")
        Observable<BaseResponse<LoginResponse>> register(@Body RegisterRequestBody body);

        /**
         * 修改用户配置
         */
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"
        })
        @POST("/intel-trade/api/user/modify-user-config/v1")
        Observable<BaseResponse<Object>> modifyUserConfig(@Body UserConfigRequest body);

        /**
         * 切换客户号
         */
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"
        })
        @POST("/intel-trade/api/user/switchClientId/v1")
        Observable<BaseResponse<UserInfoResponse>> switchClientId(@Body SwitchClientIdReq body);

        /**
         * resetOrgLoginPwd and resetLoginPwd both take ResetLoginPwdRequestBody and differ only in
         * path.
         */
        @POST("/intel-trade/api/user/org-user-reset-login-password/v1")
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"
        })
        Observable<BaseResponse<Object>> resetOrgLoginPwd(@Body ResetLoginPwdRequestBody body);

        /**
         * Same body type as resetOrgLoginPwd.
         */
        @POST("/intel-trade/api/user/reset-login-password/v1")
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"
        })
        Observable<BaseResponse<Object>> resetLoginPwd(@Body ResetLoginPwdRequestBody body);

        /**
         * Takes ResetTradePwdRequestBody and posts to an account path.
         */
        @POST("/intel-trade/api/account/app-forget-trade-pwd-2fa/v1")
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"
        })
        Observable<BaseResponse<Object>> resetTradePwd(@Body ResetTradePwdRequestBody body);


        /**
         * Parameterless GET returning TradeStatusResponse.
         */
        @GET("/intel-trade/api/user/get-trade-status/v1")
        @Headers({
                "Content-Type: application/x-www-form-urlencoded",
                "Domain-Name: trade_center"
        })
        Observable<BaseResponse<TradeStatusResponse>> getTradeStatus();


        /**
         * 设置登录密码
         */
        @POST("/intel-trade/api/user/set-login-password/v1")
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"
        })
        Observable<BaseResponse<Object>> setLoginPassword(@Body SetLoginPasswordRequestBody body);

        /**
         * 设置交易密码
         */
        @POST("/intel-trade/api/user/set-trade-password/v1")
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"
        })
        Observable<BaseResponse<Object>> setTradePwd(@Body SetTradePwdRequestBody body);


        /**
         * Returns TradeTokenResponse. Its single query parameter comes from the public
         * getTradeToken.
         */
        @GET("/intel-trade/api/user/get-trade-password-token/v1")
        @Headers({
                "Content-Type: application/x-www-form-urlencoded",
                "Domain-Name: trade_center"
        })
        Observable<BaseResponse<TradeTokenResponse>> getTradeToken(@Query("password") String password);

        /**
         * Posts the QuoteCouponRequestBody that getUnusedQuoteCoupon builds from its int argument.
         */
        @POST("/product-server/api/unused-quotation-coupon-list/v1")
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"
        })
        Observable<BaseResponse<QuoteCouponResponse>> getUnusedQuoteCoupon(@Body QuoteCouponRequestBody quoteCouponRequestBody);


        /**
         * saveUsQuoteStatement and updateQuoteAuth post to the same path with different body
         * types: SaveUsQuoteStatementRequest and QuoteSkipRequestBody.
         */
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"
        })
        @POST("/user-account-server/api/save-cust-us-stock-market-statement/v1")
        Observable<BaseResponse<Object>> saveUsQuoteStatement(@Body SaveUsQuoteStatementRequest statementRequest);

        /**
         * Bodiless POST; the public updateGreyRiskStatus forwards to it directly.
         */
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"
        })
        @POST("/intel-trade/api/user/hidden-risk-autograph/v1")
        Observable<BaseResponse<Object>> updateGreyRiskStatus();


        /**
         * Same path as saveUsQuoteStatement. The body here is a QuoteSkipRequestBody carrying the
         * skip flag.
         */
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"
        })
        @POST("/user-account-server/api/save-cust-us-stock-market-statement/v1")
        Observable<BaseResponse<Object>> updateQuoteAuth(@Body QuoteSkipRequestBody body);

        /**
         * Parameterless GET returning AlipaySignResponse.
         */
        @GET("/intel-trade/api/user/get-alipay-auth-sign/v1")
        @Headers({
                "Content-Type: application/x-www-form-urlencoded",
                "Domain-Name: trade_center"
        })
        Observable<BaseResponse<AlipaySignResponse>> getAlipaySign();

        /**
         * Parameterless GET returning IpIdentifyRes.
         */
        @GET("/intel-trade/api/account/get-customer-ip-identify-info/v1")
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"
        })
        Observable<BaseResponse<IpIdentifyRes>> queryIpIdentifyInfo();

        /**
         * Posts the VerifyFundAccountWithPswRequest built from fundAccount and psw.
         */
        @POST("/intel-trade/api/account/check-counter-pwd/v1")
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"
        })
        Observable<BaseResponse<Object>> verifyFundAccountWithPsw(@Body VerifyFundAccountWithPswRequest request);

        /**
         * Bodiless POST on a user-account-server path.
         */
        @POST("/user-account-server/api/update-cust-derivatives-status/v1")
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"
        })
        Observable<BaseResponse<Object>> updateDerivativesStatus();

        /**
         * Parameterless GET returning SpacInfoResp.
         */
        @GET("/user-account-server/api/get-customer-spac-info/v1")
        @Headers({
                "Content-Type: application/x-www-form-urlencoded",
                "Domain-Name: trade_center"
        })
        Observable<BaseResponse<SpacInfoResp>> getUserSpacInfo();

        /**
         * Parameterless GET returning BMPTokenResp.
         */
        @GET("/intel-trade/api/user/bmp-quo-token/v1")
        @Headers({
                "Content-Type: application/x-www-form-urlencoded",
                "Domain-Name: trade_center"
        })
        Observable<BaseResponse<BMPTokenResp>> queryBMPQuoteToken();

        /**
         * version is an int query parameter. The public getNavigationConfig passes its op argument
         * through.
         */
        @GET("/config-manager/api/select-navigation-list/v1")
        @Headers({
                "Content-Type: application/x-www-form-urlencoded",
                "Domain-Name: trade_center_inner"
        })
        Observable<BaseResponse<NavigationResponse>> getNavigationConfig(@Query("version") int version);

        @GET("/product-server/api/get-user-ui-config/v1")
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"
        })
        Observable<BaseResponse<UserUIConfigResponse>> getUserUIConfig(@Query("dataVersion") String dataVersion);


        /**
         * Parameterless GET returning ProAutoUpgradeResponse.
         */
        @GET("/product-server/api/query-pro-auto-upgrade-popup-info/v1")
        @Headers({
                "Content-Type: application/x-www-form-urlencoded",
                "Domain-Name: trade_center"
        })
        Observable<BaseResponse<ProAutoUpgradeResponse>> queryProAutoUpgradePopup();


        /**
         * GET that takes only type. Unlike getCaptcha, it sends no body.
         */
        @GET("/intel-trade/api/user/token-send-phone-captcha/v1")
        @Headers({
                "Content-Type: application/x-www-form-urlencoded",
                "Domain-Name: trade_center"
        })
        Observable<BaseResponse<CaptchaResponse>> getCaptchaWithToken(@Query("type") int type);

        /**
         * Same CaptchaRequestBody as getCaptcha, posted to the v3 path.
         */
        @POST("/intel-trade/api/user/send-phone-captcha/v3")
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"
        })
        Observable<BaseResponse<CaptchaResponse>> getCaptchaWithTicket(@Body CaptchaRequestBody body);

        /**
         * Parameterless GET returning IdentifyTypeResponse.
         */
        @GET("/intel-trade/api/account/get-customer-identify-type/v1")
        @Headers({
                "Content-Type: application/x-www-form-urlencoded",
                "Domain-Name: trade_center"
        })
        Observable<BaseResponse<IdentifyTypeResponse>> getIdentifyType();


        /**
         * Multipart POST. Retrofit sets the multipart/form-data Content-Type with its boundary
         * itself, which is why only the Domain-Name header is declared. Both parts arrive as
         * ready-made MultipartBody.Part objects built by getStockFromPhoto.
         */
        @Headers("Domain-Name: quote_info_center")
        @Multipart
        @POST("/news-imagetranslator/api/v1/query/translation")
        Observable<BaseResponse<PhotoToStockResponse>> getStockFromPhoto(@Part MultipartBody.Part filePart,
                                                                         @Part MultipartBody.Part fileTypePart);


        /**
         * Bodiless POST on a broker path with the trade_center_inner Domain-Name header.
         */
        @POST("/broker/api/get-public-network")
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center_inner"
        })
        Observable<BaseResponse<PublicIPResponse>> queryPublicIP();

        /**
         * 已读pop消息
         */
        @GET("/message-server/api/read-pop-msg/v1")
        @Headers({
                "Content-Type: application/x-www-form-urlencoded",
                "Domain-Name: trade_center_inner"
        })
        Observable<BaseResponse<Object>> readPopMessage(@Query("msgId") long msgId);
    }

    /**
     * Forwards the four strings in the same order the service method expects; swapping arguments
     * here would swap query parameters.
     */
    public Observable<BaseResponse<Object>> bindPhone(String areaCode, String captcha, String password, String phoneNumber) {
        return observe(mBaseServices.bindPhone(areaCode, captcha, password, phoneNumber));
    }

    /**
     * Forwards the body unchanged to the v2 POST.
     */
    public Observable<BaseResponse<Object>> bindPhone(BindPhoneRequestBody body) {
        return observe(mBaseServices.bindPhone(body));
    }

    /**
     * Unlike most methods here, the result is not the server's BaseResponse. It is built locally
     * from the raw HTTP response after a signature check, so callers get a code and msg but never
     * data.
     */
    public Observable<BaseResponse<Object>> checkTradePwd2FA(String password) {
        // Only appTraderPwd is set on the request; any other SetTradePwdRequestBody fields keep
        // whatever values the constructor leaves.
        SetTradePwdRequestBody body = new SetTradePwdRequestBody();
        body.setAppTraderPwd(password);
        // The service returns Response<JsonObject> instead of BaseResponse so the headers stay
        // available to the map step. Map turns each emitted Response into the BaseResponse<Object>
        // this method promises.
        return observe(mBaseServices.checkTradePwd2FA(body))
                .map(response -> {
                    BaseResponse<Object> baseResponse = new BaseResponse<>();
                    // isSuccessful is true only for HTTP statuses 200 through 299. Any other
                    // status, or a null body, skips to the -999 result at the end of the lambda.
                    if (response.isSuccessful()) {
                        JsonObject body2 = response.body();
                        if (body2 != null) {
                            // Gson's toString writes the parsed body back to JSON, and the
                            // X-Request-Id header value is appended to it. For a body
                            // {"code":0,"msg":"ok"} and request id abc, the string checked against
                            // resp-sign is {"code":0,"msg":"ok"}abc.
                            String resData = body2.toString();
                            String requestId = response.headers().get("X-Request-Id");
                            String resSign = response.headers().get("resp-sign");
                            String webToken = resData + requestId;
                            // A rejected signature yields code -999 and msg "wrong sign". The
                            // server's own code and msg are copied only when checkResign accepts
                            // the signature.
                            if (TextUtils.isEmpty(resData) || !SafetyUtil.checkResign(webToken, resSign)) {
                                baseResponse.setCode(-999);
                                baseResponse.setMsg("wrong sign");
                            } else {
                                // code is read as an int and msg as a string from the top-level
                                // JSON fields with those names.
                                baseResponse.setCode(body2.get("code").getAsInt());
                                baseResponse.setMsg(body2.get("msg").getAsString());
                            }
                            return baseResponse;
                        }
                    }
                    // Reached for a non-2xx status or a null body. It gives the same -999 code as
                    // a bad signature but an empty msg, so callers can tell the two cases apart
                    // only by msg.
                    baseResponse.setCode(-999);
                    baseResponse.setMsg("");

                    return baseResponse;
                });
    }

    /**
     * Direct pass-through to the service's checkTradePwd GET.
     */
    public Observable<BaseResponse<Object>> checkTradePwd(String op) {
        return observe(mBaseServices.checkTradePwd(op));
    }

    /**
     * Sends no activateToken parameter. getUserInfoAggregation() sends activateToken=false, and
     * the boolean overload sends the caller's value; all three reach the same get-current-user
     * path.
     */
    public Observable<BaseResponse<UserInfoResponse>> getUserInfo() {
        return observe(mBaseServices.getUserInfo());

    }

    /**
     * Fixes activateToken to false; call getUserInfoAggregation(boolean) to send true.
     */
    public Observable<BaseResponse<UserInfoResponse>> getUserInfoAggregation() {
        return observe(mBaseServices.getUserInfoAggregation(false));
    }

    /**
     * op becomes the serviceCode query parameter of a bodiless POST.
     */
    public Observable<BaseResponse<SelectProtocolInfoResponse>> selectProtocolInfo(String op) {
        return observe(mBaseServices.selectProtocolInfo(op));
    }

    /**
     * Direct pass-through; the token comes back inside BMPTokenResp.
     */
    public Observable<BaseResponse<BMPTokenResp>> queryBMPQuoteToken() {
        return observe(mBaseServices.queryBMPQuoteToken());
    }

    /**
     * Forwards the caller's SelectModuleRequest unchanged.
     */
    public Observable<BaseResponse<SelectModuleResponse>> getSelectModuleListConfig(SelectModuleRequest request) {
        return observe(mBaseServices.getSelectModuleListConfig(request));
    }

    /**
     * Direct pass-through to the bodiless POST.
     */
    public Observable<BaseResponse<TraderInfoResponse>> getUserOrgTraderInfo() {
        return observe(mBaseServices.getUserOrgTraderInfo());
    }

    /**
     * Forwards the body unchanged to the PUT.
     */
    public Observable<BaseResponse<Object>> updateBaseUserInfo(UpdateBaseUserInfoRequestBody body) {
        return observe(mBaseServices.updateBaseUserInfo(body));
    }

    /**
     * Forwards a CaptchaLoginRequestBody to the phoneNumberBind login path.
     */
    public Observable<BaseResponse<LoginResponse>> bindLoginCounter(CaptchaLoginRequestBody body) {
        return observe(mBaseServices.bindLoginCounter(body));
    }

    /**
     * Always sends the fixed string "0" as device; this method offers no way to send another
     * value.
     */
    public Observable<BaseResponse<IPAddressResponse>> checkIpAddress() {
        return observe(mBaseServices.checkIpAddress("0"));
    }

    public Observable<BaseResponse<Object>> checkInviteCode(String inviteCode) {
        Map<String, String> map = new HashMap<>();
        map.put("inviteCode", inviteCode);
        return observe(mBaseServices.checkInviteCode(map));
    }

    /**
     * The data of the result is a raw String, which callers must interpret themselves.
     */
    public Observable<BaseResponse<String>> getUserInviteConfig() {
        return observe(mBaseServices.getUserInviteConfig());
    }

    /**
     * Sends inviteCode under parentInviteCode and deviceId under uuid. The server receives the map
     * keys, not the Java parameter names.
     */
    public Observable<BaseResponse<Object>> bindingInviteRelation(String inviteCode, String deviceId) {
        Map<String, String> map = new HashMap<>();
        map.put("parentInviteCode", inviteCode);
        map.put("uuid", deviceId);

        return observe(mBaseServices.bindingInviteRelation(map));
    }

    /**
     * Marked deprecated together with its service method; it still forwards the call.
     */
    @Deprecated
    public Observable<BaseResponse<CosTokenResponse>> getCosToken() {
        return observe(mBaseServices.getCosToken());
    }

    /**
     * Forwards the caller's UserConfigRequest unchanged.
     */
    public Observable<BaseResponse<Object>> modifyUserConfig(UserConfigRequest body) {
        return observe(mBaseServices.modifyUserConfig(body));
    }

    /**
     * Builds a UserLoginInfoRequest with both deviceId and deviceName. getListLoginLog and
     * kickoutToken build the same type but set only deviceId.
     */
    public Observable<BaseResponse<Object>> modifyDeviceName(String deviceId, String deviceName) {
        UserLoginInfoRequest userLoginInfoRequest = new UserLoginInfoRequest();
        userLoginInfoRequest.setDeviceId(deviceId);
        userLoginInfoRequest.setDeviceName(deviceName);
        return observe(mBaseServices.modifyDeviceName(userLoginInfoRequest));
    }

    /**
     * Forwards to loginAggregation, whose path is written without a leading slash.
     */
    public Observable<BaseResponse<LoginResponse>> loginAggregation(LoginRequestBody body) {
        return observe(mBaseServices.loginAggregation(body));
    }

    /**
     * Posts to intel-trade/api/user/captcha/login/v1, not to an aggregation-server path.
     */
    public Observable<BaseResponse<LoginResponse>> captchaRegisterLoginAggregation(CaptchaLoginRequestBody body) {
        return observe(mBaseServices.captchaRegisterLoginAggregation(body));
    }

    /**
     * 注册
     *
     * @param body 参数
     */
    public Observable<BaseResponse<LoginResponse>> registerAggregation(RegisterRequestBody body) {
        // Forwards body unchanged to the sign-aggregation path. register() sends the same
        // RegisterRequestBody type to the intel-trade sign-in path.
        return observe(mBaseServices.registerAggregation(body));
    }

    /**
     * Same body type as registerAggregation, sent to the third-sign-aggregation path.
     */
    public Observable<BaseResponse<LoginResponse>> thirtyPartRegisterAggregation(RegisterRequestBody body) {
        return observe(mBaseServices.thirtyPartRegisterAggregation(body));
    }

    /**
     * Forwards the CaptchaLoginRequestBody to the captcha-login aggregation path.
     */
    public Observable<BaseResponse<LoginResponse>> phoneCaptchaLoginAggregation(CaptchaLoginRequestBody body) {
        return observe(mBaseServices.phoneCaptchaLoginAggregation(body));
    }

    /**
     * Forwards the CaptchaActivateLoginRequestBody to the intel-trade activate-login path.
     */
    public Observable<BaseResponse<LoginResponse>> phoneCaptchaActivateLogin(CaptchaActivateLoginRequestBody body) {
        return observe(mBaseServices.phoneCaptchaActivateLogin(body));
    }

    /**
     * Same body as phoneCaptchaActivateLogin, sent to the aggregation-server path.
     */
    public Observable<BaseResponse<LoginResponse>> phoneCaptchaActivateLoginAggregation(CaptchaActivateLoginRequestBody body) {
        return observe(mBaseServices.phoneCaptchaActivateLoginAggregation(body));
    }

    /**
     * Reuses BindPhoneRequestBody even for the email binding call.
     */
    public Observable<BaseResponse<Object>> orgUserBindEmail(BindPhoneRequestBody body) {
        return observe(mBaseServices.orgUserBindEmail(body));
    }

    /**
     * Posts the BindPhoneRequestBody to the bind-user-phone path.
     */
    public Observable<BaseResponse<Object>> orgUserBindPhone(BindPhoneRequestBody body) {
        return observe(mBaseServices.orgUserBindPhone(body));
    }

    /**
     * Forwards a LoginRequestBody to the org phone-password aggregation path.
     */
    public Observable<BaseResponse<LoginResponse>> orgPhonePwdLogin(LoginRequestBody body) {
        return observe(mBaseServices.orgPhonePwdLogin(body));
    }

    /**
     * Forwards a CaptchaLoginRequestBody to the org phone-captcha aggregation path.
     */
    public Observable<BaseResponse<LoginResponse>> orgCaptchaLogin(CaptchaLoginRequestBody body) {
        return observe(mBaseServices.orgCaptchaLogin(body));
    }

    /**
     * Forwards a CaptchaLoginRequestBody to the org login-activate aggregation path.
     */
    public Observable<BaseResponse<LoginResponse>> orgEmailActivateLogin(CaptchaLoginRequestBody body) {
        return observe(mBaseServices.orgEmailActivateLogin(body));
    }

    /**
     * Forwards a CaptchaLoginRequestBody to the org device-captcha aggregation path.
     */
    public Observable<BaseResponse<LoginResponse>> orgDeviceCaptchaLoginAggregation(CaptchaLoginRequestBody body) {
        return observe(mBaseServices.orgDeviceCaptchaLoginAggregation(body));
    }


    /**
     * Forwards a LoginRequestBody to the org email-password aggregation path.
     */
    public Observable<BaseResponse<LoginResponse>> orgEmailLogin(LoginRequestBody body) {
        return observe(mBaseServices.orgEmailLogin(body));
    }

    /**
     * Bodiless POST with no arguments.
     */
    public Observable<BaseResponse<Object>> unRegister() {
        return observe(mBaseServices.unRegister());
    }

    /**
     * type ends up in the URL path. For example, type "abc" produces
     * /intel-trade/api/user/add-extend-status/v1/abc.
     */
    public Observable<BaseResponse<Object>> addExtendStatus(String type) {
        return observe(mBaseServices.addExtendStatus(type));
    }

    /**
     * Direct pass-through returning LoginDeviceInfoResponse.
     */
    public Observable<BaseResponse<LoginDeviceInfoResponse>> getAllLoginDevice() {
        return observe(mBaseServices.getAllLoginDevice());
    }


    /**
     * Parameterless GET; any local session cleanup would be the caller's job.
     */
    public Observable<BaseResponse<Object>> logout() {
        return observe(mBaseServices.logout());
    }

    /**
     * Parameterless GET on the trade-logout path.
     */
    public Observable<BaseResponse<Object>> tradeLogout() {
        return observe(mBaseServices.tradeLogout());
    }


    /**
     * Forwards the caller's GuestRequestBody unchanged.
     */
    public Observable<BaseResponse<GuestLoginResponse>> guestLogin(GuestRequestBody guestRequestBody) {
        return observe(mBaseServices.guestLogin(guestRequestBody));
    }

    /**
     * Sets only deviceId on the request; deviceName stays at its default.
     */
    public Observable<BaseResponse<DeviceLoginBlogResponse>> getListLoginLog(String deviceId) {
        UserLoginInfoRequest userLoginInfoRequest = new UserLoginInfoRequest();
        userLoginInfoRequest.setDeviceId(deviceId);
        return observe(mBaseServices.getListLoginLog(userLoginInfoRequest));
    }

    /**
     * The public name kickoutToken maps to the service method kickOut. Only deviceId is set on the
     * body.
     */
    public Observable<BaseResponse<Object>> kickoutToken(String deviceId) {
        UserLoginInfoRequest userLoginInfoRequest = new UserLoginInfoRequest();
        userLoginInfoRequest.setDeviceId(deviceId);
        return observe(mBaseServices.kickOut(userLoginInfoRequest));
    }

    /**
     * Forwards the CaptchaRequestBody to the send-phone-captcha path.
     */
    public Observable<BaseResponse<CaptchaResponse>> getCaptcha(CaptchaRequestBody body) {
        return observe(mBaseServices.getCaptcha(body));
    }

    /**
     * type is the only input and goes on the query string.
     */
    public Observable<BaseResponse<CaptchaResponse>> getCaptchaWithToken(int type) {
        return observe(mBaseServices.getCaptchaWithToken(type));
    }

    /**
     * Same body type as getCaptcha, routed to the v3 path.
     */
    public Observable<BaseResponse<CaptchaResponse>> getCaptchaWithTicket(CaptchaRequestBody body) {
        return observe(mBaseServices.getCaptchaWithTicket(body));
    }

    /**
     * Direct pass-through returning IdentifyTypeResponse.
     */
    public Observable<BaseResponse<IdentifyTypeResponse>> getIdentifyType() {
        return observe(mBaseServices.getIdentifyType());
    }

    /**
     * 校验邮箱验证码
     */
    public Observable<BaseResponse<CaptchaResponse>> checkEmailCaptcha(String captcha, int type) {
        // Passes captcha and the int type through as query parameters.
        return observe(mBaseServices.checkEmailCaptcha(captcha, type));
    }

    /**
     * Forwards the CaptchaRequestBody to the email captcha path.
     */
    public Observable<BaseResponse<CaptchaResponse>> getEmailCaptcha(CaptchaRequestBody body) {
        return observe(mBaseServices.getEmailCaptcha(body));
    }

    /**
     * Forwards the CaptchaRequestBody to the selected-email captcha path.
     */
    public Observable<BaseResponse<CaptchaResponse>> getSelectedEmailCaptcha(CaptchaRequestBody body) {
        return observe(mBaseServices.getSelectedEmailCaptcha(body));
    }

    /**
     * A null dataVersion is left out of the query string by Retrofit.
     */
    public Observable<BaseResponse<UserUIConfigResponse>> getUserUIConfig(String dataVersion) {
        return observe(mBaseServices.getUserUIConfig(dataVersion));
    }

    /**
     * Builds the JSON body by hand: a one-entry map under the key loginEmail, serialized by a new
     * Gson instance. The body reaches the service as a ready RequestBody.
     */
    public Observable<BaseResponse<Object>> orgEmailVerify(String email) {
        Map<String, String> map = new HashMap<>();
        map.put("loginEmail", email);
        // OkHttp 3's create(MediaType, String) encodes the JSON text with the charset named in the
        // media type, here UTF-8.
        RequestBody body = RequestBody
                .create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        return observe(mBaseServices.orgEmailVerify(body));
    }

    /**
     * Forwards the caller's OrgUserVerifyBody; the reply is typed LoginResponse.
     */
    public Observable<BaseResponse<LoginResponse>> orgUserVerify(OrgUserVerifyBody body) {
        return observe(mBaseServices.orgUserVerify(body));
    }

    /**
     * Both values go into the JSON map unchanged, under otpCode and otpType.
     */
    public Observable<BaseResponse<Object>> checkUserOTP(String otpCode, String otpType) {
        Map<String, String> map = new HashMap<>();
        map.put("otpCode", otpCode);
        map.put("otpType", otpType);
        return observe(mBaseServices.requestCheckUserOTP(map));
    }

    public Observable<BaseResponse<UserOTPListResponse>> requestUserOTPList() {
        HashMap<String, String> map = new HashMap<>();
        return observe(mBaseServices.requestUserOTPList(map));
    }

    /**
     * The only key sent is account.
     */
    public Observable<BaseResponse<QueryFundAccountForgetPwdRes>> queryFundAccountPhone(String account) {
        Map<String, String> map = new HashMap<>();
        map.put("account", account);
        return observe(mBaseServices.queryFundAccountPhone(map));
    }

    /**
     * Same single-key map as queryFundAccountPhone, posted to the email path.
     */
    public Observable<BaseResponse<QueryFundAccountForgetPwdRes>> queryFundAccountEmail(String account) {
        Map<String, String> map = new HashMap<>();
        map.put("account", account);
        return observe(mBaseServices.queryFundAccountEmail(map));
    }

    /**
     * The public name drops the request prefix used by the service method.
     */
    public Observable<BaseResponse<Object>> resetFundPasswordByEmail() {
        return observe(mBaseServices.requestResetFundPasswordByEmail());
    }

    /**
     * The only key sent is account.
     */
    public Observable<BaseResponse<FlowSecurityCodeCaptchaResp>> requestFlowSecurityCodeCaptcha(String account) {
        Map<String, String> map = new HashMap<>();
        map.put("account", account);
        return observe(mBaseServices.requestFlowSecurityCodeCaptcha(map));
    }

    /**
     * captchaType is turned into a decimal string, so captchaType 1 is sent as "1".
     */
    public Observable<BaseResponse<Object>> verifyFundAccountPhoneCaptcha(String account, String captcha, int captchaType) {
        Map<String, String> map = new HashMap<>();
        map.put("account", account);
        map.put("captcha", captcha);
        map.put("captchaType", String.valueOf(captchaType));
        return observe(mBaseServices.verifyFundAccountPhoneCaptcha(map));
    }

    /**
     * otpCode is sent under the key otp; the other three arguments keep their own names as keys.
     */
    public Observable<BaseResponse<FlowSecurityCodeKeyResp>> requestFlowSecurityCodeKey(String account, String otpCode, String randomCode, String secret) {
        Map<String, String> map = new HashMap<>();
        map.put("account", account);
        map.put("otp", otpCode);
        map.put("randomCode", randomCode);
        map.put("secret", secret);
        return observe(mBaseServices.requestFlowSecurityCodeKey(map));
    }

    /**
     * oldSecret keeps its name as the key, while newSecret is sent under the key secret.
     */
    public Observable<BaseResponse<FlowSecurityCodeKeyResp>> requestModifySecurityCodePassword(String oldSecret, String newSecret) {
        Map<String, String> map = new HashMap<>();
        map.put("oldSecret", oldSecret);
        map.put("secret", newSecret);
        return observe(mBaseServices.requestModifySecurityCodePassword(map));
    }

    /**
     * Posts an empty map, so the body has no fields.
     */
    public Observable<BaseResponse<Object>> requestCloseFlowSecurityCode() {
        Map<String, String> map = new HashMap<>();
        return observe(mBaseServices.requestCloseFlowSecurityCode(map));
    }

    /**
     * Direct pass-through returning TradeStatusResponse.
     */
    public Observable<BaseResponse<TradeStatusResponse>> getTradeStatus() {
        return observe(mBaseServices.getTradeStatus());
    }

    /**
     * Forwards the password argument to the service's getTradeToken.
     */
    public Observable<BaseResponse<TradeTokenResponse>> getTradeToken(String password) {
        return observe(mBaseServices.getTradeToken(password));
    }

    /**
     * op is handed to the QuoteCouponRequestBody constructor; the request class decides how it is
     * serialized.
     */
    public Observable<BaseResponse<QuoteCouponResponse>> getUnusedQuoteCoupon(int op) {
        QuoteCouponRequestBody body = new QuoteCouponRequestBody(op);
        return observe(mBaseServices.getUnusedQuoteCoupon(body));
    }

    /**
     * Forwards the caller's SigntureRequest unchanged.
     */
    public Observable<BaseResponse<Object>> postSignture(SigntureRequest request) {
        return observe(mBaseServices.postSignture(request));
    }

    /**
     * Passes captcha and the int type through as query parameters.
     */
    public Observable<BaseResponse<CaptchaResponse>> verifyCaptcha(String captcha, int type) {
        return observe(mBaseServices.verifyCaptcha(captcha, type));
    }

    /**
     * Argument order matches the service method: areaCode, captcha, phoneNumber, type, userType.
     */
    public Observable<BaseResponse<CaptchaResponse>> verifyCaptchaWithPhone(String areaCode,
                                                                            String captcha,
                                                                            String phoneNumber,
                                                                            int type,
                                                                            int userType) {
        return observe(mBaseServices.verifyCaptchaWithPhone(areaCode, captcha, phoneNumber, type, userType));
    }

    /**
     * Forwards a LoginRequestBody to the intel-trade login path.
     */
    public Observable<BaseResponse<LoginResponse>> login(LoginRequestBody body) {
        return observe(mBaseServices.login(body));
    }

    /**
     * Forwards a CaptchaLoginRequestBody to the phone-captcha-login path.
     */
    public Observable<BaseResponse<LoginResponse>> phoneCaptchaLogin(CaptchaLoginRequestBody body) {
        return observe(mBaseServices.phoneCaptchaLogin(body));
    }

    /**
     * Forwards a CaptchaLoginRequestBody to the phone-captcha-register-login path.
     */
    public Observable<BaseResponse<LoginResponse>> phoneCaptchaRegisterLogin(CaptchaLoginRequestBody body) {
        return observe(mBaseServices.phoneCaptchaRegisterLogin(body));
    }

    /**
     * Produces the same HTTP request as wxAuthorizeAggregation, because the two service methods
     * share path, headers and body type.
     */
    public Observable<BaseResponse<LoginResponse>> hkWxAuthorizeAggregation(QQWxRequestBody body) {
        return observe(mBaseServices.hkWxAuthorizeAggregation(body));
    }

    /**
     * Forwards the QQWxRequestBody to the wechat-login-aggregation path.
     */
    public Observable<BaseResponse<LoginResponse>> wxAuthorizeAggregation(QQWxRequestBody body) {
        return observe(mBaseServices.wxAuthorizeAggregation(body));
    }

    /**
     * Forwards the AlipayRequestBody to its aggregation path.
     */
    public Observable<BaseResponse<LoginResponse>> alipayAuthorizeAggregation(AlipayRequestBody body) {
        return observe(mBaseServices.alipayAuthorizeAggregation(body));
    }

    /**
     * Forwards the SinaWeiboRequestBody to its aggregation path.
     */
    public Observable<BaseResponse<LoginResponse>> sinaWeiboAuthorizeAggregation(SinaWeiboRequestBody body) {
        return observe(mBaseServices.sinaWeiboAuthorizeAggregation(body));
    }

    /**
     * Passes registNumber through as a query parameter.
     */
    public Observable<BaseResponse<Object>> verifyOrgRegisterNumber(String registNumber) {
        return observe(mBaseServices.verifyOrgRegisterNumber(registNumber));
    }

    /**
     * phoneNumber travels through a service parameter named op and is sent as the phoneNumber
     * query parameter.
     */
    public Observable<BaseResponse<CheckPhoneResp>> checkPhone(String areaCode, String phoneNumber) {
        return observe(mBaseServices.checkPhone(areaCode, phoneNumber));
    }

    /**
     * Forwards the caller's FeedbackRequestBody unchanged.
     */
    public Observable<BaseResponse<Object>> feedback(FeedbackRequestBody body) {
        return observe(mBaseServices.feedback(body));
    }

    /**
     * The ChangeEmailRequest constructor receives email, captcha and password in that order, so
     * callers must keep to that order.
     */
    public Observable<BaseResponse<Object>> changeEmail(String email, String captcha, String password) {
        ChangeEmailRequest request = new ChangeEmailRequest(email, captcha, password);
        return observe(mBaseServices.changeEmail(request));
    }

    /**
     * Builds a FundBindRequestBody from account and tradePwd, in that order.
     */
    public Observable<BaseResponse<Object>> bindFundAccount(String account, String tradePwd) {
        FundBindRequestBody body = new FundBindRequestBody(account, tradePwd);
        return observe(mBaseServices.bindFundAccount(body));
    }

    /**
     * Builds a UserBindRequestBody from userId and name, in that order.
     */
    public Observable<BaseResponse<Object>> bindUserId(String userId, String name) {
        UserBindRequestBody body = new UserBindRequestBody(userId, name);
        return observe(mBaseServices.bindUserId(body));
    }

    /**
     * Builds a SwitchTradeAccountRequestBody from account and name; the reply carries a
     * UserInfoResponse.
     */
    public Observable<BaseResponse<UserInfoResponse>> switchTradeAccount(String account, String name) {
        SwitchTradeAccountRequestBody body = new SwitchTradeAccountRequestBody(account, name);
        return observe(mBaseServices.switchTradeAccount(body));
    }

    /**
     * Sends a one-entry map under cryptoFundAccount; the reply carries a UserInfoResponse.
     */
    public Observable<BaseResponse<UserInfoResponse>> switchCryptosAccount(String cryptoFundAccount) {
        Map<String, String> map = new HashMap<>();
        map.put("cryptoFundAccount", cryptoFundAccount);
        return observe(mBaseServices.switchCryptosAccount(map));

    }

    /**
     * Forwards a LoginRequestBody to the login-phone-pwd path.
     */
    public Observable<BaseResponse<LoginResponse>> phonePwdLogin(LoginRequestBody body) {
        return observe(mBaseServices.phonePwdLogin(body));
    }

    /**
     * Deprecated wrapper kept alongside the three-argument overload, which sends a JSON body with
     * a captcha.
     */
    @Deprecated
    public Observable<BaseResponse<Object>> replaceEmail(String email, String password) {
        return observe(mBaseServices.replaceEmail(email, password));
    }

    /**
     * Builds the ReplaceEmailRequestBody inline from email, captcha and password.
     */
    public Observable<BaseResponse<Object>> replaceEmail(String email, String captcha, String password) {
        return observe(mBaseServices.replaceEmail(new ReplaceEmailRequestBody(email, captcha, password)));
    }

    /**
     * Forwards the ReplacePhoneRequestBody to the PUT.
     */
    public Observable<BaseResponse<Object>> replacePhone(ReplacePhoneRequestBody body) {
        return observe(mBaseServices.replacePhone(body));
    }

    /**
     * checkWay is turned into its decimal string before being put in the map.
     */
    public Observable<BaseResponse<Object>> unbindTokenApp(int checkWay, String code) {
        Map<String, String> map = new HashMap<>();
        map.put("checkWay", String.valueOf(checkWay));
        map.put("code", code);
        return observe(mBaseServices.unbindTokenApp(map));
    }

    /**
     * The only key sent is code.
     */
    public Observable<BaseResponse<Object>> bindTokenApp(String code) {
        Map<String, String> map = new HashMap<>();
        map.put("code", code);
        return observe(mBaseServices.bindTokenApp(map));
    }

    /**
     * Builds the string map for a token-code login. With loginType 1 and userType 0, the map holds
     * account, areaCode, code, loginType "1" and userType "0". With loginType 2, userType is left
     * out and only four keys are sent.
     */
    public Observable<BaseResponse<LoginResponse>> tokenCodeLogin(String account, String areaCode, String code,
                                                                  int loginType, int userType) {
        Map<String, String> map = new HashMap<>();
        map.put("account", account);
        map.put("areaCode", areaCode);
        map.put("code", code);
        map.put("loginType", String.valueOf(loginType));
        // loginType 为 2 时不传 userType
        if (loginType != 2) {
            map.put("userType", String.valueOf(userType));
        }
        return observe(mBaseServices.tokenCodeLogin(map));
    }

    /**
     * Forwards the UpdateTradePwdRequestBody to the PUT.
     */
    public Observable<BaseResponse<Object>> updateTradePwd(UpdateTradePwdRequestBody body) {
        return observe(mBaseServices.updateTradePwd(body));
    }

    /**
     * Forwards the VerifyReplaceRequestBody to the PUT.
     */
    public Observable<BaseResponse<Object>> verifyReplacePhone(VerifyReplaceRequestBody body) {
        return observe(mBaseServices.verifyReplacePhone(body));
    }

    /**
     * Forwards the UpdateLoginPwdRequestBody to the PUT.
     */
    public Observable<BaseResponse<Object>> updateLoginPwd(UpdateLoginPwdRequestBody body) {
        return observe(mBaseServices.updateLoginPwd(body));
    }

    /**
     * Posts the same body type as updateTradePwd to the account 2FA path.
     */
    public Observable<BaseResponse<Object>> updateTradePwd2FA(UpdateTradePwdRequestBody body) {
        return observe(mBaseServices.updateTradePwd2FA(body));
    }

    /**
     * Maps the boolean to the int userType: isOrg true sends 1 and false sends 0.
     */
    public Observable<BaseResponse<ValidatePhoneResponse>> validatePhone(String areaCode, String phoneNumber, boolean isOrg) {
        return observe(mBaseServices.validatePhone(areaCode, phoneNumber, isOrg ? 1 : 0));
    }


    /**
     * Bodiless POST whose reply is a full LoginResponse.
     */
    public Observable<BaseResponse<LoginResponse>> refreshToken() {
        return observe(mBaseServices.refreshToken());
    }

    /**
     * The String in the response data is returned as received.
     */
    public Observable<BaseResponse<String>> generateTokenSecret() {
        return observe(mBaseServices.generateTokenSecret());
    }

    /**
     * Builds the request with its third constructor argument fixed to true; fundAccountLogin2 lets
     * the caller build the request instead.
     */
    public Observable<BaseResponse<LoginResponse>> fundAccountLogin(String fundAccount, String password) {
        FundAccountLoginRequest fundAccountLoginRequest = new FundAccountLoginRequest(fundAccount, password, true);
        return observe(mBaseServices.fundAccountLogin(fundAccountLoginRequest));
    }

    /**
     * Forwards the SwitchTraderStatusRequestBody unchanged.
     */
    public Observable<BaseResponse<Object>> switchUserOrgTraderInfo(SwitchTraderStatusRequestBody body) {
        return observe(mBaseServices.switchUserOrgTraderInfo(body));
    }

    /**
     * Sets password on the TradeLoginRequest, while tradeLogin2FA sets appTraderPwd on the same
     * class.
     */
    public Observable<BaseResponse<Object>> tradeLogin(String password) {
        TradeLoginRequest request = new TradeLoginRequest();
        request.setPassword(password);
        return observe(mBaseServices.tradeLogin(request));
    }

    /**
     * Direct pass-through returning SpacInfoResp.
     */
    public Observable<BaseResponse<SpacInfoResp>> getUserSpacInfo() {
        return observe(mBaseServices.getUserSpacInfo());
    }

    /**
     * Builds the request the same way as tradeLogin but posts it to the verify-trade-password
     * path.
     */
    public Observable<BaseResponse<Object>> verifyTradePassword(String password) {
        TradeLoginRequest request = new TradeLoginRequest();
        request.setPassword(password);
        return observe(mBaseServices.verifyTradePassword(request));
    }

    /**
     * Uses the same signature-checked mapping as checkTradePwd2FA, here for a login password
     * check. A change to how the signature string is built must be made in both methods.
     */
    public Observable<BaseResponse<Object>> verifyLoginPassword(String areaCode, String phoneNumber, String loginPassword) {
        VerifyLoginPasswordRequestBody body = new VerifyLoginPasswordRequestBody();
        body.setAreaCode(areaCode);
        body.setPhoneNumber(phoneNumber);
        body.setPassword(loginPassword);
        // Response<JsonObject> keeps headers available for the map step, which returns a locally
        // built BaseResponse with code and msg only.
        return observe(mBaseServices.verifyLoginPassword(body))
                .map(response -> {
                    BaseResponse<Object> baseResponse = new BaseResponse<>();
                    if (response.isSuccessful()) {
                        JsonObject body2 = response.body();
                        if (body2 != null) {
                            String resData = body2.toString();
                            String requestId = response.headers().get("X-Request-Id");
                            String resSign = response.headers().get("resp-sign");
                            // The signed string is the re-serialized JSON body followed by the
                            // X-Request-Id header value. The result is compared with resp-sign by
                            // SafetyUtil.checkResign.
                            String webToken = resData + requestId;
                            if (TextUtils.isEmpty(resData) || !SafetyUtil.checkResign(webToken, resSign)) {
                                baseResponse.setCode(-999);
                                baseResponse.setMsg("wrong sign");
                            } else {
                                baseResponse.setCode(body2.get("code").getAsInt());
                                baseResponse.setMsg(body2.get("msg").getAsString());
                            }
                            return baseResponse;
                        }
                    }
                    // Non-2xx status or null body: code -999 with an empty msg, unlike the "wrong
                    // sign" msg given for a rejected signature.
                    baseResponse.setCode(-999);
                    baseResponse.setMsg("");
                    return baseResponse;
                });
    }

    /**
     * Caller supplies the whole FundAccountLoginRequest, including whatever third constructor
     * argument it chose.
     */
    public Observable<BaseResponse<LoginResponse>> fundAccountLogin2(FundAccountLoginRequest fundAccountLoginRequest) {
        return observe(mBaseServices.fundAccountLogin2(fundAccountLoginRequest));
    }

    /**
     * Builds a LoginCounterRequest from fundAccount and password, in that order.
     */
    public Observable<BaseResponse<LoginResponse>> fundAccountLoginCounter(String fundAccount, String password) {
        LoginCounterRequest loginCounterRequest = new LoginCounterRequest(fundAccount, password);
        return observe(mBaseServices.fundAccountLoginCounter(loginCounterRequest));
    }

    /**
     * Forwards the SwitchClientIdReq; the reply carries a UserInfoResponse.
     */
    public Observable<BaseResponse<UserInfoResponse>> switchClientId(SwitchClientIdReq switchClientIdReq) {
        return observe(mBaseServices.switchClientId(switchClientIdReq));
    }

    /**
     * Forwards the OneKeyLoginRequestBody to the one-click aggregation path.
     */
    public Observable<BaseResponse<LoginResponse>> oneKeyLoginAggregation(OneKeyLoginRequestBody oneKeyLoginRequestBody) {
        return observe(mBaseServices.oneKeyLoginAggregation(oneKeyLoginRequestBody));
    }

    /**
     * Forwards the ResetLoginPwdRequestBody to the org reset path.
     */
    public Observable<BaseResponse<Object>> resetOrgLoginPwd(ResetLoginPwdRequestBody loginRequestBody) {
        return observe(mBaseServices.resetOrgLoginPwd(loginRequestBody));
    }

    /**
     * Same body type as resetOrgLoginPwd, sent to the non-org reset path.
     */
    public Observable<BaseResponse<Object>> resetLoginPwd(ResetLoginPwdRequestBody loginRequestBody) {
        return observe(mBaseServices.resetLoginPwd(loginRequestBody));
    }

    /**
     * Despite the parameter name, this takes a ResetTradePwdRequestBody.
     */
    public Observable<BaseResponse<Object>> resetTradePwd(ResetTradePwdRequestBody loginRequestBody) {
        return observe(mBaseServices.resetTradePwd(loginRequestBody));
    }

    /**
     * Direct pass-through returning OpenAccountJobStatusResponse.
     */
    public Observable<BaseResponse<OpenAccountJobStatusResponse>> getOpenAccountJobStatus() {
        return observe(mBaseServices.getOpenAccountJobStatus());
    }

    /**
     * 获取导航配置
     */
    public Observable<BaseResponse<NavigationResponse>> getNavigationConfig(int op) {
        // op becomes the version query parameter.
        return observe(mBaseServices.getNavigationConfig(op));
    }

    /**
     * The public name getMessageLatestList maps to the no-argument service getMessageList, which
     * returns MessageCenterResponse.
     */
    public Observable<BaseResponse<MessageCenterResponse>> getMessageLatestList() {
        return observe(mBaseServices.getMessageList());
    }

    /**
     * messageId becomes the msgid query parameter of a bodiless PUT.
     */
    public Observable<BaseResponse<Object>> markMessage(String messageId) {
        return observe(mBaseServices.markMessage(messageId));
    }

    /**
     * showPage becomes the showPage query parameter.
     */
    public Observable<BaseResponse<AdvertisingPopResponse>> queryAdvertisingPop(int showPage) {
        return observe(mBaseServices.queryAdvertisingPop(showPage));
    }

    /**
     * Reads the uuid from SingleManager's current user at the moment of the call and always sends
     * the market "HK". The result therefore depends on which user SingleManager holds then.
     */
    public Observable<BaseResponse<CouponAdResponse>> queryCouponInfo() {
        long uuid = SingleManager.getUserInfo().getUuid();
        return observe(mBaseServices.queryCouponInfo("HK", uuid));
    }

    /**
     * Turns the boolean into the opt value: true sends "before" and false sends "after". For
     * example, count 20, time 1000 and before true request the 20 messages before time 1000.
     */
    public Observable<BaseResponse<MessageResponse>> getMessageList(int count, long time, boolean before) {
        return observe(mBaseServices.getMessageList(count, time, before ? "before" : "after"));
    }

    /**
     * showPage becomes the show_page query parameter.
     */
    public Observable<BaseResponse<MessageResponse>> getPopMessage(int showPage) {
        return observe(mBaseServices.getPopMessage(showPage));
    }

    /**
     * Posts the RegisterRequestBody to the intel-trade sign-in path.
     */
    public Observable<BaseResponse<LoginResponse>> register(RegisterRequestBody body) {
        return observe(mBaseServices.register(body));
    }

    /**
     * Bodiless POST with no arguments.
     */
    public Observable<BaseResponse<Object>> updateGreyRiskStatus() {
        return observe(mBaseServices.updateGreyRiskStatus());
    }

    /**
     * Lets the caller choose activateToken; the no-argument overload always sends false.
     */
    public Observable<BaseResponse<UserInfoResponse>> getUserInfoAggregation(boolean activateToken) {
        return observe(mBaseServices.getUserInfoAggregation(activateToken));
    }

    /**
     * Wraps the flag in a QuoteSkipRequestBody via setSkip. The request goes to the same path
     * saveUsQuoteStatement uses, but with a different body.
     */
    public Observable<BaseResponse<Object>> updateQuoteAuthJump(boolean isJump) {
        QuoteSkipRequestBody body = new QuoteSkipRequestBody();
        body.setSkip(isJump);
        return observe(mBaseServices.updateQuoteAuth(body));
    }

    /**
     * Forwards the SaveUsQuoteStatementRequest unchanged.
     */
    public Observable<BaseResponse<Object>> saveUsQuoteStatement(SaveUsQuoteStatementRequest statementRequest) {
        return observe(mBaseServices.saveUsQuoteStatement(statementRequest));
    }

    /**
     * Direct pass-through returning AlipaySignResponse.
     */
    public Observable<BaseResponse<AlipaySignResponse>> getAlipaySign() {
        return observe(mBaseServices.getAlipaySign());
    }

    /**
     * Direct pass-through returning IpIdentifyRes.
     */
    public Observable<BaseResponse<IpIdentifyRes>> queryIpIdentifyInfo() {
        return observe(mBaseServices.queryIpIdentifyInfo());
    }

    /**
     * Builds a VerifyFundAccountWithPswRequest from fundAccount and psw, in that order.
     */
    public Observable<BaseResponse<Object>> verifyFundAccountWithPsw(String fundAccount, String psw) {
        VerifyFundAccountWithPswRequest request = new VerifyFundAccountWithPswRequest(fundAccount, psw);
        return observe(mBaseServices.verifyFundAccountWithPsw(request));
    }

    /**
     * Bodiless POST with no arguments.
     */
    public Observable<BaseResponse<Object>> updateDerivativesStatus() {
        return observe(mBaseServices.updateDerivativesStatus());
    }

    /**
     * Forwards the CountryAreaRequest unchanged.
     */
    public Observable<BaseResponse<CountryAreaResponse>> getCountryArea(CountryAreaRequest request) {
        return observe(mBaseServices.getCountryArea(request));
    }

    /**
     * Sets appTraderPwd rather than password, unlike tradeLogin and verifyTradePassword.
     */
    public Observable<BaseResponse<Object>> tradeLogin2FA(String password) {

        TradeLoginRequest request = new TradeLoginRequest();
        request.setAppTraderPwd(password);
        return observe(mBaseServices.tradeLogin2FA(request));
    }

    /**
     * Forwards the caller's SetTradePwdRequestBody, the same class checkTradePwd2FA fills with
     * only appTraderPwd.
     */
    public Observable<BaseResponse<Object>> setTradePwd2FA(SetTradePwdRequestBody body) {

        return observe(mBaseServices.setTradePwd2FA(body));
    }

    /**
     * Forwards the SetLoginPasswordRequestBody unchanged.
     */
    public Observable<BaseResponse<Object>> setLoginPassword(SetLoginPasswordRequestBody body) {
        return observe(mBaseServices.setLoginPassword(body));
    }

    /**
     * Same body class as setTradePwd2FA, posted to the user set-trade-password path.
     */
    public Observable<BaseResponse<Object>> setTradePwd(SetTradePwdRequestBody body) {
        return observe(mBaseServices.setTradePwd(body));
    }

    /**
     * The argument is sent as the identifyId query parameter.
     */
    public Observable<BaseResponse<Object>> verifyIdentifyId(String idntifyId) {
        return observe(mBaseServices.verifyIdentifyId(idntifyId));
    }

    /**
     * Builds two form-data parts. The file part is named file, uses the file's own name as its
     * filename and takes its bytes from the File. The text part is named file_type and holds
     * f2.file_type. For a File named photo.jpg, the first part carries filename photo.jpg.
     */
    public Observable<BaseResponse<PhotoToStockResponse>> getStockFromPhoto(File f1, PhotoToStockRequest f2) {
        // OkHttp 3's create(MediaType, File) reads the file when the body is written, not here, so
        // the file must still exist when the request is sent.
        RequestBody photo = RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), f1);
        MultipartBody.Part part2 = MultipartBody.Part.createFormData("file", f1.getName(), photo);
        MultipartBody.Part f2b = MultipartBody.Part.createFormData("file_type", f2.file_type);
        return observe(mBaseServices.getStockFromPhoto(part2, f2b));
    }

    /**
     * Bodiless POST with no arguments.
     */
    public Observable<BaseResponse<PublicIPResponse>> queryPublicIP() {
        return observe(mBaseServices.queryPublicIP());
    }

    /**
     * pageUrl is sent as a query parameter and URL-encoded by Retrofit.
     */
    public Observable<BaseResponse<MessageResponse>> getNoteMessage(String pageUrl) {
        return observe(mBaseServices.getNoteMessage(pageUrl));
    }

    /**
     * Direct pass-through returning ProAutoUpgradeResponse.
     */
    public Observable<BaseResponse<ProAutoUpgradeResponse>> queryProAutoUpgradePopup() {
        return observe(mBaseServices.queryProAutoUpgradePopup());
    }

    /**
     * msgId is sent as the msgId query parameter of a GET.
     */
    public Observable<BaseResponse<Object>> readPopMessage(long msgId) {
        return observe(mBaseServices.readPopMessage(msgId));
    }
}
