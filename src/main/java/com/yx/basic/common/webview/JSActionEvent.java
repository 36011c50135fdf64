package com.yx.basic.common.webview;

/**
 * Webview JSBridge Action
 */
public class JSActionEvent {
  ///////////////////////////////////////////////
  /////////////////// Get开头 ///////////////////
  ///////////////////////////////////////////////

  /**
   * Get开头，JS请求，无参数
   */
  public static final String JS_ACTION_GET_PREFIX = "get_";

  /**
   * 获取APP连接环境
   * <pre>
   *   调用方式：
   *     window.getAppConnectEnvironment(params);
   *     params 回调方法
   *
   *   调用返回：
   *     params 回调方法
   *     返回参数(JSON)
   *       apiIP          请求地址
   *       wsIP           推送地址
   * </pre>
   */
  public static final String GET_APP_CONNECT_ENVIRONMENT = "get_app_connect_environment";

  /**
   * 获取登录用户信息（无参调用）
   * <pre>
   *   调用方式：
   *     window.getUserInfo(params);
   *     params 回调方法
   *
   *   调用返回：
   *     params 回调方法
   *     返回参数(JSON)
   *       userId         用户id，int 类型
   *       userName       用户名称，String 类型
   *       userToken      用户token，String 类型
   *       phoneNum       用户手机号，String 类型
   *       openedAccount  是否开户，boolean 类型
   *       tradePassword  是否设置交易密码，boolean 类型
   *       invitationCode 获取邀请码，String 类型
   *       hkQuoteLevel   是否开通港股行情及级别，boolean 类型
   *       usQuoteLevel   是否开通美股行情及级别，boolean 类型
   *       hsQuoteLevel   是否开通沪深行情及级别，boolean 类型
   *       bondSigned     是否港股通期权证券签署状态，boolean 类型
   *       userAutograph  Web保留字段，String 类型
   *       marketBit      Web保留字段，int 类型
   *       orgEmailLoginFlag    Web保留字段，boolean 类型
   *       isProUser            用户是否是专业投资者，boolean 类型
   *       sourceJson           进件渠道信息,详情见UserInfo
   * </pre>
   */
  public static final String GET_USER_INFO = "get_user_info";

  /**
   * Ontime 获取当前WebView所展示页面对应的站点信息（无参调用）
   * <pre>
   *   调用方式：
   *     window.getSiteConfig(params);
   *     params 回调方法
   *
   *   回调返回：
   *     params 回调方法
   *     返回参数：
   *       siteId   站点ID，String 类型（详情见站点配置文档）
   *       siteName 站点名称，String 类型（详情见站点配置文档）
   * </pre>
   */
  public static final String GET_SITE_CONFIG = "get_site_config";

  /**
   * 获取客户端公网IP(无参调用)
   * <pre>
   *   调用方式：
   *     window.get_public_network_ip(params);
   *     params 回调方法
   *
   *   回调返回:
   *     返回参数(JSON)
   *       code           //1 表示成功，-1表示失败
   *       ip             //公网ip
   * </pre>
   */
  public static final String COMMAND_GET_CLIENT_PUBLIC_NETWORK_IP = "get_public_network_ip";


  /**
   * 获取用户订阅的股票列表(无参调用)
   * <pre>
   *   调用方式：
   *     window.getSubscribedStock(params);
   *
   *   回调返回:
   *     params 回调方法
   *     返回参数
   *       subscribed    用户订阅的股票列表，其中包括个股和指数在内
   * </pre>
   */
  public static final String GET_SUBSCRIBED_STOCK = "get_subscribed_stock";
  /**
  * 获取当前设备信息
  * <pre>
  *   调用方式：
  *   window.getDeviceInfo(params);
  *   params 回调方法
  *
  *   回调返回:
  *    deviceId      设备ID
  *    platform      设备操作系统
  *    appVersion    APP版本
  *    deviceModel   设备名称
  *    deviceVersion 设备系统版本号
  *    manufacturer  设备厂家
  * </pre>
  */
  public static final String GET_DEVICE_INFO = "get_device_info";

