/*
 * Holds one user's session, profile, account and permission state as a Gson-serialisable object.
 * It is built from a LoginResponse at login or created as an empty visitor, then merged field by
 * field from a UserInfoResponse by saveUserInfo, which reports whether anything changed. Many
 * yes/no states are packed into integer bit masks (mLoginBind, mExtendStatus, mGrayStatus) and
 * read through the mask constants. Quote levels are derived per market by mapping product codes in
 * the quotation lists to small integers. Fund accounts are looked up by business type in
 * accountStatusInfoList, some checks consult SingleManager's feature strategy, and changes reach
 * one listener through notifyChange.
 */
package com.yx.basic.common;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.yx.basic.Organization;
import com.yx.basic.base.BaseApplication;
import com.yx.basic.bean.IPAddressEvent;
import com.yx.basic.common.feature.Feature;
import com.yx.basic.common.feature.IFeatureStrategy;
import com.yx.basic.model.http.api.user.QuotePermission;
import com.yx.basic.model.http.api.user.response.LoginResponse;
import com.yx.basic.model.http.api.user.response.UserInfoResponse;
import com.yx.basic.utils.Check;
import com.yx.basic.utils.GsonUtils;
import com.yx.basic.utils.SharedPrefsUtils;
import com.yx.basic.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

/**
 * 用户信息
 */
@Keep
public final class UserInfo {

    /**
     * 登录密码
     */
    public static final int LOGIN_PASSWORD = 0x1;

    /**
     * 美股二级报价声明
     */
    public static final int QUOTE_PERMISSION_STATEMENT = 0x2;

    /**
     * pre after 权限
     */
    public static final int PRE_AFTER_ACCESS_PERMIT = 0x1 << 10;

    /**
     * 美股夜盘交易代码声明
     */
    public static final int US_NIGHT_TRADING_CODE_STATEMENT = 0x1 << 12;

    /**
     * 美股碎股交易代码声明
     */
    public static final int US_ODD_LOT_TRADING_CODE_STATEMENT = 0x1 << 13;

    /**
     * 美股二级报价跳转
     */
    public static final int QUOTE_PERMISSION_JUMP = 0x1 << 10;

    /**
     * 基金账户权限
     */
    public static final int FUND_ACCESS_PERMIT = 0x1;

    /**
     * 灰度权限
     */
    public static final int GREY_ACCESS_PERMIT = 0x1 << 1;

    /**
     * 债券权限
     */
    public static final int BOND_ACCESS_PERMIT = 0x1 << 2;
    /**
     * 债券风险声明
     */
    public static final int BOND_RISK_PERMIT = 0x1 << 3;
    /**
     * 衍生品
     */
    public static final int DERIVATIVE = 0x1 << 2;
    /**
     * 风险提示
     */
    public static final int BCAN_CODE_STATEMENT = 0x1 << 11;

    /**
     * 风险权限
     */
    public static final int GREY_TRADE_RISK = 0x1 << 5;

    /**
     * 融资融券
     */
    public static final int MARGIN_ACCESS_PERMIT = 0x1 << 6;

    /**
     * 港股通融资融券
     */
    public static final int MARGIN_ACCESS_PERMIT_HS = 0x1 << 16;

    /**
     * 全美国股票权限
     */
    public static final int ALL_US_QUOTE_ACCESS_PERMIT = 0x1 << 30;

    /**
     * 网格交易权限
     */
    public static final int GRID_TRADING_ACCESS_PERMIT = 0x1 << 27;

    /**
     * 业务类型-港股
     */
    public static final String BUSINESS_TYPE_HK = "100";

    /**
     * 业务类型-美股
     */
    public static final String BUSINESS_TYPE_US = "101";

    /**
     * 业务类型-沪、深A股
     */
    public static final String BUSINESS_TYPE_CN = "102";

    /**
     * 业务类型-港股期权
     */
    public static final String BUSINESS_TYPE_HKOP = "300";

    /**
     * 业务类型-美股期权
     */
    public static final String BUSINESS_TYPE_USOP = "302";

    /**
     * 业务类型-加密货币数字资产
     */
    public static final String BUSINESS_TYPE_CRYPTOS = "500";

    /**
     * 业务类型-美股融资融券
     */
    public static final String BUSINESS_TYPE_US_DAILY_MARGIN = "701";

    /**
     * 业务类型-港股日内融资融券
     */
    public static final String BUSINESS_TYPE_HK_DAILY_MARGIN = "700";

    /**
     * 业务类型-美股做空
     */
    public static final String BUSINESS_TYPE_US_SHORT = "600";

    /**
     * 基金账户信息 -账户状态为活跃
     */
    public static final String FUND_ACCOUNT_STATUS_ACTIVE = "A";

    /**
     * 基金账户信息 -账户状态为休眠
     */
    public static final String FUND_ACCOUNT_STATUS_DORMANT = "D";

    /**
     * 手机绑定标识位（用于区别位运算的绑定标识）
     */
    public static final int BIND_PHONE = 0x1;

    /**
     * 微信绑定标识位（用于区别位运算的绑定标识）
     */
    public static final int BIND_WECHAT = 0x1 << 1;

    /**
     * 微博绑定标识位（用于区别位运算的绑定标识）
     */
    public static final int BIND_WEIBO = 0x1 << 2;

    /**
     * Google绑定标识位（用于区别位运算的绑定标识）
     */
    public static final int BIND_GOOGLE = 0x1 << 3;

    /**
     * facebook绑定标识位（用于区别位运算的绑定标识）
     */
    public static final int BIND_FACEBOOK = 0x1 << 5;
    /**
     * 支付宝授权绑定标识位（用于区别位运算的绑定标识）
     */
    public static final int BIND_ALIPAY = 0x1 << 9;

    /**
     * 是否不校验Token
     */
    private transient boolean mIsNotCheckToken;

    /**
     * 港股线路颜色
     */
    @SerializedName("lineColorHk")
    private int mLineColorHk = 2;

    /**
     * A股语言
     */
    @SerializedName("languageCn")
    private int mLanguageCn = 1;

    /**
     * 港股语言
     */
    @SerializedName("languageHk")
    private int mLanguageHk = Global.getAppLangType();

    /**
     * 用户Token
     */
    @SerializedName("token")
    private String mToken = "";

    /**
     * 用户ID
     */
    @SerializedName("uuid")
    private long mUuid;

    /**
     * 是否是首次登录
     */
    private transient boolean mIsFirstLogin;

    /**
     * 手机区号
     */
    @SerializedName("areaCode")
    private String mAreaCode;

    /**
     * 绑定的手机号码
     */
    @SerializedName("phoneNumber")
    private String mPhoneNumber;

    /**
     * 绑定的邮箱
     */
    @SerializedName("email")
    private String mEmail;

    /**
     * 用户昵称
     */
    @SerializedName("nickname")
    private String mNickname;

    /**
     * 头像地址
     */
    @SerializedName("avatar")
    private String mAvatar;

    /**
     * 个人简介
     */
    @SerializedName("profile")
    private String mProfile;

    /**
     * 已绑定的登录方式
     */
    @SerializedName("loginBind")
    private int mLoginBind;

    /**
     * 已绑定的第三方登录方式
     */
    @SerializedName("thirdBindBit")
    private int mThirdBindBit;

    /**
     * 是否已经设置用户密码
     */
    @SerializedName("tradePassword")
    private boolean mTradePassword;

    /**
     * 是否已经开通过资金账户
     */
    @SerializedName("openedAccount")
    private boolean mOpenedAccount;

    /**
     * 用户真实报价情况
     */
    @SerializedName("quotationInfos")
    private LoginResponse.UserQuotationVOList mUserQuotationVOList;

    /**
     * 最高报价情况
     */
    @SerializedName("highestQuotationInfos")
    private LoginResponse.UserQuotationVOList mHighestUserQuotationVOList;

    /**
     * 是否已经有入金
     */
    @SerializedName("finishedAmount")
    private boolean mFinishedAmount;

    /**
     * 是否是新设备登录
     */
    @SerializedName("firstLoginDevice")
    private boolean mFirstLoginDevice;

    /**
     * 状态扩展
     */
    @SerializedName("extendStatus")
    private int mExtendStatus;

    /**
     * 灰度用户
     */
    @SerializedName("grayStatus")
    private int mGrayStatus;

    /**
     * 身份证件类型
     */
    @SerializedName("identifyType")
    private int mIdentifyType;

    /**
     * 身份证件国家
     */
    @SerializedName("identifyCountryCode")
    private int mIdentifyCountryCode;

    /**
     * 邀请码
     */
    @SerializedName("inviteCode")
    private String mInviteCode;

    /**
     * 上级邀请码
     */
    @SerializedName("parentInviteCode")
    private String mParentInviteCode;

    /**
     * 有效期
     */
    @SerializedName("expiration")
    private long mExpiration;

    /**
     * 用户署名
     */
    @SerializedName("userAutograph")
    private String mUserAutograph;

    /**
     * 市场位运算
     */
    @SerializedName("marketBit")
    private int mMarketBit;

    /**
     * 专业主题
     * 0-未申请 1-申请中 2-被拒绝 4-通过
     */
    @SerializedName("majorStatus")
    private int mMajorStatus;

    /**
     * 用户权限类型，0-无权限 1-普通用户 2-PRO用户 3-游戏用户
     */
    @SerializedName("userRoleType")
    private int mUserRoleType;

    /**
     * cn账户类型：0-旧版客户；1-T+0证券账户；2-非T+0证券账户；3-非证券账户
     */
    @SerializedName("cnAccountType")
    private Integer mCnAccountType;

    /**
     * hk账户类型：0-旧版客户；1-证券账户
     */
    @SerializedName("hkAccountType")
    private Integer mHkAccountType;

    /**
     * us账户类型：0-旧版客户；1-证券账户
     */
    @SerializedName("usAccountType")
    private Integer mUsAccountType;

