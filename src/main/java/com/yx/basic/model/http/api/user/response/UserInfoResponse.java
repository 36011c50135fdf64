/*
 * Holds the user and account profile that Gson builds from a JSON response. Gson reads and writes
 * the fields directly by reflection, so the getters and setters serve only the app's own code and
 * are not needed for parsing. Fields without an annotation take their JSON key from the field
 * name. The two quotation lists use @SerializedName keys that differ from their names. Primitive
 * fields fall back to 0 or false when a key is missing, while the Integer and Boolean fields stay
 * null, so absence shows up differently for the two kinds. The nested AccountOpenState carries a
 * pair of per-market flags and is shared by four market fields.
 */
package com.yx.basic.model.http.api.user.response;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Code shrinkers keep this class and its field names intact. That matters because Gson matches
 * JSON keys to field names at run time, and renamed fields would no longer be filled.
 */
@Keep
public class UserInfoResponse {

    /** 证件国内*/
    public static final int IDENTIFY_TYPE_CN = 1;

    /**
     * These are compile-time constants, so Java copies their values into calling code; a changed
     * number reaches callers only after they are recompiled. Nothing in this class checks any
     * field against them.
     */
    public static final int COLOR_RISE_RED = 1;
    public static final int COLOR_RISE_GREEN = 2;

    /**
     * Any int field that holds one of these values is stored exactly as the response sends it, so
     * a number outside 1 to 3 reaches callers unchanged.
     */
    public static final int CHART_LINE = 1;
    public static final int CHART_K = 2;
    public static final int CHART_ADVANCED = 3;

    private String loginUserId;
    private String token;   //token，登录&注册成功后返回，后续所有请求头都需要携带
    private String authMode;
    private String phoneNumber;
    private String profile;
    /**
     * A primitive long, so a missing key leaves 0 rather than null, and callers cannot tell an
     * absent id from a zero one.
     */
    private long uuid;
    private String nickname;
    /**
     * Reads false both when the key is absent and when the response sends false.
     */
    private boolean hasBindFundAccount;
    private int quoteChartHk;
    /**
     * Unboxing a null here, as in getSmsSet() == 1, throws NullPointerException, so check for null
     * first when the key may be missing.
     */
    private Integer smsSet;//0 关闭 1 开启
    private Integer emailSet;
    private String userQuotaInfo;
    private String yingLiNo;
    /**
     * Holds 0 when the key is absent, so it equals IDENTIFY_TYPE_CN only when the response
     * actually sends 1.
     */
    private int identifyType;
    private String dolphinNo;
    /**
     * The element type comes from LoginResponse, so this field shares that nested class's JSON
     * shape; changing the nested class changes parsing here as well.
     */
    private List<LoginResponse.FundAccount> accountStatusInfoList;
    /**
     * Null when the key is absent. Like the list above, it reuses a LoginResponse type.
     */
    private LoginResponse.FundAccountMap fundAccountMap;
    /**
     * smsSet is documented only with 0 and 1, but here any non-zero value, 2 for example, counts
     * as on. So test with != 0, and only after a null check.
     */
    private Integer mailSet;//0 关闭 非0 开启
    private Integer phoneSet;//0 关闭 非0 开启
    private boolean firstLoginDevice;
    /**
     * The field is spelled Infolist with a lowercase l, and Gson uses that exact spelling as the
     * JSON key.
     */
    private List<LoginResponse.Client> userClientInfolist;
    /**
     * Boxed, so a market with no account type can arrive as null. Compare with equals, or unbox
     * only after a null check.
     */
    private Integer usAccountType;
    private Integer hkAccountType;
    private Integer cnAccountType;
    /**
     * Null when the key is missing. Otherwise it is an AccountOpenState whose HK and US flags
     * default to false for any key it lacks.
     */
    private AccountOpenState optionMarket;
    private boolean finishedAmount;
    private int resetTradePasswordNotice;
    private int unlockTradePasswordNotice;

