/*
 * Holds the key names used with a single lazily created SharedPrefsTools bound to one preference
 * file and shared across the app. Callers read and write through getTools with these keys.
 * SkinUtil is one such caller, using KEY_SKIN_MODE. The stored key strings, not the constant
 * names, identify saved values, so changing a string value leaves anything saved under the old
 * string unreachable.
 */
package com.yx.basic.utils;

import com.yx.basic.common.SharedPrefsTools;

public class SharedPrefsUtils {

    private static volatile SharedPrefsTools sTools;
    private static final String TAG = "SharedPresUtils";

    public static final String KEY_APP_LANG_TYPE = "key_app_lang_type"; //语言类型
    /**
     * The stored string here differs from the constant name, and changing it would orphan values
     * already saved under it.
     */
    public static final String KEY_SYSTEM_ID = "key_systen_id";//系统ID
    public static final String KEY_USER_MAJOR_STATUS = "key_user_major_status";//用户大状态
    public static final String KEY_USER_X_UID = "key_user_x_uid";//用户x UID
    public static final String KEY_USER_ORG_USER_STATUS = "key_user_org_user_status"; //用户是否是鉴权用户
    public static final String KEY_USER_ORG_EMAIL_LOGIN_FLAG = "key_user_org_email_login_flag"; //是否能够登陆邮箱
    public static final String KEY_USER_NICK_NAME = "key_user_nickname";//用户昵称
    public static final String KEY_USER_EMAIL = "key_user_email";//用户邮箱
    public static final String KEY_USER_AREA_CODE = "key_user_area_code";//用户区号
    public static final String KEY_USER_PHONE = "key_user_phone";//电话号码
    public static final String KEY_USER_UUID = "key_user_uuid";  //用户唯一标识
    public static final String KEY_USER_TOKEN = "key_user_token";  //用户Token
    public static final String KEY_USER_TOKEN_EXPIRATION = "key_user_token_expiration";  //用户Token过期时间
    public static final String KEY_USER_INVITATION_CODE = "key_user_invitation_code";//用户邀请码
    public static final String KEY_USER_PROFILE = "key_user_profile";//用户pb详情
    public static final String KEY_PUBLIC_NETWORK_IP = "key_public_network_ip";//公网IP
    public static final String KEY_LAST_IP_IS_DOMESTIC = "key_last_ip_is_domestic";//上次的IP信息是否为国内
    public static final String KEY_CHANNEL_ID = "key_channel_id"; //渠道ID

    public static final String KEY_TCP_CONNECTING_TOAST_SWITCH = "key_tcp_connecting_toast_switch";
    public static final String KEY_BACKUP_SWITCH = "key_backup_switch";
    public static final String KEY_LOG_OPEN = "key_log_open";
    public static final String KEY_RATELS_OPEN = "key_ratels_open";
    public static final String KEY_GLOBAL_SETTING_OPEN = "key_global_setting_open";
    /**
     * KEY_PROXY and KEY_LAST_REQUEST_DATE are stored in upper case, unlike most keys here. Keys
     * are matched exactly, so the case has to stay as it is.
     */
    public static final String KEY_PROXY = "KEY_PROXY";
    public static final String KEY_APP_CONN_ENV = "key_app_conn_env";

    public static final String KEY_COUNTRY_AREA_VERSION = "key_country_area_version"; //国家地区或地区的版本

    /**
     * 谷歌广告参数
     */
    public static final String KEY_GOOGLE_AD_ID = "key_google_ad_id";//谷歌广告ID
    public static final String KEY_GOOGLE_PAY_PURCHASE_TOKEN="key_google_pay_purchase_token";//谷歌支付令牌

    public static final String KEY_USER_HISTORY_AREA_CODE = "key_user_history_area_code";//历史用户区号
    public static final String KEY_COUNTRY_AREA_CODE = "key_country_area_code"; //国家地区或地区的区号

    public static final String KEY_USER_LOGIN_BIND = "key_user_login_bind";// 用户登陆之后绑定手机号邮箱

