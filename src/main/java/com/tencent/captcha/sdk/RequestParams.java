/*
 * Builds a form body for a batch of log lines and URL-encodes it. buildParams returns ordered
 * name/value pairs: the group and stream ids, the timestamp as dt, the lines joined by newlines as
 * body, and their count as cnt. ParamEncoder then joins the pairs as name=value separated by '&',
 * with lowercase hex escapes.
 */
package com.tencent.captcha.sdk;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class RequestParams {
    public static ArrayList<Param> buildParams(List<String> loggerList,
                                               String groupId, String streamId, long timestamp) {
        ArrayList<Param> params = new ArrayList<>();
        params.add(new Param("groupId", groupId));
        params.add(new Param("streamId", streamId));
        params.add(new Param("dt", String.valueOf(timestamp)));

        // An empty list gives an empty body and cnt "0".
        String body = String.join("\n", loggerList);
        params.add(new Param("body", body));
        params.add(new Param("cnt", String.valueOf(loggerList.size())));
        return params;
    }

    public static class ParamEncoder {

        /**
         * 根据传入的Param列表和编码格式将其进行URL编码
         */
        public static String encodeParams(List<Param> params, String encoding) {
            StringBuilder sb = new StringBuilder();
            for (Param param : params) {
                if (sb.length() > 0) {
                    sb.append("&");
                }
                try {
                    // URLEncoder follows form rules, so a space becomes '+'; an unknown encoding
                    // name is rethrown as an unchecked exception.
                    sb.append(URLEncoder.encode(param.name, encoding));
                    sb.append("=");
                    sb.append(URLEncoder.encode(param.value, encoding));
                } catch (UnsupportedEncodingException e) {
                    throw new RuntimeException(e);
                }
            }

            // 将URL编码中的十六进制字符改为小写
            String encodeStr = sb.toString();
            StringBuilder newEncodedBody = new StringBuilder();
            // URLEncoder writes a literal '%' as "%25", so every '%' here begins a two-digit
            // escape whose digits always follow; "a\nb" encodes as "a%0Ab" and becomes "a%0ab".
            for (int i = 0; i < encodeStr.length(); i++) {
                char ch = encodeStr.charAt(i);
                if (ch == '%') {
                    newEncodedBody.append('%');
                    newEncodedBody.append(Character.toLowerCase(encodeStr.charAt(i + 1)));
                    i++;
                    newEncodedBody.append(Character.toLowerCase(encodeStr.charAt(i + 1)));
                    i++;
                } else {
                    newEncodedBody.append(ch);
                }
            }
            return newEncodedBody.toString();
        }

    }

    public static class Param {
        public final String name;

        public final String value;

        public Param(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }
}
