/*
 * Collects the integer codes the server returns for failed requests as public constants, so
 * response handlers can compare a returned code against them. By their comments, most codes fall
 * into ranges: 1080xx for backend service errors, and 3000xx to 3014xx for login, registration,
 * captcha, password and phone binding. The ranges continue with 3040xx for organisation accounts,
 * 2100xx for crypto eligibility, 6000xx for trade passwords and 8000xx for options. Most 4xxxxx
 * codes concern order and trading limits. Each value is a compile-time int constant, so it is
 * inlined into callers, and changing one needs callers recompiled.
 */
package com.yx.basic.common;

/**
 * Silences warnings for constants that no caller references.
 */
@SuppressWarnings("unused")
public class HttpErrorCode {
    //签名错误
    public static final int CODE_WRONG_SIGN = -999;
    // 用户token失效
    public static final int CODE_TOKEN_ILLEGAL = 300101;
    // 用户已注销
    public static final int CODE_USER_DELETED = 300103;
    // 昵称长度不合法
    public static final int CODE_NICKNAME_LENGTH_ERROR = 300104;
    //昵称格式不合法
    public static final int CODE_NICKNAME_FORMAT_ERROR = 300105;

    //柜台超时
    public static final int CODE_COUNTER_OVER_TIME = 510001;
    //服务器内部错误
    public static final int CODE_SERVER_INNER_ERROR = 108000;

    /**
     * Its value is the only one here in the 107xxx range.
     */
    public static final int CODE_MR_TEST_ERROR = 107005;

    //失败次数过多
    public static final int CODE_ACCOUNT_FREEZE = 300102;
    //ipad冻结
    public static final int CODE_ACCOUNT_FREEZE_1 = 409948;
    //账号已冻结，请联系客服处理
    public static final int CODE_ACCOUNT_FREEZE_2 = 301005;
    //账号锁定
    public static final int CODE_ACCOUNT_LOCK = 300702;
    //未绑定手机进入柜台
    public static final int CODE_LOGIN_NO_BIND_PHONE_COUNTER = 300122;
    //需要验证手机号
    public static final int CODE_NEED_VERIFY_PHONE = 300121;
    //等待手机发送验证码超时，token过期，需要重新获取
    public static final int CODE_VERIFY_TIME_OUT = 300202;
    //验证码错误，超过次数限制，发送次数限制
    public static final int CODE_CAPTCHA_ERROR = 300800;
    //验证码失效
    public static final int CODE_CAPTCHA_TIME_OUT = 300305;

    //验证码获取失败，请稍后重试
    public static final int CODE_GET_CAPTCHA_ERROR = 300302;

    //手机号已注册，可以使用旧的密码和验证码再次注册
    public static final int CODE_NEW_PHONE_REGISTER = 300307;
    //手机已注册
    public static final int CODE_PHONE_ALREADY_REGISTER = 300810;
    //密码过长
    public static final int CODE_PWD_MAX_ERROR = 300802;

    //密码过短
    public static final int CODE_PWD_MIN_ERROR = 300801;
    //密码不能包含特殊字符或空格
    public static final int CODE_PWD_FORMAT_ERROR = 300803;
    //密码格式不符合
    public static final int CODE_PWD_FORMAT_ERROR_1 = 300804;
    //手机号码格式错误
    public static final int CODE_PHONE_FORMAT_ERROR = 300309;
    //登录密码错误
    public static final int CODE_PWD_ERROR = 300703;
    //手机号码未注册
    public static final int CODE_PHONE_NO_REGISTER = 300701;

    //未完成联系电话激活
    public static final int CODE_NO_ACTIVATE = 300706;

    //验证码已发送过。请输入验证码
    public static final int CODE_JUMP_TO_ACTIVATE = 300707;
    //没有设置登录密码
    public static final int CODE_NO_LOGIN_PASSWORD = 300705;
    //该手机号已预注册，请直接激活完成开户
    public static final int CODE_PHONE_PRE_REGISTERED = 300708;
    //手机号已注册
    public static final int CODE_PHONE_ALREADY_REGISTERED = 300700;
    //账户选择二次验证方式
    public static final int CODE_SELECT_TO_2FA = 300125;