    /**
     * 日内交易开关
     */
    @SerializedName("intradayMarket")
    private UserInfoResponse.AccountOpenState mIntradayMarket;

    /**
     * 期权交易开关
     */
    @SerializedName("optionMarket")
    private UserInfoResponse.AccountOpenState mOptionMarket;

    /**
     * 做空交易开关
     */
    @SerializedName("shortSellingMarket")
    private UserInfoResponse.AccountOpenState mShortSellingMarket;

    /**
     * 碎股交易开关
     */
    @SerializedName("fractionalSharesMarket")
    private UserInfoResponse.AccountOpenState mFractionalSharesMarket;

    /**
     * 是否开通购买力
     */
    private Boolean mIsOpenUpPurchasePower;

    /**
     * 是否是专业投资者
     */
    private Boolean mIsFinancialProfessional;

    /**
     * 海豚账号
     */
    private String dolphinNo;
    /**
     * 开户信息相关
     */
    @Nullable
    @SerializedName("fundAccountMap")
    private LoginResponse.FundAccountMap mFundAccountMap;

    /**
     * ying li No
     */
    @SerializedName("yingLiNo")
    private String zaldaVexCode;

    /**
     * jump
     */
    private transient boolean guideAccountFlag;

    /**
     * saveUserInfo updates this only when the incoming value passes Check.isNotEmpty and differs,
     * and that update alone never makes saveUserInfo report a change or notify the listener.
     */
    private String userQuotaInfo;

    /**
     * One of the two conditions isOpenedAccount requires; the other is the authentication result
     * derived from authStatus and authMode.
     */
    private boolean hasBindFundAccount;

    /**
     * saveUserInfo replaces this only with a value that passes Check.isNotEmpty, so an empty
     * clientId in a later response keeps the one stored here; setClientId has no such guard.
     */
    private String clientId;

    /**
     * The currently selected fund account number. The currentIs…Account checks compare it with
     * Objects.equals against numbers found in accountStatusInfoList, so when both sides are null
     * those checks return true.
     */
    private String fundAccount;

    /**
     * Not copied by the login constructor and has no setter; apart from Gson restoring it from
     * JSON, only saveUserInfo fills it, and only with a value that passes Check.isNotEmpty.
     */
    private String cryptoFundAccount;

    /**
     * isMarginAccount reports true exactly when this equals 2, whatever market string it is given.
     */
    private int accountType;

    // 资金账户验证状态
    private boolean authStatus;

    /**
     * isOpenedAccount compares this case-insensitively with "client"; a null value simply fails to
     * match, because equalsIgnoreCase is called on the literal rather than on this field.
     */
    private String authMode;

    private int tradeUnlockTime;

    private int resetTradePasswordNotice;

    private int unlockTradePasswordNotice;

    private String loginUserId;

    /**
     * Only isOpenedHSAccount reads this, treating the value 1 as opened; saveUserInfo still copies
     * it and counts a difference as a change.
     */
    @Deprecated
    private int cnValid;

    /**
     * Source for every business-type lookup. findFundAccountByBusinessType returns the first entry
     * whose business types match, so list order decides which account wins when several carry the
     * same type. Null is allowed and yields no match.
     */
    @Nullable
    @SerializedName("accountStatusInfoList")
    private List<LoginResponse.FundAccount> accountStatusInfoList;

    /**
     * When saveUserInfo finds a difference here, the new list is also passed to the user manager's
     * saveCurrentUserClientInfoList before the change is reported.
     */
    @Nullable
    @SerializedName("userClientInfolist")
    private List<LoginResponse.Client> userClientInfolist;

    /**
     * 用户类型:0=个人用户;1=机构用户
     */
    @SerializedName("userType")
    private int userType;

    /**
     * 登录绑定token标识
     */
    @SerializedName("bindLoginToken")
    private int bindLoginToken;

    /**
     * 用户登录输入的手机或者邮箱号码
     */
    private String loginInputAccount;

    /**
     * JSON snapshot returned by getSourceJson. The login constructor stores the serialised
     * LoginResponse and saveUserInfo the serialised UserInfoResponse. setToken and setExpiration
     * set it to null, so the next getSourceJson serialises this object instead.
     */
    @SerializedName("sourceJson")
    private String mSourceJson;
    /**
     * Gson skips transient fields by default, so these fields are neither written into
     * getSourceJson output nor read back from JSON; an object Gson creates keeps their Java
     * defaults.
     */
    private transient boolean mIsTradeLogin;//是否是交易登录
    /**
     * The single listener invoked by notifyChange. setOnUserUpdateListener replaces it, and while
     * it is null, notifications are dropped.
     */
    private transient UserManager.OnUserUpdateListener mOnUserUpdateListener;
    /**
     * Set only by the visitor constructor. When true, isLogin is false, getXUid may load the uid
     * from preferences, and getLineColorHk always rereads the stored preference.
     */
    private transient boolean mIsVisitor;
    /**
     * saveUserInfo compares this and swTokenSecret with Objects.equals and copies them even when
     * the response value is null. mToken differs: only an incoming value that passes
     * Check.isNotEmpty can replace it.
     */
    @SerializedName("swToken")
    private String swToken;
    @SerializedName("swTokenSecret")
    private String swTokenSecret;

    /**
     * 是否绑定手机
     */
    public synchronized boolean isBindPhone() {
        // mLoginBind is a bit mask tested against the BIND_ constants. A value of 10 (binary 1010)
        // has BIND_WECHAT (2) and BIND_GOOGLE (8) set, so isBindWeChat and isBindGoogle return
        // true and isBindPhone returns false. The constructor and saveUserInfo fill it from the
        // response's getThirdBindBit.
        return (getLoginBind() & BIND_PHONE) != 0;
    }

    /**
     * 是否绑定微信
     */
    public synchronized boolean isBindWeChat() {
        return (getLoginBind() & BIND_WECHAT) != 0;
    }

    public synchronized boolean isBindWeiBo() {
        return (getLoginBind() & BIND_WEIBO) != 0;
    }

    public synchronized boolean isBindGoogle() {
        return (getLoginBind() & BIND_GOOGLE) != 0;
    }

    public synchronized boolean isBindFacebook() {
        return (getLoginBind() & BIND_FACEBOOK) != 0;
    }

    public synchronized boolean isBindAlipay() {
        return (getLoginBind() & BIND_ALIPAY) != 0;
    }

    /**
     * 是否设置密码登录
     */
    public synchronized boolean isSetLoginPwd() {
        // The extend-status and gray-status masks are separate bit spaces. LOGIN_PASSWORD and
        // FUND_ACCESS_PERMIT are both 1, and DERIVATIVE and BOND_ACCESS_PERMIT are both 4, but
        // each is tested only against its own field, so equal values never collide.
        return ((getExtendStatus() & LOGIN_PASSWORD) != 0);
    }

    /**
     * 是否确认二级确报条款
     */
    public synchronized boolean isConfirmQuoteStatement() {
        return ((getExtendStatus() & QUOTE_PERMISSION_STATEMENT) != 0);
    }

    /**
     * 获取pre after权限
     */
    public synchronized boolean isPreAfterAccess() {
        // PRE_AFTER_ACCESS_PERMIT is bit 10 (value 1024) and is tested against the gray-status
        // mask, not the extend-status one.
        return (getGrayStatus() & PRE_AFTER_ACCESS_PERMIT) != 0;
    }

    /**
     * 是否确认了美股夜盘交易代码声明<p>
     */
    public synchronized boolean isNightStatementAgreed() {
        // Reads the field directly rather than through getExtendStatus. With a mask of 4096 + 8192
        // = 12288, both this check (bit 12) and isUSOddLotStatementAgreed (bit 13) return true.
        return (mExtendStatus & US_NIGHT_TRADING_CODE_STATEMENT) != 0;
    }

    public synchronized boolean isUSOddLotStatementAgreed() {
        return (mExtendStatus & US_ODD_LOT_TRADING_CODE_STATEMENT) != 0;
    }

    public synchronized boolean isBCANStatementAgreed() {
        return (mExtendStatus & BCAN_CODE_STATEMENT) != 0;
    }

    public synchronized boolean isDerivative() {
        return ((getExtendStatus() & DERIVATIVE) != 0);
    }


    /**
     * 基金账户权限
     */
    public synchronized boolean isFundAccess() {
        return ((getGrayStatus() & FUND_ACCESS_PERMIT) != 0);
    }

    /**
     * 灰度权限
     */
    public synchronized boolean isGrayAccess() {
        return ((getGrayStatus() & GREY_ACCESS_PERMIT) != 0);
    }


    /**
     * 债券权限
     */
    public synchronized boolean isBondAccess() {
        // Bond access comes from the gray-status mask, while the bond risk signature in
        // isBondSigned comes from the extend-status mask, so the two must be checked separately.
        return (getGrayStatus() & BOND_ACCESS_PERMIT) != 0;
    }


    /**
     * 债券风险提示
     */
    public synchronized boolean isBondSigned() {
        return (getExtendStatus() & BOND_RISK_PERMIT) != 0;
    }

    public synchronized boolean isConfirmGrey() {
        return ((getExtendStatus() & GREY_TRADE_RISK) != 0);
    }

    public synchronized boolean isMarginAccess() {
        return (getGrayStatus() & MARGIN_ACCESS_PERMIT) != 0;
    }


    public synchronized boolean isHsMarginAccess() {
        return (getGrayStatus() & MARGIN_ACCESS_PERMIT_HS) != 0;
    }

    public synchronized boolean isAllUSQuoteAccess() {
        // ALL_US_QUOTE_ACCESS_PERMIT is bit 30 (1073741824), the highest bit below the int sign
        // bit; GRID_TRADING_ACCESS_PERMIT below is bit 27 (134217728).
        return (getGrayStatus() & ALL_US_QUOTE_ACCESS_PERMIT) != 0;
    }


    public synchronized boolean isGridTradingAccess() {
        return (getGrayStatus() & GRID_TRADING_ACCESS_PERMIT) != 0;
    }

