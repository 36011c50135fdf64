/*
 * Defines a fixed set of organizations, each tied to one integer appType that is set in its
 * constructor and read through getAppType. getEntries exposes every constant as one list, in
 * declaration order.
 */
package com.yx.basic;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Organization {

    /**
     * The first two codes sit far above the rest, which start at 23 and skip 44, 49, 65, 71 and
     * 79. Codes are therefore neither ordinals nor contiguous, so look a constant up by comparing
     * getAppType, not by indexing an array.
     */
    HAITRADE(999),
    TRAINING(998),
    RUIFENG(23),
    TUANJIE(24),
    QIHENG(25),
    FUCHANG(26),
    ROOFER(27),
    HENGHUA(28),
    FUCE(29),
    BETA(30),
    GANGGUTONG(31),
    MEIFENG(32),
    RUISEN(33),
    CAITONG(34),
    FUHUI(35),
    YUENMETA(36),
    HUAYING(37),
    HONGYE(38),
    SHIFU(39),
    KAIYIN(40),
    ZHONGLIANG(41),
    HUISHENG(42),
    YUANYU(43),
    GONGYIN(45),
    WEILAI(46),
    WANJI(47),
    HUAYI(48),
    YAJING(50),
    FUGUO(51),
    YINGKONG(52),
    BAIHUI(53),
    JIAMO(54),
    BEIFANG(55),
    HUAXIN(56),
    SHIDE(57),
    ZHONGHENG(58),
    YUESHANG(59),
    QINGKE(60),
    CHUANGSHENG(61),
    SHANZHENG(62),
    FAZHAN(63),
    TONGZHOU(64),
    DAOKOU(66),
    DASHENG(67),
    FUCHANG_HS(68),
    XINCHENG(69),
    DIYISHANGHAI(70),
    HONGYU(72),
    XIESHI(73),
    ZHONGYUAN(74),
    ZHONGYANG(75),
    JIAFUDA(76),
    FUQIAOXIN(77),
    KUNPENG(78),
    ZHONGCE(80),
    DAOXIN(81),
    HAIZE(82),
    XINFU(83),
    XINIU(84),
    ZHONGHUI(85),
    HUAFU(86),
    ZHESHANG(87),
    JINLIFENG(88),
    ZGSZ(89),
    XINHUO(90),
    FUQIANG(91),
    XINJIA(92),
    XINQUE(93),
    DIGUO(94),

    ;

    /**
     * Built once during class initialization from values(), so every getEntries call returns the
     * same shared list.
     */
    private static final EnumEntries<Organization> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int appType;
    Organization(int appType) {
        this.appType = appType;
    }

    public static EnumEntries<Organization> getEntries() {
        return $ENTRIES;
    }

    public final int getAppType() {
        return appType;
    }

}
