/*
 * Records API errors into an ElkLog store and the app log after each request. A request that
 * throws is logged with its URL and rethrown. HTTP 4xx and 5xx responses are logged with the
 * body's business code when it is nonzero, else with the HTTP status. Responses with any other
 * status are logged only when their business code is outside mExcludeErrorCodes and the URL is not
 * one of the excluded paths. Bodies are read from a cloned buffer, so the returned response keeps
 * its content, and inspection errors are logged without changing the result.
 */
package com.yx.basic.model.http.engine.interceptor;

import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Interceptor;
import okhttp3.HttpUrl;

import com.yx.basic.common.SingleManager;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.utils.log.ElkLog;
import com.yx.basic.utils.log.ElkLogDao;
import com.yx.basic.utils.log.YXLog;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import okio.BufferedSource;
import okio.Buffer;

/**
 * 描述：日志小助手，http结果拦截
 */
public class XlogInterceptor implements Interceptor {
    private final static String TAG = "XlogInterceptor";
    /**
     * Business codes not recorded for responses outside HTTP 400–599; 0 is included so successful
     * responses are skipped.
     */
    private List<Integer> mExcludeErrorCodes = Arrays.asList(0, 806901, 806916, 800002, 800000, 102127, 818007, 300101, 300302, 406451, 410202, 301003, 409984, 409978);

    private void insertElkLog(String code, String msg, String url, String path) {
        // The database insert runs on the shared thread pool so the network thread is not blocked;
        // the generated id is only logged.
        SingleManager.getThreadPool().execute(() -> {
            ElkLog log = new ElkLog();
            log.setType("ApiError");
            log.setCode(code);
            log.setDesc(msg);
            log.setUrl(url);
            long id = ElkLogDao.insert(log);
            YXLog.i(TAG,"插入log，id=" + id);
        });
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Response proceed;
        try {
            proceed = chain.proceed(chain.request());
        } catch (Exception e) {
            // Logs and rethrows, so callers still see the original exception.
            YXLog.e(TAG,"Api异常：[url=" + chain.request().url() + "] " + e.getMessage());
            throw e;
        }
        HttpUrl httpUrl = chain.request().url();
        String path = httpUrl.encodedPath();
        if (proceed.code() >= 400 && proceed.code() < 600) {
            //http code 为4xx、5xx时记录异常
            try {
                String urlString = httpUrl.toString();
                // The log upload endpoint is excluded so that its own failures are not recorded as
                // new logs.
                if (!urlString.contains("/quotes-applogupload/api/v1/logjson")) {
                    //不再拦截日志小助手自身日志
                    ResponseBody responseBody = proceed.body();
                    String msg = "";
                    if (responseBody != null) {
                        BufferedSource source = responseBody.source();
                        // Buffers the full body and reads a clone, so the response returned below
                        // can still be read.
                        source.request(Long.MAX_VALUE);
                        Buffer buffer = source.getBuffer();
                        msg = buffer.clone().readString(StandardCharsets.UTF_8);
                    }

                    try {
                        BaseResponse response = SingleManager.getGson().fromJson(msg, BaseResponse.class);
                        // A nonzero business code is preferred over the HTTP status; a 500 whose
                        // body has code 102000 is stored as "102000" with the body's msg.
                        if (response.getCode() != 0) {
                            insertElkLog(String.valueOf(response.getCode()), response.getMsg(), urlString, path);
                        } else {
                            insertElkLog(String.valueOf(proceed.code()), msg, urlString, path);
                        }
                    } catch (Throwable e) {
                        insertElkLog(String.valueOf(proceed.code()), msg, urlString, path);
                    }
                    YXLog.e(TAG,"Api异常 【url:" + urlString + "; code:" + proceed.code() + "; Decs: " + msg + "]");
                }
            } catch (Exception e) {
                YXLog.e(TAG,e);
            }

            return proceed;
        } else {
            try {
                ResponseBody responseBody = proceed.body();
                if (responseBody != null) {
                    BufferedSource source = responseBody.source();
                    source.request(Long.MAX_VALUE);
                    Buffer buffer = source.getBuffer();
                    BaseResponse baseResponse = SingleManager.getGson().fromJson(buffer.clone().readString(StandardCharsets.UTF_8), BaseResponse.class);
                    String urlString = chain.request().url().toString();
                    // A 200 with code 300101 is skipped, while a 200 with an unlisted code is
                    // recorded with its code and msg.
                    if (mExcludeErrorCodes.contains(baseResponse.getCode())
                            || urlString.contains("/quotes-applogupload/api/v1/logjson")
                            || urlString.contains("/activity-server/api/get-guess-stock-info/v1")) {
                        return proceed;//http code 正常，错误code，存在于异常code中不上传
                    }
                    insertElkLog(String.valueOf(baseResponse.getCode()), baseResponse.getMsg(), urlString, path);
                    YXLog.e(TAG,"Http正常 Api异常 【url:" + urlString + "; code:" + baseResponse.getCode() + "; Decs: " + baseResponse.getMsg() + "]");
                }
            } catch (Exception e) {
                // A null or unparsable body ends here with only a log line; the response is still
                // returned.
                YXLog.e(TAG,e);
            }
            return proceed;
        }
    }
}