  /**
   * 获取定位信息
   * <pre>
   *   调用方式：
   *     window.getLocation(params);
   *     params 回调方法
   *
   *   回调返回:
   *     返回参数
   *   code : 返回码，成功 0，失败 -1
   *   data : 定位信息
   *          isSuccess     : 获取地址信息是否成功, BOOL类型
   *          latitude      : 经度, Double类型
   *          longitude     : 维度, Double类型
   *          country       : 国家, String类型
   *          province      : 省份, String类型
   *          city          : 城市, String类型
   *          citycode      : 城市区域编码, String类型
   *          district      : 所在区， String类型
   *          street        : 街道信息， String类型
   *          streetNumber  : 街道门牌号, String类型
   *          address       : 详细地址, String类型
   *          formattedAddress : 格式化地址(省份 + 城市 + 所在区 + 街道信息 + 街道门牌号), String类型
   *          isGpsEnable      : GPS是否打开，（安卓的话为手机的GPS状态）, BOOL类型
   * </pre>
   */
  public static final String GET_LOCATION = "get_location";

  /**
   * 获取通知权限配置
   * <pre>
   *   调用方式：
   *     window.getNotificationStatus(params);
   *     params 回调方法
   *
   *   回调返回:
   *     返回参数
   *   code : 返回码，成功 0，失败 -1
   *
   * status :'authorized' | 'unAuthorized', // authorized 已授权, unAuthorized 未授权
   * </pre>
   */
  public static final String GET_NOTIFICATION_STATUS = "get_notification_status";

  /**
   * 生成基于url的HttpHeader签名
   *  <pre>
   *  调用方式：
   *    window.getHttpHeaderSign(params)；
   *    params 回调方法
   *
   *   调用返回：
   *     params 回调方法
   * 	   返回参数
   *     code         返回码，成功 0，失败 为_1
   *     data         返回数据
   *     cid          CID，int 类型
   *     timestamp    时间戳
   *     sign         服务器返回的sign
   *     signature    客户端生成的签名
   *  </pre>
   */
  public static final String GET_HTTP_SIGN = "get_http_sign";

  /**
   * 该用户场景是否支持NFC识别（无参调用）
   * <pre>
   *   调用方式：
   *     window.isNfcVerifyAvailable(params);
   *
   *   回调返回:
   *     params 回调方法
   *      //Optional
   *     reason             'device' | 'sdk' | 'nfcService' | 'system'
   *                        //无权限           s'device' : 设备不支持
   *                                           'sdk': SDK未初始化
   *                                           'nfcService': NFC服务未启动
   *                                           'system': 系统原因不支持
   *
   *   结果回调：
   *     Integer             //0:可用,1:非可用无权限,2:非可用无NFC
   * </pre>
   */
  public static final String GET_NFC_RECOGNITION_AVAILABILITY = "get_nfc_recognition_availability";

  /**
   * 上传日志
   *  <pre>
   *  调用方式：
   *    window.uploadElkLog(type,data,params);
   *    params 回调方法
   *    type   上传的日志级别 error/info/event
   *    data   上传的事件内容  kibana 当前没适配，传null上传所有日志
   * 	调用返回：
   *     params 回调方法
   *  </pre>
   */
  public static final String COMMAND_UPLOAD_ELK_LOG = "command_upload_elk_log";

  /**
   * 从相机、相册或文件管理器获取图片或文件
   */
  public static final String GET_FILE_FROM_CAMERA_OR_ALBUM_OR_FOLDER = "get_image_or_file_from_camera_or_album_or_filemanager";

  /**
   * 从相机或相册获取图片
   */
  public static final String GET_IMAGE_FROM_CAMERA_OR_ALBUM = "get_image_from_camera_or_album";

  /**
   * 透传JsonObject
   * <pre>
   *   调用方式:
   *     window.gotoNative(parameter,params);
   *       参数：
   *          parameter       Json格式，String 类型
   *          params          回调方法
   *   调用返回：
   *     params 回调方法
   *     返回参数
   *       code           返回码，成功 0，失败 为负数
   *       desc           返回码的对应解释，成功 "success"，错误时返回 -1 ：参数错误（入参异常）
   *                                                                 -2 ：接口调用失败（其他错误）
   *                                                                 -3 ：登录失效
   *                                                                 -4 ThemeChanged：主题更新。
   *                                                                 -5 : 降杠杆赋空手URL变更(US)
   *       data           data内的内容由原生层返回，不再截取。 内容见下文的参数说明
   * </pre>
   */
  public static final String GOTO_NATIVE_MOUDLE = "goto_native_module";