    /**
     * 是否已开通满足使用该资金账户条件的用户
     */
    public synchronized boolean isOpenedAccount() {
        // With the SETTING_2FA feature on, only authStatus counts; with it off, an authMode of
        // "client" in any letter case also counts as authenticated. Example: hasBindFundAccount
        // true, authStatus false and authMode "CLIENT" give true without 2FA and false with it.
        final boolean is2FA = SingleManager.getFeatureStrategy().isSupportFeature(Feature.SETTING_2FA);

        boolean clientAuth = "client".equalsIgnoreCase(authMode);
        boolean auth = false;
        if (is2FA) {
            auth = authStatus;
        } else {
            auth = authStatus || clientAuth;
        }

        return isHasBindFundAccount() && auth;
    }

    public boolean containBusinessTypeInList(String businessType) {
        // True when the first entry carrying the type has a non-null account number, because a
        // null number returned by findFundAccountByBusinessType reads as absent.
        return findFundAccountByBusinessType(businessType) != null;
    }

    @Nullable
    public String findFundAccountByBusinessType(String businessType) {
        // Scans in list order and stops at the first account whose containBusinessType matches; a
        // null list or no match gives null.
        if (null != accountStatusInfoList) {
            for (LoginResponse.FundAccount account : accountStatusInfoList) {
                if (account.containBusinessType(businessType)) {
                    return account.getFundAccount();
                }
            }
        }
        return null;
    }

    public String getUSOptionFundAccount() {
        return findFundAccountByBusinessType(BUSINESS_TYPE_USOP);
    }

    public boolean currentIsUSOptionAccount() {
        // Compares the first US-option account number with the selected fundAccount. If no such
        // account exists and fundAccount is null, both sides are null and the result is true. The
        // other currentIs…Account checks follow the same rule.
        return Objects.equals(getUSOptionFundAccount(), fundAccount);
    }

    public String getUSShortFundAccount() {
        return findFundAccountByBusinessType(BUSINESS_TYPE_US_SHORT);
    }

    public boolean currentIsUSShortAccount() {
        return Objects.equals(getUSShortFundAccount(), fundAccount);
    }

    public synchronized boolean isOpenedHKDailyMarginAccount() {
        return containBusinessTypeInList(BUSINESS_TYPE_HK_DAILY_MARGIN);
    }

    public boolean currentIsHKDailyMarginAccount() {
        return Objects.equals(getHKDailyMarginFundAccount(), fundAccount);
    }


    public synchronized boolean isOpenedUSDailyMarginAccount() {
        return containBusinessTypeInList(BUSINESS_TYPE_US_DAILY_MARGIN);
    }

    public boolean currentIsUSDailyMarginAccount() {
        return Objects.equals(getUSDailyMarginFundAccount(), fundAccount);
    }

    public synchronized boolean isOpenedDailyMarginAccount() {
        // Only the HK daily-margin type is consulted here; the US type has its own
        // isOpenedUSDailyMarginAccount.
        return isOpenedHKDailyMarginAccount();
    }

    public boolean currentIsDailyMarginAccount() {
        // True if the selected fund account equals either the HK or the US daily-margin account
        // number.
        return currentIsHKDailyMarginAccount() || currentIsUSDailyMarginAccount();
    }

    public String getHKDailyMarginFundAccount() {
        return findFundAccountByBusinessType(BUSINESS_TYPE_HK_DAILY_MARGIN);
    }

    public String getUSDailyMarginFundAccount() {
        return findFundAccountByBusinessType(BUSINESS_TYPE_US_DAILY_MARGIN);
    }

    @Deprecated
    public synchronized boolean isOpenedHSAccount() {
        return cnValid == 1;
    }

    public synchronized boolean isOpenedCryptosAccount() {
        return containBusinessTypeInList(BUSINESS_TYPE_CRYPTOS);
    }

    public synchronized boolean isOpenedUSOption() {
        return containBusinessTypeInList(BUSINESS_TYPE_USOP);
    }

    public synchronized boolean isOpenedUSShortAccount() {
        return containBusinessTypeInList(BUSINESS_TYPE_US_SHORT);
    }

    /**
     * 是否为专业账户
     */
    public synchronized boolean isMajors() {
        // Matches only a major status of exactly 4; the other values in the field's description
        // (0, 1 and 2) all give false.
        return getMajorStatus() == 0x4;
    }

    /**
     * 可交易的资金账户列表
     */
    public List<LoginResponse.FundAccount> getAvailableFundAccountList() {
        List<LoginResponse.FundAccount> result = new ArrayList<>();
        // The list is read from SingleManager.getUserInfo(), the shared user object, rather than
        // from this instance's field. Each account must be margin or cash to be considered at all.
        List<LoginResponse.FundAccount> accountList = SingleManager.getUserInfo().getAccountStatusInfoList();
        final IFeatureStrategy featureStrategy = SingleManager.getFeatureStrategy();
        if (null != accountList) {
            for (LoginResponse.FundAccount fundAccount : accountList) {
                if (fundAccount.isMargin() || fundAccount.isCash()) {
                    // HK, US and CN business types always qualify. US-option, US-short and HK
                    // daily-margin types qualify only when the matching ORDER_ feature is
                    // supported. Example: a cash account whose only type is US short is dropped
                    // when ORDER_US_SHORT_ACCOUNT is off.
                    if (fundAccount.containBusinessType(BUSINESS_TYPE_HK) ||
                            fundAccount.containBusinessType(BUSINESS_TYPE_US) ||
                            fundAccount.containBusinessType(BUSINESS_TYPE_CN) ||
                            (fundAccount.containBusinessType(BUSINESS_TYPE_USOP) && featureStrategy.isSupportFeature(Feature.ORDER_USOPTION_ACCOUNT))
                            ||
                            (fundAccount.containBusinessType(BUSINESS_TYPE_US_SHORT) && featureStrategy.isSupportFeature(Feature.ORDER_US_SHORT_ACCOUNT))
                            ||
                            (fundAccount.containBusinessType(BUSINESS_TYPE_HK_DAILY_MARGIN) && featureStrategy.isSupportFeature(Feature.ORDER_DAYMARGIN_HK))
                    ) {
                        result.add(fundAccount);
                    } else {
                        // 兼容业务类型为空的账户
                        if (Global.getAppType() == Organization.SHIFU.getAppType()
                                && TextUtils.isEmpty(fundAccount.getAccountBusinessType())) {
                            result.add(fundAccount);
                            continue;
                        }
                    }

                }
            }
        }
        return result;
    }

    public List<LoginResponse.FundAccount> getAvailableCryptosFundAccountList() {
        List<LoginResponse.FundAccount> result = new ArrayList<>();
        List<LoginResponse.FundAccount> accountList = SingleManager.getUserInfo().getAccountStatusInfoList();
        if (null != accountList) {
            for (LoginResponse.FundAccount fundAccount : accountList) {
                // Unlike getAvailableFundAccountList, no business-type or feature filtering is
                // applied; isCrypto alone decides.
                if (fundAccount.isCrypto()) {
                    result.add(fundAccount);
                }
            }
        }
        return result;
    }

    @Nullable
    public List<LoginResponse.FundAccount> getAccountStatusInfoList() {
        return accountStatusInfoList;
    }


    /**
     * 初始化
     */
    private UserInfo() {

    }

    /**
     * 访客
     */
    UserInfo(boolean isVisitor) {
        // Visitor objects start with default field values (uid 0, token ""), so isLogin is false
        // and getXUid may fill the uid from preferences.
        mIsVisitor = isVisitor;
    }

