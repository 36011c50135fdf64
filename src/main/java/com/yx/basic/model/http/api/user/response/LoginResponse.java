/*
 * Holds the login reply that Gson builds from JSON: the session token and its expiry, user
 * identity, account and market opening states, quote permissions, and lists of fund accounts and
 * clients. Many numeric-looking values are kept as the raw JSON strings. Their getters turn them
 * into int or long through safeParseInt or an inline parse, so a missing or malformed value reads
 * back as 0 instead of throwing. The nested types FundAccount, Client, UserQuotationVOList and
 * FundAccountMap model the sub-objects, and two UserQuotationVOList instances carry the
 * quotationInfos and highestQuotationInfos permissions. Fields without @SerializedName bind to
 * JSON keys equal to the field name.
 */
package com.yx.basic.model.http.api.user.response;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.yx.basic.model.http.api.user.QuotePermission;

import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

@Keep
public class LoginResponse {

    /**
     * Filled from the JSON key quotationInfos, as opposed to highestQuotationInfos below; both use
     * the same UserQuotationVOList shape.
     */
    @SerializedName("quotationInfos")
    private UserQuotationVOList userQuotationVOList;
    /**
     * Filled from highestQuotationInfos and null when that key is absent, so callers must check it
     * before reading permissions from it.
     */
    @SerializedName("highestQuotationInfos")
    private UserQuotationVOList highestUserQuotationVOList;