    //晚间暂停
    public static final int CODE_9_24_LIMIT_ERROR = 407295;
    //价格偏离
    public static final int CODE_PRICE_DEVIATE_ERROR = 410207;
    public static final int CODE_ONLY_ONE_WAY = 301406;
    /**
     * THIS ACCOUNT IS UNFRAGMENTED. PLEASE FRAGMENT.
     * 该账户开通还未出英文地址合同,请用户进行英文地址证明类型上传
     */
    public static final int CODE_FRAGMENTARY_ERROR = 406472;
    //SPAC交易限制
    public static final int CODE_ERROR_SPAC_TRADE = 416016;
    //SPAC条件单交易限制
    public static final int CODE_ERROR_SPAC_CONDITION_TRADE = 414049;
    /**
     * 未完成加密货币问卷
     */
    public static final int CODE_NOT_PASS_CRYPTO_QUESTION = 210002;
    /**
     * Error:未满足PI参数,不是专业客户
     */
    public static final int CODE_NOT_PI_USER = 210003;
    /**
     * 未完成加密货币风险测评
     */
    public static final int CODE_CRYPTOS_RISK_EXAM = 210006;
    /**
     * 未完成加密货币知识测试
     */
    public static final int CODE_CRYPTOS_KNOWLEDGE_EXAM = 210007;
    /**
     * 超出限额
     */
    public static final int CODE_REACH_LIMIT_ERROR = 410211;
    /**
     * 非港股账户
     */
    public static final int CODE_NOT_HS_ACCOUNT = 410214;


    /**
     * 账户未注册
     */
    public static final int CODE_ACCOUNT_NOT_REGISTER = 301108;
    /**
     * 此组织账号已审核通过，但资料还没有补充完整，请尽快完善资料提交审核
     */
    public static final int CODE_ORG_NOT_DATA = 304002;
    /**
     * 组织审核中已提交
     */
    public static final int CODE_ORG_NOT_EXAMINE_DATA = 304003;
    /**
     * 组织账号未注册
     */
    public static final int CODE_ORG_NOT_REGISTER = 304001;

    /**
     * 给组织账号发送邮件验证
     */
    public static final int CODE_ORG_VERIFY_EMAIL = 304006;

    /**
     * 邮箱验证时,用户未注册提示进行开户
     */
    public static final int CODE_NOT_REGISTER_ORG_ACCOUNT = 304016;

    /**
     * 邮箱验证时,此时点邀请链接之前用户有其他有效账号可正常登录交易,但组织账号暂被拉入黑名单,无法正常登录
     */
    public static final int CODE_ORG_ACCOUNT_FORBIDDEN = 304020;

    /**
     * 邮箱验证时,此时点邀请链接之前用户有其他有效账号可正常登录交易,如果此时快速定位邮箱,由于在后台新建了一个单据但未提交过资料,点击邮箱,用户无法正常进行登录
     */
    public static final int CODE_LOGIN_ORG_ACCOUNT = 304017;

    //交易token错误
    public static final int CODE_NEED_TRADE_LOGIN = 100058;
    //期权需要交易登录
    public static final int CODE_OPTION_NEED_TRADE_LOGIN = 800013;
    //期权资金不足
    public static final int CODE_OPTION_MONEY_NOT_ENOUGH = 800043;

