/*
 * Int codes for quote permission levels. Values are not contiguous: 8 to 10, 12, 13 and 16 are
 * unused.
 */
package com.yx.quote.domainmodel.model.constant;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.FIELD, ElementType.LOCAL_VARIABLE, ElementType.PARAMETER, ElementType.METHOD})
public @interface QuotePermission {
    int US_DELAY = 0;
    //美股一级
    int US_LV1 = 1;
    //港股延时
    int HK_DELAY = 2;
    //港股BMP
    int HK_BMP = 3;
    //港股LV2
    int HK_LV2 = 4;
    int HK_WORD_LV2 = 5;
    //沪深实秒
    int HS_DELAY = 6;
    //沪深BMP
    int HS_LV1 = 7;
    //美股OPRA
    int USO_LV1 = 11;

    int USDA_LV2 = 14;
    //(USI)
    int USI_LV1 = 15;
    //(NATIONAL_PROTECT)
    int US_NATIONAL = 17;
    //新加坡延时
    int SG_DELAY = 18;
    // 21 and 22 are declared before 19 and 20, so declaration order does not match numeric order
    // here.
    int SG_CHINA_LV1 = 21;
    int SG_CHINA_LV2 = 22;
    //国际
    int SG_OVERSEAS_LV1 = 19;
    int SG_OVERSEAS_LV2 = 20;
    //美股参考行情(增量更新)
    int US_REFERENCE = 23;
}