  /**
   * 获取最新的人脸识别身份证正面信息
   * <pre>
   * 调用方式：
   * 	window.get_idcard_image_side_front(params)；
   * 	params 回调方法
   *
   * 返回参数：
   * 		imageStr        人脸识别正面照base64位编码
   * 		idNum			身份证号码
   * </pre>
   */
  public static final String GET_IDCARD_IMAGE_SIDE_FRONT = "get_idcard_image_side_front";


  /**
   * 获取最新的人脸识别身份证反面信息
   * <pre>
   * 调用方式：
   * 	window.get_idcard_image_side_back(params)；
   * 	params 回调方法
   *
   * 返回参数：
   * 		imageStr        人脸识别反面照base64位编码
   * </pre>
   */
  public static final String GET_IDCARD_IMAGE_SIDE_BACK = "get_idcard_image_side_back";


  /**
   * 获取MegLive数据（依赖face_get_image_side_front_id）
   * <pre>
   *   调用方式：
   *     get_meglive_data(params,idNum)；
   *     params 回调方法
   * 	   idNum  使用底片id
   *   调用返回:
   *     params 回调方法
   * 	   返回参数
   *
   *   code : 返回码，成功 0，失败 -1,-2,-3
   *   desc : 错误时具体描述
   *   data : 装载数据，完整设计中約定,full
   *     {
   *       full : {
   *               yw_no_liveness_result_data         活体检测结果数据
   *               series_data                        原始底片信息数据
   *               errors                             错误码
   *               delta                              比对结果,根据这个分值和config.json中配置
   *                                                       的threshold_value来判断是否通过验证。
   *       }
   *     }
   * </pre>
   */
  public static final String GET_MEGLIVE_DATA = "get_meglive_data";


  /**
   * 获取MegLive数据（依赖face_get_image_side_front_id）
   * <pre>
   *   调用方式：
   *     get_passive_meglive_data(params,idNum,isFront)；
   *     idNum  使用识别证件id
   *     isFront 是否是身份证正面
   *     params 回调方法
   *
   *   调用返回:
   *     params 回调方法
   * 	   返回参数
   *
   *   code : 返回码，成功 0，失败 -1,-2,-3
   *   desc : 错误时具体描述
   *   data : 装载数据，完整设计中約定,full
   *     {
   *       full : {
   *               yw_no_liveness_result_data         活体检测结果数据
   *               series_data                        原始底片信息数据
   *               errors                             错误码
   *               delta                              比对结果,根据这个分值和config.json中配置
   *                                                       的threshold_value来判断是否通过验证。
   *       }
   *     }
   * </pre>
   */
  public static final String GET_PASSIVE_MEGLIVE_DATA = "get_passive_meglive_data";


  /**
   * 获取是否支持文件上传
   * <pre>
   *   调用方式：
   *     getIsSupportFileUpload(params)；
   *     params 回调方法
   *
   *   调用返回:
   *     params 回调方法
   * 	   返回参数
   *
   *    code 返回码 0 为支持 ,其他表示不支持
   *    data 当前支持的更新类型,用逗号分隔
   *         {
   *           intact:连续图片合成
   *           short:短证件类型
   *         }
   * </pre>
   */
  public static final String GET_IS_SUPPORT_FILE_UPLOAD = "get_is_support_file_upload";

  /**
   * 获取是否支持google pay
   *  <pre>
   *  调用方式：
   *    window.getIsSupportGooglePay(params);
   *    params 回调方法
   *
   *   调用返回：
   *     params 回调方法
   * 	   无参数
   *  </pre>
   */
  public static final String COMMAND_IS_SUPPORT_GOOGLE_PAY = "command_is_support_google_pay";

  ///////////////////////////////////////////////
  ///////////////// Command开头 /////////////////
  ///////////////////////////////////////////////

  /**
   * Command开头，JS请求，有参数
   */
  public static final String JS_ACTION_COMMAND_PREFIX = "command_";

  /**
   * 别人帮你问的反馈弹窗(帮我问列表分享/查看成功反馈逻辑)
   */
  public static final String COMMAND_ASK_STOCK_SUCCESS = "command_ask_stock_success";

  /**
   * 关闭WebView
   */
  public static final String COMMAND_CLOSE_WEBVIEW = "command_close_webview";
  /**
   * 返回上一页
   */
  public static final String COMMAND_GO_BACK = "command_go_back";
  /**
   * 绑定手机号
   */
  public static final String COMMAND_BIND_MOBILE_PHONE = "command_bind_mobile_phone";
  /**
   * 刷新
   */
  public static final String COMMAND_REFRESH_DATA = "command_refresh_data";