    /**
     * These 1080xx values sit beside CODE_SERVER_INNER_ERROR (108000) and the social-login codes
     * 108017 to 108020. They are unique within that range, so a single switch can list them all.
     */
    public static final int CODE_CAPITAL_SERVER_ERROR = 108009;
    public static final int CODE_SECTION_ERROR = 108007;
    public static final int CODE_USER_SERVER_ERROR = 108008;
    public static final int CODE_PRODUCT_SERVER_ERROR = 108010;
    public static final int CODE_CHARGE_SERVER_ERROR = 108014;
    public static final int CODE_QUOTE_VO_SERVER_ERROR = 108015;
    /**
     * The block is not in numeric order; CODE_USER_INFO_SERVER_ERROR (108011) below fills the gap
     * between 108010 and 108013.
     */
    public static final int CODE_REGISTER_SERVER_ERROR = 108013;
    /**
     * 获取用户信息错误
     */
    public static final int CODE_USER_INFO_SERVER_ERROR = 108011;
    public static final int CODE_USER_OVERSEA_ERROR = 108021;
    /**
     * 2FA登录密码错误
     */
    public static final int CODE_TRADE_2FA_PWD_ERROR = 50002;
    /**
     * 仅支持资金账号登录
     */
    public static final int CODE_ONLY_FUND_ACCOUNT_LOGIN = 50003;


    /**
     * Has the same value, 50002, as CODE_TRADE_2FA_PWD_ERROR, so a returned 50002 matches both
     * names. A switch can use only one of them as a case label, because duplicate case constants
     * do not compile.
     */
    public static final int CODE_LOGIN_PWD_ERROR = 50002;

    public static final int CODE_TOKEN_CODE_LOGIN = 330043;


    /**
     * 该账户未绑定手机
     */
    @Deprecated
    public static final int CODE_NEED_BIND_PHONE = 301400;

    /**
     * 必须绑定手机
     */
    public static final int CODE_MUST_BIND_PHONE = 301018;

    /**
     * 该账户已注册
     */
    public static final int CODE_BIND_PHONE_REGISTERED_BY_IPAD = 301021;

    /**
     * 该手机已被绑定
     */
    public static final int CODE_PHONE_BINDED = 301019;
    /**
     * 该手机已存在柜台注册的客户
     */
    public static final int CODE_PHONE_REGISTERED_BY_IPAD = 301020;
    /**
     * 该账户已注册(需合并、注销）
     */
    public static final int CODE_PHONE_REGISTERED_BY_IPAD_NOT_COMMIT_INFO = 301022;
    /**
     * 选不同的社交账号已经绑定到另外一个账号上
     */
    public static final int CODE_WX_ALREADY_BIND_OTHER_ACCOUNT = 301405;

    /**
     * These share the 3014xx range with CODE_WX_ALREADY_BIND_OTHER_ACCOUNT (301405) and
     * CODE_ONLY_ONE_WAY (301406).
     */
    public static final int CODE_FACEBOOK_ALREADY_BIND_OTHER_ACCOUNT = 301412;

    public static final int CODE_GOOGLE_ALREADY_BIND_OTHER_ACCOUNT = 301408;

    /**
     * 108017 to 108020 form one block together with the Weibo code 108018 declared just below.
     */
    public static final int CODE_WECHAT_LOGIN_ERROR = 108017;
    public static final int CODE_FACEBOOK_LOGIN_ERROR = 108019;
    public static final int CODE_GOOGLE_LOGIN_ERROR = 108020;

    // 微博-已登录其他账号
    public static final int CODE_WEIBO_LOGIN_ERROR = 108018;
    /**
     * 交易登录密码错误
     */
    public static final int CODE_TRADE_PWD_ERROR = 600003;
    /**
     * 交易密码输入错误
     */
    public static final int CODE_TRADE_PWD_ERROR_NEW = 600007;
    /**
     * 账号密码被锁定
     */
    public static final int CODE_TRADE_PWD_LOCK = 600006;

    /**
     * 旧交易密码错误
     */
    public static final int CODE_OLD_TRADE_PWD_ERROR = 301003;

    /**
     * 资金账号登录密码错误
     */
    public static final int CODE_FUND_ACCOUNT_LOGIN_WRONG_PWD = 600030;
    /**
     * 资金账号登录需强制修改密码
     */
    public static final int CODE_FUND_ACCOUNT_LOGIN_FORCE_CHANGE_PWD = 600040;
}
