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
            // Because the whole string is decoded before splitting, an encoded "&", "=" or "?"
            // inside a value becomes a separator.
            strUrl = URLDecoder.decode(strUrl, "utf-8");//解码

            // Only the part before the second "?", if any, is read as parameters.
            String[] arrSplit = strUrl.split("[?]");//分割？

            //解析baseUrl
            entity.baseUrl = arrSplit[0];

            //解析参数列表
            if(arrSplit.length == 1) {//不带参数
                return entity;
            }
            String strUrlParams = arrSplit[1];
            arrSplit = strUrlParams.split("[&]");//通过&来分割参数列表
            Map<String, String> mapRequest = new HashMap<String, String>();
            entity.params = mapRequest;
            for (String strSplit : arrSplit) {
                // A parameter without "=" throws here, and the catch returns the entity with only
                // the pairs read so far. A value that itself holds "=" is cut at that sign, and a
                // repeated key keeps its last value.
                String[] arrSplitEqual = strSplit.split("[=]");
                //解析出键值
                mapRequest.put(arrSplitEqual[0], arrSplitEqual[1]);
            }

        } catch (Exception e) {
            YXLog.e(TAG,"非法url:"+e.toString());
        }
        return entity;
    }

}