  /**
   * 刷新UserInfo数据
   */
  public static final String COMMAND_REFRESH_USER_INFO = "command_refresh_user_info";

  /**
   * 重置用户Token
   */
  public static final String COMMAND_REFRESH_USER_TOKEN = "command_refresh_user_token";

  /**
   * Token失效
   */
  public static final String COMMAND_TOKEN_FAILURE = "command_token_failure";

  /**
   * 显示网页标题和导航栏
   */
  public static final String COMMAND_SHOW_TITLEBAR = "command_show_titlebar";
  /**
   * 隐藏网页标题和导航栏
   */
  public static final String COMMAND_HIDE_TITLEBAR = "command_hide_titlebar";

  /**
   * native添加自选股,这里仅通知web结果(需要用户交互，比如同意风险声明,或者点击同意降杠杆)
   */
  public static final String COMMAND_ADD_OPTIONAL_STOCK = "command_add_optional_stock";

  /**
   * native移除自选股接口,这里仅通知web结果(需要用户交互，比如同意风险声明,或者点击同意降杠杆)
   */
  public static final String COMMAND_REMOVE_OPTIONAL_STOCK = "command_remove_optional_stock";

  /**
   * native检查股票是否加入自选股
   */
  public static final String COMMAND_CHECK_OPTIONAL_STOCK = "command_check_optional_stock";

  /**
   * 获取全部自选股
   */
  public static final String GET_ALL_OPTIONAL_STOCK = "get_all_optional_stock";

  /**
   * 浏览器跳转
   */
  public static final String COMMAND_OPEN_EXPLORER_EVENT = "command_app_open_explorer";
  /**
   * 开启通知栏
   */
  public static final String COMMAND_OPEN_NOTIFICATION = "command_open_notification";



  /**
   * Webview分享渠道
   */
  public static final String  COMMAND_SHARE_TYPE_WECHAT_FRIEND = "wechat_friend";
  public static final String  COMMAND_SHARE_TYPE_WEWORK = "wework";
  public static final String  COMMAND_SHARE_TYPE_WECHAT_FRIEND_CIRCLE = "wechat_friends_circle";
  public static final String  COMMAND_SHARE_TYPE_QQ = "qq";
  public static final String  COMMAND_SHARE_TYPE_WEIBO = "weibo";
  public static final String  COMMAND_SHARE_TYPE_DINGTALK = "dingtalk";
  public static final String COMMAND_SHARE_TYPE_ALIPAY = "alipay";
  public static final String COMMAND_SHARE_TYPE_WX_MINI_PROGRAM = "wx_mini_program";
  public static final String COMMAND_SHARE_TYPE_FREEDOM = "freedom";/*自选分享*/




  /**
   * 控制标题按钮
   * @param button Object 类型，标题按钮配置
   * @param buttonList Array 类型，标题按钮配置列表，多个逗号分隔，另外标题栏样式第一个按钮只能是返回按钮，请传送非返回功能按钮给Native
   * @param iconName 图标名称，String 类型
   * @param onPress 成功回调方法，String 类型
   * @param onFail 失败回调方法，String 类型
   * @param type custom 自定制，share 分享类型按钮
   * @param color 国际化支持，颜色
   * @param action 回调方法，String 类型
   * @param --- queryId 查询ID
   * @param --- txnId   交易ID
   */
  public static final String COMMAND_SET_TITLE_BUTTON = "command_set_titlebar_button";
  /**
   * 在native页面上，浮标控制
   */
  public static final String COMMAND_SHOW_FLOAT_VIEW = "command_show_floatingView";

  /**
   * 设置标题栏标题
   */
  public static final String COMMAND_SET_TITLE = "command_set_title";

  /**
   * 拷贝文字
   */
  public static final String COMMAND_COPY_TO_PASTEBOARD = "command_copy_to_pasteboard";

  /**
   * 开启或关闭下拉刷新
   */
  public static final String COMMAND_ENABLE_PULL_REFRESH = "command_enable_pull_refresh";
  /**
   * 保存图片到相册
   */
  public static final String COMMAND_SAVE_PICTURE = "command_save_picture";
  /**
   * 截屏分享或者保存接口
   */
  public static final String COMMAND_SCREENSHOT_SHARE_SAVE = "command_screenshot_share_save";

