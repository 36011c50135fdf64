package com.yx.basic.model.http.engine.interceptor;

import bwp.ken_2;
import bwp.mhy_2;
import bwp.mxq_2;
import bwp.nsw_2;

import com.yx.basic.common.SingleManager;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.utils.log.ElkLog;
import com.yx.basic.utils.log.ElkLogDao;
import com.yx.basic.utils.log.YXLog;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import kdz.gvk_2;
import kdz.kfy_2;

/**
 * 描述：日志小助手，http结果拦截
 */
public class XlogInterceptor implements mxq_2 {
    private final static String TAG = "XlogInterceptor";
    /**
     * Business codes that are never uploaded from HTTP 2xx/3xx responses; 0 is success.
     */
    private List<Integer> mExcludeErrorCodes = Arrays.asList(0, 806901, 806916, 800002, 800000, 102127, 818007, 300101, 300302, 406451, 410202, 301003, 409984, 409978);

    private void insertElkLog(String code, String msg, String url, String path) {
        // The database insert runs on the pool so the network thread is not held up.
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
    public ken_2 intercept(mxq_2.smu_2 chain) throws IOException {
        ken_2 proceed;
        try {
            proceed = chain.aje(chain.request());
        } catch (Exception e) {
            YXLog.e(TAG,"Api异常：[url=" + chain.request().mgj() + "] " + e.getMessage());
            // Failures are logged with the URL and rethrown unchanged, so callers still see the
            // original error.
            throw e;
        }
        nsw_2 httpUrl = chain.request().mgj();
        String path = httpUrl.vgu();
        if (proceed.kxo() >= 400 && proceed.kxo() < 600) {
            //http code 为4xx、5xx时记录异常
            try {
                String urlString = httpUrl.toString();
                // Upload calls to the log service are skipped so failures there do not create more
                // log uploads.
                if (!urlString.contains("/quotes-applogupload/api/v1/logjson")) {
                    //不再拦截日志小助手自身日志
                    mhy_2 responseBody = proceed.yve();
                    String msg = "";
                    if (responseBody != null) {
                        gvk_2 source = responseBody.source();
                        // Reads a clone of the fully buffered body, leaving the original readable
                        // by later consumers.
                        source.request(Long.MAX_VALUE);
                        kfy_2 buffer = source.kfy();
                        msg = buffer.clone().nyz(StandardCharsets.UTF_8);
                    }

                    try {
                        BaseResponse response = SingleManager.getGson().bol(msg, BaseResponse.class);
                        // A body that parses with a nonzero code is logged under that code;
                        // otherwise the HTTP status and raw body are logged.
                        if (response.getCode() != 0) {
                            insertElkLog(String.valueOf(response.getCode()), response.getMsg(), urlString, path);
                        } else {
                            insertElkLog(String.valueOf(proceed.kxo()), msg, urlString, path);
                        }
                    } catch (Throwable e) {
                        insertElkLog(String.valueOf(proceed.kxo()), msg, urlString, path);
                    }
                    YXLog.e(TAG,"Api异常 【url:" + urlString + "; code:" + proceed.kxo() + "; Decs: " + msg + "]");
                }
            } catch (Exception e) {
                YXLog.e(TAG,e);
            }

            return proceed;
        } else {
            try {
                mhy_2 responseBody = proceed.yve();
                if (responseBody != null) {
                    gvk_2 source = responseBody.source();
                    source.request(Long.MAX_VALUE);
                    kfy_2 buffer = source.kfy();
                    BaseResponse baseResponse = SingleManager.getGson().bol(buffer.clone().nyz(StandardCharsets.UTF_8), BaseResponse.class);
                    String urlString = chain.request().mgj().toString();
                    // Any response with a non-excluded code is uploaded, even when HTTP succeeded.
                    if (mExcludeErrorCodes.contains(baseResponse.getCode())
                            || urlString.contains("/quotes-applogupload/api/v1/logjson")
                            || urlString.contains("/activity-server/api/get-guess-stock-info/v1")) {
                        return proceed;//http code 正常，错误code，存在于异常code中不上传
                    }
                    insertElkLog(String.valueOf(baseResponse.getCode()), baseResponse.getMsg(), urlString, path);
                    YXLog.e(TAG,"Http正常 Api异常 【url:" + urlString + "; code:" + baseResponse.getCode() + "; Decs: " + baseResponse.getMsg() + "]");
                }
            } catch (Exception e) {
                YXLog.e(TAG,e);
            }
            return proceed;
        }
    }
}