    public static final String KEY_USER_PRIVACY_AGREEMENT_AGREE = "key_user_privacy_agreement_agree";// 用户点击同意交易协议按钮


    /******************用户梯度**************/
    public static final String KEY_USER_ROLE_TYPE = "key_user_role_type"; // 角色
    public static final String KEY_USER_OPENED_ACCOUNT = "key_user_opened_account"; // 是否开过户
    public static final String KEY_USER_MARKET_BIT = "key_user_market_bit"; // 交易市场的标记位

    public static final String KEY_CURRENCY_ENUM = "key_currency_enum";//汇率的枚举
    public static final String KEY_DEFAULT_SOURCE_CURRENCY = "key_default_source_currency";//默认源币种
    public static final String KEY_DEFAULT_TARGET_CURRENCY = "key_default_target_currency";//默认目标币种

    public static final String KEY_USER_QUOTATION_VO_LIST = "key_user_quotation_vo_list";//行情默认值list
    public static final String KEY_USER_QUOTE_TYPE = "key_user_quote_type";
    public static final String KEY_USER_TRADE_PWD = "key_user_trade_pwd";//交易密码

    //语言
    public static final String KEY_USER_LANGUAGE_CN = "key_user_language_cn";//中文语言设置标记 zh-CN
    public static final String KEY_USER_LANGUAGE_HK = "key_user_language_hk";//中文语言设置标记 zh-HK

    public static final String KEY_USER_IDENTIFY_TYPE = "key_user_identify_type";

    /**
     * Read and written by SkinUtil as an integer skin mode, with 0, 1 and 2 defined there.
     */
    public static final String KEY_SKIN_MODE = "key_skin_mode";

    public static final String KEY_USER_EXTEND_STATUS = "key_user_extend_status";//用户拓展信息状态

    public static final String KEY_USER_LINE_COLOR_HK = "key_user_line_color_hk";//港股，线颜色


    public static final String KEY_OPTION_CHAIN_PAGE_COUNT = "key_option_chain_page_count";//期权链页数
    public static final String KEY_OPTION_CHAIN_STYLE = "key_option_chain_style";//期权链样式

    public static final String KEY_USER_TRADE_BUY_BEST_PRICE = "key_user_trade_buy_best_price";//交易买入开关
    public static final String KEY_USER_TRADE_SELL_BEST_PRICE = "key_user_trade_sell_best_price";//交易卖出开关

    public static final String KEY_USER_FINISHED_AMOUNT = "key_user_finished_amount";//是否填写过财务调查问卷
    public static final String KEY_USER_GRAY_STATUS = "key_user_gray_status";//灰度状态

    // 用户头像
    public static final String KEY_USER_AVATAR = "key_user_avatar";

    public static final String KEY_HOLD_SELECT_VISIBILITY = "key_hold_select_visibility"; // 人群选择显示

    public static final String KEY_LAST_REQUEST_DATE = "KEY_LAST_REQUEST_DATE";//上次请求的时间

    public static final String KEY_RATELS_STATUS = "key_ratels_status";//是否输入测试租代码

    public static final String KEY_USER_CHART_TYPE= "key_user_chart_type";//K线周期

    public static final String KEY_STALL_GRADE = "key_stall_grade";//优惠梯度
    public static final String KEY_BROKER = "key_broker";//券商
    /**
     * Double-checked locking: the volatile field lets the fast path skip the lock once set, and
     * the second null check inside the lock stops two threads that both saw null from creating two
     * instances.
     */
    public static SharedPrefsTools getTools() {
        if (sTools == null) {
            synchronized (SharedPrefsUtils.class) {
                if (sTools == null) {
                    // FILE_NAME is a compile-time constant, so declaring it below this method does
                    // not leave it unset here.
                    sTools = new SharedPrefsTools(FILE_NAME);
                }
            }
        }
        return sTools;
    }

    /**
     * Every key above lives in this one file; renaming it would make all of them read as empty.
     */
    private static final String FILE_NAME = "yx_shared_preferences_utils";
}