    /**
     * 初始化
     */
    UserInfo(LoginResponse loginResponse, boolean loadDefaultSettings) {

        // Field initialisers have already run, so the getters return their defaults: language from
        // Global.getAppLangType(), line color 2 (mIsVisitor is false and 2 is accepted) and chart
        // type 3. Writing them into the response first means the copies below take these defaults
        // instead of the server values.
        if (loadDefaultSettings) {

            loginResponse.setLanguageHk(String.valueOf(getLanguageHk()));
            loginResponse.setLineColorHk(String.valueOf(getLineColorHk()));
            loginResponse.setQuoteChartHk(String.valueOf(getChartType()));
        }

        this.mToken = loginResponse.getToken();
        this.mUuid = loginResponse.getUuid();

        this.mIsFirstLogin = loginResponse.isAppfirstLogin();
        this.mAreaCode = loginResponse.getAreaCode();
        this.mPhoneNumber = loginResponse.getPhoneNumber();
        this.mEmail = loginResponse.getEmail();
        this.mNickname = loginResponse.getNickname();
        this.mAvatar = loginResponse.getAvatar();
        this.mProfile = loginResponse.getProfile();

        this.mLoginBind = loginResponse.getThirdBindBit();
        this.mThirdBindBit = loginResponse.getThirdBindBit();
        this.mTradePassword = loginResponse.isTradePassword();
        this.mOpenedAccount = loginResponse.isOpenedAccount();

        this.mUserQuotationVOList = loginResponse.getUserQuotationVOList();
        this.mHighestUserQuotationVOList = loginResponse.getHighestUserQuotationVOList();

        this.mFinishedAmount = loginResponse.isFinishedAmount();
        this.mFirstLoginDevice = loginResponse.isFirstLoginDevice();

        // When loadDefaultSettings is true, these read back the values written above; otherwise
        // they take whatever the response carried.
        this.mLineColorHk = loginResponse.getLineColorHk();
        this.mLanguageCn = loginResponse.getLanguageCn();
        this.mLanguageHk = loginResponse.getLanguageHk();

        // The bit masks are copied whole, so every is… check built on them reflects the login
        // response from here on.
        this.mExtendStatus = loginResponse.getExtendStatusBit();
        this.mGrayStatus = loginResponse.getGrayStatusBit();

        this.mIdentifyType = loginResponse.getIdentifyType();
        this.mIdentifyCountryCode = loginResponse.getIdentifyCountryCode();
        this.mInviteCode = loginResponse.getInviteCode();
        this.mParentInviteCode = loginResponse.getParentInviteCode();
        this.mExpiration = loginResponse.getExpiration();
        this.mUserAutograph = loginResponse.getUserAutograph();
        this.mMarketBit = loginResponse.getMarketBit();
        this.mMajorStatus = loginResponse.getMajorStatus();

        this.mUserRoleType = loginResponse.getUserRoleType();
        this.mCnAccountType = loginResponse.getCnAccountType();
        this.mHkAccountType = loginResponse.getHkAccountType();
        this.mUsAccountType = loginResponse.getUsAccountType();
        this.mIntradayMarket = loginResponse.getIntradayMarket();
        this.mOptionMarket = loginResponse.getOptionMarket();
        this.mShortSellingMarket = loginResponse.getShortSellingMarket();
        this.mFractionalSharesMarket = loginResponse.getFractionalSharesMarket();

        this.mFundAccountMap = loginResponse.getFundAccountMap();
        this.mIsOpenUpPurchasePower = loginResponse.getOpenUpPurchasePower();
        this.mIsFinancialProfessional = loginResponse.getFinancialProfessional();

        this.dolphinNo = loginResponse.getDolphinNo();
        this.zaldaVexCode = loginResponse.getYingLiNo();
        // guideAccountFlag is transient: it is set here and on every saveUserInfo call but is left
        // out of serialised JSON.
        this.guideAccountFlag = loginResponse.isGuideAccountFlag();

        userQuotaInfo = loginResponse.getUserQuotaInfo();
        hasBindFundAccount = loginResponse.isHasBindFundAccount();
        clientId = loginResponse.getClientId();
        fundAccount = loginResponse.getFundAccount();
        accountType = loginResponse.getAccountType();
        authStatus = loginResponse.isAuthStatus();
        authMode = loginResponse.getAuthMode();
        tradeUnlockTime = loginResponse.getTradeUnlockTime();
        resetTradePasswordNotice = loginResponse.getResetTradePasswordNotice();
        unlockTradePasswordNotice = loginResponse.getUnlockTradePasswordNotice();
        loginUserId = loginResponse.getLoginUserId();
        cnValid = loginResponse.getCnValid();
        accountStatusInfoList = loginResponse.getAccountStatusInfoList();
        userClientInfolist = loginResponse.getUserClientInfolist();
        userType = loginResponse.getUserType();
        bindLoginToken = loginResponse.getBindLoginToken();
        loginInputAccount = loginResponse.getLoginInputAccount();

        // Serialised after any default settings were written into the response, so the snapshot
        // contains those defaults.
        this.mSourceJson = GsonUtils.getGson().toJson(loginResponse);

        // Called last, once every field has been copied, and passes the first-login flag taken
        // from the response.
        BaseApplication.get().userLogined(mIsFirstLogin);
    }

    public boolean isJumpOpenAccount() {
        return guideAccountFlag;
    }

    public int getBindLoginToken() {
        return bindLoginToken;
    }

    public void setBindLoginToken(int bindLoginToken) {
        this.bindLoginToken = bindLoginToken;
    }

    /**
     * 获取港股线路颜色
     */
    public synchronized int getLineColorHk() {

        // A non-visitor returns the cached value only if it is 1 or 2. Any other value, such as 0
        // from the server, and every call by a visitor falls through to the stored preference
        // below.
        if (!isVisitor() && (mLineColorHk == 1 || mLineColorHk == 2)) {
            return mLineColorHk;
        }

        // The preference default is 1 when this build's app type is BETA's or FUCE's, and 2
        // otherwise. The value read is cached in mLineColorHk, so later calls by a non-visitor
        // return it directly if it is 1 or 2.
        if (Global.getAppType() == Organization.BETA.getAppType() || Global.getAppType() == Organization.FUCE.getAppType()) {
            mLineColorHk = SharedPrefsUtils.getTools().getInteger("key_user_line_color_hk", 1);
        } else {
            mLineColorHk = SharedPrefsUtils.getTools().getInteger("key_user_line_color_hk", 2);
        }
        return mLineColorHk;
    }

    /**
     * Always 3; the login constructor writes this value into the response as the HK chart setting.
     */
    public int getChartType() {
        return 3;
    }

    /**
     * 获取A股语言
     */
    public synchronized int getLanguageCn() {
        return mLanguageCn;
    }

    /**
     * 获取港股语言
     */
    public synchronized int getLanguageHk() {
        return mLanguageHk;
    }

    /**
     * 获取用户Token
     */
    public synchronized String getToken() {
        // Never returns null. clearUserInfo sets mToken to null, and this maps it to "", so
        // isLogin's emptiness test treats the user as logged out.
        return mToken == null ? "" : mToken;
    }

    /**
     * Delegates to getXUid so that visitors get the same preference fallback.
     */
    public synchronized long getUuid() {
        return getXUid();
    }

    public synchronized long getXUid() {
        // Only a visitor with uid 0 reads key_user_x_uid. The result is cached in mUuid, so later
        // calls skip the preference read once it is non-zero.
        if (mIsVisitor && mUuid == 0) {
            mUuid = SharedPrefsUtils.getTools().getLong("key_user_x_uid");
        }
        return mUuid;
    }

    public boolean isHasBindFundAccount() {
        return hasBindFundAccount;
    }

    public String getClientId() {
        return clientId;
    }

    public String getFundAccount() {
        return fundAccount;
    }

    public String getCryptoFundAccount() {
        return cryptoFundAccount;
    }

    public int getAccountType() {
        return accountType;
    }

    public boolean isAuthStatus() {
        return authStatus;
    }

    public String getAuthMode() {
        return authMode;
    }

    public int getTradeUnlockTime() {
        return tradeUnlockTime;
    }

    public void setTradeUnlockTime(int tradeUnlockTime) {
        this.tradeUnlockTime = tradeUnlockTime;
    }

    public int getResetTradePasswordNotice() {
        return resetTradePasswordNotice;
    }

    public int getUnlockTradePasswordNotice() {
        return unlockTradePasswordNotice;
    }

    public void setUnlockTradePasswordNotice(int unlockTradePasswordNotice) {
        this.unlockTradePasswordNotice = unlockTradePasswordNotice;
    }

