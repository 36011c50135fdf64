/*
 * Holds paging, market and sort settings for a crypto ranking query in public fields. The two
 * constant groups supply the codes for sortdirection and sorttype, as the comments above each
 * group mark.
 */
package com.yx.quote.conduct.http.api.request;

import androidx.annotation.Keep;

@Keep
public class CryptosRankRequest {

    // 排序方向
    public static final int SORT_ASE = 0;
    public static final int SORT_DESC = 1;

    // 排序方式
    public static final int SORT_TYPE_24_VOL = 0;
    public static final int SORT_TYPE_NAME = 1;
    public static final int SORT_TYPE_NEW_PRICE = 2;
    public static final int SORT_TYPE_24_ROC = 3;


    public int count;
    public int offset;
    public String market;
    public int sorttype;
    public int sortdirection;

}
