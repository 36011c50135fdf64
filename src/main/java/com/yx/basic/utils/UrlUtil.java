package com.yx.basic.utils;

import com.yx.basic.utils.log.YXLog;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * desc : url解析工具类
 * 使用说明：
 * UrlUtil.UrlEntity urlEntity = UrlUtil.parse("myapp://localhost/scanner?title=Secure 拍照&controller=KeychainCamera&btnText=保存文档&type=1");
 * Map<String, String> params = urlEntity.params;
 */
public class UrlUtil {

    public static final String TAG = "UrlUtil";


    public static class UrlEntity {
        public String baseUrl;
        public Map<String,String> params;//参数列表
    }

    /**
     * 解析url规则（默认url已经utf-8编码）
     * myapp://localhost/scanner?title=Secure 拍照&controller=KeychainCamera&btnText=保存文档&type=1
     */
    public static UrlEntity parse(String strUrl){
        UrlEntity entity = new UrlEntity();
        try {
            // For null or blank input, both baseUrl and params are left null.
            if (strUrl == null || strUrl.trim().equals("")) {
                return entity;
            }
            strUrl = strUrl.trim();
            // Each part is decoded after splitting, so an encoded "&", "=" or "?"
            // inside a value stays part of that value.

            // Everything after the first "?" is read as parameters.
            String[] arrSplit = strUrl.split("[?]", 2);//分割？

            //解析baseUrl
            entity.baseUrl = URLDecoder.decode(arrSplit[0], "utf-8");//解码

            //解析参数列表
            if(arrSplit.length == 1) {//不带参数
                return entity;
            }
            String strUrlParams = arrSplit[1];
            arrSplit = strUrlParams.split("[&]");//通过&来分割参数列表
            Map<String, String> mapRequest = new HashMap<String, String>();
            entity.params = mapRequest;
            for (String strSplit : arrSplit) {
                // A parameter without "=" gets an empty value. A value that itself holds "=" is
                // kept whole, and a repeated key keeps its last value.
                String[] arrSplitEqual = strSplit.split("[=]", 2);
                //解析出键值
                mapRequest.put(URLDecoder.decode(arrSplitEqual[0], "utf-8"),
                        arrSplitEqual.length > 1 ? URLDecoder.decode(arrSplitEqual[1], "utf-8") : "");
            }

        } catch (Exception e) {
            YXLog.e(TAG,"非法url:"+e.toString());
        }
        return entity;
    }

}