    public String getLoginUserId() {
        return loginUserId;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public boolean isOrg() {
        // A userType of 1 marks an institution per the field's description; 0 and any other value
        // count as an individual.
        return userType == 1;
    }

    /**
     * 获取手机区号
     */
    public synchronized String getAreaCode() {
        return mAreaCode;
    }

    /**
     * 获取绑定的手机号码
     */
    public synchronized String getPhoneNumber() {
        return mPhoneNumber;
    }


    /**
     * 获取脱敏手机号码
     */
    public synchronized String getEncryptPhoneNumber() {
        getPhoneNumber();
        return Utils.encryptPhoneNumber(mPhoneNumber);
    }

    /**
     * 获取绑定的邮箱
     */
    public synchronized String getEmail() {
        return mEmail;
    }

    /**
     * 获取脱敏邮箱
     */
    public synchronized String getEncryptEmail() {
        return Utils.encryptEmail(getEmail());
    }

    /**
     * 获取用户昵称
     */
    public synchronized String getNickname() {
        return mNickname;
    }

    /**
     * 获取头像地址
     */
    public synchronized String getAvatar() {
        return mAvatar;
    }

    /**
     * 获取个人简介
     */
    public String getProfile() {
        return mProfile;
    }

    public String getLoginInputAccount() {
        return loginInputAccount;
    }

    public void setLoginInputAccount(String loginInputAccount) {
        this.loginInputAccount = loginInputAccount;
    }

    /**
     * 判断是否已经登录
     */
    public synchronized boolean isLogin() {
        // All three must hold: not a visitor, a non-zero uid and a non-empty token. The parse
        // methods and saveUserInfo depend on this, so after clearUserInfo nothing is parsed or
        // merged until a new token is set.
        return !mIsVisitor && getXUid() != 0 && !TextUtils.isEmpty(getToken());
    }

    /**
     * 是否已经有入金
     */
    public synchronized boolean isFinishedAmount() {
        return mFinishedAmount;
    }

    /**
     * 设置已经有入金，只会由未入金变为已入金
     */
    public synchronized void setFinishedAmount(boolean finishedAmount) {
        // One-way switch: a request to go from true to false is ignored, and the listener fires
        // only on the first change from false to true.
        if (!mFinishedAmount && finishedAmount) {
            mFinishedAmount = true;
            notifyChange();
        }
    }

    /**
     * 是否是首次登录
     */
    public boolean isFirstLogin() {
        return mIsFirstLogin;
    }

    /**
     * 设置是否是首次登录
     */
    public void setFirstLogin(boolean firstLogin) {
        mIsFirstLogin = firstLogin;
    }

    /**
     * 是否是新设备登录
     */
    public synchronized boolean isFirstLoginDevice() {
        return mFirstLoginDevice;
    }

    public boolean isVisitor() {
        return mIsVisitor;
    }

    /**
     * 获取邀请码
     */
    public synchronized String getInviteCode() {
        return mInviteCode;
    }

    public synchronized void setInviteCode(String inviteCode) {
        mInviteCode = inviteCode;
    }

    /**
     * 获取上级邀请码
     */
    public String getParentInvitationCode() {
        return mParentInviteCode;
    }

    /**
     * 获取有效期
     */
    public synchronized long getExpiration() {
        return mExpiration;
    }

    /**
     * 用户署名
     */
    public synchronized String getUserAutograph() {
        return mUserAutograph;
    }

    /**
     * 扩展状态
     */
    public synchronized int getExtendStatus() {
        return mExtendStatus;
    }

    public synchronized void setExtendStatus(int extendStatus) {
        mExtendStatus = extendStatus;
    }

    public synchronized int getGrayStatus() {
        return mGrayStatus;
    }

    public synchronized void setGrayStatus(int grayStatus) {
        mGrayStatus = grayStatus;
    }

    public synchronized int getIdentifyType() {
        return mIdentifyType;
    }

    public synchronized void setIdentifyType(int identifyType) {
        mIdentifyType = identifyType;
    }

    public synchronized int getMajorStatus() {
        return mMajorStatus;
    }

    public synchronized void setMajorStatus(int majorStatus) {
        mMajorStatus = majorStatus;
    }

    public synchronized int getMarketBit() {
        return mMarketBit;
    }

    public synchronized void setMarketBit(int marketBit) {
        mMarketBit = marketBit;
    }

    /**
     * 获取绑定信息
     */
    public synchronized int getLoginBind() {
        return mLoginBind;
    }

    public synchronized int getQuotePermission(String type) {
        // A null or empty type gives 0; an unrecognised type falls through the switch and also
        // gives 0.
        if (TextUtils.isEmpty(type)) {
            return 0;
        }
        int quoteLevel = 0;
        // Market strings map to the per-market readers. "hs", "sh" and "sz" share the A-share
        // reading, and the three crypto strings share the fixed crypto level.
        switch (type) {
            case "hk":
                quoteLevel = getHKQuotePermission();
                break;
            case "hs":
            case "sh":
            case "sz":
                quoteLevel = getHSQuotePermission();
                break;
            case "us":
                quoteLevel = getUSQuotePermission();
                break;
            case "sg":
                quoteLevel = getSGQuotePermission();
                break;
            case "usoption":
                quoteLevel = getUSOQuotePermission();
                break;
            case "cryptoosl":
            case "cryptohash":
            case "cryptobn":
                quoteLevel = getCryptosQuotePermission();
                break;
        }
        return quoteLevel;
    }

    /**
     * Fixed at 2. For crypto markets, isPermissionKickOut therefore compares two equal values and
     * never reports a kick-out.
     */
    public synchronized int getCryptosQuotePermission() {
        return 2;
    }

    /**
     * 获取港股报价权限
     */
    public synchronized int getHKQuotePermission() {
        return parseHKQuotePermission(mUserQuotationVOList);
    }

    /**
     * 获取指定市场的最高报价权限
     */
    public synchronized int getHighestQuotePermission(String type) {
        // Uses the same market mapping as getQuotePermission but parses
        // mHighestUserQuotationVOList. It must stay in step with getQuotePermission, because
        // isPermissionKickOut compares the two.
        if (TextUtils.isEmpty(type)) {
            return 0;
        }

        int quoteLevel = 0;
        switch (type) {
            case "hk":
                quoteLevel = parseHKQuotePermission(mHighestUserQuotationVOList);
                break;
            case "hs":
            case "sh":
            case "sz":
                quoteLevel = parseHSQuotePermission(mHighestUserQuotationVOList);
                break;
            case "us":
                quoteLevel = parseUSQuotePermission(mHighestUserQuotationVOList);
                break;
            case "sg":
                quoteLevel = parseSGQuotePermission(mHighestUserQuotationVOList);
                break;
            case "usoption":
                quoteLevel = parseUSOQuotePermission(mHighestUserQuotationVOList);
                break;
            case "cryptoosl":
            case "cryptohash":
            case "cryptobn":
                quoteLevel = getCryptosQuotePermission();
                break;
        }
        return quoteLevel;
    }

    /**
     * 最高美股 指数权限
     */
    public synchronized int getHighestUSIndexQuotePermission() {
        return parseUSIndexQuotePermission(mHighestUserQuotationVOList);
    }


    /**
     * 港股的报价权限解析
     */
    public synchronized int parseHKQuotePermission(LoginResponse.UserQuotationVOList userQuotationVOList) {
        // If the user is not logged in or the list is null, the level is 1 when BMP_QUOTE_HK is
        // supported and 0 otherwise. The same default applies when the list has no HK entry.
        if (!isLogin() || userQuotationVOList == null) {
            return SingleManager.getFeatureStrategy().isSupportFeature(Feature.BMP_QUOTE_HK)
                    ? 1 : 0;
        }
        QuotePermission hkQuotePermission = userQuotationVOList.getHkQuotePermission();

        if (hkQuotePermission != null) {
            // Product code mapping: 3 gives 1, 16 gives 2, 4 or 5 give 3, and anything else gives
            // 0. Example: code 16 returns level 2.
            switch (hkQuotePermission.getProductCode()) {
                case 3:
                    return 1;
                case 16:
                    return 2;
                case 4:
                case 5:
                    return 3;
                default:
                    return 0;
            }
        }

        // 港股默认权限

        return SingleManager.getFeatureStrategy().isSupportFeature(Feature.BMP_QUOTE_HK)
                ? 1 : 0;
    }

    /**
     * 解析A股报价权限
     */
    public synchronized int parseHSQuotePermission(LoginResponse.UserQuotationVOList userQuotationVOList) {
        // A-share defaults to level 2 whenever the user is not logged in, the list is null or it
        // has no entry; only product code 6 lowers it to 0.
        if (!isLogin() || userQuotationVOList == null) {
            return 2;
        }
        QuotePermission hsQuotePermission = userQuotationVOList.getHsQuotePermission();
        if (hsQuotePermission != null) {
            switch (hsQuotePermission.getProductCode()) {
                case 6:
                    return 0;
                default:
                    return 2;
            }
        }
        return 2;
    }

    /**
     * 新加坡报价解析
     */
    public synchronized int parseSGQuotePermission(LoginResponse.UserQuotationVOList userQuotationVOList) {
        if (!isLogin() || userQuotationVOList == null) {
            return 0;
        }
        QuotePermission sgQuotePermission = userQuotationVOList.getSgQuotePermission();
        if (sgQuotePermission != null) {
            // Codes 19 and 21 give 2, and codes 20 and 22 give 3; everything else, including no
            // entry, gives 0.
            switch (sgQuotePermission.getProductCode()) {
                case 19:
                case 21:
                    return 2;
                case 20:
                case 22:
                    return 3;
                default:
                    return 0;
            }
        }
        return 0;
    }

    /**
     * 美股指数权限解析
     */
    public synchronized int parseUSIndexQuotePermission(LoginResponse.UserQuotationVOList userQuotationVOList) {
        if (!isLogin() || userQuotationVOList == null) {
            return 0;
        }

        QuotePermission usThreeQuotePermission = userQuotationVOList.getUsThreeQuotePermission();
        if (usThreeQuotePermission != null) {
            // Only code 15 counts, as level 2.
            switch (usThreeQuotePermission.getProductCode()) {
                case 15:
                    return 2;
                default:
                    return 0;
            }
        }
        return 0;
    }

    /**
     * 美股期权报价权限解析
     */
    public synchronized int parseUSOQuotePermission(LoginResponse.UserQuotationVOList userQuotationVOList) {
        if (!isLogin() || userQuotationVOList == null) {
            return 0;
        }

        QuotePermission usoQuotePermission = userQuotationVOList.getUsoQuotePermission();
        if (usoQuotePermission != null) {
            switch (usoQuotePermission.getProductCode()) {
                case 11:
                    return 2;
                default:
                    return 0;
            }
        }
        return 0;
    }

    /**
     * 美股DA报价权限解析
     */
    public synchronized int parseUSDAQuotePermission(LoginResponse.UserQuotationVOList userQuotationVOList) {
        if (!isLogin() || userQuotationVOList == null) {
            return 0;
        }

        QuotePermission quotePermission = userQuotationVOList.getUsdaQuotePermission();
        if (quotePermission != null) {
            // Each single-code parser here returns a fixed level for one product code and 0
            // otherwise: DA code 14 gives 3 below, national code 17 gives 5 and listed code 1
            // gives 2.
            switch (quotePermission.getProductCode()) {
                case 14:
                    return 3;
                default:
                    return 0;
            }
        }
        return 0;
    }

    /**
     * 美国ANS权限解析
     */
    public synchronized int parseUSNationalQuotePermission(LoginResponse.UserQuotationVOList userQuotationVOList) {
        if (!isLogin() || userQuotationVOList == null) {
            return 0;
        }

        QuotePermission quotePermission = userQuotationVOList.getUsaNationQuotePermission();
        if (quotePermission != null) {
            switch (quotePermission.getProductCode()) {
                case 17:
                    return 5;
                default:
                    return 0;
            }
        }
        return 0;
    }

    /**
     * 美国NDAQ权限解析
     */
    public synchronized int parseUSNasdaqQuotePermission(LoginResponse.UserQuotationVOList userQuotationVOList) {
        if (!isLogin() || userQuotationVOList == null) {
            return 0;
        }

        QuotePermission quotePermission = userQuotationVOList.getUsQuotePermission();
        if (quotePermission != null) {
            switch (quotePermission.getProductCode()) {
                case 1:
                    return 2;
                default:
                    return 0;
            }
        }
        return 0;
    }

    /**
     * 是否有美国nasdaq权限
     */
    public synchronized boolean hasUsNasdaqPermission() {
        // Reads the current list, not the highest one; true only when the user is logged in and
        // the listed US entry has code 1.
        if (isLogin() && mUserQuotationVOList != null) {
            QuotePermission usQuotePermission = mUserQuotationVOList.getUsQuotePermission();
            if (usQuotePermission != null) {
                return usQuotePermission.getProductCode() == 1;
            }
        }
        return false;
    }

    /**
     * 是否有美国ANS权限
     */
    public synchronized boolean hasUsNationPermission() {
        if (isLogin() && mUserQuotationVOList != null) {
            QuotePermission usaNationQuotePermission = mUserQuotationVOList.getUsaNationQuotePermission();
            if (usaNationQuotePermission != null) {
                return usaNationQuotePermission.getProductCode() == 17;
            }
        }
        return false;
    }

    /**
     * 美股报价权限
     */
    public synchronized int getUSQuotePermission() {
        return parseUSQuotePermission(mUserQuotationVOList);
    }

    /**
     * 美股OPRA权限
     */
    public synchronized int getUSOQuotePermission() {
        return parseUSOQuotePermission(mUserQuotationVOList);
    }

    /**
     * 美股DA报价权限
     */
    public synchronized int getUSDAQuotePermission() {
        return parseUSDAQuotePermission(mUserQuotationVOList);
    }

    /**
     * 美国ANS权限
     */
    public synchronized int getUSNationalQuotePermission() {
        return parseUSNationalQuotePermission(mUserQuotationVOList);
    }

    /**
     * 美国nasdaq权限
     */
    public synchronized int getUSNasdaqQuotePermission() {
        return parseUSNasdaqQuotePermission(mUserQuotationVOList);
    }

    /**
     * 解析美股报价权限
     */
    public synchronized int parseUSQuotePermission(LoginResponse.UserQuotationVOList userQuotationVOList) {
        if (!isLogin() || userQuotationVOList == null) {
            return 0;
        }
        // The national entry is checked first and wins: with national code 17 and listed code 23,
        // the result is 5, not 6. Without code 17, the listed entry decides: 1 gives 2, 23 gives
        // 6, and other codes or no entry give 0.
        QuotePermission quotePermission = userQuotationVOList.getUsaNationQuotePermission();

        if (quotePermission != null && quotePermission.getProductCode() == 17) {
            return 5;
        }

        QuotePermission listedQuotePermission = userQuotationVOList.getUsQuotePermission();

        if (listedQuotePermission != null) {
            switch (listedQuotePermission.getProductCode()) {
                case 1:
                    return 2;
                case 23:
                    return 6;
                default:
                    return 0;
            }
        }
        return 0;
    }

    /**
     * 设置用户最新报价权限
     */
    public synchronized void setUserQuotationVOList(LoginResponse.UserQuotationVOList userQuotationVOList) {
        mUserQuotationVOList = userQuotationVOList;
    }

    public LoginResponse.UserQuotationVOList getHighestUserQuotationVOList() {
        return mHighestUserQuotationVOList;
    }

    public void setHighestUserQuotationVOList(LoginResponse.UserQuotationVOList mHighestUserQuotationVOList) {
        this.mHighestUserQuotationVOList = mHighestUserQuotationVOList;
    }

    /**
     * 获取最新的报价权限对象
     */
    public synchronized LoginResponse.UserQuotationVOList getUserQuotationVOList() {
        return mUserQuotationVOList;
    }

    /**
     * 是否设置了密码
     */
    public synchronized boolean isTradePassword() {
        // Without the SETTING_2FA feature, this always reports a trade password as set and ignores
        // mTradePassword.
        if (SingleManager.getFeatureStrategy().isSupportFeature(Feature.SETTING_2FA)) {
            return mTradePassword;
        }

        return true;
    }

    public synchronized int getUserRoleType() {
        return mUserRoleType;
    }

    public synchronized void setUserRoleType(int userRoleType) {
        this.mUserRoleType = userRoleType;
    }

    public synchronized boolean isProUser() {
        // Any role above 1 counts, so both 2 and 3 from the field's listed roles return true.
        return getUserRoleType() > 1;
    }

    /**
     * 获取用户信息内容
     */
    public synchronized String getSourceJson() {
        // Serialises this object lazily when no snapshot is stored, for example after setToken or
        // setExpiration cleared it.
        if (mSourceJson == null) {
            mSourceJson = GsonUtils.getGson().toJson(this);
        }
        return mSourceJson;
    }


    /**
     * 比较用户基础设置信息
     */
    public boolean compareSetting(LoginResponse loginResponse) {
        return true;
    }

    /**
     * 清空当前用户状态
     */
    public synchronized void clearUserInfo() {

        // Only the token is cleared and the other fields keep their values, but isLogin turns
        // false because getToken now returns "". The listener is then told of the change.
        this.mToken = null;
        notifyChange();
    }

    /**
     * 触发更新
     */
    public void notifyChange() {
        // Runs the listener on the calling thread. Synchronized callers such as saveUserInfo and
        // the setters still hold this object's lock during the callback.
        if (mOnUserUpdateListener != null) {
            mOnUserUpdateListener.onUserUpdate(this);
        }
    }

    public void setOnUserUpdateListener(UserManager.OnUserUpdateListener onUserUpdateListener) {
        mOnUserUpdateListener = onUserUpdateListener;
    }

    /**
     * 是否被踢下线
     *
     * @param productId 市场
     */
    public boolean isPermissionKickOut(String productId) {
        // An empty product id never counts as kicked out.
        if (TextUtils.isEmpty(productId)) {
            return false;
        }

        // Kicked out means the current level is below the highest level the user holds and that
        // highest level is at least 2. Example for "hk": current code 3 gives 1 and highest code
        // 16 gives 2, so 1 < 2 and 2 >= 2 yield true; with a highest level of 1, the result is
        // false.
        return getQuotePermission(productId) < getHighestQuotePermission(productId) && getHighestQuotePermission(productId) >= 2;

    }

    public boolean isUsIndexPermissionKickOut() {
        // Applies the same rule to the US index level, with both sides parsed by
        // parseUSIndexQuotePermission from the current and highest lists.
        return getUSIndexQuotePermission() < getHighestUSIndexQuotePermission() && getHighestUSIndexQuotePermission() >= 2;
    }

    /**
     * 获取美股指数权限
     */
    public synchronized int getUSIndexQuotePermission() {
        return parseUSIndexQuotePermission(mUserQuotationVOList);
    }

    public synchronized int getSGQuotePermission() {
        return parseSGQuotePermission(mUserQuotationVOList);
    }

    /**
     * 是否是日内用户
     *
     * @param type 市场
     * @return true => 是
     */
    public synchronized boolean isIntradayAccount(String type) {
        // A null switch object means no market is enabled; any type other than "hk" or "us" also
        // gives false.
        if (mIntradayMarket == null) {
            return false;
        }
        if ("hk".equals(type)) {
            return mIntradayMarket.isHK();
        }

        if ("us".equals(type)) {
            return mIntradayMarket.isUS();
        }

        return false;
    }

    /**
     * 是否是期权用户
     *
     * @param type 市场
     * @return true => 是
     */
    public synchronized boolean isOptionAccount(String type) {
        if (mOptionMarket == null) {
            return false;
        }
        if ("hk".equals(type)) {
            return mOptionMarket.isHK();
        }

        if ("us".equals(type)) {
            return mOptionMarket.isUS();
        }
        // 美股期权单独处理
        if ("usoption".equals(type)) {
            // "usoption" reads the same US flag as "us".
            return mOptionMarket.isUS();
        }

        return false;
    }

    /**
     * 是否是做空用户
     *
     * @param type 市场
     * @return true => 是
     */
    public synchronized boolean isShortSellAccount(String type) {
        if (mShortSellingMarket == null) {
            return false;
        }
        if ("hk".equals(type)) {
            return mShortSellingMarket.isHK();
        }

        if ("us".equals(type)) {
            return mShortSellingMarket.isUS();
        }

        return false;
    }

    /**
     * 是否有碎股交易权限
     *
     * @return true => 是
     */
    public synchronized boolean isFractionalAccountOpened() {
        if (mFractionalSharesMarket == null) {
            return false;
        }

        // Only the US flag is consulted; the HK flag of this state has no effect.
        return mFractionalSharesMarket.isUS();
    }

    /**
     * 是否为融资融券用户
     */
    public synchronized boolean isMarginAccount(String type) {
        return accountType == 2;
    }

    /**
     * 是否为专业投资者
     *
     * @return true => 是
     */
    public synchronized boolean isFinancialProfessional() {
        // The Boolean may be null when the response omitted it. Null is treated as false, which
        // also avoids an unboxing exception; isIsOpenUpPurchasePower below uses the same guard.
        return mIsFinancialProfessional != null && mIsFinancialProfessional;
    }

    public synchronized boolean isIsOpenUpPurchasePower() {
        return mIsOpenUpPurchasePower != null && mIsOpenUpPurchasePower;
    }

    public boolean isTradeLogin() {
        return mIsTradeLogin;
    }

    public void setTradeLogin(boolean isTradeLogin) {
        mIsTradeLogin = isTradeLogin;
    }

    public synchronized boolean isNotCheckToken() {
        return mIsNotCheckToken;
    }

    public synchronized void setNotCheckToken(boolean isNotCheckToken) {
        mIsNotCheckToken = isNotCheckToken;
    }

    public synchronized boolean isEntrustAccount() {
        // An entrust account is one whose fund account map carries a non-empty follow-investment
        // account.
        return mFundAccountMap != null && !TextUtils.isEmpty(mFundAccountMap.getFollowInvestmentAccount());
    }

    public String getUserQuotaInfo() {
        return userQuotaInfo;
    }

    public String getDolphinNo() {
        return dolphinNo;
    }

    public synchronized String getZaldaVexCode() {
        return zaldaVexCode;
    }

    public synchronized int getHSQuotePermission() {
        return parseHSQuotePermission(mUserQuotationVOList);
    }

    public String getSwToken() {
        return swToken;
    }

    public void setSwToken(String swToken) {
        this.swToken = swToken;
    }

    public String getSwTokenSecret() {
        return swTokenSecret;
    }

    public void setSwTokenSecret(String swTokenSecret) {
        this.swTokenSecret = swTokenSecret;
    }

    @Nullable
    public List<LoginResponse.Client> getUserClientInfolist() {
        return userClientInfolist;
    }

    public void setUserClientInfolist(@Nullable List<LoginResponse.Client> userClientInfolist) {
        this.userClientInfolist = userClientInfolist;
    }

    private boolean equals(UserInfoResponse.AccountOpenState o1, UserInfoResponse.AccountOpenState o2) {
        // Reference equality covers the both-null case first. One null and one non-null value
        // count as different; otherwise only the HK and US flags are compared.
        if (o1 == o2) {
            return true;
        }
        if (o1 == null || o2 == null) {
            return false;
        }
        return o1.isHK() == o2.isHK() && o1.isUS() == o2.isUS();
    }

    private boolean equals(LoginResponse.UserQuotationVOList o1, LoginResponse.UserQuotationVOList o2) {
        if (o1 == o2) {
            return true;
        }
        if (o1 == null || o2 == null) {
            return false;
        }
        // Each market permission is compared with Objects.equals, so the result depends on
        // QuotePermission's own equals; the attribution, real attribution and location values must
        // match as well.
        return Objects.equals(o1.getHkQuotePermission(), o2.getHkQuotePermission()) && Objects.equals(o1.getHsQuotePermission(), o2.getHsQuotePermission())
                && Objects.equals(o1.getSgQuotePermission(), o2.getSgQuotePermission()) && Objects.equals(o1.getUsQuotePermission(), o2.getUsQuotePermission())
                && Objects.equals(o1.getUsThreeQuotePermission(), o2.getUsThreeQuotePermission()) && Objects.equals(o1.getUsoQuotePermission(), o2.getUsoQuotePermission())
                && Objects.equals(o1.getUsdaQuotePermission(), o2.getUsdaQuotePermission()) && Objects.equals(o1.getUsaNationQuotePermission(), o2.getUsaNationQuotePermission())
                && o1.getAttribution() == o2.getAttribution() && o1.getRealAttribution() == o2.getRealAttribution() && o1.getLocation() == o2.getLocation();
    }

    /**
     * Order-sensitive: the same clients in a different order count as changed. TextUtils.equals
     * treats two null strings as equal.
     */
    private boolean clientInfoEquals(List<LoginResponse.Client> l1, List<LoginResponse.Client> l2) {
        if (l1 == l2) {
            return true;
        }
        if (l1 == null || l2 == null) {
            return false;
        }
        if (l1.size() != l2.size()) {
            return false;
        }
        int size = l1.size();
        LoginResponse.Client c1;
        LoginResponse.Client c2;
        for (int index = 0; index < size; index++) {
            c1 = l1.get(index);
            c2 = l2.get(index);
            if (!TextUtils.equals(c1.getClientId(), c2.getClientId())) {
                return false;
            } else if (!TextUtils.equals(c1.getClientName(), c2.getClientName())) {
                return false;
            } else if (!TextUtils.equals(c1.getEmail(), c2.getEmail())) {
                return false;
            } else if (!TextUtils.equals(c1.getSwToken(), c2.getSwToken())) {
                return false;
            } else if (!TextUtils.equals(c1.getSwTokenSecret(), c2.getSwTokenSecret())) {
                return false;
            }

        }
        return true;
    }

    /**
     * Order-sensitive comparison of seven fields per fund account. A difference in any other field
     * is ignored, so such a change alone does not replace the stored list.
     */
    private boolean equals(List<LoginResponse.FundAccount> list1, List<LoginResponse.FundAccount> list2) {
        if (list1 == list2) {
            return true;
        }
        if (list1 == null || list2 == null) {
            return false;
        }
        if (list1.size() != list2.size()) {
            return false;
        }

        int size = list1.size();
        LoginResponse.FundAccount fa1;
        LoginResponse.FundAccount fa2;
        for (int index = 0; index < size; index++) {
            fa1 = list1.get(index);
            fa2 = list2.get(index);
            if (!TextUtils.equals(fa1.getAssetProp(), fa2.getAssetProp())) {
                return false;
            } else if (!TextUtils.equals(fa1.getFundAccount(), fa2.getFundAccount())) {
                return false;
            } else if (fa1.isAuthStatus() != fa2.isAuthStatus()) {
                return false;
            } else if (!TextUtils.equals(fa1.getClientId(), fa2.getClientId())) {
                return false;
            } else if (!TextUtils.equals(fa1.getAccountBusinessType(), fa2.getAccountBusinessType())) {
                return false;
            } else if (!TextUtils.equals(fa1.getFundAccountStatus(), fa2.getFundAccountStatus())) {
                return false;
            } else if (!TextUtils.equals(fa1.getAccountType(), fa2.getAccountType())) {
                return false;
            }
        }

        return true;
    }

    /**
     * 保存传递过来的用户信息
     */
    public synchronized boolean saveUserInfo(UserInfoResponse response) {
        // Delegates with isForce false, so an update with no differences returns false and
        // notifies nobody.
        return saveUserInfo(response, false);
    }

    /**
     * 保存传递过来的用户信息
     */
    public synchronized boolean saveUserInfo(UserInfoResponse response, boolean isForce) {

        // Rejects the update when the user is logged out, the response is null or it belongs to
        // another uid; nothing is touched and false is returned.
        if (!isLogin() || response == null || response.getUuid() != mUuid) {
            return false;
        }

        boolean isChange = false;

        // The first merge after login always counts as a change, because it clears the first-login
        // flag.
        if (mIsFirstLogin) {
            mIsFirstLogin = false;
            isChange = true;
        }

        // Each block below copies one field when it differs and marks the update as a change.
        // TextUtils.equals and Objects.equals treat two nulls as equal, so a null in both places
        // is no change.
        if (!TextUtils.equals(mAreaCode, response.getAreaCode())) {
            mAreaCode = response.getAreaCode();
            isChange = true;
        }
        if (!TextUtils.equals(mPhoneNumber, response.getPhoneNumber())) {
            mPhoneNumber = response.getPhoneNumber();
            isChange = true;
        }
        if (!TextUtils.equals(mEmail, response.getEmail())) {
            mEmail = response.getEmail();
            isChange = true;
        }
        if (!TextUtils.equals(mNickname, response.getNickname())) {
            mNickname = response.getNickname();
            isChange = true;
        }
        if (!TextUtils.equals(mAvatar, response.getAvatar())) {
            mAvatar = response.getAvatar();
            isChange = true;
        }
        if (!TextUtils.equals(mProfile, response.getProfile())) {
            mProfile = response.getProfile();
            isChange = true;
        }
        if (!TextUtils.equals(mInviteCode, response.getInviteCode())) {
            mInviteCode = response.getInviteCode();
            isChange = true;
        }
        if (!TextUtils.equals(mParentInviteCode, response.getParentInviteCode())) {
            mParentInviteCode = response.getParentInviteCode();
            isChange = true;
        }
        if (!TextUtils.equals(mUserAutograph, response.getUserAutograph())) {
            mUserAutograph = response.getUserAutograph();
            isChange = true;
        }
        // mLoginBind and mThirdBindBit are both compared with the response's getThirdBindBit, so
        // one new server value updates both fields.
        if (mLoginBind != response.getThirdBindBit()) {
            mLoginBind = response.getThirdBindBit();
            isChange = true;
        }
        if (mThirdBindBit != response.getThirdBindBit()) {
            mThirdBindBit = response.getThirdBindBit();
            isChange = true;
        }
        if (mTradePassword != response.isTradePassword()) {
            mTradePassword = response.isTradePassword();
            isChange = true;
        }
        if (mOpenedAccount != response.isOpenedAccount()) {
            mOpenedAccount = response.isOpenedAccount();
            isChange = true;
        }
        if (mLineColorHk != response.getLineColorHk()) {
            mLineColorHk = response.getLineColorHk();
            isChange = true;
        }
        if (mLanguageCn != response.getLanguageCn()) {
            mLanguageCn = response.getLanguageCn();
            isChange = true;
        }
        if (mLanguageHk != response.getLanguageHk()) {
            mLanguageHk = response.getLanguageHk();
            isChange = true;
        }
        if (mExtendStatus != response.getExtendStatusBit()) {
            mExtendStatus = response.getExtendStatusBit();
            isChange = true;
        }
        if (mGrayStatus != response.getGrayStatusBit()) {
            mGrayStatus = response.getGrayStatusBit();
            isChange = true;
        }
        if (mIdentifyType != response.getIdentifyType()) {
            mIdentifyType = response.getIdentifyType();
            isChange = true;
        }
        if (mIdentifyCountryCode != response.getIdentifyCountryCode()) {
            mIdentifyCountryCode = response.getIdentifyCountryCode();
            isChange = true;
        }
        if (mMarketBit != response.getMarketBit()) {
            mMarketBit = response.getMarketBit();
            isChange = true;
        }
        if (mMajorStatus != response.getMajorStatus()) {
            mMajorStatus = response.getMajorStatus();
            isChange = true;
        }

        if (mUserRoleType != response.getUserRoleType())
        {
            mUserRoleType = response.getUserRoleType();
            isChange = true;
        }

        // The account types are boxed Integers and may be null, hence Objects.equals instead of
        // !=.
        if (!Objects.equals(mCnAccountType, response.getCnAccountType())) {
            mCnAccountType = response.getCnAccountType();
            isChange = true;
        }

        if (!Objects.equals(mHkAccountType, response.getHkAccountType())) {
            mHkAccountType = response.getHkAccountType();
            isChange = true;
        }

        if (!Objects.equals(mUsAccountType, response.getUsAccountType())) {
            mUsAccountType = response.getUsAccountType();
            isChange = true;
        }

        if (!Objects.equals(mIsOpenUpPurchasePower, response.getOpenUpPurchasePower())) {
            mIsOpenUpPurchasePower = response.getOpenUpPurchasePower();
            isChange = true;
        }

        // Uses the private equals overloads above. A null list in the response replaces a non-null
        // stored one and counts as a change.
        if (!equals(mUserQuotationVOList, response.getUserQuotationVOList())) {
            mUserQuotationVOList = response.getUserQuotationVOList();
            isChange = true;
        }

        if (!equals(mHighestUserQuotationVOList, response.getHighestUserQuotationVOList())) {
            mHighestUserQuotationVOList = response.getHighestUserQuotationVOList();
            isChange = true;
        }
        if (!equals(mIntradayMarket, response.getIntradayMarket())) {
            mIntradayMarket = response.getIntradayMarket();
            isChange = true;
        }

        if (!equals(mOptionMarket, response.getOptionMarket())) {
            mOptionMarket = response.getOptionMarket();
            isChange = true;
        }

        if (!equals(mShortSellingMarket, response.getShortSellingMarket())) {
            mShortSellingMarket = response.getShortSellingMarket();
            isChange = true;
        }

        if (!equals(mFractionalSharesMarket, response.getFractionalSharesMarket())) {
            mFractionalSharesMarket = response.getFractionalSharesMarket();
            isChange = true;
        }

        // A null map in the response is ignored, so the stored map can be replaced but never
        // cleared here; the comparison uses FundAccountMap's own equals.
        if (response.getFundAccountMap() != null && !response.getFundAccountMap().equals(mFundAccountMap)) {
            mFundAccountMap = response.getFundAccountMap();
            isChange = true;
        }

        if (!TextUtils.equals(dolphinNo, response.getDolphinNo())) {
            dolphinNo = response.getDolphinNo();
            isChange = true;
        }
        // Follows the same one-way rule as setFinishedAmount: a response saying false never resets
        // it.
        if (!mFinishedAmount && response.isFinishedAmount()) {
            mFinishedAmount = true;
            isChange = true;
        }
        if (mFirstLoginDevice != response.isFirstLoginDevice()) {
            mFirstLoginDevice = response.isFirstLoginDevice();
            isChange = true;
        }
        if (!TextUtils.equals(zaldaVexCode, response.getYingLiNo())) {
            zaldaVexCode = response.getYingLiNo();
            isChange = true;
        }
        // Only a token that passes Check.isNotEmpty replaces the stored one, so a response without
        // a token keeps the session token. clientId, fundAccount, cryptoFundAccount and
        // loginUserId follow the same rule below.
        if (Check.isNotEmpty(response.getToken()) && !Check.isEquals(mToken, response.getToken())) {
            mToken = response.getToken();
            isChange = true;
        }

        // 额度信息变化不触发更新
        if (Check.isNotEmpty(response.getUserQuotaInfo())
                && !Check.isEquals(userQuotaInfo, response.getUserQuotaInfo())) {
            userQuotaInfo = response.getUserQuotaInfo();
        }

        if (hasBindFundAccount != response.isHasBindFundAccount()) {
            hasBindFundAccount = response.isHasBindFundAccount();
            isChange = true;
        }

        if (Check.isNotEmpty(response.getClientId())
                && !Check.isEquals(clientId, response.getClientId())) {
            clientId = response.getClientId();
            isChange = true;
        }

        if (Check.isNotEmpty(response.getFundAccount())
                && !Check.isEquals(fundAccount, response.getFundAccount())) {
            fundAccount = response.getFundAccount();
            isChange = true;
        }

        if (Check.isNotEmpty(response.getCryptoFundAccount())
                && !Check.isEquals(cryptoFundAccount, response.getCryptoFundAccount())) {
            cryptoFundAccount = response.getCryptoFundAccount();
            isChange = true;
        }

        if (accountType != response.getAccountType()) {
            accountType = response.getAccountType();
            isChange = true;
        }

        if (authStatus != response.isAuthStatus()) {
            authStatus = response.isAuthStatus();
            isChange = true;
        }

        if (!TextUtils.equals(authMode, response.getAuthMode())) {
            authMode = response.getAuthMode();
            isChange = true;
        }

        if (tradeUnlockTime != response.getTradeUnlockTime()) {
            tradeUnlockTime = response.getTradeUnlockTime();
            isChange = true;
        }

        if (resetTradePasswordNotice != response.getResetTradePasswordNotice()) {
            resetTradePasswordNotice = response.getResetTradePasswordNotice();
            isChange = true;
        }

        if (unlockTradePasswordNotice != response.getUnlockTradePasswordNotice()) {
            unlockTradePasswordNotice = response.getUnlockTradePasswordNotice();
            isChange = true;
        }

        if (Check.isNotEmpty(response.getLoginUserId()) && !Check.isEquals(loginUserId, response.getLoginUserId())) {
            loginUserId = response.getLoginUserId();
            isChange = true;
        }

        if (cnValid != response.getCnValid()) {
            cnValid = response.getCnValid();
            isChange = true;
        }

        // Compared with the field-by-field list equals; the response list is stored as is,
        // including null.
        if (!equals(accountStatusInfoList, response.getAccountStatusInfoList())) {
            accountStatusInfoList = response.getAccountStatusInfoList();
            isChange = true;
        }

        if (!clientInfoEquals(userClientInfolist, response.getUserClientInfolist())) {
            userClientInfolist = response.getUserClientInfolist();
            SingleManager.getUserManager().saveCurrentUserClientInfoList(userClientInfolist);
            isChange = true;
        }

        if (userType != response.getUserType()) {
            userType = response.getUserType();
            isChange = true;
        }

        if (bindLoginToken != response.getBindLoginToken()) {
            bindLoginToken = response.getBindLoginToken();
            isChange = true;
        }

        if (!Objects.equals(swToken, response.getSwToken())) {
            swToken = response.getSwToken();
            isChange = true;
        }

        if (!Objects.equals(swTokenSecret, response.getSwTokenSecret())) {
            swTokenSecret = response.getSwTokenSecret();
            isChange = true;
        }

        // Copied on every call without marking a change, so it updates even when false is
        // returned.
        guideAccountFlag = response.isGuideAccountFlag();

        // With isForce true, the event, the notification and the snapshot below run even when
        // nothing differed.
        if (!(isChange || isForce)) {
            return false;
        }

        // An IPAddressEvent is posted on the RxBus first, then the listener runs, and only
        // afterwards is mSourceJson replaced. A listener calling getSourceJson therefore still
        // gets the previous snapshot.
        SingleManager.getRxBus().post(new IPAddressEvent());
        notifyChange();
        mSourceJson = GsonUtils.getGson().toJson(response);
        return true;
    }

    @Nullable
    public LoginResponse.FundAccount currentFundAccount() {
        // Returns the entry whose number equals the selected fundAccount, or null if the list is
        // null or holds no such entry.
        List<LoginResponse.FundAccount> list = accountStatusInfoList;
        if (list == null) {
            return null;
        }

        for (LoginResponse.FundAccount fundAccount : list) {
            if (Objects.equals(fundAccount.getFundAccount(), this.fundAccount)) {
                return fundAccount;
            }
        }

        return null;
    }

    public void setDolphinNo(String dolphinNo) {
        this.dolphinNo = dolphinNo;
    }

    public synchronized void setZaldaVexCode(String zaldaVexCode) {
        this.zaldaVexCode = zaldaVexCode;
    }

    public synchronized void setNickname(String nickname) {
        mNickname = nickname;
    }


    public synchronized void setToken(String token) {
        mToken = token;
        // Clearing the snapshot makes getSourceJson rebuild it from this object, which now carries
        // the new token.
        this.mSourceJson = null;
    }

    public synchronized void setUuid(long uuid) {
        mUuid = uuid;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public void setAuthStatus(boolean authStatus) {
        this.authStatus = authStatus;
    }

    public void setAuthMode(String authMode) {
        this.authMode = authMode;
    }

    public void setResetTradePasswordNotice(int resetTradePasswordNotice) {
        this.resetTradePasswordNotice = resetTradePasswordNotice;
    }


    public synchronized void setAreaCode(String areaCode) {
        mAreaCode = areaCode;
    }

    public synchronized void setPhoneNumber(String phoneNumber) {
        mPhoneNumber = phoneNumber;
    }

    public synchronized void setEmail(String email) {
        mEmail = email;
    }

    public void setProfile(String profile) {
        this.mProfile = profile;
    }

    public void setParentInvitationCode(String parentInviteCode) {
        this.mParentInviteCode = parentInviteCode;
    }

    public synchronized void setAvatar(String avatar) {
        mAvatar = avatar;
    }

    public synchronized void setExpiration(long expiration) {
        mExpiration = expiration;
        // Cleared for the same reason as in setToken, so the next snapshot includes the new
        // expiration.
        mSourceJson = null;
    }

    public void setHasBindFundAccount(boolean hasBindFundAccount) {
        this.hasBindFundAccount = hasBindFundAccount;
    }

    // 行情线路颜色
    public synchronized void setLineColorHk(int lineColor) {
        // No-op for an unchanged value and for anything other than 1 or 2, so neither the listener
        // nor the preference ever receives another value.
        if (lineColor == mLineColorHk) {
            return;
        }
        if (lineColor != 2 && lineColor != 1) {
            return;
        }
        mLineColorHk = lineColor;
        notifyChange();
        // Persisted after notifying, under the key getLineColorHk reads. This is how a visitor's
        // choice is kept, since visitors always reread the preference.
        SharedPrefsUtils.getTools().saveInteger("key_user_line_color_hk", mLineColorHk);
    }

    // A股语言
    public synchronized void setLanguageCn(int languageCn) {
        // Languages accept any value, unlike the line color, and the listener fires only on an
        // actual change.
        if (languageCn == mLanguageCn) {
            return;
        }
        mLanguageCn = languageCn;
        notifyChange();
    }

    // 港股语言
    public synchronized void setLanguageHk(int languageHk) {
        if (languageHk == mLanguageHk) {
            return;
        }
        mLanguageHk = languageHk;
        notifyChange();
    }

    /**
     * 设置用户是否设置交易密码
     */
    public synchronized void setTradePassword(boolean isTradePassword) {
        mTradePassword = isTradePassword;
    }

    /**
     * 设置是否开通资金账户
     */
    public synchronized void setOpenedAccount(boolean isOpenedAccount) {

        // Unlike the language and line-color setters, this does not call notifyChange.
        if (isOpenedAccount == mOpenedAccount) {
            return;
        }
        mOpenedAccount = isOpenedAccount;

    }

    public void setUserQuotaInfo(String userQuotaInfo) {
        this.userQuotaInfo = userQuotaInfo;
    }

    public void setFundAccount(String fundAccount) {
        this.fundAccount = fundAccount;
    }

    public synchronized void setUserAutograph(String userAutograph) {
        mUserAutograph = userAutograph;
    }

    public synchronized void setLoginBind(int loginBind) {
        mLoginBind = loginBind;
    }

}
