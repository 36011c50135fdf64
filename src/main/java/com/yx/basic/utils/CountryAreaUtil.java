package com.yx.basic.utils;

import android.text.TextUtils;

import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.model.http.api.user.UserLoader;
import com.yx.basic.model.http.api.user.request.CountryAreaRequest;
import com.yx.basic.model.http.api.user.response.CountryAreaResponse;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.utils.log.YXLog;

/**
 * The phone area-code list: the copy saved from the server, or the built-in list until one has
 * been fetched.
 */
public class CountryAreaUtil {

    private static final String TAG = "CountryAreaUtil";
    private static final String KEY_COUNTRY_AREA = "key_country_area";

    private static CountryAreaResponse sCountryArea;

    public static synchronized CountryAreaResponse getCountryArea() {
        if (sCountryArea == null) {
            String json = SharedPrefsUtils.getTools().getString(KEY_COUNTRY_AREA, "");
            CountryAreaResponse saved = null;
            if (!TextUtils.isEmpty(json)) {
                try {
                    saved = GsonUtils.getGson().fromJson(json, CountryAreaResponse.class);
                } catch (Exception e) {
                    YXLog.e(TAG, e);
                }
            }
            if (saved != null) {
                // The merged, sorted list and the default are derived data, rebuilt after parsing.
                saved.handleData();
                sCountryArea = saved;
            } else {
                sCountryArea = new CountryAreaResponse();
            }
        }
        return sCountryArea;
    }

    /**
     * Asks the server for a list newer than the one held, and keeps and saves what it returns.
     */
    public static void refreshCountryArea() {
        new UserLoader().getCountryArea(new CountryAreaRequest(getCountryArea().getVersion()))
                .subscribe(new NextObserver<BaseResponse<CountryAreaResponse>>() {
                    @Override
                    public void onNext(BaseResponse<CountryAreaResponse> response) {
                        CountryAreaResponse data = response.getData();
                        if (response.isSuccess() && data != null && data.getCommonCountry() != null
                                && data.getOthersCountry() != null) {
                            data.handleData();
                            synchronized (CountryAreaUtil.class) {
                                sCountryArea = data;
                            }
                            SharedPrefsUtils.getTools().saveString(KEY_COUNTRY_AREA, GsonUtils.getGson().toJson(data));
                        }
                    }
                });
    }
}