  /**
   * 获取Native登录信息
   */
  public static final String COMMAND_USER_LOGIN = "command_user_login";
  /**
   * 用户登出
   */
  public static final String COMMAND_USER_LOGOUT = "command_user_logout";
  /**
   * 分享
   */
  public static final String COMMAND_SHARE = "command_share";

  /**
   * 微信支付
   */
  public static final String   COMMAND_WX_PAY = "command_wx_pay";
  public static final String   COMMAND_IS_SUPPORT_WX_PAY = "command_is_support_wx_pay";
  /**
   *  nfc识别接口
   */
  public static final String COMMAND_NFC_RECOGNIZE_PASSPORT = "command_nfc_recognize_passport";

  //nfc设置
  public static final String COMMAND_NFC_SETTINGS = "command_nfc_settings";

  /**
   *  OTP身份验证接口
   */
  public static final String COMMAND_OTP_VERIFY = "command_otp_verify";

  /**
   * 跳转beerich app
   *parameter:
   * {
   *     "androidPackageName"：packageName，
   *     "action"：action，
   *     "params"：{
   *         参数
   *     }
   * }
   */
  public static final String COMMAND_GOTO_BEERICH = "command_goto_beerich";

  /**
   * 应用内商品消耗结果
   */
  public static final String COMMAND_PRODUCT_CONSUME_RESULT = "command_product_consume_result";

  /**
   * App Store 展示应用商品
   * <pre>
   *   调用方式：
   *     window.buyInAppProduct(parameter,params)
   *     productId 商品Id
   *     params 回调方法
   *
   *     回调参数：
   *     params 回调方法
   *     返回参数
   *     @param code 返回码，成功 0，失败 为负数
   *     @param data 结果信息，成功 0 ，取消 1 ，失败 -1
   * </pre>
   */
  public static final String COMMAND_BUY_IN_APP_PRODUCT = "command_buy_in_app_product";

  /**
   * 设置屏幕方向
   */
  public static final String COMMAND_SET_SCREEN_ORIENTATION = "command_set_screen_orientation";
  /**
   * 确认港美股行情声明
   */
  public static final String COMMAND_CONFIRM_US_QUOTE_STATEMENT = "command_confirm_us_quote_statement";

  /**
   * 联系客服
   */
  public static final String COMMAND_CONTACT_SERVICE = "command_contact_service";

  /**
   * 交易登录
   */
  public static final String COMMAND_TRADE_LOGIN = "command_trade_login";

  /**
   * 使用jumio进行证件识别及证件状态
   * <p>
   * parameter:
   * idType ==>证件类型
   * token  ==>jumio sdk token
   * </p>
   * <p>
   * 回调结果:
   * code ：
   * data ：  SUCCESS 识别成功 PROCESSING 识别中 FAIL 识别失败  CANCEL识别取消
   * </p>
   */
  public static final String COMMAND_JUMIO_RECOGNIZE = "command_jumio_recognize";

  /**
   * AF事件打点
   *  <pre>
   *  调用方式：
   *    window.uploadAppsflyerEvent(eventName,parameter,params);
   *    eventName : String 类型
   *    parameter : json格式或者json字符串
   *    params   网页端回调方法
   * 	回调信息：
   *    网页端回调方法
   *  </pre>
   */
  public static final String COMMAND_UPLOAD_APPSFLYER_EVENT  ="command_upload_appsflyer_event";
  /**
   * Uploads an Event data to Firebase.
   * Event object and past them to Upload Event API.
   * e.g. screen_view, login, share, add to cart, purchase, register as so on
   */
  public static final String COMMAND_UPLOAD_FIREBASE_EVENT = "command_command_upload_firebase_event";

  /**
   * 设置监听当前Activity状态，只监听是否在后台
   */
  public static final String COMMAND_WATCH_ACTVITY_STATUS  ="command_watch_activity_status";
  /**
   * 获取连接信息（无参调用）
   * <pre>
   *   调用方式：
   *     window.watchNetwork(params);
   *     params 回调方法
   *
   *   调用返回：
   *     params 回调方法
   *     返回参数(JSON)
   *       isOnline      当前网络状态
   *       lastOffline   最后掉线时间
   * </pre>
   */
  public static final String COMMAND_WATCH_NETWORK  ="command_watch_network";

}