    /**
     * Turns a JSON string into an int and returns 0 whenever Integer.parseInt throws: null, empty,
     * padded text such as " 5", non-numeric text such as "1a", or a value past the int range such
     * as "3000000000". A real "0" from the server and a bad value therefore look the same to
     * callers; every getter here that exposes a String field as an int goes through this, directly
     * or via parseQuotationInt.
     */
    private static int safeParseInt(String value) {
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Long counterpart of safeParseInt with the same fallback of 0 for null, empty, non-numeric or
     * out-of-range text; getExpiration and getUuid apply the same rule inline.
     */
    private static long safeParseLong(String value) {
        try {
            return Long.parseLong(value);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 登录帐号
     */
    private String loginInputAccount;

    /**
     * Stored and returned as an int directly, unlike the String-backed numeric fields; it stays 0
     * when the key is absent.
     */
    private int loginMode;

    /**
     * 登录 token，返回给客户端用于接口正常访问
     */
    private String token;

    /**
     * 用于判断 token 是否需要重新获取
     */
    private String expiration;

    /**
     * 是否第一次登录设备
     */
    private boolean firstLoginDevice;

    /**
     * 是否已绑定资金账号
     */
    private boolean hasBindFundAccount = false;

    /**
     * 用户角色类型
     */
    private String userRoleType;

    private String authMode;

    /**
     * 手机号
     */
    private String phoneNumber;

    /**
     * 用户Id
     */
    private String uuid;

    private String email;

    private String dolphinNo;

    private String areaCode;

    /**
     * Still filled from JSON and still readable through getCnValid, which parses it like the other
     * numeric strings.
     */
    @Deprecated
    private String cnValid;

    private String clientId;

    private String yingLiNo;


    /**
     * 用户类型
     */
    private String userType;

    /**
     * 是否开通港股账户
     */
    private String hkAccountType;

    /**
     * 是否开通美股账户
     */
    private String usAccountType;

    /**
     *  是否开通A股账户
     */
    private String cnAccountType;

    /**
     * Arrives as a string and is exposed as an int by getAccountType; FundAccount has its own
     * accountType, which it compares against letters instead.
     */
    private String accountType;

    private String fundAccount;

    private String profile;

    private String avatar;

    private String nickname;

    private String quoteChartHk;

    private String majorStatus;

    private String marketBit;

    /**
     * 扩展状态位
     */
    private String extendStatusBit;

    /**
     * 灰度状态位
     */
    private String grayStatusBit;

    /**
     * 邀请码
     */
    private String inviteCode;

    /**
     * 上级邀请码
     */
    private String parentInviteCode;

    /**
     * Has no setter, so only deserialization fills it; getBindLoginToken reads it back as an int.
     */
    private String bindLoginToken;

    /**
     * Left null, not empty, when the JSON omits otpTypes, so callers must null-check it before
     * iterating.
     */
    private List<String> otpTypes;

    private String cryptoFundAccount;

    private String loginUserId;

    /**
     * 是否需要otp验证
     * true：需要验证otp，false：不需要验证otp。
     */
    private boolean needOtpAuth;

    private boolean guideAccountFlag;

    /**
     * Raw list of FundAccount entries, null when absent; the type checks on FundAccount (isCash,
     * isMargin and the rest) are how the entries are told apart.
     */
    private List<FundAccount> accountStatusInfoList;

    private String unlockTradePasswordNotice;

    private String signInSource;

    /**
     * 交易密码的开通状态
     * true 已开通
     * false 未开通
     */
    private boolean tradePassword;

    /**
     * 交易解锁时间
     */
    private String tradeUnlockTime;



    /**
     * Boxed, so it has three states: true, false, or null when the server sent nothing. Unboxing a
     * null into a boolean throws NullPointerException.
     */
    private Boolean existPassword;

    private String resetTradePasswordNotice;


    /**
     * 签名
     */
    private String userAutograph;


    /**
     * 线段图颜色
     */
    private String lineColorHk;

    /**
     * 中文语言状态
     */
    private String languageCn;

    /**
     * 证件类型
     */
    private String identifyType;

    /**
     * 证件国家
     */
    private String identifyCountryCode;


    /**
     * 是否是专业投资者
     * true:是
     * false：否
     */
    private Boolean financialProfessional;


    /**
     * 英文语言状态
     */
    private String languageHk;

    /**
     * Boxed Boolean like existPassword and financialProfessional, so it is null when the key is
     * absent.
     */
    private Boolean openUpPurchasePower;

    /**
     * Client entries carrying per-client tokens and jump data; Gson fills the list, and each
     * Client's isSelect starts false.
     */
    private List<Client> userClientInfolist;

    private boolean appfirstLogin;

    private String userQuotaInfo;

    /**
     * 第三方绑定状态位
     */
    private String thirdBindBit;

    private String thirdPartyId;

    private boolean openedAccount;

    private boolean finishedAmount;

    private boolean authStatus;

    /**
     * Sub-object whose only mapped key is "4"; see FundAccountMap.
     */
    private FundAccountMap fundAccountMap;

    /**
     * 做空市场
     */
    private UserInfoResponse.AccountOpenState shortSellingMarket;
    /**
     * 期权市场
     */
    private UserInfoResponse.AccountOpenState optionMarket;
    /**
     * 日内市场
     */
    private UserInfoResponse.AccountOpenState intradayMarket;

    /**
     * 零股市场
     */
    private UserInfoResponse.AccountOpenState fractionalSharesMarket;


    public FundAccountMap getFundAccountMap() {
        return fundAccountMap;
    }

    public void setFundAccountMap(FundAccountMap fundAccountMap) {
        this.fundAccountMap = fundAccountMap;
    }

    public boolean isAuthStatus() {
        return this.authStatus;
    }

    public Boolean getFinancialProfessional() {
        return financialProfessional;
    }

    public void setFinancialProfessional(Boolean financialProfessional) {
        this.financialProfessional = financialProfessional;
    }

    public void setAuthStatus(boolean authStatus) {
        this.authStatus = authStatus;
    }

    public void setFinishedAmount(boolean finishedAmount) {
        this.finishedAmount = finishedAmount;
    }

    public boolean isFinishedAmount() {
        return this.finishedAmount;
    }

    public boolean isOpenedAccount() {
        return this.openedAccount;
    }

    public void setOpenedAccount(boolean openedAccount) {
        this.openedAccount = openedAccount;
    }

    public boolean isGuideAccountFlag() {
        return this.guideAccountFlag;
    }

    public void setGuideAccountFlag(boolean guideAccountFlag) {
        this.guideAccountFlag = guideAccountFlag;
    }

    /**
     * Parses the stored string on every call: a stored "30" returns 30, while null or "30s"
     * returns 0. The setter takes the raw String, and this class offers no way to read the
     * original text back.
     */
    public int getTradeUnlockTime() {
        return safeParseInt(tradeUnlockTime);
    }

    public void setTradeUnlockTime(String tradeUnlockTime) {
        this.tradeUnlockTime = tradeUnlockTime;
    }

    public String getUserAutograph() {
        return userAutograph;
    }

    public void setUserAutograph(String userAutograph) {
        this.userAutograph = userAutograph;
    }

    public void setQuoteChartHk(String quoteChartHk) {
        this.quoteChartHk = quoteChartHk;
    }

    public void setLineColorHk(String lineColorHk) {
        this.lineColorHk = lineColorHk;
    }

    public UserQuotationVOList getHighestUserQuotationVOList() {
        return highestUserQuotationVOList;
    }

    public void setHighestUserQuotationVOList(UserQuotationVOList highestUserQuotationVOList) {
        this.highestUserQuotationVOList = highestUserQuotationVOList;
    }

    public String getUserQuotaInfo() {
        return userQuotaInfo;
    }

    public void setUserQuotaInfo(String userQuotaInfo) {
        this.userQuotaInfo = userQuotaInfo;
    }

    public boolean isHasBindFundAccount() {
        return hasBindFundAccount;
    }

    public void setHasBindFundAccount(boolean hasBindFundAccount) {
        this.hasBindFundAccount = hasBindFundAccount;
    }

    public String getLoginInputAccount() {
        return loginInputAccount;
    }

    public void setLoginInputAccount(String loginInputAccount) {
        this.loginInputAccount = loginInputAccount;
    }

    public int getLoginMode() {
        return loginMode;
    }

    public void setLoginMode(int loginMode) {
        this.loginMode = loginMode;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public boolean isAppfirstLogin() {
        return appfirstLogin;
    }

    public void setAppfirstLogin(boolean appfirstLogin) {
        this.appfirstLogin = appfirstLogin;
    }

    /**
     * Parses expiration as a long on every call, the same rule as safeParseLong: "12345" returns
     * 12345, and null, "" or non-numeric text returns 0L.
     */
    public long getExpiration() {
        try {
            return Long.parseLong(expiration);
        } catch (Exception e) {
            return 0L;
        }
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    /**
     * The getter and setter types differ: setLineColorHk takes the raw String, while this returns
     * it parsed, so "2" gives 2 and a missing value gives 0.
     */
    public int getLineColorHk() {
        return safeParseInt(lineColorHk);
    }

    public boolean isFirstLoginDevice() {
        return firstLoginDevice;
    }

    public void setFirstLoginDevice(boolean firstLoginDevice) {
        this.firstLoginDevice = firstLoginDevice;
    }

    public int getUserRoleType() {
        return safeParseInt(userRoleType);
    }

    public void setUserRoleType(String userRoleType) {
        this.userRoleType = userRoleType;
    }

    public String getAuthMode() {
        return authMode;
    }

    public void setAuthMode(String authMode) {
        this.authMode = authMode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public UserQuotationVOList getUserQuotationVOList() {
        return userQuotationVOList;
    }

    public void setUserQuotationVOList(UserQuotationVOList userQuotationVOList) {
        this.userQuotationVOList = userQuotationVOList;
    }

    /**
     * A null or empty uuid returns 0 before any parse is tried; otherwise Long.parseLong runs, so
     * "10086" gives 10086 and "u-1" gives 0L. Because 0 covers both cases, callers cannot tell a
     * missing id from the string "0".
     */
    public long getUuid() {
        if (TextUtils.isEmpty(uuid)) {
            return 0;
        }
        try {
            return Long.parseLong(uuid);
        } catch (Exception e) {
            return 0L;
        }
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getDolphinNo() {
        return dolphinNo;
    }

    public void setDolphinNo(String dolphinNo) {
        this.dolphinNo = dolphinNo;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    /**
     * Deprecated along with its field, but it still parses through safeParseInt and returns 0 for
     * absent data.
     */
    @Deprecated
    public int getCnValid() {
        return safeParseInt(cnValid);
    }

    public void setCnValid(String cnValid) {
        this.cnValid = cnValid;
    }

    public int getUserType() {
        return safeParseInt(userType);
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public int getHkAccountType() {
        return safeParseInt(hkAccountType);
    }

    public void setHkAccountType(String hkAccountType) {
        this.hkAccountType = hkAccountType;
    }

    public int getUsAccountType() {
        return safeParseInt(usAccountType);
    }

    public void setUsAccountType(String usAccountType) {
        this.usAccountType = usAccountType;
    }

    public int getAccountType() {
        return safeParseInt(accountType);
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getFundAccount() {
        return fundAccount;
    }

    public void setFundAccount(String fundAccount) {
        this.fundAccount = fundAccount;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getYingLiNo() {
        return yingLiNo;
    }

    public void setYingLiNo(String yingLiNo) {
        this.yingLiNo = yingLiNo;
    }

    public int getCnAccountType() {
        return safeParseInt(cnAccountType);
    }

    public void setCnAccountType(String cnAccountType) {
        this.cnAccountType = cnAccountType;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getMajorStatus() {
        return safeParseInt(majorStatus);
    }

    public void setMajorStatus(String majorStatus) {
        this.majorStatus = majorStatus;
    }

    /**
     * Returns the string as a plain int, e.g. "6" gives 6 and non-numeric text gives 0;
     * extendStatusBit, grayStatusBit and thirdBindBit follow the same rule.
     */
    public int getMarketBit() {
        return safeParseInt(marketBit);
    }

    public void setMarketBit(String marketBit) {
        this.marketBit = marketBit;
    }

    public int getExtendStatusBit() {
        return safeParseInt(extendStatusBit);
    }

    public void setExtendStatusBit(String extendStatusBit) {
        this.extendStatusBit = extendStatusBit;
    }

    public int getGrayStatusBit() {
        return safeParseInt(grayStatusBit);
    }

    public void setGrayStatusBit(String grayStatusBit) {
        this.grayStatusBit = grayStatusBit;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getParentInviteCode() {
        return parentInviteCode;
    }

    public void setParentInviteCode(String parentInviteCode) {
        this.parentInviteCode = parentInviteCode;
    }

    /**
     * The only accessor for bindLoginToken, and it returns the parsed int; any text that is not a
     * plain integer in int range reads as 0.
     */
    public int getBindLoginToken() {
        return safeParseInt(bindLoginToken);
    }

    public List<String> getOtpTypes() {
        return otpTypes;
    }

    public void setOtpTypes(List<String> otpTypes) {
        this.otpTypes = otpTypes;
    }

    public boolean isNeedOtpAuth() {
        return needOtpAuth;
    }

    public void setNeedOtpAuth(boolean needOtpAuth) {
        this.needOtpAuth = needOtpAuth;
    }

    public String getLoginUserId() {
        return loginUserId;
    }

    public void setLoginUserId(String loginUserId) {
        this.loginUserId = loginUserId;
    }


    public int getUnlockTradePasswordNotice() {
        return safeParseInt(unlockTradePasswordNotice);
    }

    public void setUnlockTradePasswordNotice(String unlockTradePasswordNotice) {
        this.unlockTradePasswordNotice = unlockTradePasswordNotice;
    }

    public List<Client> getUserClientInfolist() {
        return userClientInfolist;
    }

    public void setUserClientInfolist(List<Client> userClientInfolist) {
        this.userClientInfolist = userClientInfolist;
    }

    public int getSignInSource() {
        return safeParseInt(signInSource);
    }

    public void setSignInSource(String signInSource) {
        this.signInSource = signInSource;
    }

    public boolean isTradePassword() {
        return tradePassword;
    }

    public void setTradePassword(boolean tradePassword) {
        this.tradePassword = tradePassword;
    }

    public List<FundAccount> getAccountStatusInfoList() {
        return accountStatusInfoList;
    }

    public void setAccountStatusInfoList(List<FundAccount> accountStatusInfoList) {
        this.accountStatusInfoList = accountStatusInfoList;
    }

    public int getResetTradePasswordNotice() {
        return safeParseInt(resetTradePasswordNotice);
    }

    public void setResetTradePasswordNotice(String resetTradePasswordNotice) {
        this.resetTradePasswordNotice = resetTradePasswordNotice;
    }

    /**
     * May return null when the key was absent; see the field.
     */
    public Boolean getExistPassword() {
        return existPassword;
    }

    public void setExistPassword(Boolean existPassword) {
        this.existPassword = existPassword;
    }

    public int getIdentifyType() {
        return safeParseInt(identifyType);
    }

    public void setIdentifyType(String identifyType) {
        this.identifyType = identifyType;
    }

    public int getIdentifyCountryCode() {
        return safeParseInt(identifyCountryCode);
    }

    public void setIdentifyCountryCode(String identifyCountryCode) {
        this.identifyCountryCode = identifyCountryCode;
    }

    /**
     * Pairs with setQuoteChartHk further up; the setter stores the String, and this returns it
     * parsed as an int.
     */
    public int getQuoteChartHk() {
        return safeParseInt(quoteChartHk);
    }

    public int getLanguageCn() {
        return safeParseInt(languageCn);
    }

    public void setLanguageCn(String languageCn) {
        this.languageCn = languageCn;
    }

    public int getLanguageHk() {
        return safeParseInt(languageHk);
    }

    public void setLanguageHk(String languageHk) {
        this.languageHk = languageHk;
    }

    public Boolean getOpenUpPurchasePower() {
        return openUpPurchasePower;
    }

    public void setOpenUpPurchasePower(Boolean openUpPurchasePower) {
        this.openUpPurchasePower = openUpPurchasePower;
    }

    public int getThirdBindBit() {
        return safeParseInt(thirdBindBit);
    }

    public void setThirdBindBit(String thirdBindBit) {
        this.thirdBindBit = thirdBindBit;
    }

    public String getThirdPartyId() {
        return thirdPartyId;
    }

    public void setThirdPartyId(String thirdPartyId) {
        this.thirdPartyId = thirdPartyId;
    }

    public UserInfoResponse.AccountOpenState getShortSellingMarket() {
        return shortSellingMarket;
    }

    public void setShortSellingMarket(UserInfoResponse.AccountOpenState shortSellingMarket) {
        this.shortSellingMarket = shortSellingMarket;
    }

    public UserInfoResponse.AccountOpenState getOptionMarket() {
        return optionMarket;
    }

    public void setOptionMarket(UserInfoResponse.AccountOpenState optionMarket) {
        this.optionMarket = optionMarket;
    }

    public UserInfoResponse.AccountOpenState getIntradayMarket() {
        return intradayMarket;
    }

    public void setIntradayMarket(UserInfoResponse.AccountOpenState intradayMarket) {
        this.intradayMarket = intradayMarket;
    }

    public UserInfoResponse.AccountOpenState getFractionalSharesMarket() {
        return fractionalSharesMarket;
    }

    public void setFractionalSharesMarket(UserInfoResponse.AccountOpenState fractionalSharesMarket) {
        this.fractionalSharesMarket = fractionalSharesMarket;
    }

    /**
     * One entry of accountStatusInfoList. Its type checks compare raw JSON strings: isCash and
     * isMargin look at assetProp, isFuture and isOption at accountType, and isCrypto and
     * isDailyMargin at accountBusinessType. Each returns false when its field is null.
     * accountType, fundAccountStatus and clientId have no setters and are filled only by Gson.
     */
    @Keep
    public static class FundAccount {
        private String accountType;

        /**
         * Exact, case-sensitive match of assetProp against "0"; putting the constant first makes a
         * null assetProp return false instead of throwing.
         */
        public boolean isCash() {
            return "0".equals(assetProp);
        }
        /**
         * Case-insensitive, so both "F" and "f" count; a null accountType gives false.
         */
        public boolean isFuture() {
            return "F".equalsIgnoreCase(accountType);
        }
        /**
         * Same case-insensitive rule as isFuture, with "E".
         */
        public boolean isOption() {
            return "E".equalsIgnoreCase(accountType);
        }

        /**
         * Case-sensitive, unlike isFuture and isOption, so "m" does not count.
         */
        public boolean isMargin() {
            return "M".equals(assetProp);
        }

        /**
         * Substring test, not an exact match: with accountBusinessType "500,700", both "500" and
         * "700" are found. A null accountBusinessType returns false, but a null businessType
         * argument makes String.contains throw NullPointerException.
         */
        public boolean containBusinessType(String businessType){
            if (accountBusinessType != null) {
                return accountBusinessType.contains(businessType);
            }
            return false;
        }
        /**
         * Delegates to containBusinessType, so any accountBusinessType that contains "500"
         * anywhere counts.
         */
        public boolean isCrypto(){
            return containBusinessType("500");
        }

        /**
         * Same substring rule with "700"; isCrypto and isDailyMargin can both be true for one
         * entry.
         */
        public boolean isDailyMargin(){
            return containBusinessType("700");
        }

        /**
         * Readable only through getFundAccountStatus, which passes it on as the raw string.
         */
        private String fundAccountStatus;

        private String fundAccount;

        /**
         * 账户业务字段
         */
        private String accountBusinessType;

        public String getFundAccountStatus() {
            return fundAccountStatus;
        }

        public String getAccountBusinessType() {
            return accountBusinessType;
        }

        public void setAccountBusinessType(String accountBusinessType) {
            this.accountBusinessType = accountBusinessType;
        }

        private String assetProp;

        public String getAssetProp() {
            return assetProp;
        }

        public void setAssetProp(String assetProp) {
            this.assetProp = assetProp;
        }

        /**
         * Separate from the outer LoginResponse.authStatus, since each account carries its own
         * flag.
         */
        private boolean authStatus;

        private String clientId;

        public boolean isAuthStatus() {
            return this.authStatus;
        }

        public void setAuthStatus(boolean authStatus) {
            this.authStatus = authStatus;
        }

        public void setFundAccount(String fundAccount) {
            this.fundAccount = fundAccount;
        }

        public String getFundAccount() {
            return fundAccount;
        }


        public String getClientId() {
            return clientId;
        }

        public String getAccountType() {
            return accountType;
        }


    }

    /**
     * One entry of userClientInfolist. Tokens, client code and name, email, and the jump site with
     * its key are all plain strings from JSON; isSelect is a selection flag held on the object.
     */
    @Keep
    public static class Client {

        /**
         * Starts false on every instance. Gson sets it only if the JSON carries a key named
         * isSelect; otherwise it changes only through setSelect.
         */
        private boolean isSelect = false;
        /**
         * Token
         */
        private String swToken;

        public String getSwToken() {
            return swToken;
        }

        public void setSwToken(String swToken) {
            this.swToken = swToken;
        }

        /**
         * Token密钥
         */
        private String swTokenSecret;

        public String getSwTokenSecret() {
            return swTokenSecret;
        }

        public void setSwTokenSecret(String swTokenSecret) {
            this.swTokenSecret = swTokenSecret;
        }

        /**
         * 客户代码
         */
        private String clientAccCode;

        public String getClientAccCode() {
            return clientAccCode;
        }

        public void setClientAccCode(String clientAccCode) {
            this.clientAccCode = clientAccCode;
        }

        private String clientId;

        public String getClientId() {
            return clientId;
        }

        public void setClientId(String clientId) {
            this.clientId = clientId;
        }

        /**
         * 客户名称
         */
        private String clientName;

        public String getClientName() {
            return clientName;
        }

        public void setClientName(String clientName) {
            this.clientName = clientName;
        }

        /**
         * email
         */
        private String email;

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        /**
         * 页面跳转链接地址
         */
        private String jumpSite;

        public String getJumpSite() {
            return jumpSite;
        }

        public void setJumpSite(String jumpSite) {
            this.jumpSite = jumpSite;
        }

        /**
         * 加密密钥
         */
        private String jumpSecretKey;

        public String getJumpSecretKey() {
            return jumpSecretKey;
        }

        public void setJumpSecretKey(String jumpSecretKey) {
            this.jumpSecretKey = jumpSecretKey;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            this.isSelect = select;
        }
    }

    /**
     * Per-market quote permissions keyed by short JSON names (hk, usa, sg, zht, usaThree,
     * usaNation, usaArca, uso), each a QuotePermission that stays null when its key is missing.
     * The three location strings are parsed to int by their getters through parseQuotationInt,
     * giving 0 for absent or non-numeric values.
     */
    @Keep
    public static class UserQuotationVOList {
        /**
         * 港股行情权限
         */
        @SerializedName("hk")
        private QuotePermission hkQuotePermission;
        /**
         * 美国行情权限
         */
        @SerializedName("usa")
        private QuotePermission usQuotePermission;
        /**
         * 新加坡行情权限
         */
        @SerializedName("sg")
        private QuotePermission sgQuotePermission;
        /**
         * A股行情权限
         */
        @SerializedName("zht")
        private QuotePermission hsQuotePermission;



        @SerializedName("usaThree")
        private QuotePermission usThreeQuotePermission;

        @SerializedName("usaNation")
        private QuotePermission usaNationQuotePermission;

        /**
         * The JSON key usaArca fills usdaQuotePermission; the accessors keep the field's usda
         * spelling.
         */
        @SerializedName("usaArca")
        private QuotePermission usdaQuotePermission;

        /**
         * 美股期权行情权限
         */
        @SerializedName("uso")
        private QuotePermission usoQuotePermission;

        /**
         * 地区编号
         */
        private String location;

        /**
         * 真实开户归属地
         */
        private String realAttribution;

        /**
         * 归属地
         */
        private String attribution;

        /**
         * Parsed on every call, so "3" gives 3 and null gives 0; getAttribution and
         * getRealAttribution do the same.
         */
        public int getLocation() {
            return parseQuotationInt(location);
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public QuotePermission getUsdaQuotePermission() {
            return usdaQuotePermission;
        }

        public void setUsdaQuotePermission(QuotePermission usdaQuotePermission) {
            this.usdaQuotePermission = usdaQuotePermission;
        }

        public QuotePermission getHkQuotePermission() {
            return hkQuotePermission;
        }

        public void setHkQuotePermission(QuotePermission hkQuotePermission) {
            this.hkQuotePermission = hkQuotePermission;
        }

        public QuotePermission getUsQuotePermission() {
            return usQuotePermission;
        }

        public void setUsQuotePermission(QuotePermission usQuotePermission) {
            this.usQuotePermission = usQuotePermission;
        }

        public int getAttribution() {
            return parseQuotationInt(attribution);
        }

        public void setAttribution(String attribution) {
            this.attribution = attribution;
        }

        public QuotePermission getSgQuotePermission() {
            return sgQuotePermission;
        }

        public void setSgQuotePermission(QuotePermission sgQuotePermission) {
            this.sgQuotePermission = sgQuotePermission;
        }

        public QuotePermission getHsQuotePermission() {
            return hsQuotePermission;
        }

        public void setHsQuotePermission(QuotePermission hsQuotePermission) {
            this.hsQuotePermission = hsQuotePermission;
        }

        public int getRealAttribution() {
            return parseQuotationInt(realAttribution);
        }

        public void setRealAttribution(String realAttribution) {
            this.realAttribution = realAttribution;
        }

        public QuotePermission getUsThreeQuotePermission() {
            return usThreeQuotePermission;
        }

        public void setUsThreeQuotePermission(QuotePermission usThreeQuotePermission) {
            this.usThreeQuotePermission = usThreeQuotePermission;
        }

        public QuotePermission getUsaNationQuotePermission() {
            return usaNationQuotePermission;
        }

        public void setUsaNationQuotePermission(QuotePermission usaNationQuotePermission) {
            this.usaNationQuotePermission = usaNationQuotePermission;
        }

        public QuotePermission getUsoQuotePermission() {
            return usoQuotePermission;
        }

        public void setUsoQuotePermission(QuotePermission usoQuotePermission) {
            this.usoQuotePermission = usoQuotePermission;
        }
    }

    /**
     * Package-visible static bridge to safeParseInt, used by the UserQuotationVOList getters, with
     * the same fallback to 0.
     */
    static int parseQuotationInt(String value) {
        return safeParseInt(value);
    }

    /**
     * Maps numbered JSON keys to named fields. Only key "4" is mapped, into
     * followInvestmentAccount, and Gson ignores any other keys in the object. Equality and hashing
     * depend only on that field.
     */
    @Keep
    public static class FundAccountMap {
        @Nullable
        @SerializedName("4")
        private String followInvestmentAccount;

        /**
         * Compares the exact class and followInvestmentAccount; Objects.equals treats two nulls as
         * equal, so two maps without key "4" are equal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            FundAccountMap that = (FundAccountMap) o;
            return Objects.equals(followInvestmentAccount, that.followInvestmentAccount);
        }

        /**
         * Built from the same single field as equals, so equal objects get equal hash codes, as
         * HashMap and HashSet need.
         */
        @Override
        public int hashCode() {
            return Objects.hash(followInvestmentAccount);
        }

        public String getFollowInvestmentAccount() {
            return followInvestmentAccount;
        }

        /**
         * Accepts null, which is also the state when key "4" is absent.
         */
        public void setFollowInvestmentAccount(@Nullable String followInvestmentAccount) {
            this.followInvestmentAccount = followInvestmentAccount;
        }
    }
}
