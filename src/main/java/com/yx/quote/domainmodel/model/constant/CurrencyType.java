package com.yx.quote.domainmodel.model.constant;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * There is no IntDef here, so the compiler does not check which values are used.
 */
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.FIELD, ElementType.LOCAL_VARIABLE, ElementType.PARAMETER, ElementType.METHOD})
public @interface CurrencyType {
    // The "no currency" marker is 99, not 0. Zero means "other".
    int CURRENCY_NONE = 99;
    //其它
    int OTH = 0;
    //中国人民币
    int CNY = 1;
    //美圆
    int USD = 2;
    //港币
    int HKD = 3;
    //离岸人民币
    int CNH = 4;
    //新加坡元
    int SGD = 5;
    //日圆
    int JPY = 6;
    //英镑
    int GBP = 7;
    //欧元
    int EUR = 8;
    //加拿大元
    int CAD = 9;
    //澳大利亚元
    int AUD = 10;
    //奥地利先令
    int ATS = 11;
    //孟加拉塔卡
    int BDT = 12;
    //巴林第纳尔
    int BHD = 13;
    //比利时法郎
    int BEC = 14;
    //比利时卢森堡法郎
    int BEL = 15;
    //文莱元
    int BND = 16;
    //缅甸元
    int BUK = 17;
    //斯里兰卡卢比
    int LKR = 18;
    //塞浦路斯镑
    int CYP = 19;
    //丹麦克朗
    int DKK = 20;
    //德国马克
    int DEM = 21;
    //荷兰盾、荷兰典
    int NLG = 22;
    //斐济元
    int FJD = 23;
    //芬兰马克
    int FIM = 24;
    //法国法郎
    int FRF = 25;
    //印度卢比
    int INR = 26;
    //印尼卢比
    int IDR = 27;
    //意大利里拉
    int ITL = 28;
    //科威特第纳尔
    int KWD = 29;
    //肯尼亚先令
    int KES = 30;
    //黎巴嫩镑
    int LBP = 31;
    //毛里求斯卢比
    int MUR = 32;
    //马来西亚林吉特
    int MYR = 33;
    //新西兰元
    int NZD = 34;
    //尼日利亚奈拉
    int NGN = 35;
    //挪威克朗
    int NOK = 36;
    //阿曼里亚尔
    int OMR = 37;
    //巴基斯坦卢比
    int PKR = 38;
    //菲律宾比索
    int PHP = 39;
    //葡萄牙埃斯库多
    int PTE = 40;
    //卡塔尔里亚尔
    int QAR = 41;
    //沙特里亚尔
    int SAR = 42;
    //塞舌尔卢比
    int SCR = 43;
    //塞拉利昂利昂
    int SLL = 44;
    //南非兰特
    int ZAR = 45;
    //韩国圆
    int KRW = 46;
    //西班牙比斯塔
    int ESP = 47;
    //瑞典克朗
    int SEK = 48;
    //瑞士法郎
    int CHF = 49;
    //泰国铢
    int THB = 50;
    //阿联酋迪拉姆
    int AED = 51;
    //爱尔兰镑
    int IEP = 52;
    //特别提款权
    int SDR = 53;
    //澳门元
    int MOP = 54;
    //巴西里亚尔
    int BRC = 55;
    //厄瓜多尔苏克雷
    int ECU = 56;
    //墨西哥披索
    int MXN = 57;
}