    //帐户可用性管控 1-cash, 2-margin, 3-hkLoan, 4-hkDeriv
    private int majorStatus;

    /**
     * Returns 0 when the key is absent, which is none of the four values listed above.
     */
    public int getMajorStatus() {
        return majorStatus;
    }

    public void setMajorStatus(int majorStatus) {
        this.majorStatus = majorStatus;
    }


    public String getCryptoFundAccount() {
        return cryptoFundAccount;
    }

    public void setCryptoFundAccount(String cryptoFundAccount) {
        this.cryptoFundAccount = cryptoFundAccount;
    }

    public String getLoginUserId() {
        return loginUserId;
    }

    public void setLoginUserId(String loginUserId) {
        this.loginUserId = loginUserId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Reads a field declared much further down the class. Java allows fields anywhere in a class
     * body, so this layout has no effect on parsing.
     */
    public String getFundAccount() {
        return fundAccount;
    }

    public void setFundAccount(String fundAccount) {
        this.fundAccount = fundAccount;
    }

    public AccountOpenState getOptionMarket() {
        return optionMarket;
    }

    public void setOptionMarket(AccountOpenState optionMarket) {
        this.optionMarket = optionMarket;
    }

    public boolean isFinishedAmount() {
        return finishedAmount;
    }

    public void setFinishedAmount(boolean finishedAmount) {
        this.finishedAmount = finishedAmount;
    }

    /**
     * Returns the value parsed from the quotationInfos key, not from a key named after the field.
     */
    public LoginResponse.UserQuotationVOList getUserQuotationVOList() {
        return userQuotationVOList;
    }

    public void setUserQuotationVOList(LoginResponse.UserQuotationVOList userQuotationVOList) {
        this.userQuotationVOList = userQuotationVOList;
    }

    public AccountOpenState getIntradayMarket() {
        return intradayMarket;
    }

    public void setIntradayMarket(AccountOpenState intradayMarket) {
        this.intradayMarket = intradayMarket;
    }

    public AccountOpenState getShortSellingMarket() {
        return shortSellingMarket;
    }

    public void setShortSellingMarket(AccountOpenState shortSellingMarket) {
        this.shortSellingMarket = shortSellingMarket;
    }

    public AccountOpenState getFractionalSharesMarket() {
        return fractionalSharesMarket;
    }

    public void setFractionalSharesMarket(AccountOpenState fractionalSharesMarket) {
        this.fractionalSharesMarket = fractionalSharesMarket;
    }

    public Integer getUsAccountType() {
        return usAccountType;
    }

    public void setUsAccountType(Integer usAccountType) {
        this.usAccountType = usAccountType;
    }

    public Integer getHkAccountType() {
        return hkAccountType;
    }

    public void setHkAccountType(Integer hkAccountType) {
        this.hkAccountType = hkAccountType;
    }

    public Integer getCnAccountType() {
        return cnAccountType;
    }

    public void setCnAccountType(Integer cnAccountType) {
        this.cnAccountType = cnAccountType;
    }

    public List<LoginResponse.Client> getUserClientInfolist() {
        return userClientInfolist;
    }

    public void setUserClientInfolist(List<LoginResponse.Client> userClientInfolist) {
        this.userClientInfolist = userClientInfolist;
    }

    public boolean isFirstLoginDevice() {
        return firstLoginDevice;
    }

    public void setFirstLoginDevice(boolean firstLoginDevice) {
        this.firstLoginDevice = firstLoginDevice;
    }

    public Integer getPhoneSet() {
        return phoneSet;
    }

    public void setPhoneSet(Integer phoneSet) {
        this.phoneSet = phoneSet;
    }

    public String getUserAutograph() {
        return userAutograph;
    }

    public void setUserAutograph(String userAutograph) {
        this.userAutograph = userAutograph;
    }

    public Integer getMailSet() {
        return mailSet;
    }

    public void setMailSet(Integer mailSet) {
        this.mailSet = mailSet;
    }

    public LoginResponse.FundAccountMap getFundAccountMap() {
        return fundAccountMap;
    }

    public void setFundAccountMap(LoginResponse.FundAccountMap fundAccountMap) {
        this.fundAccountMap = fundAccountMap;
    }


    public List<LoginResponse.FundAccount> getAccountStatusInfoList() {
        return accountStatusInfoList;
    }

    public void setAccountStatusInfoList(List<LoginResponse.FundAccount> accountStatusInfoList) {
        this.accountStatusInfoList = accountStatusInfoList;
    }


    public String getDolphinNo() {
        return dolphinNo;
    }

    public void setDolphinNo(String dolphinNo) {
        this.dolphinNo = dolphinNo;
    }

    public int getIdentifyType() {
        return identifyType;
    }

    public void setIdentifyType(int identifyType) {
        this.identifyType = identifyType;
    }

    public String getYingLiNo() {
        return yingLiNo;
    }

    public void setYingLiNo(String yingLiNo) {
        this.yingLiNo = yingLiNo;
    }

    public String getUserQuotaInfo() {
        return userQuotaInfo;
    }

    public void setUserQuotaInfo(String userQuotaInfo) {
        this.userQuotaInfo = userQuotaInfo;
    }

    /**
     * Returns 0 when the key is absent, which is neither of the documented values 1 and 2.
     */
    public int getIdentifyCountryCode() {
        return identifyCountryCode;
    }

    public void setIdentifyCountryCode(int identifyCountryCode) {
        this.identifyCountryCode = identifyCountryCode;
    }

    public int getLanguageCn() {
        return languageCn;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setLanguageCn(int languageCn) {
        this.languageCn = languageCn;
    }

    public Integer getEmailSet() {
        return emailSet;
    }

    public void setEmailSet(Integer emailSet) {
        this.emailSet = emailSet;
    }

    public Integer getSmsSet() {
        return smsSet;
    }
    public String getAuthMode() {
        return authMode;
    }

    public void setAuthMode(String authMode) {
        this.authMode = authMode;
    }

    public void setSmsSet(Integer smsSet) {
        this.smsSet = smsSet;
    }

    public int getLineColorHk() {
        return lineColorHk;
    }

    public void setLineColorHk(int lineColorHk) {
        this.lineColorHk = lineColorHk;
    }

    /**
     * Returns 0 when the key is absent, which falls outside CHART_LINE to CHART_ADVANCED.
     */
    public int getQuoteChartHk() {
        return quoteChartHk;
    }

    public void setQuoteChartHk(int quoteChartHk) {
        this.quoteChartHk = quoteChartHk;
    }

    public int getLanguageHk() {
        return languageHk;
    }

    public void setLanguageHk(int languageHk) {
        this.languageHk = languageHk;
    }

    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public boolean isHasBindFundAccount() {
        return hasBindFundAccount;
    }

    public void setHasBindFundAccount(boolean hasBindFundAccount) {
        this.hasBindFundAccount = hasBindFundAccount;
    }

    @Keep
    public static class AccountOpenState{
        /**
         * Gson matches these fields by name, so the JSON keys must be exactly the uppercase HK and
         * US. A missing key leaves false.
         */
        private boolean HK;
        private boolean US;

        public boolean isHK() {
            return HK;
        }

        public void setHK(boolean HK) {
            this.HK = HK;
        }

        public boolean isUS() {
            return US;
        }

        public void setUS(boolean US) {
            this.US = US;
        }
    }

    /**
     * This Boolean is null when the key is absent, and using it directly as an if condition then
     * throws NullPointerException. Boolean.TRUE.equals(...) gives a test that tolerates null.
     */
    public Boolean getOpenUpPurchasePower() {
        return openUpPurchasePower;
    }

    public void setOpenUpPurchasePower(Boolean openUpPurchasePower) {
        this.openUpPurchasePower = openUpPurchasePower;
    }

    /**
     * 获取金融专业交易者
     */
    public Boolean getFinancialProfessional() {
        return financialProfessional;
    }

    /**
     * 设置金融专业交易者
     */
    public void setFinancialProfessional(Boolean financialProfessional) {
        this.financialProfessional = financialProfessional;
    }


    private Boolean openUpPurchasePower;
    private Boolean financialProfessional;

    /**
     *行情订阅
     */
    @SerializedName("quotationInfos")
    private LoginResponse.UserQuotationVOList userQuotationVOList;
    /**
     * 用户行情权限分组
     */
    @SerializedName("highestQuotationInfos")
    private LoginResponse.UserQuotationVOList highestUserQuotationVOList;

    /**
     * Parsed from highestQuotationInfos. It has the same type as the quotationInfos list, so both
     * depend on one nested class and one JSON shape.
     */
    public LoginResponse.UserQuotationVOList getHighestUserQuotationVOList() {
        return highestUserQuotationVOList;
    }

    public void setHighestUserQuotationVOList(LoginResponse.UserQuotationVOList highestUserQuotationVOList) {
        this.highestUserQuotationVOList = highestUserQuotationVOList;
    }

    /**
     * 是否有登陆TOKEN变换绑定权限
     * 1-开通
     */
    private int bindLoginToken;

    /**
     * Returns 0 both when the key is absent and when the flag is sent off; only 1 is documented as
     * enabled.
     */
    public int getBindLoginToken() {
        return bindLoginToken;
    }

    public void setBindLoginToken(int bindLoginToken) {
        this.bindLoginToken = bindLoginToken;
    }

    /**
     * 用户端权限
     * 0x1 允许发送登录验证码到邮箱
     * 0x2 允许发送电子月报到邮箱
     */
    private int extendStatusBit;

    /**
     * Returns the raw mask, so test each permission with a bitwise AND. For a value of 3, both (3
     * & 0x1) != 0 and (3 & 0x2) != 0 hold, so both are allowed; a value of 2 passes only the 0x2
     * test.
     */
    public int getExtendStatusBit() {
        return extendStatusBit;
    }

    public void setExtendStatusBit(int extendStatusBit) {
        this.extendStatusBit = extendStatusBit;
    }

    /**
     * 是否激活专业投资者过渡期
     */

    private boolean guideAccountFlag;

    public boolean isGuideAccountFlag() {
        return guideAccountFlag;
    }

    public void setGuideAccountFlag(boolean guideAccountFlag) {
        this.guideAccountFlag = guideAccountFlag;
    }

    /**
     * 灰度标志位
     */
    private int grayStatusBit;
    /**
     * Stored as the raw int the response sends. This class defines no meaning for individual bits.
     */
    public int getGrayStatusBit() {
        return grayStatusBit;
    }

    public void setGrayStatusBit(int grayStatusBit) {
        this.grayStatusBit = grayStatusBit;
    }

    /**
     * 导流方式，导流获取数据
     */
    private int thirdBindBit;
    public int getThirdBindBit() {
        return thirdBindBit;
    }

    public void setThirdBindBit(int thirdBindBit) {
        this.thirdBindBit = thirdBindBit;
    }

    /**
     * 个人中心配置
     */
    private int userType;
    private int userRoleType;

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getUserRoleType() {
        return userRoleType;
    }

    public void setUserRoleType(int userRoleType) {
        this.userRoleType = userRoleType;
    }

    /**
     * 开通的市场状态位
     */
    private int marketBit;
    public int getMarketBit() {
        return marketBit;
    }

    public void setMarketBit(int marketBit) {
        this.marketBit = marketBit;
    }

    /**
     * 登陆SW才能获取更多信息 交易密码是否锁定更改
    * All request(0), Login request(1), Withdrawal request(2), Place Order(3), Cancel order(4)
     */

    private int tradeUnlockTime;
    //交易密码是否锁存状态
    private boolean authStatus;

    /**
     * An int, so an absent key reads as 0, the same number as the first listed value. Callers
     * cannot tell the two apart.
     */
    public int getTradeUnlockTime() {
        return tradeUnlockTime;
    }

    public void setTradeUnlockTime(int tradeUnlockTime) {
        this.tradeUnlockTime = tradeUnlockTime;
    }

    /**
     * Returns false both when the key is absent and when the response sends false.
     */
    public boolean isAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(boolean authStatus) {
        this.authStatus = authStatus;
    }

    /**
     * 是否能重置交易密码
     */
    public int getResetTradePasswordNotice() {
        // Returns 0 when the key is absent, the same as an explicit 0 from the response.
        return resetTradePasswordNotice;
    }
    public void setResetTradePasswordNotice(int resetTradePasswordNotice) {
        this.resetTradePasswordNotice = resetTradePasswordNotice;
    }

    /**
     * 是否解锁交易密码
     */
    public int getUnlockTradePasswordNotice() {
        return unlockTradePasswordNotice;
    }

    public void setUnlockTradePasswordNotice(int unlockTradePasswordNotice) {
        this.unlockTradePasswordNotice = unlockTradePasswordNotice;
    }


    private int accountType;
    /**
     * 账户创建国家号码
     * 1:国内
     * 2:非国内
     */
    private int identifyCountryCode;


    /**
     * Both tokens are held as plain strings on this object. By default, Gson.toJson on the object
     * writes every non-null one of these fields back out.
     */
    private String swToken;
    /** SW 密钥 */
    private String swTokenSecret;


    private String fundAccount;


    private String cryptoFundAccount;

    private String userAutograph; //用户签名
    private String email;
    private int languageCn;
    private int languageHk;
    /**
     * An int, so a missing key reads 0, which matches neither COLOR_RISE_RED nor COLOR_RISE_GREEN.
     */
    private int lineColorHk;
    /**客户开户时，用户使用的手机区号*/
    private String areaCode;
    private String avatar;
    /**
     * 是否设置交易密码
     * false：未设置
     * true：已设置
     */
    private boolean tradePassword;
    @Deprecated
    private int cnValid;
    private String clientId;//第三方传递来的信息，登录的时候传递给服务端
    private String inviteCode; // 直播邀请码
    /**
     * Can be set through setOpenedAccount as well as by parsing. A missing key leaves false.
     */
    private boolean openedAccount;
    private String parentInviteCode;//父直播邀请码


    /**
     * 是否返回市场账号信息
    * OTC: 1 true 0 false
    * 美股：US: 1 true 0 false
    * 港股：HK: 1 true 0 false
    */
    private AccountOpenState intradayMarket;
    /**
     * Same AccountOpenState shape as intradayMarket. Each of these is null when its key is absent,
     * so check for null before calling isHK or isUS.
     */
    private AccountOpenState shortSellingMarket;
    private AccountOpenState fractionalSharesMarket;

    @Deprecated
    public int getCnValid() {
        return cnValid;
    }

    public void setCnValid(int cnValid) {
        this.cnValid = cnValid;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public boolean isTradePassword() {
        return tradePassword;
    }

    public void setTradePassword(boolean tradePassword) {
        this.tradePassword = tradePassword;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public long getUuid() {
        return uuid;
    }

    public void setUuid(long uuid) {
        this.uuid = uuid;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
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

    /**
     *设置是否已开户
     */
    public void setOpenedAccount(boolean openedAccount){
        this.openedAccount = openedAccount;
    }
    public boolean isOpenedAccount() {
        return openedAccount;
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

    /**
     * inviteCode has a getter but no setter. Gson still fills it from JSON because it writes
     * fields directly.
     */
    public String getInviteCode() {
        return inviteCode;
    }

    public String getParentInviteCode() {
        return parentInviteCode;
    }

    public void setParentInviteCode(String parentInviteCode) {
        this.parentInviteCode = parentInviteCode;
    }


}
