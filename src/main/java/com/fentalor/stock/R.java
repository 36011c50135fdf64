package com.fentalor.stock;

public final class R {

  public static final class attr {
    public static int state_error_size          = 0x7f040573;
    public static int state_error_src           = 0x7f040574;
    public static int state_error_text          = 0x7f040575;
    public static int state_error_top           = 0x7f040576;
    public static int state_layout_background   = 0x7f040577;
    public static int state_layout_height       = 0x7f040578;
    public static int state_timeout_color         = 0x7f04057b;
    public static int state_timeout_layout        = 0x7f04057c;
    public static int state_timeout_refresh         = 0x7f04057d;
    public static int state_timeout_refresh_color       = 0x7f04057e;
    public static int state_timeout_refresh_size       = 0x7f04057f;
    public static int state_timeout_refresh_text       = 0x7f040580;
    public static int state_timeout_size         = 0x7f040581;
    public static int state_timeout_src          = 0x7f040582;
    public static int state_timeout_text         = 0x7f040583;
    public static int state_timeout_top         = 0x7f040584;
    public static int stiffness                 = 0x7f040588;
    public static int stl_clickable             = 0x7f040589;
    public static int stl_customTabTextLayoutId = 0x7f04058a;
    public static int stl_customTabTextViewId   = 0x7f04058b;
    public static int stl_defaultTabBackground  = 0x7f04058c;
    public static int stl_defaultTabTextAllCaps = 0x7f04058d;
    public static int stl_defaultTabTextColor   = 0x7f04058e;
    public static int stl_defaultTabTextHorizontalPadding = 0x7f04058f;
    public static int stl_defaultTabTextMinWidth = 0x7f040590;
    public static int stl_defaultTabTextSize    = 0x7f040591;
    public static int stl_distributeEvenly      = 0x7f040592;
    public static int stl_dividerColor          = 0x7f040593;
    public static int stl_dividerColors         = 0x7f040594;
    public static int stl_dividerThickness      = 0x7f040595;
    public static int stl_drawDecorationAfterTab = 0x7f040596;
    public static int stl_indicatorAlwaysInCenter = 0x7f040597;
    public static int stl_indicatorColor        = 0x7f040598;
    public static int stl_indicatorColors       = 0x7f040599;
    public static int stl_indicatorCornerRadius = 0x7f04059a;
    public static int stl_indicatorGravity      = 0x7f04059b;
    public static int stl_indicatorInFront      = 0x7f04059c;
    public static int stl_indicatorInterpolation = 0x7f04059d;
    public static int stl_indicatorThickness    = 0x7f04059e;
    public static int stl_indicatorWidth        = 0x7f04059f;
    public static int stl_indicatorWithoutPadding = 0x7f0405a0;
    public static int stl_overlineColor         = 0x7f0405a1;
    public static int stl_overlineThickness     = 0x7f0405a2;
    public static int stl_titleOffset           = 0x7f0405a3;
    public static int stl_underlineColor        = 0x7f0405a4;
    public static int stl_underlineThickness    = 0x7f0405a5;
    public static int supportLongPress          = 0x7f0405b3;
    public static int swipeEnable               = 0x7f0405b5;
    public static int switchTime         = 0x7f0405ba;
    public static int switch_item_checked       = 0x7f0405bb;
    public static int switch_item_divider_color     = 0x7f0405bc;
    public static int switch_item_divider_visibility   = 0x7f0405bd;
    public static int switch_item_icon        = 0x7f0405be;
    public static int switch_item_title       = 0x7f0405bf;
    public static int tag_gravity               = 0x7f0405db;
    public static int teHintTextSize            = 0x7f0405dd;
    public static int teTextSize                = 0x7f0405de;
    public static int textColorFloat            = 0x7f0405ff;
    public static int textColorInt              = 0x7f040600;
    public static int textSizeFloat             = 0x7f04060b;
    public static int textSizeInt               = 0x7f04060c;
    public static int text_size                 = 0x7f04060e;
    public static int thumb_color               = 0x7f04061f;
    public static int thumb_radius              = 0x7f040620;
    public static int title                     = 0x7f04062a;
    public static int titleViewId       = 0x7f040637;
    public static int titleWidth         = 0x7f040638;
    public static int title_layout_background_color = 0x7f040639;
    public static int title_max_length           = 0x7f04063a;
    public static int title_max_width           = 0x7f04063b;
    public static int title_text_color          = 0x7f04063c;
    public static int title_text_size           = 0x7f04063d;
    public static int tivAddUnit                = 0x7f04063e;
    public static int tivHint                   = 0x7f04063f;
    public static int tivIsPrice                = 0x7f040640;
    public static int tivSettingIcon            = 0x7f040641;
    public static int tivShowBut                = 0x7f040642;
    public static int tivShowSetting            = 0x7f040643;
    public static int tivSubUnit                = 0x7f040644;
    public static int tivTitle                  = 0x7f040645;
    public static int tivUnit                   = 0x7f040646;
    public static int topLeftRadiusYL           = 0x7f040672;
    public static int topLeftRadius_xYL         = 0x7f040673;
    public static int topLeftRadius_yYL         = 0x7f040674;
    public static int topRightRadiusYL          = 0x7f040675;
    public static int topRightRadius_xYL        = 0x7f040676;
    public static int topRightRadius_yYL        = 0x7f040677;
    public static int trendAxisColor            = 0x7f04068a;
    public static int trendAxisTextColor        = 0x7f04068b;
    public static int trendBottom               = 0x7f04068c;
    public static int trendCircleEnable         = 0x7f04068d;
    public static int trendCircleRadius         = 0x7f04068e;
    public static int trendEnd                  = 0x7f04068f;
    public static int trendLabelEnable          = 0x7f040690;
    public static int trendLineColor            = 0x7f040691;
    public static int trendLineWidth            = 0x7f040692;
    public static int trendStart                = 0x7f040693;
    public static int trendTextSize             = 0x7f040694;
    public static int trendTop                  = 0x7f040695;
    public static int turnoverAxisColor         = 0x7f04069a;
    public static int turnoverAxisTextColor     = 0x7f04069b;
    public static int turnoverAxisTextSize      = 0x7f04069c;
    public static int turnoverBarBottom         = 0x7f04069d;
    public static int turnoverBarEnd            = 0x7f04069e;
    public static int turnoverBarMargin         = 0x7f04069f;
    public static int turnoverBarStart          = 0x7f0406a0;
    public static int turnoverBarTextColor      = 0x7f0406a1;
    public static int turnoverBarTextSize       = 0x7f0406a2;
    public static int turnoverBarTop            = 0x7f0406a3;
    public static int turnoverBarWidth          = 0x7f0406a4;
    public static int turnoverLineWidth         = 0x7f0406a5;
    public static int tvHint                   = 0x7f0406a6;
    public static int tvIsPrice                = 0x7f0406a7;
    public static int tvTitle                   = 0x7f0406a8;
    public static int tvTitleVisibility         = 0x7f0406a9;
    public static int tvTitleWidth              = 0x7f0406aa;
    public static int tvUnit                    = 0x7f0406ab;
    public static int umanoAnchorPoint          = 0x7f0406ac;
    public static int umanoClipPanel            = 0x7f0406ad;
    public static int umanoDragView             = 0x7f0406ae;
    public static int umanoFadeColor            = 0x7f0406af;
    public static int umanoFlingVelocity        = 0x7f0406b0;
    public static int umanoInitialState         = 0x7f0406b1;
    public static int umanoOverlay              = 0x7f0406b2;
    public static int umanoPanelHeight          = 0x7f0406b3;
    public static int umanoParallaxOffset       = 0x7f0406b4;
    public static int umanoScrollInterpolator   = 0x7f0406b5;
    public static int umanoScrollableView       = 0x7f0406b6;
    public static int umanoShadowHeight         = 0x7f0406b7;
    public static int value1RightMargin         = 0x7f0406bb;
    public static int value1Text                = 0x7f0406bc;
    public static int value1TextColor                   = 0x7f0406bd;
    public static int value1TextSize            = 0x7f0406be;
    public static int value1TvVisibility        = 0x7f0406bf;
    public static int value2EndMargin           = 0x7f0406c0;
    public static int value2Text                = 0x7f0406c1;
    public static int value2TextColor                   = 0x7f0406c2;
    public static int value2TextSize            = 0x7f0406c3;
    public static int value2TvVisibility        = 0x7f0406c4;
    public static int w_h_rate                  = 0x7f0406cf;
    public static int zero_color = 0x7f0406ec;

    private attr() {}
  }

  public static final class color {
    public static int Chablis                            = 0x7f060000;
    public static int KlineComposeCompanyActColor        = 0x7f060001;
    public static int Seance                             = 0x7f060002;
    public static int activity_share_image_bg            = 0x7f06001e;
    public static int addstock_load_disable              = 0x7f06001f;
    public static int applied_color                      = 0x7f060023;
    public static int assets_analysis_bg_color           = 0x7f060024;
    public static int assets_color                       = 0x7f060025;
    public static int backgroundMain                     = 0x7f060026;
    public static int backgroundMain_light               = 0x7f060027;
    public static int backgroundMask                     = 0x7f060028;
    public static int backgroundSecond                   = 0x7f060029;
    public static int backgroundSecond_noalpha           = 0x7f06002a;
    public static int backgroundSpace                    = 0x7f06002b;
    public static int balloted_color                     = 0x7f060030;
    public static int bannerTagColor                     = 0x7f060031;
    public static int bannerTextColor                    = 0x7f060032;
    public static int beerich_bg_msg_count_color         = 0x7f060033;
    public static int beerich_dark_third_text_cdark_default_text_colorolor = 0x7f060034;
    public static int beerich_primary_color              = 0x7f060035;
    public static int beerich_room_top_bg_color          = 0x7f060036;
    public static int beerich_unselect_filter_bg_color   = 0x7f060037;
    public static int bg_button_gray                     = 0x7f060038;
    public static int bg_color_draw_tool                 = 0x7f060039;
    public static int bg_date_filter                     = 0x7f06003a;
    public static int bg_detail_grey_color               = 0x7f06003b;
    public static int bg_draw_tip                        = 0x7f06003c;
    public static int bg_grey_color                      = 0x7f06003d;
    public static int bg_hot_etf                         = 0x7f06003e;
    public static int bg_important_tips                  = 0x7f06003f;
    public static int bg_kline_order                     = 0x7f060040;
    public static int bg_layout_strike                  = 0x7f060041;
    public static int bg_notice_poppwin                  = 0x7f060042;
    public static int bg_notification                    = 0x7f060043;
    public static int bg_picker_transparent              = 0x7f060044;
    public static int bg_recommend_item_color            = 0x7f060045;
    public static int bg_recommend_stock_color           = 0x7f060046;
    public static int bg_recommend_stock_normal          = 0x7f060047;
    public static int bg_recommend_stock_select          = 0x7f060048;
    public static int bg_risk_level_color                = 0x7f060049;
    public static int bg_scroller_bar_track              = 0x7f06004a;
    public static int bg_square_hot_item                 = 0x7f06004b;
    public static int bg_stock_label                     = 0x7f06004c;
    public static int black_percent_five_transparent     = 0x7f06004e;
    public static int borderColor                        = 0x7f06004f;
    public static int borderColor_light                  = 0x7f060050;
    public static int bottomTipBackground                = 0x7f060051;
    public static int bottom_album_bg_color              = 0x7f060052;
    public static int broken_stock_flag_color            = 0x7f060059;
    public static int broker_highlight                   = 0x7f06005a;
    public static int btnColorCancel                     = 0x7f06005f;
    public static int btnColorDisable                    = 0x7f060060;
    public static int btnColorNormal                     = 0x7f060061;
    public static int btnColorPress                      = 0x7f060062;
    public static int btnTextColorDisable                = 0x7f060063;
    public static int btn_border_color                   = 0x7f060064;
    public static int btn_gradient_end_color             = 0x7f060065;
    public static int btn_gradient_start_color           = 0x7f060066;
    public static int btn_subscribed_bg_color            = 0x7f060067;
    public static int btn_sure_bg_color                  = 0x7f060068;
    public static int buttonBackgroundSelected           = 0x7f06006a;
    public static int buttonBorderColor                  = 0x7f06006b;
    public static int buttonDisabledTextColor            = 0x7f06006c;
    public static int buy                                = 0x7f06006f;
    public static int buyGradientEnd                     = 0x7f060070;
    public static int buyGradientStart                   = 0x7f060071;
    public static int buy_negative                       = 0x7f060072;
    public static int cancel_button_text_color           = 0x7f060073;
    public static int cancel_tag_text_color              = 0x7f060074;
    public static int capital_flow_cn_shares             = 0x7f060075;
    public static int capital_flow_sh_index              = 0x7f060076;
    public static int capital_flow_sh_shares             = 0x7f060077;
    public static int capital_flow_sz_index              = 0x7f060078;
    public static int capital_flow_sz_shares             = 0x7f060079;
    public static int cbbc_bg_fall                       = 0x7f06007e;
    public static int cbbc_bg_rise                       = 0x7f06007f;
    public static int cbbc_rate                          = 0x7f060080;
    public static int chain_fall_color                   = 0x7f060081;
    public static int chain_rise_color                   = 0x7f060082;
    public static int chip_average                       = 0x7f060084;
    public static int chip_btn_bg                        = 0x7f060085;
    public static int chip_chip_land                     = 0x7f060086;
    public static int chip_divider                       = 0x7f060087;
    public static int chip_pressure                      = 0x7f060088;
    public static int chip_progress                      = 0x7f060089;
    public static int chip_seek_bar_bg                   = 0x7f06008a;
    public static int chip_support                       = 0x7f06008b;
    public static int chip_title                         = 0x7f06008c;
    public static int cny_cash                           = 0x7f06008d;
    public static int cny_stock                          = 0x7f06008e;
    public static int colorAccent                        = 0x7f06008f;
    public static int colorBackground                    = 0x7f060090;
    public static int colorButtonDisable                 = 0x7f060091;
    public static int colorButtonNormal                  = 0x7f060092;
    public static int colorButtonSelected                = 0x7f060093;
    public static int colorCaptchaBg                     = 0x7f060094;
    public static int colorDarkCancel                    = 0x7f060095;
    public static int colorDarkTitle                     = 0x7f060096;
    public static int colorForeground                    = 0x7f060097;
    public static int colorForeground_light              = 0x7f060098;
    public static int colorIcon                          = 0x7f060099;
    public static int colorItemSelected                  = 0x7f06009a;
    public static int colorPrimary                       = 0x7f06009b;
    public static int colorPrimaryDark                   = 0x7f06009c;
    public static int colorServiceBg                     = 0x7f06009d;
    public static int colorSolidShape                    = 0x7f06009e;
    public static int colorStrokeShape                   = 0x7f06009f;
    public static int colorSure                          = 0x7f0600a0;
    public static int colorTipHint                       = 0x7f0600a1;
    public static int colorTradeBtnBg                    = 0x7f0600a2;
    public static int colorTradeHint                     = 0x7f0600a3;
    public static int color_191919                       = 0x7f0600a4;
    public static int color_191919_40                    = 0x7f0600a5;
    public static int color_919499                       = 0x7f0600a6;
    public static int color_ask_1                        = 0x7f0600a7;
    public static int color_bid_1                        = 0x7f0600a8;
    public static int color_dashline_traditional         = 0x7f0600a9;
    public static int color_hold_top_bg                  = 0x7f0600aa;
    public static int color_shadow                       = 0x7f0600ab;
    public static int color_stock_bottom                 = 0x7f0600ac;
    public static int color_stroke_hint_mid              = 0x7f0600ad;
    public static int color_stroke_hint_mis              = 0x7f0600ae;
    public static int color_stroke_hint_win              = 0x7f0600af;
    public static int color_stroke_traditional           = 0x7f0600b0;
    public static int color_traditional_end              = 0x7f0600b1;
    public static int color_traditional_start            = 0x7f0600b2;
    public static int color_version_info                 = 0x7f0600b3;
    public static int company_valuation                  = 0x7f0600bf;
    public static int condition_title_color              = 0x7f0600c0;
    public static int conditional_effective              = 0x7f0600c1;
    public static int conditional_flag_color             = 0x7f0600c2;
    public static int course_shadow_color                = 0x7f0600c3;
    public static int current_login_user_item_color      = 0x7f0600c4;
    public static int custom_quantity_background         = 0x7f0600c5;
    public static int danmaku_bg_color                   = 0x7f0600c6;
    public static int danmaku_comment_bg                 = 0x7f0600c7;
    public static int danmaku_content                    = 0x7f0600c8;
    public static int danmaku_highlight_bg_color         = 0x7f0600c9;
    public static int danmaku_name                       = 0x7f0600ca;
    public static int danmaku_pick_fall_color            = 0x7f0600cb;
    public static int danmaku_pick_rise_color            = 0x7f0600cc;
    public static int danmaku_text_color                 = 0x7f0600cd;
    public static int dark_default_text_color            = 0x7f0600ce;
    public static int dark_fourth_text_color             = 0x7f0600cf;
    public static int dark_second_text_color             = 0x7f0600d0;
    public static int dark_third_text_color              = 0x7f0600d1;
    public static int date_flag_selected                 = 0x7f0600d2;
    public static int deep_ask_color                     = 0x7f0600d3;
    public static int deep_ask_color1                    = 0x7f0600d4;
    public static int deep_ask_color2                    = 0x7f0600d5;
    public static int deep_ask_color3                    = 0x7f0600d6;
    public static int deep_ask_color4                    = 0x7f0600d7;
    public static int deep_ask_color5                    = 0x7f0600d8;
    public static int deep_ask_color6                    = 0x7f0600d9;
    public static int deep_ask_color7                    = 0x7f0600da;
    public static int deep_ask_color8                    = 0x7f0600db;
    public static int deep_ask_size                      = 0x7f0600dc;
    public static int deep_bid_color                     = 0x7f0600dd;
    public static int deep_bid_color1                    = 0x7f0600de;
    public static int deep_bid_color2                    = 0x7f0600df;
    public static int deep_bid_color3                    = 0x7f0600e0;
    public static int deep_bid_color4                    = 0x7f0600e1;
    public static int deep_bid_color5                    = 0x7f0600e2;
    public static int deep_bid_color6                    = 0x7f0600e3;
    public static int deep_bid_color7                    = 0x7f0600e4;
    public static int deep_bid_color8                    = 0x7f0600e5;
    public static int deep_bid_size                      = 0x7f0600e6;
    public static int default_text_color_dark            = 0x7f0600e7;
    public static int default_text_color_light           = 0x7f0600e8;
    public static int default_text_color_light_65_percent = 0x7f0600e9;
    public static int delay_flag_bg                      = 0x7f0600ea;
    public static int depth_chart_color_ask              = 0x7f0600eb;
    public static int depth_chart_color_bid              = 0x7f0600ec;
    public static int depth_chart_cross_line_color       = 0x7f0600ed;
    public static int dialogBackground                   = 0x7f060114;
    public static int dialogBtnDisableBg                 = 0x7f060115;
    public static int dialogCancelBtnTextColor           = 0x7f060116;
    public static int dialogContentTextColor             = 0x7f060117;
    public static int dialogDividerColor                 = 0x7f060118;
    public static int dialogEditHintColor                = 0x7f060119;
    public static int dialogOkBtnTextColor               = 0x7f06011a;
    public static int dialogSplitColor                   = 0x7f06011b;
    public static int dialogTextColor                    = 0x7f06011c;
    public static int dialogTextColorHint                = 0x7f06011d;
    public static int dialogTextColorSecondary           = 0x7f06011e;
    public static int dialogTextSecondColor              = 0x7f06011f;
    public static int dialogTitleTextColor               = 0x7f060120;
    public static int dialogTitleTextColorSecond         = 0x7f060121;
    public static int dialogWidgetColor                  = 0x7f060122;
    public static int dialog_drag_space                  = 0x7f060123;
    public static int dialog_luck_dark_default_text_color = 0x7f060124;
    public static int dialog_luck_dark_fourth_text_color = 0x7f060125;
    public static int dialog_luck_draw_bg_color          = 0x7f060126;
    public static int dialog_luck_text_color_primary     = 0x7f060127;
    public static int dividerColor                       = 0x7f06012c;
    public static int dividerColor2                      = 0x7f06012d;
    public static int dividerColorPercentFour            = 0x7f06012e;
    public static int dividerColor_light                 = 0x7f06012f;
    public static int dividerFocusColor                  = 0x7f060130;
    public static int divider_deal                       = 0x7f060131;
    public static int dodger_blue_10                     = 0x7f060132;
    public static int download_btn_able                  = 0x7f060133;
    public static int download_btn_disable               = 0x7f060134;
    public static int download_btn_stroke                = 0x7f060135;
    public static int draw_color1                        = 0x7f060136;
    public static int draw_color2                        = 0x7f060137;
    public static int draw_color3                        = 0x7f060138;
    public static int draw_color4                        = 0x7f060139;
    public static int draw_color5                        = 0x7f06013a;
    public static int draw_color6                        = 0x7f06013b;
    public static int draw_tool_split_line_color         = 0x7f06013c;
    public static int drawer_layout_bottom_text_color    = 0x7f06013d;
    public static int economic_nasdaq_volume_color       = 0x7f06013e;
    public static int economic_price_color               = 0x7f06013f;
    public static int economic_ratio_color               = 0x7f060140;
    public static int economic_volume_color              = 0x7f060141;
    public static int edit_bg_unfocus_color              = 0x7f060142;
    public static int fail_tag_text_color                = 0x7f060145;
    public static int fall                               = 0x7f060146;
    public static int fall_10                            = 0x7f060147;
    public static int fall_20                            = 0x7f060148;
    public static int fall_30                            = 0x7f060149;
    public static int fall_40                            = 0x7f06014a;
    public static int fall_5                             = 0x7f06014b;
    public static int fall_70                            = 0x7f06014c;
    public static int fall_8                             = 0x7f06014d;
    public static int fall_bg                            = 0x7f06014e;
    public static int finance_axis_color                 = 0x7f06014f;
    public static int finance_indicator_1                = 0x7f060150;
    public static int finance_indicator_2                = 0x7f060151;
    public static int finance_legend_1                   = 0x7f060152;
    public static int finance_legend_2                   = 0x7f060153;
    public static int finance_legend_3                   = 0x7f060154;
    public static int fivestall_bg_1                     = 0x7f060155;
    public static int fivestall_bg_2                     = 0x7f060156;
    public static int flat                               = 0x7f060157;
    public static int flat_bg                            = 0x7f060158;
    public static int floatBackground                    = 0x7f060159;
    public static int gray                               = 0x7f06015c;
    public static int grayBackground                     = 0x7f06015d;
    public static int gray_bg_color                      = 0x7f06015e;
    public static int grey_trade_bg                      = 0x7f06015f;
    public static int grid_condition_more_setting_text   = 0x7f060160;
    public static int guess_green_dark                   = 0x7f060161;
    public static int guess_green_light                  = 0x7f060162;
    public static int guess_red_dark                     = 0x7f060163;
    public static int guess_red_light                    = 0x7f060164;
    public static int guide_bg_color                     = 0x7f060165;
    public static int guide_button_color                 = 0x7f060166;
    public static int guide_highlight_color              = 0x7f060167;
    public static int guide_subtitle_blue_text_color     = 0x7f060168;
    public static int guide_subtitle_text_color          = 0x7f060169;
    public static int guide_text_color                   = 0x7f06016a;
    public static int guide_title_text_color             = 0x7f06016b;
    public static int half_transparent_dark              = 0x7f06016c;
    public static int half_white                         = 0x7f06016d;
    public static int hearing_rate                       = 0x7f06016e;
    public static int hint_green                         = 0x7f060171;
    public static int hkd_cash                           = 0x7f060172;
    public static int hkd_fund                           = 0x7f060173;
    public static int hkd_stock                          = 0x7f060174;
    public static int hold_select_bg                     = 0x7f060175;
    public static int hold_select_stroke                 = 0x7f060176;
    public static int image_more                         = 0x7f060177;
    public static int indicator_selected                 = 0x7f060178;
    public static int inflow_color1                      = 0x7f060179;
    public static int inflow_color2                      = 0x7f06017a;
    public static int inflow_color3                      = 0x7f06017b;
    public static int informationDividerColor            = 0x7f06017c;
    public static int informationNewFlashTextColor       = 0x7f06017d;
    public static int informationStickyHeaderBackground  = 0x7f06017e;
    public static int informationTextColor               = 0x7f06017f;
    public static int informationTextColorGray           = 0x7f060180;
    public static int informationTextColorHalf           = 0x7f060181;
    public static int informationTextColorHint           = 0x7f060182;
    public static int informationTextColorLight          = 0x7f060183;
    public static int informationTextColorTint           = 0x7f060184;
    public static int informationTimeLineColor           = 0x7f060185;
    public static int information_bg                     = 0x7f060186;
    public static int information_news_line              = 0x7f060187;
    public static int ipo_divider                        = 0x7f060188;
    public static int ipo_pre_subscribe                  = 0x7f060189;
    public static int ipocenter_booking_text_color       = 0x7f06018a;
    public static int ipocenter_btn_booked               = 0x7f06018b;
    public static int ipocenter_btn_ecm_booked           = 0x7f06018c;
    public static int ipocenter_ecm_bg                   = 0x7f06018d;
    public static int ipocenter_remainingtime            = 0x7f06018e;
    public static int ipocenter_shadow_color             = 0x7f06018f;
    public static int item_card_view_bg                  = 0x7f060190;
    public static int key_board_btn_color                = 0x7f060191;
    public static int klineCandleFallColor               = 0x7f060192;
    public static int klineCandleRiseColor               = 0x7f060193;
    public static int klineCrossLineColor                = 0x7f060194;
    public static int klineCrossTextColor                = 0x7f060195;
    public static int klineCrossTextColorBg              = 0x7f060196;
    public static int klineDividerColor                  = 0x7f060197;
    public static int klineLineColor1                    = 0x7f060198;
    public static int klineLineColor2                    = 0x7f060199;
    public static int klineLineColor3                    = 0x7f06019a;
    public static int klineLineColor4                    = 0x7f06019b;
    public static int klineLineColor5                    = 0x7f06019c;
    public static int klineLineColor6                    = 0x7f06019d;
    public static int klineOrderBoughtColor              = 0x7f06019e;
    public static int klineOrderDoubleColor              = 0x7f06019f;
    public static int klineOrderSellColor                = 0x7f0601a0;
    public static int klineTexColorLabel                 = 0x7f0601a1;
    public static int klineTextColorDefault              = 0x7f0601a2;
    public static int klineTextColorTitle                = 0x7f0601a3;
    public static int label_hk_bg                        = 0x7f0601a4;
    public static int label_hs_bg                        = 0x7f0601a5;
    public static int label_level_bg                     = 0x7f0601a6;
    public static int label_margin                       = 0x7f0601a7;
    public static int label_us_bg                        = 0x7f0601a8;
    public static int lightDialogBackgroud               = 0x7f0601a9;
    public static int lightEditBackgroud                 = 0x7f0601aa;
    public static int light_default_text_color           = 0x7f0601ab;
    public static int light_fourth_text_color            = 0x7f0601ac;
    public static int light_second_text_color            = 0x7f0601ad;
    public static int light_third_text_color             = 0x7f0601ae;
  }

    public static final class drawable {
        public static int icon_trade_t = 0x7f0805e3;
        public static int icon_unselected = 0x7f0805e4;
        public static int icon_warrant = 0x7f0805e5;
        public static int icon_warrant_broker_score = 0x7f0805e6;
        public static int icon_warrant_collage = 0x7f0805e7;
        public static int icon_warrant_news = 0x7f0805e8;
        public static int icon_warrant_rate = 0x7f0805e9;
        public static int icon_zan_ball_blue = 0x7f0805ea;
        public static int img = 0x7f0805ec;

        public static int indicator_market_bg = 0x7f0805ed;
        public static int indicator_pankou = 0x7f0805ee;
        public static int indicator_topic_bg = 0x7f0805ef;

        public static int info_off = 0x7f0805f0;
        public static int info_on = 0x7f0805f1;
        public static int inner_notification_bg = 0x7f0805f2;
        public static int ipo = 0x7f0805f3;
        public static int ipo_cancel = 0x7f0805f4;
        public static int ipo_dialog_bg = 0x7f0805f5;
        public static int ipo_fail = 0x7f0805f6;
        public static int ipo_subing = 0x7f0805f7;
        public static int ipo_successed = 0x7f0805f8;
        public static int ipo_waiting = 0x7f0805f9;
        public static int item_space_horizontal = 0x7f0805fa;
        public static int iv_place_holder = 0x7f0805fb;
        public static int keyboard_done_bg_normal = 0x7f0805fc;
        public static int keyboard_done_bg_pressed = 0x7f0805fd;
        public static int keyboard_num_btn__bg_normal = 0x7f0805fe;

        public static int keyboard_num_btn__bg_pressed = 0x7f0805ff;
        public static int label_divider = 0x7f080600;
        public static int layer_bg_photo_to_stock = 0x7f080601;
        public static int layer_list_live = 0x7f080602;
        public static int layer_list_progress_webview = 0x7f080603;
        public static int leave_a_message = 0x7f080604;
        public static int leave_a_message_black = 0x7f080605;
        public static int left_progress_horizontal = 0x7f080606;
        public static int legal_flow_buy_big = 0x7f080607;
        public static int legal_flow_buy_small = 0x7f080608;
        public static int legal_flow_buyl_medium = 0x7f080609;
        public static int legal_flow_sell_big = 0x7f08060a;
        public static int legal_flow_sell_medium = 0x7f08060b;
        public static int legal_flow_sell_small = 0x7f08060c;
        public static int legend_economic_price = 0x7f08060d;
        public static int legend_economic_ratio = 0x7f08060e;
        public static int legend_economic_volume = 0x7f08060f;
        public static int legend_nasdaq_economic_volume = 0x7f080610;
        public static int like = 0x7f080611;
        public static int like_normal = 0x7f080612;
        public static int like_normal_black = 0x7f080613;
        public static int like_selected = 0x7f080614;
        public static int like_unselect = 0x7f080615;
        public static int line_bottom = 0x7f080616;
        public static int line_divider = 0x7f080617;
        public static int line_pop_divider = 0x7f080618;
        public static int live_play_bg = 0x7f080619;
        public static int live_shade = 0x7f08061a;
        public static int live_title_tag = 0x7f08061b;

        public static int loading = 0x7f08061c;
        public static int logo = 0x7f08061d;
        public static int logo_splash_bottom = 0x7f08061e;
        public static int logo_splash_top = 0x7f08061f;
        public static int logo_transparent_gray = 0x7f080620;
        public static int logout_button_background = 0x7f080621;
        public static int luck_draw_dialog_bg = 0x7f080622;
        public static int market_off = 0x7f080623;
        public static int market_on = 0x7f080624;
        public static int me = 0x7f08063c;
        public static int messeage = 0x7f08063d;
        public static int messenger = 0x7f08063e;
        public static int messenger_v_second = 0x7f08063f;
        public static int mine_brokerage = 0x7f080640;
        public static int mine_card = 0x7f080641;
        public static int mine_collect = 0x7f080642;
        public static int mine_quote = 0x7f080643;
        public static int mine_reward = 0x7f080644;
        public static int mine_risk = 0x7f080645;
        public static int mlvb_pause_publish = 0x7f080646;
        public static int moments = 0x7f080647;
        public static int monthly_payment = 0x7f080648;
        public static int monthly_stock = 0x7f080649;
        public static int more = 0x7f08064a;
        public static int more_down = 0x7f08064b;
        public static int more_down_white = 0x7f08064c;
        public static int more_share = 0x7f08064d;
        public static int more_up = 0x7f08064e;
        public static int more_up_white = 0x7f08064f;
        public static int no_announcement = 0x7f08065b;
        public static int no_comment = 0x7f08065c;
        public static int notice_slice = 0x7f08065d;
        public static int notice_slices = 0x7f08065e;
        public static int op_activity_center = 0x7f08066b;
        public static int op_finance_transfer = 0x7f08066c;
        public static int open_account_blue = 0x7f08066d;
        public static int open_account_guide = 0x7f08066e;
        public static int option = 0x7f08066f;
        public static int orange_circle = 0x7f080670;
        public static int order = 0x7f080671;
        public static int order_bg = 0x7f080672;
        public static int order_edit = 0x7f080673;
        public static int order_empty = 0x7f080674;
        public static int order_operation = 0x7f080675;
        public static int orderdeail_ic_click_more = 0x7f080676;
        public static int oval_vertical_main_color = 0x7f080677;
        public static int panel_down_arrow = 0x7f080678;
        public static int panel_right_arrow = 0x7f080679;
        public static int panel_up_arrow = 0x7f08067a;
        public static int panel_up_line = 0x7f08067b;
        public static int password_focus_bg = 0x7f08067c;
        public static int password_normal_bg = 0x7f08067d;
        public static int pdf = 0x7f08067e;
        public static int pic_share_loss = 0x7f08067f;
        public static int pic_share_profit = 0x7f080680;
        public static int placeholder_avatar = 0x7f080681;
        public static int placeholder_disscuss = 0x7f080682;
        public static int placeholder_disscuss_white = 0x7f080683;
        public static int point_share = 0x7f080684;
        public static int point_share_black = 0x7f080685;
        public static int position_details = 0x7f080686;
        public static int position_gray = 0x7f080687;
        public static int pull_down_blue = 0x7f080688;
        public static int pull_down_gray = 0x7f080689;
        public static int pwd_hide = 0x7f08068a;
        public static int pwd_see = 0x7f08068b;
        public static int quote = 0x7f08068c;
        public static int quote_hk = 0x7f08068d;
        public static int quote_permission_bg = 0x7f08068e;
        public static int quote_small = 0x7f08068f;
        public static int quote_us = 0x7f080690;
        public static int quotes_settings = 0x7f080691;
        public static int radio_button = 0x7f080692;
        public static int radio_button_select = 0x7f080693;
        public static int radio_button_today_hot_stock = 0x7f080694;
        public static int radio_button_unselect = 0x7f080695;
        public static int rank = 0x7f080696;
        public static int rb_choose = 0x7f080697;
        public static int rb_unchoose = 0x7f080698;
        public static int recommend_stock_logo = 0x7f080699;
        public static int rect_flag = 0x7f08069a;
        public static int remind = 0x7f08069b;
        public static int research_report = 0x7f08069c;
        public static int revoke = 0x7f08069d;
        public static int revoke_all = 0x7f08069e;
        public static int right_progress_horizontal = 0x7f08069f;
        public static int ripple_tv_bg = 0x7f0806a0;
        public static int rotate_slice = 0x7f0806a1;
        public static int save_finance = 0x7f0806a3;
        public static int scrollbar = 0x7f0806a4;
        public static int search = 0x7f0806a5;
        public static int search_live_time_bg = 0x7f0806a6;
        public static int seek_bar_bg = 0x7f0806a7;
        public static int sel_bg_course_sub_category = 0x7f0806a8;
        public static int sel_opt_list_mode_chart = 0x7f0806a9;
        public static int sel_opt_list_mode_def = 0x7f0806aa;
        public static int sel_opt_list_mode_logo = 0x7f0806ab;
        public static int sel_opt_setting_item_check_bg = 0x7f0806ac;
        public static int sel_opt_setting_item_icon_bg = 0x7f0806ad;
        public static int sel_opt_setting_item_icon_src = 0x7f0806ae;
        public static int select_assets_more = 0x7f0806af;
        public static int select_end_order_btn_more = 0x7f0806b0;
        public static int select_notice_drop = 0x7f0806b1;
        public static int select_recommend_bg = 0x7f0806b2;
        public static int select_stock_group_more = 0x7f0806b3;
        public static int select_stock_group_more_gray = 0x7f0806b4;
        public static int select_warrant_group_gray_bllue = 0x7f0806b5;
        public static int selected = 0x7f0806b6;
        public static int selector_ai_option_tab_bg = 0x7f0806b7;
        public static int selector_ai_option_tab_text_color = 0x7f0806b8;
        public static int selector_album_more = 0x7f0806b9;
        public static int selector_arraw_enable = 0x7f0806ba;
        public static int selector_arrow = 0x7f0806bb;
        public static int selector_arrow_fold_state = 0x7f0806bc;

        public static int selector_arrow_right = 0x7f0806bd;
        public static int selector_assets_visibility = 0x7f0806be;
        public static int selector_assets_visibility2 = 0x7f0806bf;
        public static int selector_bg_addstock_photo_all = 0x7f0806c0;
        public static int selector_bg_app_version = 0x7f0806c1;
        public static int selector_bg_btn_color_primary_4dp = 0x7f0806c2;
        public static int selector_bg_btn_dialog = 0x7f0806c3;
        public static int selector_bg_color_primary_8corners = 0x7f0806c4;
        public static int selector_bg_date_filter = 0x7f0806c5;
        public static int selector_bg_date_pick_item = 0x7f0806c6;
        public static int selector_bg_edit_focus_state = 0x7f0806c7;
        public static int selector_bg_fast_add_btn = 0x7f0806c8;
        public static int selector_bg_grade = 0x7f0806c9;
        public static int selector_bg_grey = 0x7f0806ca;
        public static int selector_bg_hot_stock_item = 0x7f0806cb;
        public static int selector_bg_inverse_feedback = 0x7f0806cc;
        public static int selector_bg_market = 0x7f0806cd;
        public static int selector_bg_monitor_sub_page_title = 0x7f0806ce;
        public static int selector_bg_new_stock_center_radio_button = 0x7f0806cf;
        public static int selector_bg_news_tab = 0x7f0806d0;
        public static int selector_bg_opt_stockgroup_item = 0x7f0806d1;
        public static int selector_bg_optional_stock = 0x7f0806d2;
        public static int selector_bg_pick_filter = 0x7f0806d3;
        public static int selector_bg_pick_label_filter = 0x7f0806d4;
        public static int selector_bg_push_type = 0x7f0806d5;
        public static int selector_bg_radio_left_tab = 0x7f0806d6;
        public static int selector_bg_radio_right_tab = 0x7f0806d7;
        public static int selector_bg_range_filter = 0x7f0806d8;
        public static int selector_bg_recommend_stock = 0x7f0806d9;
        public static int selector_bg_shares = 0x7f0806da;
        public static int selector_bg_stock = 0x7f0806db;
        public static int selector_bg_stock_commend = 0x7f0806dc;
        public static int selector_bg_stop_loss_type = 0x7f0806dd;
        public static int selector_bg_sub_radio_button = 0x7f0806de;
        public static int selector_big_button = 0x7f0806df;

        public static int selector_border_edit_bg = 0x7f0806e0;
        public static int selector_border_inverse_feedback = 0x7f0806e1;
        public static int selector_btn_notice = 0x7f0806e2;
        public static int selector_btn_search = 0x7f0806e3;
        public static int selector_buy_btn = 0x7f0806e4;
        public static int selector_cancel_market_order_check = 0x7f0806e5;
        public static int selector_capital_flow_bg_shares = 0x7f0806e6;
        public static int selector_category_title = 0x7f0806e7;
        public static int selector_check_circle = 0x7f0806e8;
        public static int selector_checkbox_iv = 0x7f0806e9;
        public static int selector_chip_check_state = 0x7f0806ea;
        public static int selector_client_item = 0x7f0806eb;
        public static int selector_cn_shares = 0x7f0806ec;
        public static int selector_color_economic = 0x7f0806ed;
        public static int selector_color_grade = 0x7f0806ee;
        public static int selector_color_mini = 0x7f0806ef;
        public static int selector_color_picker_tabs = 0x7f0806f0;
        public static int selector_color_stock = 0x7f0806f1;
        public static int selector_color_tabs = 0x7f0806f2;
        public static int selector_color_tech = 0x7f0806f3;
        public static int selector_custom_quantity_check = 0x7f0806f4;
        public static int selector_deal_nasdaq = 0x7f0806f5;
        public static int selector_deal_national = 0x7f0806f6;
        public static int selector_dialog_buy_btn = 0x7f0806f7;
        public static int selector_dialog_cancel_btn = 0x7f0806f8;
        public static int selector_dialog_confirm_btn = 0x7f0806f9;
        public static int selector_dialog_item_check = 0x7f0806fa;
        public static int selector_dialog_sell_btn = 0x7f0806fb;
        public static int selector_download_button = 0x7f0806fc;
        public static int selector_draw_delete = 0x7f0806fd;
        public static int selector_draw_edit_text = 0x7f0806fe;
        public static int selector_draw_unlock = 0x7f0806ff;
        public static int selector_exchange_button = 0x7f080700;
        public static int selector_finance_indicator_bg = 0x7f080701;
        public static int selector_guide_indicator = 0x7f080702;
        public static int selector_hold_select_bg_buy = 0x7f080703;
        public static int selector_hold_select_bg_sell = 0x7f080704;
        public static int selector_ic_main_tab_info = 0x7f080705;
        public static int selector_ic_main_tab_mine = 0x7f080706;
        public static int selector_ic_main_tab_quote = 0x7f080707;
        public static int selector_ic_main_tab_trade = 0x7f080708;
        public static int selector_icon_filter_status = 0x7f080709;
        public static int selector_index_status = 0x7f08070a;
        public static int selector_info_lge = 0x7f08070b;
        public static int selector_keyboard_abc_fun_btn_bg = 0x7f08070c;
        public static int selector_keyboard_abc_fun_done_btn_bg = 0x7f08070d;
        public static int selector_keyboard_abc_text_btn_bg = 0x7f08070e;
        public static int selector_keyboard_fun_btn__bg = 0x7f08070f;
        public static int selector_keyboard_hold_btn_bg = 0x7f080710;
        public static int selector_keyboard_num_btn__bg = 0x7f080711;
        public static int selector_keyboard_num_fun_btn_bg = 0x7f080712;
        public static int selector_keyboard_num_fun_done_btn_bg = 0x7f080713;
        public static int selector_like = 0x7f080714;
        public static int selector_login_button = 0x7f080715;
        public static int selector_margin_btn_bg = 0x7f080716;
        public static int selector_margin_tag = 0x7f080717;
        public static int selector_margin_tip = 0x7f080718;
        public static int selector_more = 0x7f080719;
        public static int selector_option_tab_check = 0x7f08071a;
        public static int selector_optional_stock_check_state = 0x7f08071b;
        public static int selector_options_select = 0x7f08071c;
        public static int selector_order_select_tv = 0x7f08071d;
        public static int selector_order_sort = 0x7f08071e;
        public static int selector_outstanding_ratio = 0x7f08071f;
        public static int selector_photo_stock_check_state = 0x7f080720;
        public static int selector_picker_btn = 0x7f080721;
        public static int selector_plate_bg_color = 0x7f080722;
        public static int selector_plate_bottom_color = 0x7f080723;
        public static int selector_plate_opt_color = 0x7f080724;
        public static int selector_policy = 0x7f080725;
        public static int selector_popup_item_bg = 0x7f080726;
        public static int selector_primary_button = 0x7f080727;
        public static int selector_profit_set = 0x7f080728;
        public static int selector_quick_order_check = 0x7f080729;
        public static int selector_radio_button = 0x7f08072a;
        public static int selector_recycler_dark_item = 0x7f08072b;
        public static int selector_recycler_item = 0x7f08072c;
        public static int selector_recycler_light_item = 0x7f08072d;
        public static int selector_remind = 0x7f08072e;
        public static int selector_ripple = 0x7f08072f;
        public static int selector_search_flow = 0x7f080730;
        public static int selector_sell_btn = 0x7f080731;
        public static int selector_setting_switch_thumb = 0x7f080732;
        public static int selector_setting_switch_track = 0x7f080733;
        public static int selector_sh_index = 0x7f080734;

        public static int selector_sh_shares = 0x7f080735;
        public static int selector_share = 0x7f080736;
        public static int selector_show_chart_opt = 0x7f080737;
        public static int selector_submit_button = 0x7f080738;
        public static int selector_switch = 0x7f080739;
        public static int selector_sz_index = 0x7f08073a;
        public static int selector_sz_shares = 0x7f08073b;
        public static int selector_tab_discover = 0x7f08073c;
        public static int selector_tab_fund = 0x7f08073d;
        public static int selector_tab_king = 0x7f08073e;
        public static int selector_tab_market = 0x7f08073f;
        public static int selector_tab_mine = 0x7f080740;
        public static int selector_tab_optional = 0x7f080741;
        public static int selector_tab_trade_account = 0x7f080742;
        public static int selector_tab_trade_open = 0x7f080743;
        public static int selector_today_bond_title = 0x7f080744;
        public static int selector_trade_check_state = 0x7f080745;
        public static int selector_trade_direction = 0x7f080746;
        public static int selector_trade_setting_up_down = 0x7f080747;
        public static int selector_tv_agreement_checkbox = 0x7f080748;
        public static int selector_under_line_primary = 0x7f080749;
        public static int selector_video_paid = 0x7f08074a;
        public static int sell = 0x7f08074b;
        public static int service_bg = 0x7f08074c;
        public static int service_notification_bg = 0x7f08074d;
        public static int set_trade_pwd_dialog_bg = 0x7f08074e;
        public static int setting_2 = 0x7f08074f;
        public static int shadow_hold_activity = 0x7f080750;
        public static int shadow_stock_bar = 0x7f080751;
        public static int shadow_stock_detail = 0x7f080752;
        public static int shadow_strategy = 0x7f080753;
        public static int shadow_strategy_bar = 0x7f080754;
        public static int shadow_warrant = 0x7f080755;
        public static int shape_1234_radius_4 = 0x7f080756;
        public static int shape_addon_order_main_dot = 0x7f080757;
        public static int shape_addon_order_sub_dot = 0x7f080758;
        public static int shape_background_second_3dp = 0x7f080759;
        public static int shape_bg_285ac8_radius_6 = 0x7f08075a;
        public static int shape_bg_353743_radius_6 = 0x7f08075b;
        public static int shape_bg_3c78fa_radius_6 = 0x7f08075c;
        public static int shape_bg_addstock_count = 0x7f08075d;
        public static int shape_bg_arc_rect_gray = 0x7f08075e;

        public static int shape_bg_arc_rect_little_blue = 0x7f08075f;
        public static int shape_bg_arrow = 0x7f080760;
        public static int shape_bg_broken_stock_flag = 0x7f080761;
        public static int shape_bg_cancel_order_dialog = 0x7f080762;
        public static int shape_bg_commen_input = 0x7f080763;
        public static int shape_bg_common_dialog = 0x7f080764;
        public static int shape_bg_conditional_flag = 0x7f080765;
        public static int shape_bg_corner_blue = 0x7f080766;
        public static int shape_bg_corner_disable = 0x7f080767;
        public static int shape_bg_course_cover_default = 0x7f080768;
        public static int shape_bg_course_mode = 0x7f080769;
        public static int shape_bg_dark_radius_small = 0x7f08076a;
        public static int shape_bg_date_enable = 0x7f08076b;
        public static int shape_bg_date_item_selected = 0x7f08076c;
        public static int shape_bg_date_picker = 0x7f08076d;
        public static int shape_bg_date_selected = 0x7f08076e;
        public static int shape_bg_date_unenable = 0x7f08076f;
        public static int shape_bg_delay_logo = 0x7f080770;
        public static int shape_bg_dialog_bottom_gradient = 0x7f080771;
        public static int shape_bg_download_able = 0x7f080772;
        public static int shape_bg_download_disable = 0x7f080773;
        public static int shape_bg_download_stroke = 0x7f080774;
        public static int shape_bg_edge_gray = 0x7f080775;
        public static int shape_bg_edit_focus = 0x7f080776;
        public static int shape_bg_edit_inset = 0x7f080777;
        public static int shape_bg_edit_unfocus = 0x7f080778;
        public static int shape_bg_exchange = 0x7f080779;
        public static int shape_bg_fee = 0x7f08077a;
        public static int shape_bg_finance_specification_dialog = 0x7f08077b;
        public static int shape_bg_flow = 0x7f08077c;
        public static int shape_bg_gradient_blue = 0x7f08077d;
        public static int shape_bg_gradient_disable = 0x7f08077e;
        public static int shape_bg_grey_flag = 0x7f08077f;
        public static int shape_bg_grey_radius_six = 0x7f080780;
        public static int shape_bg_group_add_new_group = 0x7f080781;
        public static int shape_bg_group_selected = 0x7f080782;
        public static int shape_bg_group_unselected = 0x7f080783;
        public static int shape_bg_guide = 0x7f080784;
        public static int shape_bg_half_fall = 0x7f080785;
        public static int shape_bg_half_rise = 0x7f080786;
        public static int shape_bg_hot_stock = 0x7f080787;
        public static int shape_bg_hot_stock_selected = 0x7f080788;
        public static int shape_bg_hot_stock_unselected = 0x7f080789;
        public static int shape_bg_index_normal = 0x7f08078a;

        public static int shape_bg_index_selected = 0x7f08078b;
        public static int shape_bg_internal_bottom_view = 0x7f08078c;
        public static int shape_bg_inverse_feedback = 0x7f08078d;
        public static int shape_bg_inverse_feedback_checked = 0x7f08078e;
        public static int shape_bg_ipo_detail_fee = 0x7f08078f;
        public static int shape_bg_ipo_record_item = 0x7f080790;
        public static int shape_bg_ipo_sub_money_tv = 0x7f080791;
        public static int shape_bg_ipo_tag_tv = 0x7f080792;
        public static int shape_bg_k_target_container = 0x7f080793;
        public static int shape_bg_light_radius_small = 0x7f080794;
        public static int shape_bg_light_radius_two_dp = 0x7f080795;
        public static int shape_bg_market_checked = 0x7f080796;
        public static int shape_bg_market_unchecked = 0x7f080797;
        public static int shape_bg_monitor_signal_msg_looper = 0x7f080798;
        public static int shape_bg_monthly_order_flag = 0x7f080799;
        public static int shape_bg_news_fall_stock = 0x7f08079a;
        public static int shape_bg_news_flat_stock = 0x7f08079b;
        public static int shape_bg_news_rise_stock = 0x7f08079c;
        public static int shape_bg_news_tab_blue = 0x7f08079d;
        public static int shape_bg_news_tab_gray = 0x7f08079e;
        public static int shape_bg_not_all_closed_order = 0x7f08079f;
        public static int shape_bg_opt_stock_item_click = 0x7f0807a0;
        public static int shape_bg_option = 0x7f0807a1;
        public static int shape_bg_optional_checked = 0x7f0807a2;
        public static int shape_bg_optional_unchecked = 0x7f0807a3;
        public static int shape_bg_order_bottom_round = 0x7f0807a4;
        public static int shape_bg_order_confirm = 0x7f0807a5;
        public static int shape_bg_order_flag = 0x7f0807a6;
        public static int shape_bg_order_selected = 0x7f0807a7;
        public static int shape_bg_order_unselect = 0x7f0807a8;
        public static int shape_bg_photo_count = 0x7f0807a9;
        public static int shape_bg_plate_time_flag = 0x7f0807aa;
        public static int shape_bg_pro_bottom_view = 0x7f0807ab;
        public static int shape_bg_profile_detail_dialog = 0x7f0807ac;
        public static int shape_bg_progress_gradient_blue = 0x7f0807ad;
        public static int shape_bg_prospectus = 0x7f0807ae;
        public static int shape_bg_push_type_tab_selected = 0x7f0807af;
        public static int shape_bg_push_type_tab_unselected = 0x7f0807b0;
        public static int shape_bg_quotes_checked = 0x7f0807b1;
        public static int shape_bg_quotes_colum = 0x7f0807b2;
        public static int shape_bg_quotes_unchecked = 0x7f0807b3;
        public static int shape_bg_recommend_stock_normal = 0x7f0807b4;
        public static int shape_bg_recommend_stock_selected = 0x7f0807b5;
        public static int shape_bg_risk_close = 0x7f0807b6;
        public static int shape_bg_risk_danger = 0x7f0807b7;
        public static int shape_bg_risk_safe = 0x7f0807b8;
        public static int shape_bg_risk_warning = 0x7f0807b9;
        public static int shape_bg_sector_tag_tv = 0x7f0807ba;
        public static int shape_bg_selector_container = 0x7f0807bb;
        public static int shape_bg_shake = 0x7f0807bc;
        public static int shape_bg_share_pop = 0x7f0807bd;
        public static int shape_bg_shares_checked = 0x7f0807be;
        public static int shape_bg_shares_unchecked = 0x7f0807bf;
        public static int shape_bg_smart_order_flag = 0x7f0807c0;
        public static int shape_bg_smart_score_tag = 0x7f0807c1;
        public static int shape_bg_stallport = 0x7f0807c2;
        public static int shape_bg_stock_picker_item = 0x7f0807c3;
        public static int shape_bg_stock_price_fall = 0x7f0807c4;
    }

    public static final class id {
        public static int anchored = 0x7f0a00a5;
        public static int animation_layout = 0x7f0a00a8;
        public static int app_bar = 0x7f0a00ab;
        public static int app_link = 0x7f0a00ac;
        public static int appbar_layout = 0x7f0a00ad;
        public static int apply_date_title = 0x7f0a00ae;
        public static int apply_date_tv = 0x7f0a00af;
        public static int arca_guide = 0x7f0a00b1;
        public static int area_code_layout = 0x7f0a00b2;
        public static int area_code_tv = 0x7f0a00b3;
        public static int arrow = 0x7f0a00b4;
        public static int arrow_economic = 0x7f0a00b5;
        public static int arrow_iv = 0x7f0a00b6;
        public static int arrow_next = 0x7f0a00b7;
        public static int arrow_pre = 0x7f0a00b8;
        public static int arrow_right = 0x7f0a00b9;
        public static int ask = 0x7f0a00bb;
        public static int ask_amount_tv = 0x7f0a00bc;
        public static int ask_layout = 0x7f0a00bd;
        public static int ask_price = 0x7f0a00be;
        public static int ask_price_tv = 0x7f0a00bf;
        public static int ask_tv = 0x7f0a00c0;
        public static int ask_vol = 0x7f0a00c1;
        public static int ask_volume_tv = 0x7f0a00c2;
        public static int asset_protect = 0x7f0a00c3;
        public static int asset_tv = 0x7f0a00c4;
        public static int assets_collapse = 0x7f0a00c5;
        public static int audience_video_view = 0x7f0a00c7;
        public static int auto = 0x7f0a00c8;
        public static int auto_center = 0x7f0a00cc;
        public static int auto_email_view = 0x7f0a00cd;
        public static int avatar_iv = 0x7f0a00cf;
        public static int avatar_layout = 0x7f0a00d0;
        public static int avg_price_diff_tv = 0x7f0a00d1;
        public static int back_aastock_layout = 0x7f0a00d3;
        public static int back_iv = 0x7f0a00d4;
        public static int background_layout = 0x7f0a00d5;
        public static int bail_tv = 0x7f0a00d6;
        public static int bank_card_no = 0x7f0a00d7;
        public static int banner = 0x7f0a00d8;
        public static int bannerContainer = 0x7f0a00d9;
        public static int banner_container = 0x7f0a00db;
        public static int banner_image_iv = 0x7f0a00de;
        public static int banner_name_tv = 0x7f0a00df;
        public static int banner_tag_tv = 0x7f0a00e1;
        public static int bar_bottom_view_stub = 0x7f0a00e3;
        public static int barrier = 0x7f0a00e4;
        public static int barrierAmountEnd = 0x7f0a00e5;
        public static int barrierNicknameEnd = 0x7f0a00e6;
        public static int barrierPriceVolumeEnd = 0x7f0a00e7;
        public static int barrier_1 = 0x7f0a00e8;
        public static int barrier_cards = 0x7f0a00e9;
        public static int base_container = 0x7f0a00ea;
        public static int base_line = 0x7f0a00eb;
        public static int base_view = 0x7f0a00ec;
        public static int beat_percent_tv = 0x7f0a00ee;
        public static int beat_title_tv = 0x7f0a00ef;
        public static int before_deadline_tv = 0x7f0a00f0;
        public static int best_price_tip_tv = 0x7f0a00f4;
        public static int bg_content = 0x7f0a00f5;
        public static int bg_detail = 0x7f0a00f6;
        public static int bg_iv = 0x7f0a00f7;
        public static int bg_layout = 0x7f0a00f8;
        public static int bg_seek = 0x7f0a00f9;
        public static int bg_transparent = 0x7f0a00fa;
        public static int bid = 0x7f0a00fb;
        public static int bid_amount_tv = 0x7f0a00fc;
        public static int bid_layout = 0x7f0a00fd;
        public static int bid_price = 0x7f0a00fe;
        public static int bid_price_tv = 0x7f0a00ff;
        public static int bid_tv = 0x7f0a0100;
        public static int bid_vol = 0x7f0a0101;
        public static int bid_volume_tv = 0x7f0a0102;
        public static int bind_btn = 0x7f0a0103;
        public static int biometric_login_switch = 0x7f0a0104;
        public static int board_title = 0x7f0a0106;
        public static int board_tv = 0x7f0a0107;
        public static int booked_amount_title = 0x7f0a0109;
        public static int booked_amount_tv = 0x7f0a010a;
        public static int booking_end_time_title = 0x7f0a010b;
        public static int booking_tv = 0x7f0a010c;
        public static int border = 0x7f0a010d;
        public static int border_layout = 0x7f0a010e;
        public static int bottom = 0x7f0a010f;
        public static int bottom_after_tv = 0x7f0a0110;
        public static int bottom_center = 0x7f0a0111;
        public static int bottom_divider = 0x7f0a0112;
        public static int bottom_hours_layout = 0x7f0a0113;
        public static int bottom_iv = 0x7f0a0114;
        public static int bottom_line = 0x7f0a0115;
        public static int bottom_pre_tv = 0x7f0a0116;
        public static int bottom_regular_tv = 0x7f0a0117;
        public static int bottom_right = 0x7f0a0118;
        public static int bottom_sheet_view = 0x7f0a0119;
        public static int bottom_space = 0x7f0a011a;
        public static int bottom_tab = 0x7f0a011b;
        public static int bottom_tab_radio_group = 0x7f0a011c;
        public static int break_climb_buy = 0x7f0a0121;
        public static int brokerName = 0x7f0a0122;
        public static int broker_ask_id_tv = 0x7f0a0123;
        public static int broker_ask_name_tv = 0x7f0a0124;
        public static int broker_bid_id_tv = 0x7f0a0125;
        public static int broker_bid_name_tv = 0x7f0a0126;
        public static int broker_layout = 0x7f0a0127;
        public static int broker_view = 0x7f0a0128;
        public static int bt_buy = 0x7f0a012e;
        public static int bt_complete = 0x7f0a012f;
        public static int bt_confirm = 0x7f0a0130;
        public static int bt_create = 0x7f0a0131;
        public static int bt_open = 0x7f0a0132;
        public static int bt_sell = 0x7f0a0133;
        public static int btnCancel = 0x7f0a0134;
        public static int btnConfirm = 0x7f0a0135;
        public static int btnLogin = 0x7f0a0136;
        public static int btn_add = 0x7f0a0137;
        public static int btn_add_container = 0x7f0a0138;
        public static int btn_cancel = 0x7f0a0139;
        public static int btn_confirm = 0x7f0a013a;
        public static int btn_deep_set = 0x7f0a013b;
        public static int btn_delay = 0x7f0a013c;
        public static int btn_ecm_subscribe = 0x7f0a013d;
        public static int btn_edit = 0x7f0a013e;
        public static int btn_guide = 0x7f0a013f;
        public static int btn_left = 0x7f0a0140;
        public static int btn_operate = 0x7f0a0141;
        public static int btn_pintuan = 0x7f0a0142;
        public static int btn_real_time = 0x7f0a0143;
        public static int btn_revoke = 0x7f0a0144;
        public static int btn_right = 0x7f0a0145;
        public static int btn_start_live = 0x7f0a0146;
        public static int btn_subscribe = 0x7f0a0147;
        public static int btn_tv = 0x7f0a0148;
        public static int btn_upload = 0x7f0a0149;
        public static int bubble_layout = 0x7f0a014a;
        public static int bugly_test = 0x7f0a014b;
        public static int bull_and_bear_item_view_1 = 0x7f0a014c;
        public static int bull_and_bear_item_view_2 = 0x7f0a014d;
        public static int bull_and_bear_item_view_3 = 0x7f0a014e;
        public static int bull_and_bear_item_view_4 = 0x7f0a014f;
        public static int bull_and_bear_item_view_5 = 0x7f0a0150;
        public static int business_data_view = 0x7f0a0151;
        public static int business_more_iv = 0x7f0a0152;
        public static int business_more_tv = 0x7f0a0153;
        public static int button_layout = 0x7f0a0156;
        public static int buy_barrier = 0x7f0a0157;
        public static int buy_bg_view = 0x7f0a0158;
        public static int buy_chart_view = 0x7f0a0159;
        public static int buy_count_tv = 0x7f0a015a;
        public static int buy_etf_fund = 0x7f0a015b;
        public static int buy_gears_tv = 0x7f0a015c;
        public static int buy_guide_line = 0x7f0a015d;
        public static int buy_name_tv = 0x7f0a015e;
        public static int buy_price_tv = 0x7f0a015f;
        public static int buy_progress = 0x7f0a0160;
        public static int buy_progress_bar = 0x7f0a0161;
        public static int buy_recycler_view = 0x7f0a0162;
        public static int buy_sell_count_title1 = 0x7f0a0163;
        public static int buy_sell_count_title2 = 0x7f0a0164;
        public static int buy_sell_count_title3 = 0x7f0a0165;
        public static int buy_sell_count_title4 = 0x7f0a0166;
        public static int buy_sell_count_tv = 0x7f0a0167;
        public static int buy_sell_count_tv1 = 0x7f0a0168;
        public static int buy_sell_count_tv2 = 0x7f0a0169;
        public static int buy_sell_count_tv3 = 0x7f0a016a;
        public static int buy_sell_count_tv4 = 0x7f0a016b;
        public static int buy_sell_group = 0x7f0a016c;
        public static int buy_sell_radio_group = 0x7f0a016d;
        public static int buy_state_layout = 0x7f0a016e;
        public static int buy_triangle = 0x7f0a016f;
        public static int buy_tv = 0x7f0a0170;
        public static int buy_unit_tv = 0x7f0a0171;
        public static int buy_view_top = 0x7f0a0172;
        public static int buysell_count_tv = 0x7f0a0173;
        public static int buysell_label_tv = 0x7f0a0174;
        public static int buysell_number_iv = 0x7f0a0175;
        public static int buysell_number_tv = 0x7f0a0176;
        public static int buysell_price_tv = 0x7f0a0177;
        public static int buysell_trade_view = 0x7f0a0178;
        public static int calculator_layout = 0x7f0a017a;
        public static int call_price_tv = 0x7f0a017c;
        public static int cancel_btn = 0x7f0a017e;
        public static int cancel_buy_btn = 0x7f0a0180;
        public static int cancel_tv = 0x7f0a0181;
        public static int capital_flow_view = 0x7f0a0182;
        public static int captcha = 0x7f0a0183;
        public static int captcha_container = 0x7f0a0184;
        public static int captcha_et = 0x7f0a0185;
        public static int captcha_send_to_tv = 0x7f0a0186;
        public static int captcha_switch = 0x7f0a0187;
        public static int card_chip = 0x7f0a0188;
        public static int card_compare = 0x7f0a0189;
        public static int card_draw = 0x7f0a018b;
        public static int card_setting = 0x7f0a018d;
        public static int card_view = 0x7f0a018e;
        public static int cardview = 0x7f0a018f;
        public static int cas_duration = 0x7f0a0191;
        public static int cas_imb_qty = 0x7f0a0192;
        public static int cas_imb_qty_label = 0x7f0a0193;
        public static int cas_price = 0x7f0a0194;
        public static int cas_price_label = 0x7f0a0195;
        public static int cash_flow_buy_big = 0x7f0a0196;
        public static int cash_flow_buy_big_title = 0x7f0a0197;
        public static int cash_flow_buy_medium = 0x7f0a0198;
        public static int cash_flow_buy_medium_title = 0x7f0a0199;
        public static int cash_flow_buy_small = 0x7f0a019a;
        public static int cash_flow_buy_small_title = 0x7f0a019b;
        public static int cash_flow_buy_title = 0x7f0a019c;
        public static int cash_flow_pie = 0x7f0a019d;
        public static int cash_flow_sell_big = 0x7f0a019e;
        public static int cash_flow_sell_big_title = 0x7f0a019f;
        public static int cash_flow_sell_medium = 0x7f0a01a0;
        public static int cash_flow_sell_medium_title = 0x7f0a01a1;
        public static int cash_flow_sell_small = 0x7f0a01a2;
        public static int cash_flow_sell_small_title = 0x7f0a01a3;
        public static int cash_flow_sell_title = 0x7f0a01a4;
        public static int cashflow_amount_tv = 0x7f0a01a5;
        public static int cashflow_title_tv = 0x7f0a01a6;
        public static int category_line = 0x7f0a01a7;
        public static int category_title = 0x7f0a01a8;
        public static int cbPolicy = 0x7f0a01a9;
        public static int cb_ad_tips_tv = 0x7f0a01aa;
        public static int cb_all_select = 0x7f0a01ab;
        public static int cb_cash = 0x7f0a01ac;
        public static int cb_hold = 0x7f0a01ad;
        public static int cb_max = 0x7f0a01ae;
        public static int cb_short = 0x7f0a01af;
        public static int center = 0x7f0a01b0;
        public static int center_holder = 0x7f0a01b1;
        public static int center_line = 0x7f0a01b3;
        public static int center_line2 = 0x7f0a01b4;
        public static int center_y = 0x7f0a01b6;
        public static int chain_tab = 0x7f0a01b8;
        public static int change_recycler_view = 0x7f0a01ba;
        public static int change_state_layout = 0x7f0a01bb;
        public static int change_tv = 0x7f0a01bc;
        public static int change_tv2 = 0x7f0a01bd;
        public static int change_tv_sub = 0x7f0a01be;
        public static int chart_chip_distribution = 0x7f0a01bf;
        public static int chart_draw = 0x7f0a01c0;
        public static int chart_k_compare = 0x7f0a01c1;
        public static int chart_setting = 0x7f0a01c2;
        public static int chart_view = 0x7f0a01c3;
        public static int chart_view_container = 0x7f0a01c4;
        public static int chat_container = 0x7f0a01c5;
        public static int chats_tab = 0x7f0a01c6;
        public static int check_box_like = 0x7f0a01c7;
        public static int check_time_sharing_avg_price = 0x7f0a01c8;
        public static int check_ts_five_type = 0x7f0a01c9;
        public static int checkbox = 0x7f0a01ca;
        public static int checkbox_agreement = 0x7f0a01cb;
        public static int checkbox_all = 0x7f0a01cc;
        public static int checkbox_iv = 0x7f0a01cd;
        public static int checkbox_tv = 0x7f0a01ce;
        public static int chg = 0x7f0a01d0;
        public static int chip_70 = 0x7f0a01d5;
        public static int chip_90 = 0x7f0a01d6;
        public static int chip_arrow = 0x7f0a01d7;
        public static int chip_average = 0x7f0a01d8;
        public static int chip_coincide = 0x7f0a01d9;
        public static int chip_coincide_chart = 0x7f0a01da;
        public static int chip_date = 0x7f0a01db;
        public static int chip_date_end = 0x7f0a01dc;
        public static int chip_date_progress = 0x7f0a01dd;
        public static int chip_date_start = 0x7f0a01de;
        public static int chip_detail = 0x7f0a01df;
        public static int chip_divider = 0x7f0a01e0;
        public static int chip_layout = 0x7f0a01e2;
        public static int chip_level_bg = 0x7f0a01e3;
        public static int chip_level_btn = 0x7f0a01e4;
        public static int chip_level_content = 0x7f0a01e5;
        public static int chip_level_group = 0x7f0a01e6;
        public static int chip_pressure = 0x7f0a01e7;
        public static int chip_profit_ratio = 0x7f0a01e8;
        public static int chip_profit_ratio_title = 0x7f0a01e9;
        public static int chip_seek_bar = 0x7f0a01ea;
        public static int chip_state = 0x7f0a01eb;
        public static int chip_support = 0x7f0a01ec;
        public static int chip_title = 0x7f0a01ed;
        public static int chip_title_70 = 0x7f0a01ee;
        public static int chip_title_90 = 0x7f0a01ef;
        public static int chip_title_bar = 0x7f0a01f0;
        public static int chip_title_coincide = 0x7f0a01f1;
        public static int clear_cache = 0x7f0a01f5;
        public static int clear_iv = 0x7f0a01f6;
        public static int clear_language = 0x7f0a01f7;
        public static int clear_nickname_iv = 0x7f0a01f8;
        public static int click_area = 0x7f0a01fa;
        public static int click_login_layout = 0x7f0a01fb;
        public static int click_view = 0x7f0a01fc;
        public static int clickable_iv = 0x7f0a01fd;
        public static int close_btn_checkbox = 0x7f0a0201;
        public static int close_iv = 0x7f0a0202;
        public static int close_price_tv = 0x7f0a0203;
        public static int close_roc_tv = 0x7f0a0204;
        public static int close_tv = 0x7f0a0205;
        public static int cn_shares = 0x7f0a0207;
        public static int cn_shares_label = 0x7f0a0208;
        public static int collapsed = 0x7f0a020b;
        public static int color_container = 0x7f0a020c;
        public static int color_selector = 0x7f0a020d;
        public static int column_item = 0x7f0a020f;
        public static int column_iv = 0x7f0a0210;
        public static int column_name_tv = 0x7f0a0211;
        public static int comment_tv = 0x7f0a0213;
        public static int comments_rv = 0x7f0a0214;
        public static int common_view_id = 0x7f0a0215;
        public static int company_act_context = 0x7f0a0216;
        public static int company_act_date = 0x7f0a0217;
        public static int company_act_title = 0x7f0a0218;
        public static int company_act_view = 0x7f0a0219;
        public static int company_chairman_tv = 0x7f0a021a;
        public static int company_logo_iv_1 = 0x7f0a021b;
        public static int company_logo_iv_2 = 0x7f0a021c;
        public static int company_name_tv = 0x7f0a021d;
        public static int company_valuation_tv = 0x7f0a021e;
        public static int compare_drop_down1 = 0x7f0a021f;
        public static int compare_drop_down2 = 0x7f0a0220;
        public static int composition_recycler_view = 0x7f0a0221;
        public static int composition_state_layout = 0x7f0a0222;
        public static int conception_layout = 0x7f0a0223;
        public static int conception_more_iv = 0x7f0a0224;
        public static int conception_view = 0x7f0a0225;
        public static int condition_and_rb = 0x7f0a0226;
        public static int condition_delete_tv = 0x7f0a0227;
        public static int condition_frequency_tv = 0x7f0a0228;
        public static int condition_name_tv = 0x7f0a0229;
        public static int condition_or_rb = 0x7f0a022a;
        public static int condition_order_type_layout = 0x7f0a022b;
        public static int condition_rg = 0x7f0a022c;
        public static int condition_status_tv = 0x7f0a022d;
        public static int condition_switch = 0x7f0a022e;
        public static int condition_value_layout = 0x7f0a022f;
        public static int condition_value_tv = 0x7f0a0230;
        public static int confirm = 0x7f0a0231;
        public static int confirm_btn = 0x7f0a0232;
        public static int confirm_tv = 0x7f0a0234;
        public static int connect_env = 0x7f0a0235;
        public static int contact_et = 0x7f0a0237;
        public static int contain_layout = 0x7f0a0238;
        public static int container = 0x7f0a0239;
        public static int containerBottom = 0x7f0a023a;
        public static int containerCourse = 0x7f0a023b;
        public static int containerStockInfo = 0x7f0a023c;
        public static int container_cash_flow = 0x7f0a023d;
        public static int container_chart = 0x7f0a023e;
        public static int container_direction_fall = 0x7f0a023f;
        public static int container_direction_rise = 0x7f0a0240;
        public static int container_header = 0x7f0a0241;
        public static int container_indicator = 0x7f0a0242;
        public static int container_labels = 0x7f0a0243;
        public static int container_layout = 0x7f0a0244;
        public static int container_level_update = 0x7f0a0245;
        public static int container_option_fragment = 0x7f0a0246;
        public static int container_progress = 0x7f0a0247;
        public static int container_tab = 0x7f0a0248;
        public static int container_tech = 0x7f0a0249;
        public static int container_view = 0x7f0a024a;
        public static int content = 0x7f0a024b;
        public static int content_layout = 0x7f0a024d;
        public static int content_tv = 0x7f0a024e;
        public static int contract_size_tv = 0x7f0a0251;
        public static int conversion_ratio_tv = 0x7f0a0252;
        public static int coordinator = 0x7f0a0253;
        public static int copy_iv = 0x7f0a0254;
        public static int cost_tv = 0x7f0a0256;
        public static int count_tv = 0x7f0a0257;
        public static int count_tv_1 = 0x7f0a0258;
        public static int count_tv_2 = 0x7f0a0259;
        public static int count_tv_3 = 0x7f0a025a;
        public static int count_tv_4 = 0x7f0a025b;
        public static int couponCenter = 0x7f0a025d;
        public static int crashLayout = 0x7f0a025e;
        public static int cross_capital = 0x7f0a025f;
        public static int cross_container = 0x7f0a0260;
        public static int cross_info_view = 0x7f0a0261;
        public static int cryptos_account_type_iv = 0x7f0a0262;
        public static int cryptos_container = 0x7f0a0263;
        public static int cryptos_cross_info_view = 0x7f0a0264;
        public static int cryptos_cross_port = 0x7f0a0265;
        public static int cryptos_icon = 0x7f0a0266;
        public static int cryptos_title = 0x7f0a0267;
        public static int currency = 0x7f0a0268;
        public static int currency_unit_tv = 0x7f0a0269;
        public static int current_duration_tv = 0x7f0a026b;
        public static int customer_iv = 0x7f0a026e;
        public static int daily_analyse_dot_view = 0x7f0a0270;
        public static int daily_datetime_tv = 0x7f0a0271;
        public static int daily_margin_container = 0x7f0a0272;
        public static int daily_margin_desc = 0x7f0a0273;
        public static int daily_margin_icon = 0x7f0a0274;
        public static int daily_margin_layout = 0x7f0a0275;
        public static int daily_margin_title = 0x7f0a0276;
        public static int daily_margin_view_stub = 0x7f0a0277;
        public static int daily_name_tv = 0x7f0a0278;
        public static int daily_summary2_tv = 0x7f0a0279;
        public static int daily_summary3_tv = 0x7f0a027a;
        public static int daily_summary_tv = 0x7f0a027b;
        public static int daily_time_tv = 0x7f0a027c;
        public static int daily_type_iv = 0x7f0a027d;
        public static int daily_type_tv = 0x7f0a027e;
        public static int dash_line = 0x7f0a0280;
        public static int date = 0x7f0a0282;
        public static int date_picker = 0x7f0a0283;
        public static int date_picker_view = 0x7f0a0285;
        public static int date_radio_group = 0x7f0a0286;
        public static int date_title = 0x7f0a0287;
        public static int date_tv = 0x7f0a0288;
        public static int day5_tv = 0x7f0a0289;
        public static int day5_tv_sub = 0x7f0a028a;
        public static int day_5_tv = 0x7f0a028b;
        public static int day_kline = 0x7f0a028c;
        public static int deadline_date_tv = 0x7f0a028d;
        public static int deadline_time_tv = 0x7f0a028e;
        public static int deadline_tip_tv = 0x7f0a028f;
        public static int deadline_title_tv = 0x7f0a0290;
        public static int deadline_tv = 0x7f0a0291;
        public static int deal_Layout = 0x7f0a0292;
        public static int deal_amount_tv = 0x7f0a0293;
        public static int deal_bar = 0x7f0a0294;
        public static int deal_buy_anim = 0x7f0a0295;
        public static int deal_guide_btn = 0x7f0a0296;
        public static int deal_guide_layout = 0x7f0a0297;
        public static int deal_guide_tv = 0x7f0a0298;
        public static int deal_quantity_price_tv = 0x7f0a0299;
        public static int deal_recycler_view = 0x7f0a029a;
        public static int deal_refresh_layout = 0x7f0a029b;
        public static int deal_sell_anim = 0x7f0a029c;
        public static int deal_statics_group = 0x7f0a029d;
        public static int deal_tab = 0x7f0a029e;
        public static int deal_title_buy = 0x7f0a029f;
        public static int deal_title_container = 0x7f0a02a0;
        public static int deal_title_sell = 0x7f0a02a1;
        public static int deal_view = 0x7f0a02a2;
        public static int debug_info = 0x7f0a02a3;
        public static int deep_layout = 0x7f0a02aa;
        public static int default_date_tv = 0x7f0a02ac;
        public static int default_rate_tv = 0x7f0a02ad;
        public static int degree_zaldavex = 0x7f0a02ae;
        public static int delete = 0x7f0a02af;
        public static int delete_btn = 0x7f0a02b0;
        public static int delete_iv = 0x7f0a02b1;
        public static int delete_tv = 0x7f0a02b2;
        public static int delta_title = 0x7f0a02b4;
        public static int delta_tv = 0x7f0a02b5;
        public static int desc_label = 0x7f0a02b7;
        public static int desc_tv = 0x7f0a02b8;
        public static int device_name = 0x7f0a02be;
        public static int device_name_input = 0x7f0a02bf;
        public static int dialog_addon_valid_date_tv = 0x7f0a02c0;
        public static int dialog_addon_valid_type_tv = 0x7f0a02c1;
        public static int dialog_allow_pre_after = 0x7f0a02c2;
        public static int dialog_broker_name_tv = 0x7f0a02c3;
        public static int dialog_entrust_count_tv = 0x7f0a02c5;
        public static int dialog_entrust_price_tv = 0x7f0a02c6;
        public static int dialog_image_close = 0x7f0a02c7;
        public static int dialog_layout_sub_order_type = 0x7f0a02c8;
        public static int dialog_order_money = 0x7f0a02c9;
        public static int dialog_order_type_title_tv = 0x7f0a02ca;
        public static int dialog_order_type_tv = 0x7f0a02cb;
        public static int dialog_rv = 0x7f0a02cc;
        public static int dialog_stock_name_tv = 0x7f0a02cd;
        public static int dialog_stock_type_tv = 0x7f0a02ce;
        public static int dialog_stop_loss_price_tv = 0x7f0a02cf;
        public static int dialog_sub_order_type_tv = 0x7f0a02d0;
        public static int dialog_take_profit_price_tv = 0x7f0a02d1;
        public static int dialog_trigger_condition_tv = 0x7f0a02d2;
        public static int direction = 0x7f0a02d5;
        public static int direction_buy_rb = 0x7f0a02d6;
        public static int direction_iv = 0x7f0a02d7;
        public static int direction_label = 0x7f0a02d8;
        public static int direction_layout = 0x7f0a02d9;
        public static int direction_name_tv = 0x7f0a02da;
        public static int direction_rg = 0x7f0a02db;
        public static int direction_sell_rb = 0x7f0a02dc;
        public static int direction_title = 0x7f0a02dd;
        public static int disallow_pre_post_rb = 0x7f0a02e2;
        public static int disclaimer_tv = 0x7f0a02e3;
        public static int div1 = 0x7f0a02e5;
        public static int div2 = 0x7f0a02e6;
        public static int div3 = 0x7f0a02e7;
        public static int divideView = 0x7f0a02e8;
        public static int dividend_layout = 0x7f0a02e9;
        public static int dividend_more_tv = 0x7f0a02ea;
        public static int dividend_recycler_view = 0x7f0a02eb;
        public static int dividend_yield = 0x7f0a02ec;
        public static int dividend_yield_tv = 0x7f0a02ed;
        public static int divider = 0x7f0a02ee;
        public static int divider1 = 0x7f0a02ef;
        public static int divider2 = 0x7f0a02f0;
        public static int divider3 = 0x7f0a02f1;
        public static int divider_1 = 0x7f0a02f2;
        public static int divider_2 = 0x7f0a02f3;
        public static int divider_3 = 0x7f0a02f4;
        public static int divider_bottom = 0x7f0a02f5;
        public static int divider_bull_and_bear = 0x7f0a02f6;
        public static int divider_stock = 0x7f0a02f7;
        public static int divider_tech = 0x7f0a02f8;
        public static int divider_top = 0x7f0a02f9;
        public static int divider_view = 0x7f0a02fa;
        public static int divider_view2 = 0x7f0a02fb;
    }

    public static final class layout {
        public static int fragment_double_verify_token_pwd = 0x7f0d019f;
        public static int fragment_dynamic_tab = 0x7f0d01a0;
        public static int fragment_ecm_subscribe_record = 0x7f0d01a1;
        public static int fragment_economic_buy_sell = 0x7f0d01a2;
        public static int fragment_economic_percent = 0x7f0d01a3;
        public static int fragment_etf_profile = 0x7f0d01a4;
        public static int fragment_fans_layout = 0x7f0d01a5;
        public static int fragment_finance = 0x7f0d01a6;
        public static int fragment_finance_chart = 0x7f0d01a7;
        public static int fragment_finance_list = 0x7f0d01a8;
        public static int fragment_fund_open_account = 0x7f0d01a9;
        public static int fragment_fund_pwd_login = 0x7f0d01aa;
        public static int fragment_hk_new_stock_center = 0x7f0d01ab;
        public static int fragment_hold_trade = 0x7f0d01ac;
        public static int fragment_information = 0x7f0d01ad;
        public static int fragment_inline_profile = 0x7f0d01ae;
        public static int fragment_inline_warrant = 0x7f0d01af;
        public static int fragment_intradeday_stock_market = 0x7f0d01b0;
        public static int fragment_ipocenter_booking = 0x7f0d01b1;
        public static int fragment_listed = 0x7f0d01b2;
        public static int fragment_login_account_pwd = 0x7f0d01b3;
        public static int fragment_login_device_management = 0x7f0d01b4;
        public static int fragment_login_phone_pwd = 0x7f0d01b5;
        public static int fragment_login_phone_sms = 0x7f0d01b6;
        public static int fragment_margin_stock = 0x7f0d01b7;
        public static int fragment_market_base = 0x7f0d01b8;
        public static int fragment_market_container = 0x7f0d01b9;
        public static int fragment_market_stock_shares = 0x7f0d01ba;
        public static int fragment_market_us = 0x7f0d01bb;
        public static int fragment_markets = 0x7f0d01bc;
        public static int fragment_mine = 0x7f0d01bd;
        public static int fragment_monitor_base = 0x7f0d01be;
        public static int fragment_monitor_hold = 0x7f0d01bf;
        public static int fragment_monitor_optional = 0x7f0d01c0;
        public static int fragment_monitor_sub_base = 0x7f0d01c1;
        public static int fragment_multi_asset = 0x7f0d01c2;
        public static int fragment_news = 0x7f0d01c3;
        public static int fragment_news_information = 0x7f0d01c4;
        public static int fragment_news_recommend_tabs = 0x7f0d01c5;
        public static int fragment_opt_intraday_stock = 0x7f0d01c6;
        public static int fragment_opt_plate = 0x7f0d01c7;
        public static int fragment_opt_stock_edit_container = 0x7f0d01c8;
        public static int fragment_opt_stock_edit_group = 0x7f0d01c9;
        public static int fragment_opt_stock_group_edit = 0x7f0d01ca;
        public static int fragment_option_analyze = 0x7f0d01cb;
        public static int fragment_option_call = 0x7f0d01cc;
        public static int fragment_option_chain = 0x7f0d01cd;
        public static int fragment_option_chain_call_put = 0x7f0d01ce;
        public static int fragment_option_chain_list = 0x7f0d01cf;
        public static int fragment_optional_container = 0x7f0d01d0;
        public static int fragment_optional_stock = 0x7f0d01d1;
        public static int fragment_optional_stock_container = 0x7f0d01d2;
        public static int fragment_order_record = 0x7f0d01d3;
        public static int fragment_outstanding = 0x7f0d01d4;
        public static int fragment_pre_after_stock = 0x7f0d01d5;
        public static int fragment_public_subscribe_record = 0x7f0d01d6;
        public static int fragment_range_rank = 0x7f0d01d7;
        public static int fragment_rank_flows = 0x7f0d01d8;
        public static int fragment_rank_index_container = 0x7f0d01d9;
        public static int fragment_rank_roc = 0x7f0d01da;
        public static int fragment_rank_turnover = 0x7f0d01db;
        public static int fragment_recommend_main = 0x7f0d01dc;
        public static int fragment_recommend_news_list = 0x7f0d01dd;
        public static int fragment_refresh_recycler_view = 0x7f0d01de;
        public static int fragment_send_table = 0x7f0d01df;
        public static int fragment_sg_rank_list = 0x7f0d01e0;
        public static int fragment_sg_warrant = 0x7f0d01e1;
        public static int fragment_smart_order = 0x7f0d01e2;
        public static int fragment_stock_analyze = 0x7f0d01e3;
        public static int fragment_stock_commend = 0x7f0d01e4;
        public static int fragment_stock_condition_order_record = 0x7f0d01e5;
        public static int fragment_stock_detail = 0x7f0d01e6;
        public static int fragment_stock_detail_cryptos = 0x7f0d01e7;
        public static int fragment_stock_detail_land = 0x7f0d01e8;
        public static int fragment_stock_dividends = 0x7f0d01e9;
        public static int fragment_stock_finance = 0x7f0d01ea;
        public static int fragment_stock_finance_chart = 0x7f0d01eb;
        public static int fragment_stock_news = 0x7f0d01ec;
        public static int fragment_stock_notice = 0x7f0d01ed;
        public static int fragment_stock_picker = 0x7f0d01ee;
        public static int fragment_stock_profile = 0x7f0d01ef;
        public static int fragment_stock_quote = 0x7f0d01f0;
        public static int fragment_stock_quote_container = 0x7f0d01f1;
        public static int fragment_stock_quote_cryptos = 0x7f0d01f2;
        public static int fragment_stock_quote_index = 0x7f0d01f3;
        public static int fragment_stock_quote_stock = 0x7f0d01f4;
        public static int fragment_stock_rank_list = 0x7f0d01f5;
        public static int fragment_stock_smart_order_record = 0x7f0d01f6;
        public static int fragment_strategy = 0x7f0d01f7;
        public static int fragment_subscribe = 0x7f0d01f8;
        public static int fragment_tick_detail = 0x7f0d01f9;
        public static int fragment_today_order = 0x7f0d01fa;
        public static int fragment_today_order_container = 0x7f0d01fb;
        public static int fragment_today_order_container_tab = 0x7f0d01fc;
        public static int fragment_today_order_deal = 0x7f0d01fd;
        public static int fragment_trade_hk_hold = 0x7f0d01fe;
        public static int fragment_trade_order = 0x7f0d01ff;
        public static int fragment_trade_order_pro = 0x7f0d0200;
        public static int fragment_trade_order_simple = 0x7f0d0201;
        public static int fragment_traditional_quote = 0x7f0d0202;
        public static int fragment_trend_signal = 0x7f0d0203;
        public static int fragment_trend_signal_list = 0x7f0d0204;
        public static int fragment_upper_limit_warn = 0x7f0d0205;
        public static int fragment_waiting_list = 0x7f0d0206;
        public static int fragment_warrant = 0x7f0d0207;
        public static int fragment_warrant_overview = 0x7f0d0208;
        public static int fragment_warrant_profile = 0x7f0d0209;
        public static int fragment_week_news = 0x7f0d020a;
        public static int fund_flow_item_view = 0x7f0d020b;
        public static int fund_in_layout = 0x7f0d020c;
        public static int gap_layout = 0x7f0d020d;
        public static int grey_trade_risk_dialog = 0x7f0d020e;
        public static int grid_password_view = 0x7f0d020f;
        public static int grid_smart_order_item = 0x7f0d0210;
        public static int grid_trading_buy_sell_price_input = 0x7f0d0211;
        public static int grid_trading_more_setting = 0x7f0d0212;
        public static int group_add_item = 0x7f0d0213;
        public static int gtc_gtd_order_layout = 0x7f0d0214;
        public static int gtc_gtd_order_layout_v2 = 0x7f0d0215;
        public static int h5_test_page_item = 0x7f0d0216;
        public static int handicap_stock_cas = 0x7f0d0217;
        public static int header_order_filter = 0x7f0d0218;
        public static int hk_trade_input_view = 0x7f0d0219;
        public static int hold_record_item = 0x7f0d021a;
        public static int hold_select_view = 0x7f0d021b;
        public static int hold_trade_item = 0x7f0d021c;
        public static int hot_etf_item = 0x7f0d021d;
        public static int hot_optional_panel_layout = 0x7f0d021e;
        public static int hot_panel_item = 0x7f0d021f;
        public static int hot_plate_list_item = 0x7f0d0220;
        public static int hot_search_item = 0x7f0d0221;
        public static int hvs_recycler_item_layout = 0x7f0d0222;
        public static int include_company_act = 0x7f0d0224;
        public static int include_ggt_holding = 0x7f0d0225;
        public static int include_selling_ratio = 0x7f0d0226;
        public static int include_stock_ai_view = 0x7f0d0227;
        public static int include_stock_chip = 0x7f0d0228;
        public static int include_stock_chip_crptos = 0x7f0d0229;
        public static int include_stock_chip_cryptos = 0x7f0d022a;
        public static int include_trade_max_info = 0x7f0d022b;
        public static int include_trade_modify_info = 0x7f0d022c;
        public static int include_trade_order = 0x7f0d022d;
        public static int include_trade_order_quantity = 0x7f0d022e;
        public static int include_trade_stock_trend = 0x7f0d022f;
        public static int include_us_selling_ratio = 0x7f0d0230;
        public static int index_header_view = 0x7f0d0231;
        public static int indicator_switch_view = 0x7f0d0232;
        public static int international_mode_layout = 0x7f0d0233;
        public static int invication_code_dialog = 0x7f0d0234;
        public static int ipo_balance_not_enough_dialog = 0x7f0d0235;
        public static int ipo_center = 0x7f0d0236;
        public static int ipo_progress_layout = 0x7f0d0237;
        public static int ipo_tag_view = 0x7f0d0238;
        public static int item_account_list_condition_or_smart_order = 0x7f0d0239;
        public static int item_account_list_today_order = 0x7f0d023a;
        public static int item_album = 0x7f0d023b;
        public static int item_album_folder = 0x7f0d023c;
        public static int item_asset_account = 0x7f0d023d;
        public static int item_asset_account_switch = 0x7f0d023e;
        public static int item_beerich_room = 0x7f0d023f;
        public static int item_bmp_tip = 0x7f0d0240;
        public static int item_bonds_order_status = 0x7f0d0241;
        public static int item_broker = 0x7f0d0242;
        public static int item_broker_bmp = 0x7f0d0243;
        public static int item_broker_traditional = 0x7f0d0244;
        public static int item_bull_bear_list = 0x7f0d0245;
        public static int item_buysell_business = 0x7f0d0246;
        public static int item_buysell_pop = 0x7f0d0247;
        public static int item_chat = 0x7f0d0248;
        public static int item_chat_empty = 0x7f0d0249;
        public static int item_check_more = 0x7f0d024a;
        public static int item_commodity_stock = 0x7f0d024b;
        public static int item_commodity_title = 0x7f0d024c;
        public static int item_common_switch_view = 0x7f0d024d;
        public static int item_company_act = 0x7f0d024e;
        public static int item_composite = 0x7f0d024f;
        public static int item_condition_order = 0x7f0d0250;
        public static int item_constiuent_stock = 0x7f0d0251;
        public static int item_coupon = 0x7f0d0252;
        public static int item_course_list = 0x7f0d0253;
        public static int item_course_sub_category = 0x7f0d0254;
        public static int item_cryptos = 0x7f0d0255;
        public static int item_cryptos_deal_grade = 0x7f0d0256;
        public static int item_cs = 0x7f0d0257;
        public static int item_currency = 0x7f0d0258;
        public static int item_custom_quality_check_box = 0x7f0d0259;
        public static int item_custom_quality_title = 0x7f0d025a;
        public static int item_custom_quantity_input = 0x7f0d025b;
        public static int item_custom_text_view = 0x7f0d025c;
        public static int item_daily = 0x7f0d025d;
        public static int item_daily_hold = 0x7f0d025e;
        public static int item_daily_read = 0x7f0d025f;
        public static int item_deal_g_r = 0x7f0d0260;
        public static int item_deal_grade = 0x7f0d0261;
        public static int item_deal_r_g = 0x7f0d0262;
        public static int item_deal_stall_traditional = 0x7f0d0263;
        public static int item_deal_statics = 0x7f0d0264;
        public static int item_deal_statics_exchange = 0x7f0d0265;
        public static int item_deep = 0x7f0d0266;
        public static int item_direction_pop = 0x7f0d0267;
        public static int item_dividend_transfer = 0x7f0d0268;
        public static int item_dlcs_condition = 0x7f0d0269;
        public static int item_domain_switch = 0x7f0d026a;
        public static int item_entrance_hk = 0x7f0d026b;
        public static int item_ete_strategy_label = 0x7f0d026c;
        public static int item_etf_composition = 0x7f0d026d;
        public static int item_etf_composition_change = 0x7f0d026e;
        public static int item_etf_constituent_change = 0x7f0d026f;
        public static int item_etf_income = 0x7f0d0270;
        public static int item_event_notice = 0x7f0d0271;
        public static int item_event_notice_title = 0x7f0d0272;
        public static int item_expiry_date_pop = 0x7f0d0273;
        public static int item_express_flash = 0x7f0d0274;
        public static int item_fast_order_history = 0x7f0d0275;
        public static int item_feature_setting_test = 0x7f0d0276;
        public static int item_finance_bull_bear_list = 0x7f0d0277;
        public static int item_five_hand = 0x7f0d0278;
        public static int item_flash_news_tab = 0x7f0d0279;
        public static int item_fund_allocate_pop = 0x7f0d027a;
        public static int item_fund_flow_list = 0x7f0d027b;
        public static int item_fund_label = 0x7f0d027c;
        public static int item_ggt_hold_change = 0x7f0d027d;
        public static int item_grey_noti = 0x7f0d027e;
        public static int item_grid_order_record = 0x7f0d027f;
        public static int item_gtd_order_trade_record = 0x7f0d0280;
        public static int item_guide_language_select = 0x7f0d0281;
        public static int item_had_committed = 0x7f0d0282;
        public static int item_handicap = 0x7f0d0283;
        public static int item_handicap_cryptos = 0x7f0d0284;
        public static int item_hk_feature = 0x7f0d0285;
        public static int item_hk_internal_ref = 0x7f0d0286;
        public static int item_hk_pronews = 0x7f0d0287;
        public static int item_hk_stock_news = 0x7f0d0288;
        public static int item_hk_stock_news_title = 0x7f0d0289;
        public static int item_hot_stock = 0x7f0d028a;
        public static int item_hot_stock_stock = 0x7f0d028b;
        public static int item_hot_stock_strategy = 0x7f0d028c;
        public static int item_hot_stock_title = 0x7f0d028d;
        public static int item_industry_select = 0x7f0d028e;
        public static int item_info_banner = 0x7f0d028f;
        public static int item_info_news_banner = 0x7f0d0290;
        public static int item_information_banner = 0x7f0d0291;
        public static int item_information_news_stock = 0x7f0d0292;
        public static int item_information_tag = 0x7f0d0293;
        public static int item_interest_label = 0x7f0d0294;
        public static int item_intraday_margin_smart_order_invalid = 0x7f0d0295;
        public static int item_inverse_feedback = 0x7f0d0296;
        public static int item_ipo_detail_banner = 0x7f0d0297;
        public static int item_ipo_detail_top_card = 0x7f0d0298;
        public static int item_ipo_dialog = 0x7f0d0299;
        public static int item_ipo_guide_view = 0x7f0d029a;
        public static int item_ipo_listed_market = 0x7f0d029b;
        public static int item_ipo_operation = 0x7f0d029c;
        public static int item_ipo_subscribe_detail_head = 0x7f0d029d;
        public static int item_ipocenter_booking = 0x7f0d029e;
        public static int item_ipocenter_comments_comment = 0x7f0d029f;
        public static int item_ipocenter_comments_stock = 0x7f0d02a0;
        public static int item_ipocenter_comments_stocklist = 0x7f0d02a1;
        public static int item_ipocenter_firstdayroc = 0x7f0d02a2;
        public static int item_kline_info = 0x7f0d02a3;
        public static int item_kline_info_cryptos = 0x7f0d02a4;
        public static int item_kline_mini = 0x7f0d02a5;
        public static int item_kline_tech = 0x7f0d02a6;
        public static int item_language_selection = 0x7f0d02a7;
        public static int item_live_chat = 0x7f0d02a8;
        public static int item_live_hot = 0x7f0d02a9;
        public static int item_live_look_back = 0x7f0d02aa;
        public static int item_live_stock = 0x7f0d02ab;
        public static int item_lock_time = 0x7f0d02ac;
        public static int item_login_user = 0x7f0d02ae;
        public static int item_ma_setting = 0x7f0d02af;
        public static int item_major_business = 0x7f0d02b0;
        public static int item_market_entrance = 0x7f0d02b1;
        public static int item_market_entrance_new = 0x7f0d02b2;
        public static int item_mine_center_banner = 0x7f0d02b3;
        public static int item_monitor_list = 0x7f0d02b4;
        public static int item_more = 0x7f0d02b5;
        public static int item_more_title = 0x7f0d02b6;
        public static int item_more_title_2 = 0x7f0d02b7;
        public static int item_multy_asset = 0x7f0d02b8;
        public static int item_new_stock = 0x7f0d02b9;
        public static int item_new_stock_center_committable = 0x7f0d02ba;
        public static int item_new_stock_center_list_title = 0x7f0d02bb;
        public static int item_new_stock_center_listed_entry = 0x7f0d02bc;
        public static int item_new_stock_subscribe_record = 0x7f0d02bd;
        public static int item_new_stock_waiting = 0x7f0d02be;
        public static int item_news = 0x7f0d02bf;
        public static int item_news_recommend = 0x7f0d02c0;
        public static int item_no_more = 0x7f0d02c1;
        public static int item_notice_pop = 0x7f0d02c2;
        public static int item_operation = 0x7f0d02c3;
        public static int item_operation_2 = 0x7f0d02c4;
        public static int item_opt_advertisement = 0x7f0d02c5;
        public static int item_opt_hot = 0x7f0d02c6;
        public static int item_opt_intraday_stock = 0x7f0d02c7;
        public static int item_opt_list_mode = 0x7f0d02c8;
        public static int item_opt_stock_index = 0x7f0d02c9;
        public static int item_option_analyze = 0x7f0d02ca;
        public static int item_option_call = 0x7f0d02cb;
        public static int item_option_chain = 0x7f0d02cc;
        public static int item_option_chain_date = 0x7f0d02cd;
        public static int item_option_chain_settings = 0x7f0d02ce;
        public static int item_option_limit = 0x7f0d02cf;
        public static int item_option_tchain = 0x7f0d02d0;
        public static int item_optional_stock_group = 0x7f0d02d1;
        public static int item_optional_stock_group_dialog = 0x7f0d02d2;
        public static int item_order_detail_simple = 0x7f0d02d3;
        public static int item_order_detail_simple_time = 0x7f0d02d4;
        public static int item_order_filter = 0x7f0d02d5;
        public static int item_order_history_more = 0x7f0d02d6;
        public static int item_order_history_title = 0x7f0d02d7;
        public static int item_order_type = 0x7f0d02d8;
        public static int item_order_type_bottom_dialog = 0x7f0d02d9;
        public static int item_order_type_desc_bottom_dialog = 0x7f0d02da;
        public static int item_order_type_pop = 0x7f0d02db;
        public static int item_order_type_title_bottom_dialog = 0x7f0d02dc;
        public static int item_outstanding_ratio = 0x7f0d02dd;
        public static int item_outstanding_title = 0x7f0d02de;
        public static int item_pankou = 0x7f0d02df;
        public static int item_paused_live = 0x7f0d02e0;
        public static int item_photo_to_stock = 0x7f0d02e1;
        public static int item_pick_strategy_pop = 0x7f0d02e2;
        public static int item_picker_select = 0x7f0d02e3;
        public static int item_place_holder = 0x7f0d02e4;
        public static int item_quarter_pop = 0x7f0d02e5;
        public static int item_range_rank_tab = 0x7f0d02e6;
        public static int item_rank_by_flows = 0x7f0d02e7;
        public static int item_rank_by_roc = 0x7f0d02e8;
        public static int item_rank_by_turnover = 0x7f0d02e9;
        public static int item_rank_filter = 0x7f0d02ea;
        public static int item_rankt_tab = 0x7f0d02eb;
        public static int item_record_deposit = 0x7f0d02ec;
        public static int item_record_exchange = 0x7f0d02ed;
        public static int item_record_withdraw = 0x7f0d02ee;
        public static int item_repurchase_company = 0x7f0d02ef;
        public static int item_risk_level = 0x7f0d02f0;
        public static int item_scm = 0x7f0d02f1;
        public static int item_search_ai_tab = 0x7f0d02f2;
        public static int item_search_ai_view = 0x7f0d02f3;
        public static int item_search_ai_view_preview = 0x7f0d02f4;
        public static int item_search_hot_stock = 0x7f0d02f5;
        public static int item_search_hot_stock_btn = 0x7f0d02f6;
        public static int item_search_recommend_etf = 0x7f0d02f7;
        public static int item_send_table = 0x7f0d02f8;
        public static int item_shape = 0x7f0d02f9;
        public static int item_shape_pop = 0x7f0d02fa;
        public static int item_share = 0x7f0d02fb;
        public static int item_simple_option = 0x7f0d02fc;
        public static int item_simple_text = 0x7f0d02fd;
        public static int item_simple_wheel = 0x7f0d02fe;
        public static int item_smart_monitor = 0x7f0d02ff;
        public static int item_smart_order = 0x7f0d0300;
        public static int item_spinner_deal = 0x7f0d0301;
        public static int item_spinner_drop_deal = 0x7f0d0302;
        public static int item_split_join = 0x7f0d0303;
        public static int item_stall_condtion_pop = 0x7f0d0304;
        public static int item_stall_condtion_pop_v2 = 0x7f0d0305;
        public static int item_stock_action_button = 0x7f0d0306;
        public static int item_stock_detail_labels_expand = 0x7f0d0307;
        public static int item_stock_gold_value = 0x7f0d0308;
        public static int item_stock_info2 = 0x7f0d0309;
        public static int item_stock_label = 0x7f0d030a;
        public static int item_stock_legal = 0x7f0d030b;
        public static int item_stock_news = 0x7f0d030c;
        public static int item_stock_news_divider = 0x7f0d030d;
        public static int item_stock_news_header = 0x7f0d030e;
        public static int item_stock_notice = 0x7f0d030f;
        public static int item_stock_notice_header = 0x7f0d0310;
        public static int item_stock_notice_title = 0x7f0d0311;
        public static int item_stock_picker_title = 0x7f0d0312;
        public static int item_stock_remind = 0x7f0d0313;
        public static int item_stock_remind_child = 0x7f0d0314;
        public static int item_stock_timeline = 0x7f0d0315;
        public static int item_stock_zaldavex_channel = 0x7f0d0316;
        public static int item_stock_warning_option = 0x7f0d0317;
        public static int item_subscribe_tap = 0x7f0d0318;
        public static int item_subscribing = 0x7f0d0319;
        public static int item_switch_add_account = 0x7f0d031a;
        public static int item_switch_client = 0x7f0d031b;
        public static int item_switch_cryptos_account = 0x7f0d031c;
        public static int item_switch_trade_account = 0x7f0d031d;
        public static int item_tab_layout = 0x7f0d031e;
        public static int item_tag = 0x7f0d031f;
        public static int item_tech_set = 0x7f0d0320;
        public static int item_tick_cryptos = 0x7f0d0321;
        public static int item_tick_cryptos_land = 0x7f0d0322;
        public static int item_tick_detail = 0x7f0d0323;
        public static int item_tick_portait = 0x7f0d0324;
        public static int item_tick_trade = 0x7f0d0325;
        public static int item_tick_trade_traditional = 0x7f0d0326;
        public static int item_today_deal = 0x7f0d0327;
        public static int item_today_deal_calc = 0x7f0d0328;
        public static int item_today_deal_sync_scroll = 0x7f0d0329;
        public static int item_today_order_card_bottom = 0x7f0d032a;
        public static int item_today_order_title_layout = 0x7f0d032b;
        public static int item_topic = 0x7f0d032c;
        public static int item_topic_stock = 0x7f0d032d;
        public static int item_trade_grey_list = 0x7f0d032e;
        public static int item_trade_lock_interval = 0x7f0d032f;
        public static int item_trade_operation = 0x7f0d0330;
        public static int item_trade_order_confirm_dialog = 0x7f0d0331;
        public static int item_trade_order_type = 0x7f0d0332;
        public static int item_trade_position = 0x7f0d0333;
        public static int item_traditional_pankou = 0x7f0d0334;
        public static int item_trend_signal_list = 0x7f0d0335;
        public static int item_type_filter = 0x7f0d0336;
        public static int item_upper_limit_warn = 0x7f0d0337;
        public static int item_us_gear = 0x7f0d0338;
        public static int item_us_market_overview = 0x7f0d0339;
        public static int item_us_stall = 0x7f0d033a;
        public static int item_user_list = 0x7f0d033b;
        public static int item_user_recommend = 0x7f0d033c;
        public static int item_user_recommend_layout = 0x7f0d033d;
        public static int item_waiting_list = 0x7f0d033e;
        public static int item_warning_title = 0x7f0d033f;
        public static int item_warning_type = 0x7f0d0340;
        public static int item_warrant = 0x7f0d0341;
        public static int item_warrant_condition = 0x7f0d0342;
        public static int item_warrant_flow = 0x7f0d0343;
        public static int item_warrant_multi_condition = 0x7f0d0344;
        public static int item_warrant_trend = 0x7f0d0345;
        public static int item_warrant_type = 0x7f0d0346;
        public static int item_warrant_type_selected = 0x7f0d0347;
        public static int item_week_news = 0x7f0d0348;
        public static int item_window_cryptos_search = 0x7f0d0349;
        public static int keyboard_bmp_quote = 0x7f0d034a;
        public static int keyboard_price_type = 0x7f0d034b;
        public static int language_item = 0x7f0d034c;
        public static int layer_guide = 0x7f0d034d;
        public static int layer_guide_discover = 0x7f0d034e;
        public static int layer_guide_drawer_mine = 0x7f0d034f;
        public static int layer_guide_drawer_scroll = 0x7f0d0350;
        public static int layer_guide_live = 0x7f0d0351;
        public static int layer_guide_mine = 0x7f0d0352;
        public static int layout_account_empty = 0x7f0d0353;
        public static int layout_account_guide = 0x7f0d0354;
        public static int layout_account_more = 0x7f0d0355;
        public static int layout_account_pop_recycler_view = 0x7f0d0356;
        public static int layout_activity_banner = 0x7f0d0357;
        public static int layout_adr_title = 0x7f0d0358;
        public static int layout_assets2 = 0x7f0d0359;
        public static int layout_assets_basic = 0x7f0d035a;
        public static int layout_assets_pop_recycler_view = 0x7f0d035b;
        public static int layout_bond_hold_title = 0x7f0d035c;
        public static int layout_bond_today_title = 0x7f0d035d;
        public static int layout_buysell = 0x7f0d035e;
        public static int layout_camera_live_before = 0x7f0d035f;
        public static int layout_camera_live_end = 0x7f0d0360;

        public static int stall_fragment = 2131559796;

        public static int stall_guide = 2131559797;

        public static int stall_header = 2131559798;

        public static int stall_item = 2131559799;

        public static int star_news_item = 2131559800;

        public static int stick_header_daily = 2131559801;

        public static int stick_header_week = 2131559802;

        public static int stock2_quote_layout = 2131559803;

        public static int stock_detail_login_guide = 2131559804;

        public static int stock_detail_quote_guide = 2131559805;

        public static int stock_header_view = 2131559806;

        public static int stock_hold_record_item = 2131559807;

        public static int stock_pankou_strategy = 2131559808;

        public static int stock_pick_index = 2131559809;

        public static int stock_pick_index_title = 2131559810;

        public static int stock_pick_result_list_item = 2131559811;

        public static int stock_picker_check_text_item = 2131559812;

        public static int stock_quote_common_layout = 2131559813;

        public static int stop_loss_seek_bar_layout = 2131559814;

        public static int stop_loss_seek_bar_layout_pop = 2131559815;

        public static int stop_type_layout = 2131559816;

        public static int strategy_case_item = 2131559817;

        public static int strategy_remind_item = 2131559818;

        public static int subscribe_layout = 2131559819;

        public static int subscribed_layout = 2131559820;

        public static int tag_view = 2131559822;

        public static int theme_setting_dialog = 2131559838;

        public static int time_item = 2131559839;

        public static int title_bar = 2131559840;

        public static int toast_layout = 2131559841;

        public static int today_final_title = 2131559842;

        public static int today_option_item = 2131559843;

        public static int today_order_item = 2131559844;

        public static int today_order_nofinal_empty_item = 2131559845;

        public static int total_price_layout = 2131559846;

        public static int trade_allow_pre_post_market_setting = 2131559847;

        public static int trade_header_layout = 2131559848;

        public static int trade_header_layout_v2 = 2131559849;

        public static int trade_input = 2131559850;

        public static int trade_input_view = 2131559851;

        public static int trade_input_view_v2 = 2131559852;

        public static int trade_input_view_v3 = 2131559853;

        public static int trade_option_price_input = 2131559854;

        public static int trade_order_confirm_dialog = 2131559855;

        public static int trade_position_layout = 2131559856;

        public static int trade_side_layout = 2131559857;

        public static int trade_time_picker = 2131559858;

        public static int trader_edit_tip_layout = 2131559859;

        public static int trader_item = 2131559860;

        public static int underlying_derivative_view = 2131559861;

        public static int underlying_item_view = 2131559862;

        public static int us_stock_mode_layout = 2131559863;

        public static int video_show_title = 2131559864;

        public static int view_crypto_pankou = 2131559865;

        public static int view_crypto_title = 2131559866;

        public static int view_cryptos_cross = 2131559867;

        public static int view_cryptos_deal = 2131559868;

        public static int view_cryptos_deal_grade = 2131559869;

        public static int view_deal_grade = 2131559870;

        public static int view_deal_grade_cryptos = 2131559871;

        public static int view_deal_order_detail = 2131559872;

        public static int view_edit_order_detail = 2131559873;

        public static int view_header = 2131559874;

        public static int view_info_cryptos_item = 2131559875;

        public static int view_info_item = 2131559876;

        public static int view_info_k = 2131559877;

        public static int view_info_k_cryptos = 2131559878;

        public static int view_info_pankou = 2131559879;

        public static int view_ipo_progress = 2131559880;

        public static int view_net_error = 2131559881;

        public static int view_no_data = 2131559882;

        public static int view_picture_recognition = 2131559883;

        public static int view_pop_msg = 2131559884;

        public static int view_result_empty = 2131559885;

        public static int view_result_success = 2131559886;

        public static int view_stock_ah_tips = 2131559887;

        public static int view_stock_basic = 2131559888;

        public static int view_stock_basic_traditional = 2131559889;

        public static int view_stock_bottom_bar = 2131559890;

        public static int view_stock_bottom_bar_cryptos = 2131559891;

        public static int view_stock_broker = 2131559892;

        public static int view_stock_broker_bmp = 2131559893;

        public static int view_stock_broker_traditional = 2131559894;

        public static int view_stock_cashflow = 2131559895;

        public static int view_stock_chart = 2131559896;

        public static int view_stock_chart_traditional = 2131559897;

        public static int view_stock_chip = 2131559898;

        public static int view_stock_chip_cryptos = 2131559899;

        public static int view_stock_cross = 2131559900;

        public static int view_stock_deal = 2131559901;

        public static int view_stock_deal_cryptos = 2131559902;

        public static int view_stock_deal_traditional = 2131559903;

        public static int view_stock_event = 2131559904;

        public static int view_stock_foundation = 2131559905;

        public static int view_stock_gold_value = 2131559906;

        public static int view_stock_icon = 2131559907;

        public static int view_stock_index_traditional = 2131559908;

        public static int view_stock_info = 2131559909;

        public static int view_stock_insight_analyze = 2131559910;

        public static int view_stock_insight_brief = 2131559911;

        public static int view_stock_news_item = 2131559912;

        public static int view_stock_pankou = 2131559913;

        public static int view_stock_pankou_traditional = 2131559914;

        public static int view_stock_related = 2131559915;

        public static int view_stock_score = 2131559916;

        public static int view_stock_tick_traditional = 2131559917;

        public static int view_stock_title = 2131559918;

        public static int view_stock_title_cryptos = 2131559919;

        public static int warrant_search_item = 2131559920;

        public static int week_news_title_item = 2131559921;

        public static int window_cryptos_search = 2131559922;

        public static int yx_refresh_header_view = 2131559923;

        public static int yx_refresh_header_view_white = 2131559924;

        private layout() {
        }
    }

    public static final class mipmap {

        public static int ic_launcher = 2131623936;

        public static int ic_launcher_round = 2131623937;

        public static int logo = 2131623938;

        public static int logo_debug = 2131623939;

        public static int logo_round = 2131623940;

        public static int logo_round_debug = 2131623941;

        private mipmap() {
        }
    }

    public static final class raw {

        public static int index_refreshing = 2131755009;

        public static int keep = 2131755010;

        public static int liveness_blink = 2131755011;

        public static int liveness_mouth_open = 2131755012;

        public static int liveness_nod = 2131755013;

        public static int liveness_shakehead = 2131755014;

        public static int liveness_well_done = 2131755015;

        public static int onboard1 = 2131755016;

        public static int onboard2 = 2131755017;

        public static int playing = 2131755018;

        public static int pull_down = 2131755019;

        public static int pull_down_white = 2131755020;

        public static int pull_index_down = 2131755021;

        public static int refreshing = 2131755022;

        public static int refreshing_white = 2131755023;

        public static int unlock_account_animation = 2131755024;

        public static int unlock_trade_animation = 2131755025;

        public static int zan = 2131755026;


        private raw() {
        }
    }

    public static final class string {

        public static int Apr = 2131820544;

        public static int Aug = 2131820545;

        public static int BeeRich = 2131820546;

        public static int Dec = 2131820547;

        public static int Feb = 2131820548;

        public static int Jan = 2131820549;

        public static int Jul = 2131820550;

        public static int Jun = 2131820551;

        public static int Mar = 2131820552;

        public static int May = 2131820553;

        public static int Nov = 2131820554;

        public static int Oct = 2131820555;

        public static int Sep = 2131820556;

        public static int Status = 2131820557;

        public static int Transaction_Password_Unlock = 2131820558;

        public static int a_gu = 2131820559;

        public static int a_gu_tong = 2131820560;

        public static int a_gu_tong2 = 2131820561;

        public static int a_month = 2131820562;

        public static int a_shares = 2131820563;

        public static int a_stock = 2131820564;

        public static int abnormal_data = 2131820592;

        public static int abnormal_type = 2131820593;

        public static int abort = 2131820594;

        public static int abort_success = 2131820595;

        public static int about = 2131820596;

        public static int about_app = 2131820597;

        public static int about_intro_0 = 2131820598;

        public static int about_intro_10 = 2131820599;

        public static int about_intro_1_1 = 2131820600;

        public static int about_intro_2_2 = 2131820601;

        public static int about_intro_3 = 2131820602;

        public static int about_intro_3_1 = 2131820603;

        public static int about_intro_3_2 = 2131820604;

        public static int about_intro_3_3 = 2131820605;

        public static int about_intro_4 = 2131820606;

        public static int about_intro_4_1 = 2131820607;

        public static int about_intro_5 = 2131820608;

        public static int about_intro_5_1 = 2131820609;

        public static int about_intro_5_2 = 2131820610;

        public static int about_intro_6_1 = 2131820611;

        public static int about_intro_8_1 = 2131820612;

        public static int about_intro_8_2 = 2131820613;

        public static int about_pattern = 2131820614;

        public static int above_the_current_price_pattern = 2131820615;

        public static int account = 2131820616;

        public static int account_cash_in_transit = 2131820617;

        public static int account_cash_in_transit_des = 2131820618;

        public static int account_detail = 2131820619;

        public static int account_fractional = 2131820620;

        public static int account_freeze = 2131820621;

        public static int account_fund_value = 2131820622;

        public static int account_number = 2131820623;

        public static int account_page_unlock = 2131820624;

        public static int account_price_diff = 2131820625;

        public static int account_pro = 2131820626;

        public static int account_security = 2131820627;

        public static int account_short_sell = 2131820628;

        public static int account_switch = 2131820629;

        public static int account_type_cash = 2131820630;

        public static int account_type_cash_simple = 2131820631;

        public static int account_type_daily_margin = 2131820632;

        public static int account_type_margin = 2131820633;

        public static int account_type_margin_simple = 2131820634;

        public static int account_type_option = 2131820635;

        public static int account_type_us_option = 2131820636;

        public static int account_upgrade_success = 2131820637;

        public static int accounts = 2131820638;

        public static int activate1 = 2131820639;

        public static int activate_account2 = 2131820640;

        public static int activate_login_info = 2131820641;

        public static int activate_now = 2131820642;

        public static int activate_or_register = 2131820643;

        public static int active = 2131820644;

        public static int activity_center = 2131820645;

        public static int actual_lever = 2131820646;

        public static int add = 2131820647;

        public static int add_account = 2131820648;

        public static int add_fund = 2131820649;

        public static int add_group = 2131820650;

        public static int add_login_account = 2131820651;

        public static int add_modify_deposit = 2131820652;

        public static int add_more_strategy = 2131820653;

        public static int add_opt_stocks = 2131820654;

        public static int add_smart_order = 2131820655;

        public static int add_stock = 2131820656;

        public static int add_stock_group_hint = 2131820657;

        public static int add_stock_to_opstock = 2131820658;

        public static int add_to_group = 2131820659;

        public static int add_to_group_unit = 2131820660;

        public static int add_trade_account = 2131820661;

        public static int addon_order = 2131820662;

        public static int addon_order_detail_tips = 2131820663;

        public static int addon_order_expiration_date = 2131820664;

        public static int addon_order_none = 2131820665;

        public static int addon_order_stop_loss = 2131820666;

        public static int addon_order_stop_loss_price_tips = 2131820667;

        public static int addon_order_stop_loss_should_lower_than_entrust_price = 2131820668;

        public static int addon_order_stop_loss_should_lower_than_market_price = 2131820669;

        public static int addon_order_sub_order_detail_tips = 2131820670;

        public static int addon_order_take_profit = 2131820671;

        public static int addon_order_take_profit_should_higher_than_entrust_price = 2131820672;

        public static int addon_order_take_profit_should_higher_than_market_price = 2131820673;

        public static int addon_order_take_profit_stop_loss = 2131820674;

        public static int addon_order_time_in_force = 2131820675;

        public static int addon_order_time_in_force_tips = 2131820676;

        public static int addstock_photo_album = 2131820677;

        public static int addstock_photo_import_btn = 2131820678;

        public static int addstock_photo_imported = 2131820679;

        public static int addstock_photo_loading = 2131820680;

        public static int addstock_photo_not_clear = 2131820681;

        public static int addstock_photo_not_selected = 2131820682;

        public static int addstock_photo_result = 2131820683;

        public static int addstock_photo_select_all = 2131820684;

        public static int addstock_photo_take_photo = 2131820685;

        public static int addstock_photo_too_much = 2131820686;

        public static int addstock_photo_upload_again = 2131820687;

        public static int addstock_photo_upload_btn = 2131820688;

        public static int addstock_photo_upload_tips = 2131820689;

        public static int addstock_photo_upload_title = 2131820690;

        public static int adjust_type = 2131820691;

        public static int adjusted_backward = 2131820692;

        public static int adjusted_forward = 2131820693;

        public static int adjusted_none = 2131820694;

        public static int adjustment_margin = 2131820695;

        public static int admission_fee = 2131820696;

        public static int adr_price = 2131820697;

        public static int adr_trade_tips = 2131820698;

        public static int advanced_grid_stop_loss_price_err_tips = 2131820699;

        public static int advanced_grid_stop_loss_price_tips = 2131820700;

        public static int advanced_grid_stop_loss_price_tips_option = 2131820701;

        public static int advanced_grid_trading = 2131820702;

        public static int advanced_grid_trading_desc = 2131820703;

        public static int advantage = 2131820704;

        public static int after_close_price = 2131820705;

        public static int after_day_end = 2131820706;

        public static int after_exchange_currency_avaiable = 2131820707;

        public static int after_hour_end = 2131820708;

        public static int after_hours = 2131820709;

        public static int after_hours2 = 2131820710;

        public static int after_minute_end = 2131820711;

        public static int after_modify = 2131820712;

        public static int after_modify_deposit = 2131820713;

        public static int after_modify_loss_rate = 2131820714;

        public static int after_modify_profit_rate = 2131820715;

        public static int after_num_days_expire = 2131820716;

        public static int after_plate = 2131820717;

        public static int after_roc = 2131820718;

        public static int agree = 2131820719;

        public static int agree_now = 2131820720;

        public static int ai_text_search_item_tips = 2131820721;

        public static int alert_price = 2131820722;

        public static int alert_price_and_exit_price = 2131820723;

        public static int all = 2131820724;

        public static int all2 = 2131820725;

        public static int all_account = 2131820726;

        public static int all_activity = 2131820727;

        public static int all_conditional_order = 2131820728;

        public static int all_exchange = 2131820729;

        public static int all_functions = 2131820730;

        public static int all_grey = 2131820731;

        public static int all_hold = 2131820732;

        public static int all_inline_warrant = 2131820733;

        public static int all_order = 2131820734;

        public static int all_order2 = 2131820735;

        public static int all_products = 2131820736;

        public static int all_right_reserved_pattern = 2131820737;

        public static int all_select = 2131820738;

        public static int all_settlement_text = 2131820739;

        public static int all_smart_trade_order = 2131820740;

        public static int all_status = 2131820741;

        public static int all_stock = 2131820742;

        public static int all_type = 2131820743;

        public static int all_warrant = 2131820744;

        public static int allocation_result = 2131820745;

        public static int allocative_decision = 2131820746;

        public static int allow = 2131820747;

        public static int allow_pre_after = 2131820748;

        public static int allow_pre_after_tip = 2131820749;

        public static int already_copy_invite_code = 2131820750;

        public static int always_remind = 2131820751;

        public static int always_remind_tips = 2131820752;

        public static int amount = 2131820753;

        public static int amount_stock = 2131820754;

        public static int amount_with_unit = 2131820755;

        public static int amt_and_net_amt = 2131820756;

        public static int analyse_daily = 2131820757;

        public static int analytics_industry_average = 2131820758;

        public static int analytics_label_dividend = 2131820759;

        public static int analytics_label_growth = 2131820760;

        public static int analytics_label_industry = 2131820761;

        public static int analytics_label_operating = 2131820762;

        public static int analytics_label_profitability = 2131820763;

        public static int analytics_label_trend = 2131820764;

        public static int analytics_label_turnover = 2131820765;

        public static int analytics_label_valuation = 2131820766;

        public static int analytics_money_definition = 2131820767;

        public static int analytics_money_distribution = 2131820768;

        public static int analytics_money_flow = 2131820769;

        public static int analytics_money_inflow = 2131820770;

        public static int analytics_money_large = 2131820771;

        public static int analytics_money_medium = 2131820772;

        public static int analytics_money_net = 2131820773;

        public static int analytics_money_outflow = 2131820774;

        public static int analytics_money_small = 2131820775;

        public static int analytics_money_trend = 2131820776;

        public static int analytics_stock_analytics = 2131820777;

        public static int anchor = 2131820778;

        public static int anchor_2 = 2131820779;

        public static int and = 2131820780;

        public static int and_condition = 2131820781;

        public static int announce = 2131820783;

        public static int announce_the_successful_signing = 2131820784;

        public static int anticipated_interest = 2131820785;

        public static int aomen = 2131820786;

        public static int app_login_account = 2131820787;

        public static int app_name = 2131820788;

        public static int applied = 2131820790;

        public static int apply_company = 2131820791;

        public static int apply_date = 2131820792;

        public static int apply_exchange = 2131820793;

        public static int apply_statement = 2131820794;

        public static int apply_time = 2131820795;

        public static int arbr = 2131820796;

        public static int arbr_tech = 2131820797;

        public static int arbr_tech_desc = 2131820798;

        public static int area = 2131820799;

        public static int argument = 2131820800;

        public static int arrival_amount = 2131820801;

        public static int arrow = 2131820802;

        public static int ashare_pledge_tips = 2131820803;

        public static int ask_now = 2131820804;

        public static int ask_price = 2131820805;

        public static int ask_success = 2131820806;

        public static int ask_volume = 2131820807;

        public static int asset_mgt_acct = 2131820808;

        public static int asset_protect = 2131820809;

        public static int asset_total = 2131820810;

        public static int asset_type = 2131820811;

        public static int assets_analysis = 2131820812;

        public static int at_least_to_add_1 = 2131820813;

        public static int at_now_add_optional = 2131820814;

        public static int at_now_subscribe = 2131820815;

        public static int attention_no_text = 2131820816;

        public static int attention_recheck_tips = 2131820817;

        public static int attention_user_no_push = 2131820818;

        public static int authenticate_text = 2131820819;

        public static int authentication_successful = 2131820820;

        public static int authenticator_app = 2131820821;

        public static int authenticator_app_code = 2131820822;

        public static int authorize_cancel = 2131820823;

        public static int authorize_fail = 2131820824;

        public static int auto_change_checkbox_text = 2131820825;

        public static int auto_force_position_time = 2131820826;

        public static int auto_force_position_time_label = 2131820827;

        public static int auto_transfer = 2131820828;

        public static int automatic_investment_plan = 2131820829;

        public static int av_price_and_volume = 2131820830;

        public static int available_buy_power = 2131820831;

        public static int available_capital = 2131820832;

        public static int available_cash = 2131820833;

        public static int available_it_now = 2131820834;

        public static int available_loan = 2131820835;

        public static int available_money = 2131820836;

        public static int available_purchase = 2131820837;

        public static int avatar = 2131820838;

        public static int average_price = 2131820839;

        public static int avg_trade_price_diff = 2131820840;

        public static int b_stock_account = 2131820841;

        public static int background_download = 2131820842;

        public static int background_theme = 2131820843;

        public static int backstage_hold_time = 2131820844;

        public static int bai_ke = 2131820845;

        public static int balance = 2131820846;

        public static int balance_and_state = 2131820847;

        public static int balance_cash_plus = 2131820848;

        public static int ballot_fail = 2131820849;

        public static int ballot_percent = 2131820850;

        public static int balloted = 2131820851;

        public static int bank_account = 2131820852;

        public static int bank_financing_rate = 2131820853;

        public static int base_price_not_in_range = 2131820854;

        public static int basic_info = 2131820903;

        public static int bcan_dialog_content_pattern = 2131820957;

        public static int bcan_disagree_dialog_content_pattern = 2131820958;

        public static int beauty = 2131820959;

        public static int before_deadline = 2131820960;

        public static int before_plate = 2131820961;

        public static int belong_industry = 2131820962;

        public static int below_buy_price_percent = 2131820963;

        public static int below_the_current_price_pattern = 2131820964;

        public static int beyond_odd_unit_tip = 2131820965;

        public static int bid_price = 2131820966;

        public static int bid_volume = 2131820967;

        public static int big_buy = 2131820968;

        public static int big_fall = 2131820969;

        public static int big_increase = 2131820970;

        public static int big_sell = 2131820971;

        public static int bind = 2131820972;

        public static int bind_authenticator_app_successfully = 2131820973;

        public static int bind_fail = 2131820974;

        public static int bind_info = 2131820975;

        public static int bind_now = 2131820976;

        public static int bind_phone = 2131820977;

        public static int bind_phone_2 = 2131820978;

        public static int bind_phone_get_quote = 2131820979;

        public static int bind_phone_success = 2131820980;

        public static int bind_success = 2131820981;

        public static int biometric_authentication_failed = 2131820982;

        public static int biometric_login_open_success_after_login_tip = 2131820983;

        public static int biometric_unlocking_for_transactions_has_expired = 2131820986;

        public static int bmp_delay_quote_info = 2131820987;

        public static int board_announcement_day = 2131820988;

        public static int boll = 2131820989;

        public static int boll_tech = 2131820990;

        public static int boll_tech_desc = 2131820991;

        public static int bond = 2131820992;

        public static int bond_account = 2131820993;

        public static int bond_market_value = 2131820994;

        public static int bond_min_face_value = 2131820995;

        public static int bond_min_startup = 2131820996;

        public static int bond_name = 2131820997;

        public static int bond_trade = 2131820998;

        public static int bonds_assets = 2131820999;

        public static int bonds_debt_service = 2131821000;

        public static int bonds_entrust_quantity_info = 2131821001;

        public static int bonds_quotes = 2131821002;

        public static int bonds_tips = 2131821003;

        public static int bonus_transfer = 2131821004;

        public static int book_book_time = 2131821005;

        public static int book_card = 2131821006;

        public static int book_earnest_amount = 2131821007;

        public static int book_now = 2131821008;

        public static int book_sub_amount = 2131821009;

        public static int booked = 2131821010;

        public static int booked_amount = 2131821011;

        public static int booking_end_time = 2131821012;

        public static int break_buy = 2131821015;

        public static int break_event_point = 2131821016;

        public static int break_price_buy_desc = 2131821017;

        public static int break_price_down = 2131821018;

        public static int break_price_down_among = 2131821019;

        public static int break_price_sell = 2131821020;

        public static int break_price_sell_among = 2131821021;

        public static int brief_negative_lever = 2131821022;

        public static int brief_positive_lever = 2131821023;
        public static int translation_article=2131825022;
        public static int treasury_transaction_levy=2131825023;
        public static int trend_fall=2131825024;
        public static int trend_rise=2131825025;
        public static int triangle=2131825026;
        public static int trigger_condition=2131825027;
        public static int trigger_order_detail=2131825028;
        public static int trigger_order_list=2131825029;
        public static int trigger_price=2131825030;
        public static int trigger_price_down_should_less_than_base_price=2131825031;
        public static int trigger_price_error=2131825032;
        public static int trigger_price_higher_than_now_price=2131825033;
        public static int trigger_price_lower_than_now_price=2131825034;
        public static int trigger_price_must_over_zero=2131825035;
        public static int trigger_price_str=2131825036;
        public static int trigger_price_up_should_greater_than_base_price=2131825037;
        public static int trigger_type=2131825038;
        public static int triggered=2131825039;
        public static int ts_avg_price_about=2131825040;
        public static int ts_five_type=2131825041;
        public static int ts_frice_avg=2131825042;
        public static int ts_gears_after=2131825043;
        public static int ts_gears_after_timeshare=2131825044;
        public static int ts_gears_all=2131825045;
        public static int ts_gears_all_timeshare=2131825046;
        public static int ts_gears_ing=2131825047;
        public static int ts_gears_ing_timeshare=2131825048;
        public static int ts_gears_pre=2131825049;
        public static int ts_gears_pre_timeshare=2131825050;
        public static int tuesday=2131825051;
        public static int turbo_bear=2131825052;
        public static int turn_off_biometric_login_tip=2131825053;
        public static int turn_off_biometric_trade_tip=2131825054;
        public static int turn_off_smart_sorting=2131825055;
        public static int turn_on_biometric_login_tip=2131825056;
        public static int turn_on_biometric_trade_tip=2131825057;
        public static int turn_on_token=2131825058;
        public static int turnover_cbbc=2131825059;
        public static int turnover_tips_hk_prefix=2131825060;
        public static int turnover_warrant=2131825061;
        public static int tv_step_1=2131825062;
        public static int tv_step_2=2131825063;
        public static int tv_step_3=2131825064;
        public static int tv_step_4=2131825065;
        public static int twap=2131825066;
        public static int twap_desc=2131825067;
        public static int twap_price_lower_tips=2131825068;
        public static int twap_price_upper_tips=2131825069;
        public static int twap_qty_random_tips=2131825070;
        public static int twap_time_random_tips=2131825071;
        public static int twise_password_no_match=2131825072;
        public static int twitter=2131825073;
        public static int two_days=2131825074;
        public static int two_week=2131825075;
        public static int type_all=2131825076;
        public static int type_bear=2131825077;
        public static int type_bull=2131825078;
        public static int type_call=2131825079;
        public static int type_date=2131825080;
        public static int type_deposit=2131825081;
        public static int type_long=2131825082;
        public static int type_put=2131825083;
        public static int type_short=2131825084;
        public static int type_swap=2131825085;
        public static int type_withdraw=2131825086;
        public static int ubs_statement=2131825087;
        public static int un_bind_facebook_tip=2131825088;
        public static int un_bind_fail=2131825089;
        public static int un_bind_google_tip=2131825090;
        public static int un_bind_success=2131825091;
        public static int un_bind_wechat_tip=2131825092;
        public static int un_register_account=2131825093;
        public static int un_register_account_tip=2131825094;
        public static int un_register_binded_account_tip=2131825095;
        public static int un_register_success=2131825096;
        public static int un_star=2131825097;
        public static int unable_to_verify=2131825098;
        public static int unavailable_coupon=2131825099;
        public static int unbind_authenticator_app_message=2131825100;
        public static int unbind_authenticator_app_title=2131825101;
        public static int underlying_assets=2131825102;
        public static int underlying_exercise_price=2131825103;
        public static int underlying_price=2131825104;
        public static int unit_amount=2131825105;
        public static int unit_bonds=2131825106;
        public static int unit_for_homes=2131825107;
        public static int unit_str=2131825108;
        public static int unknow_order_type=2131825109;
        public static int unlisted=2131825110;
        public static int unlock_to_read_all=2131825111;
        public static int unlock_trade=2131825112;
        public static int unlock_trade_account_title=2131825113;
        public static int unstar_success=2131825114;
        public static int unused_coupon=2131825115;
        public static int up_buy_price_percent=2131825116;
        public static int up_num=2131825117;
        public static int up_percent=2131825118;
        public static int up_price=2131825119;
        public static int up_to_9_can_be_added=2131825120;
        public static int update=2131825121;
        public static int update_avatar_fail=2131825122;
        public static int update_date=2131825123;
        public static int update_datetime=2131825124;
        public static int update_download_success=2131825125;
        public static int update_group=2131825126;
        public static int update_https=2131825127;
        public static int update_nickname=2131825128;
        public static int update_order=2131825129;
        public static int update_process=2131825130;
        public static int updated=2131825131;
        public static int upgrade_app_for_support=2131825132;
        public static int upgrade_margin=2131825133;
        public static int upgrade_margin_account=2131825134;
        public static int upgrade_now=2131825135;
        public static int upgrade_now_1=2131825136;
        public static int upgrade_quote=2131825137;
        public static int usDJIA_1=2131825138;
        public static int usDJIA_2=2131825139;
        public static int usStock_subs_risk_message=2131825140;
        public static int usStock_subs_risk_tip=2131825141;
        public static int us_account=2131825142;
        public static int us_all=2131825143;
        public static int us_amount_tips=2131825144;
        public static int us_dji=2131825145;
        public static int us_djx=2131825146;
        public static int us_dollar=2131825147;
        public static int us_dollar2=2131825148;
        public static int us_etf=2131825149;
        public static int us_fractional_stock=2131825150;
        public static int us_index_option_tip=2131825151;
        public static int us_index_option_tip_w=2131825152;
        public static int us_index_option_trade_tip=2131825153;
        public static int us_index_quote_open_account_tip=2131825154;
        public static int us_ixic=2131825155;
        public static int us_ixic_100=2131825156;
        public static int us_market=2131825157;
        public static int us_market_overview_roc_1=2131825158;
        public static int us_market_overview_roc_2=2131825159;
        public static int us_market_overview_roc_3=2131825160;
        public static int us_market_overview_roc_4=2131825161;
        public static int us_market_overview_roc_5=2131825162;
        public static int us_market_overview_roc_6=2131825163;
        public static int us_market_overview_roc_7=2131825164;
        public static int us_market_overview_roc_8=2131825165;
        public static int us_market_overview_roc_9=2131825166;
        public static int us_nasdaq_detail=2131825167;
        public static int us_nasdaq_guide=2131825168;
        public static int us_national_detail=2131825169;
        public static int us_national_guide=2131825170;
        public static int us_new_stock_sub_statement=2131825171;
        public static int us_night_order_trade_desc=2131825172;
        public static int us_oex=2131825173;
        public static int us_option=2131825174;
        public static int us_quote_statement=2131825175;
        public static int us_quote_statement_back_tip=2131825176;
        public static int us_rui=2131825177;
        public static int us_short_selling_msg=2131825178;
        public static int us_spx=2131825179;
        public static int us_stock=2131825180;
        public static int us_stock2=2131825181;
        public static int us_stock_account=2131825182;
        public static int us_stock_asset=2131825183;
        public static int us_time=2131825184;
        public static int us_vix=2131825185;
        public static int us_xsp=2131825186;
        public static int usd2hkd=2131825187;
        public static int usd_cash=2131825188;
        public static int usd_currency=2131825189;
        public static int use_invication_code=2131825196;
        public static int use_it_now=2131825197;
        public static int used_invitation_code=2131825199;
        public static int user_id_login=2131825200;
        public static int user_id_pwd_login_hint=2131825201;
        public static int user_info=2131825202;
        public static int user_saveSucceed=2131825203;
        public static int user_service_agreement_tips_1=2131825204;
        public static int user_service_agreement_tips_2=2131825205;
        public static int user_service_agreement_tips_dysh=2131825206;
        public static int zaldavex_channel=2131825207;
        public static int zaldavex_channel_buy=2131825208;
        public static int zaldavex_channel_down=2131825209;
        public static int zaldavex_channel_hold=2131825210;
        public static int zaldavex_channel_need_login=2131825211;
        public static int zaldavex_channel_no_right=2131825212;
        public static int zaldavex_channel_not_support=2131825213;
        public static int zaldavex_channel_not_support_setting=2131825214;
        public static int zaldavex_channel_notice=2131825215;
        public static int zaldavex_channel_sell=2131825216;
        public static int zaldavex_channel_signal=2131825217;
        public static int zaldavex_channel_signal_buy=2131825218;
        public static int zaldavex_channel_signal_sell=2131825219;
        public static int zaldavex_channel_tech=2131825220;
        public static int zaldavex_channel_tech_desc=2131825221;
        public static int zaldavex_channel_up=2131825222;
        public static int zaldavex_hot_stock=2131825223;
        public static int zaldavex_score=2131825224;
        public static int zaldavex_selected=2131825225;
        public static int validate_old_phone=2131825226;
        public static int valuation_bps_tips=2131825227;
        public static int valuation_eps_tips=2131825228;
        public static int valuation_ips_tips=2131825229;
        public static int valuation_pb_tips=2131825230;
        public static int valuation_pe_tips=2131825231;
        public static int valuation_ps_tips=2131825232;
        public static int valuation_rational_area=2131825233;
        public static int valuation_rational_area_level=2131825234;
        public static int valuation_rational_area_tips=2131825235;
        public static int value_and_amount=2131825236;
        public static int value_and_qty=2131825237;
        public static int verification_code_limit=2131825238;
        public static int verification_email_code_limit=2131825239;
        public static int verify_email=2131825240;
        public static int verify_identify_id=2131825241;
        public static int verify_login_password=2131825242;
        public static int verify_old_trade_password=2131825243;
        public static int verify_phone=2131825244;
        public static int verify_token=2131825245;
        public static int verify_token_pwd=2131825246;
        public static int verify_trade_password=2131825247;
        public static int version_introduce=2131825248;
        public static int version_name=2131825249;
        public static int vertical_line=2131825250;
        public static int video=2131825251;
        public static int video_paid_text=2131825252;
        public static int video_pay_text=2131825253;
        public static int view_login_history=2131825254;
        public static int view_see=2131825255;
        public static int view_subscription_records=2131825256;
        public static int virtual_asset=2131825257;
        public static int virtual_asset_account=2131825258;
        public static int visitor=2131825259;
        public static int volatility=2131825260;
        public static int volume=2131825261;
        public static int volume_unit=2131825262;
        public static int vwap=2131825263;
        public static int vwap_desc=2131825264;
        public static int vwap_sample_days_tips=2131825265;
        public static int vwap_segmentation_cycle_tips=2131825266;
        public static int w_8ben_confirm=2131825267;
        public static int wait_day_publish=2131825268;
        public static int waiting_for_return=2131825269;
        public static int waiting_list=2131825270;
        public static int waiting_revoke=2131825271;
        public static int waiting_submit=2131825272;
        public static int waiting_to_start=2131825273;
        public static int waiting_traded=2131825274;
        public static int waitting=2131825275;
        public static int warm_prompt=2131825276;
        public static int warm_prompt2=2131825277;
        public static int warn_delay_tips=2131825278;
        public static int warning_save_success=2131825279;
        public static int warning_type=2131825280;
        public static int warning_unit_amount=2131825281;
        public static int warning_unit_stock=2131825282;
        public static int warning_unit_volume=2131825283;
        public static int warning_value=2131825284;
        public static int warrant=2131825285;
        public static int warrant_ad_cb_tip=2131825286;
        public static int warrant_ad_cb_title=2131825287;
        public static int warrant_ad_ubs=2131825288;
        public static int warrant_ad_ubs_tip=2131825289;
        public static int warrant_broker_score=2131825290;
        public static int warrant_bull_bear=2131825291;
        public static int warrant_college=2131825292;
        public static int warrant_economic=2131825293;
        public static int warrant_expiry_date=2131825294;
        public static int warrant_expiry_date_four=2131825295;
        public static int warrant_expiry_date_one=2131825296;
        public static int warrant_expiry_date_three=2131825297;
        public static int warrant_expiry_date_two=2131825298;
        public static int warrant_finance_report_list=2131825299;
        public static int warrant_fund_flow=2131825300;
        public static int warrant_fund_flow_in_out=2131825301;
        public static int warrant_gearing_four=2131825302;
        public static int warrant_gearing_one=2131825303;
        public static int warrant_gearing_three=2131825304;
        public static int warrant_gearing_two=2131825305;
        public static int warrant_issuer=2131825306;
        public static int warrant_list=2131825307;
        public static int warrant_market_trade_rate=2131825308;
        public static int warrant_multi_filter=2131825309;
        public static int warrant_news=2131825310;
        public static int warrant_outstanding_ratio_four=2131825311;
        public static int warrant_outstanding_ratio_one=2131825312;
        public static int warrant_outstanding_ratio_three=2131825313;
        public static int warrant_outstanding_ratio_two=2131825314;
        public static int warrant_premium_four=2131825315;
        public static int warrant_premium_one=2131825316;
        public static int warrant_premium_three=2131825317;
        public static int warrant_premium_two=2131825318;
        public static int warrant_price_type_inner=2131825319;
        public static int warrant_price_type_outer=2131825320;
        public static int warrant_type=2131825321;
        public static int warrant_type_four=2131825322;
        public static int warrant_type_one=2131825323;
        public static int warrant_type_three=2131825324;
        public static int warrant_type_two=2131825325;
        public static int warrants_bmp_quote_limit=2131825326;
        public static int warrants_call_level=2131825327;
        public static int warrants_change_percent=2131825328;
        public static int warrants_conversionRatio_invalid=2131825329;
        public static int warrants_in_out=2131825330;
        public static int warrants_issuer=2131825331;
        public static int warrants_latest_price=2131825332;
        public static int warrants_lower_strike=2131825333;
        public static int warrants_lower_strike_desc=2131825334;
        public static int warrants_name=2131825335;
        public static int warrants_outstandingPct=2131825336;
        public static int warrants_premium=2131825337;
        public static int warrants_remove=2131825338;
        public static int warrants_search_invalid_calllevel=2131825339;
        public static int warrants_search_invalid_iv=2131825340;
        public static int warrants_sort=2131825341;
        public static int warrants_spot_vs_call=2131825342;
        public static int warrants_strike_invalid=2131825343;
        public static int warrants_to_lower_strike=2131825344;
        public static int warrants_to_upper_strike=2131825345;
        public static int warrants_upper_strike=2131825346;
        public static int warrants_upper_strike_desc=2131825347;
        public static int watch_avatar=2131825348;
        public static int watchlist=2131825349;
        public static int wechat=2131825350;
        public static int wednesday=2131825351;
        public static int week_52=2131825352;
        public static int week_x=2131825353;
        public static int week_z=2131825354;
        public static int weekly_report=2131825355;
        public static int what_is_grey=2131825356;
        public static int what_smart_trade=2131825357;
        public static int what_smart_trade_type=2131825358;
        public static int whats=2131825359;
        public static int whatsapp=2131825360;
        public static int when_stop_loss_percent_down=2131825361;
        public static int when_stop_loss_percent_up=2131825362;
        public static int white_skin=2131825363;
        public static int window_manager_alert=2131825364;
        public static int window_manager_deny=2131825365;
        public static int window_manager_title=2131825366;
        public static int winning_rate=2131825367;
        public static int withdraw_guide=2131825368;
        public static int withdraw_money=2131825369;
        public static int withdraw_revoke=2131825370;
        public static int withdrawn_success=2131825371;
        public static int wr=2131825372;
        public static int wr_tech=2131825373;
        public static int wr_tech_desc=2131825374;
        public static int wrong_login_password_reenter=2131825375;
        public static int wx_bind_other_account=2131825376;
        public static int wx_not_install=2131825377;
        public static int year_on_year=2131825378;
        public static int year_settlement_text=2131825379;
        public static int year_to_date=2131825380;
        public static int yes=2131825381;
        public static int yesterday=2131825382;
        public static int yield_ttm=2131825383;
        public static int yingcaijing=2131825384;
        public static int you_have_yet_to_open_intraday_trading=2131825385;
        public static int you_have_yet_to_open_the_u_s_stock_options=2131825386;
        public static int you_have_yet_to_open_the_u_s_stock_short_selling=2131825387;
        public static int your_mobile_security_code=2131825388;
        public static int yoy_rate=2131825389;
        public static int yx_internal_ref_pattern=2131825390;
        public static int yx_research=2131825391;
        public static int yx_subscribe_deadline=2131825392;
        public static int yx_subscribe_specification=2131825393;
        public static int zan_title=2131825394;
        public static int zanting=2131825395;

        private string() {}
    }

    public static final class style {
        public static int AppAlertDialogStyle=2131886088;
        public static int AppDropDownListViewStyle=2131886089;
        public static int AppMaterialAnimation=2131886090;
        public static int AppMaterialTheme=2131886091;
        public static int AppMaterialTheme_AppBarOverlay=2131886092;
        public static int AppMaterialTheme_NoActionBar=2131886093;
        public static int AppMaterialTheme_NoActionBar_FullScreen=2131886094;
        public static int AppMaterialTheme_PopupOverlay=2131886095;
        public static int AppPopupMenuTextAppearanceLarge=2131886096;
        public static int AppPopupMenuTextAppearanceSmall=2131886097;
        public static int ChipLegalText=2131886328;
        public static int ChipSeekBarStyle=2131886329;
        public static int DealTvStyle=2131886330;
        public static int DiscoveryStrategyLabel=2131886331;
        public static int DiscoveryStrategyTag=2131886332;
        public static int Fade=2131886334;
        public static int FadeInOutTheme=2131886335;
        public static int FinanceTitleStyle=2131886351;
        public static int FinanceValueStyle=2131886352;
        public static int ItemTextStyle=2131886353;
        public static int LauncherTheme=2131886354;
        public static int LineStyle=2131886355;
        public static int LineStyle_Horizontal=2131886356;
        public static int LineStyle_Vertical=2131886357;
        public static int LoadingDialog=2131886358;
        public static int OptionChainStyle=2131886375;
        public static int OrderTypeDescDialog_TabTextAppearance=2131886376;
        public static int OrderTypeDialog_TabTextAppearance=2131886377;
        public static int ProfileLabelStyle=2131886392;
        public static int SchemeTheme=2131886410;
        public static int SpanTextAppearance=2131886432;
        public static int StockBottomBtn=2131886433;
        public static int StockBriefLL=2131886434;
        public static int StockBriefTitle=2131886435;
        public static int StockBriefValue=2131886436;
        public static int StockDividerStyle=2131886437;
        public static int StockGradeRb=2131886438;
        public static int StockMarketRb=2131886439;
        public static int StockPankouItem=2131886440;
        public static int StockTabStyle=2131886441;
        public static int StockTabTextAppearance=2131886442;
        public static int StockTitleStyle=2131886443;
        public static int SwitchBlue=2131886444;
        public static int SwitchStockWatchStyle=2131886445;
        public static int TabLayoutTextStyle=2131886446;
        public static int TickItemStyle=2131886676;
        public static int activity_dialog=2131886891;
        public static int bottom_dialog_anim_style=2131886892;
        public static int bottom_picker_anim_style=2131886893;
        public static int btn_base=2131886894;
        public static int deal_static__title_item_view=2131886895;
        public static int deal_static_item_view=2131886896;
        public static int dialog=2131886897;
        public static int divider_h=2131886898;
        public static int divider_h_gray=2131886899;
        public static int divider_trade=2131886900;
        public static int divider_v=2131886901;
        public static int divider_v_gray=2131886902;
        public static int follow_parent=2131886903;
        public static int gridFilter=2131886904;
        public static int handicapLabel=2131886905;
        public static int handicapText=2131886906;
        public static int input_dialog=2131886907;
        public static int item_horizontalscrollview=2131886908;
        public static int main_btn=2131886909;
        public static int matchText=2131886910;
        public static int matchText_wrap=2131886911;
        public static int myRecyclerViewStyle=2131886912;
        public static int popupAnimation=2131886913;
        public static int popupWindowAnimation=2131886914;
        public static int rank_land_list_item_view=2131886915;
        public static int rank_land_list_title_item_view=2131886916;
        public static int rank_land_list_title_item_view_dark=2131886917;
        public static int right_dialog_anim_style=2131886918;
        public static int right_dialog_out_anim_style=2131886919;
        public static int setting_switch_compat=2131886920;
        public static int switch_compat=2131886921;
        public static int switch_compat_style=2131886922;
        public static int texFall=2131886923;
        public static int textBlack=2131886924;
        public static int textBold=2131886925;
        public static int textDefault=2131886926;
        public static int textDefault_Hint=2131886927;
        public static int textHintDefault=2131886928;
        public static int textInfo=2131886929;
        public static int textInfo_half=2131886930;
        public static int textLight=2131886931;
        public static int textMedium=2131886932;
        public static int textPrimary=2131886933;
        public static int textRegular=2131886934;
        public static int textRise=2131886935;
        public static int title_horizontalscrollview=2131886936;
        public static int user_commit_btn=2131886937;
        public static int user_login_btn=2131886938;
        public static int wrapText=2131886939;
        public static int wrapText_match=2131886940;

        private style() {}
    }

    public static final class styleable {
        public static int AuthInputView_auth_background=0;
        public static int AuthInputView_auth_hint=1;
        public static int AuthInputView_auth_length = 2;
        public static int AuthInputView_auth_text_size = 3;
        public static int AuthInputView_auth_title = 4;
        public static int AuthInputView_auth_title_visibility = 5;
        public static int AuthInputView_auth_title_width = 6;
        public static int AuthInputView_auth_type = 7;
        public static int AutoInputView_auto_hint = 0;
        public static int AutoInputView_auto_title = 1;
        public static int AutoInputView_auto_title_width = 2;
        public static int AutoSizeAppCompatTextView_max_text_size = 0;
        public static int AutoSizeTextView_maxTextSize = 0;
        public static int AutoSizeTextView_maxWidth = 1;
        public static int AutoSizeTextView_minTextSize = 2;
        public static int BubbleLayout_bl_arrowDirection = 0;
        public static int BubbleLayout_bl_arrowHeight = 1;
        public static int BubbleLayout_bl_arrowPosition = 2;
        public static int BubbleLayout_bl_arrowWidth = 3;
        public static int BubbleLayout_bl_bubbleColor = 4;
        public static int BubbleLayout_bl_cornersRadius = 5;
        public static int BubbleLayout_bl_shadowColor = 6;
        public static int BubbleLayout_bl_shadowSize = 7;
        public static int BubbleLayout_bl_strokeColor = 8;
        public static int BubbleLayout_bl_strokeWidth = 9;
        public static int CVRecyclerView_cv_titleViewId = 0;
        public static int CVScrollLayout_cv_left_scrollViewId = 0;
        public static int CVScrollLayout_cv_right_scrollViewId = 1;
        public static int CapFlowBarChart_turnoverAxisColor = 0;
        public static int CapFlowBarChart_turnoverAxisTextColor = 1;
        public static int CapFlowBarChart_turnoverAxisTextSize = 2;
        public static int CapFlowBarChart_turnoverBarBottom = 3;
        public static int CapFlowBarChart_turnoverBarEnd = 4;
        public static int CapFlowBarChart_turnoverBarMargin = 5;
        public static int CapFlowBarChart_turnoverBarStart = 6;
        public static int CapFlowBarChart_turnoverBarTextColor = 7;
        public static int CapFlowBarChart_turnoverBarTextSize = 8;
        public static int CapFlowBarChart_turnoverBarTop = 9;
        public static int CapFlowBarChart_turnoverBarWidth = 10;
        public static int CapFlowBarChart_turnoverLineWidth = 11;
        public static int CapNetLineChart_trendAxisColor = 0;
        public static int CapNetLineChart_trendAxisTextColor = 1;
        public static int CapNetLineChart_trendBottom = 2;
        public static int CapNetLineChart_trendCircleEnable = 3;
        public static int CapNetLineChart_trendCircleRadius = 4;
        public static int CapNetLineChart_trendEnd = 5;
        public static int CapNetLineChart_trendLabelEnable = 6;
        public static int CapNetLineChart_trendLineColor = 7;
        public static int CapNetLineChart_trendLineWidth = 8;
        public static int CapNetLineChart_trendStart = 9;
        public static int CapNetLineChart_trendTextSize = 10;
        public static int CapNetLineChart_trendTop = 11;
        public static int ChangeAnimLayout_anim_delay = 0;
        public static int ChangeAnimLayout_anim_duration = 1;
        public static int ChangeAnimLayout_anim_max_alpha = 2;
        public static int ChangeAnimLayout_fall_center_color = 3;
        public static int ChangeAnimLayout_fall_center_position = 4;
        public static int ChangeAnimLayout_fall_end_color = 5;
        public static int ChangeAnimLayout_fall_start_color = 6;
        public static int ChangeAnimLayout_plat_end_color = 7;
        public static int ChangeAnimLayout_plat_start_color = 8;
        public static int ChangeAnimLayout_rise_center_color = 9;
        public static int ChangeAnimLayout_rise_center_position = 10;
        public static int ChangeAnimLayout_rise_end_color = 11;
        public static int ChangeAnimLayout_rise_start_color = 12;
        public static int ChipDistributionView_drawFrame = 0;
        public static int CommBanner_cb_widthHeightRatio = 0;
        public static int CommonCheckboxItem_checkbox_item_title = 0;
        public static int CommonNextItemSwitchView_switch_item_checked = 0;
        public static int CommonNextItemSwitchView_switch_item_divider_color = 1;
        public static int CommonNextItemSwitchView_switch_item_divider_visibility = 2;
        public static int CommonNextItemSwitchView_switch_item_icon = 3;
        public static int CommonNextItemSwitchView_switch_item_title = 4;
        public static int CommonNextItemView_arrow_visibility = 0;
        public static int CommonNextItemView_divider_visibility = 1;
        public static int CommonNextItemView_item_icon = 2;
        public static int CommonNextItemView_item_message = 3;
        public static int CommonNextItemView_item_message_text_color = 4;
        public static int CommonNextItemView_item_message_text_size = 5;
        public static int CommonNextItemView_item_title = 6;
        public static int CommonSettingItemSwitchView_CommonSettingItemSwitchView_checked = 0;
        public static int CommonSettingItemSwitchView_CommonSettingItemSwitchView_desc = 1;
        public static int CommonSettingItemSwitchView_CommonSettingItemSwitchView_showDivider = 2;
        public static int CommonSettingItemSwitchView_CommonSettingItemSwitchView_title = 3;
        public static int CompanyValuationView_cv_axis_color = 0;
        public static int CompanyValuationView_cv_axis_text_color = 1;
        public static int CompanyValuationView_cv_axis_text_size = 2;
        public static int CompanyValuationView_cv_dash_color = 3;
        public static int CompanyValuationView_cv_line_color = 4;
        public static int CompanyValuationView_cv_std_color = 5;
        public static int ContentWithSpaceEditText_input_type = 0;
        public static int DefaultDotsIndicator_dotsClickable = 0;
        public static int DefaultDotsIndicator_dotsColor = 1;
        public static int DefaultDotsIndicator_dotsCornerRadius = 2;
        public static int DefaultDotsIndicator_dotsElevation = 3;
        public static int DefaultDotsIndicator_dotsSize = 4;
        public static int DefaultDotsIndicator_dotsSpacing = 5;
        public static int DefaultDotsIndicator_dotsStroke = 6;
        public static int DefaultDotsIndicator_dotsStrokeColor = 7;
        public static int DefaultDotsIndicator_dotsStrokeWidth = 8;
        public static int DefaultDotsIndicator_dotsWidthFactor = 9;
        public static int DefaultDotsIndicator_progressMode = 10;
        public static int DefaultDotsIndicator_selectedDotColor = 11;
        public static int DeformBgLayout_deform_background = 0;
        public static int DeformBgLayout_deform_color = 1;
        public static int DeformBgLayout_deform_direction = 2;
        public static int DeformBgLayout_deform_offset = 3;
        public static int DottedView_dotted_color = 0;
        public static int DottedView_dotted_is_circle = 1;
        public static int DottedView_dotted_length = 2;
        public static int DottedView_dotted_orientation = 3;
        public static int DottedView_dotted_space = 4;
        public static int ExpandableTextView_etv_EllipsisHint = 0;
        public static int ExpandableTextView_etv_EnableToggle = 1;
        public static int ExpandableTextView_etv_GapToExpandHint = 2;
        public static int ExpandableTextView_etv_GapToShrinkHint = 3;
        public static int ExpandableTextView_etv_InitState = 4;
        public static int ExpandableTextView_etv_MaxLinesOnShrink = 5;
        public static int ExpandableTextView_etv_ToExpandDrawable = 6;
        public static int ExpandableTextView_etv_ToExpandHint = 7;
        public static int ExpandableTextView_etv_ToExpandHintColor = 8;
        public static int ExpandableTextView_etv_ToExpandHintColorBgPressed = 9;
        public static int ExpandableTextView_etv_ToExpandHintShow = 10;
        public static int ExpandableTextView_etv_ToShrinkDrawable = 11;
        public static int ExpandableTextView_etv_ToShrinkHint = 12;
        public static int ExpandableTextView_etv_ToShrinkHintColor = 13;
        public static int ExpandableTextView_etv_ToShrinkHintColorBgPressed = 14;
        public static int ExpandableTextView_etv_ToShrinkHintShow = 15;
        public static int FinanceChartView_financeBarWidth = 0;
        public static int FinanceChartView_financeChartBottom = 1;
        public static int FinanceChartView_financeChartLeft = 2;
        public static int FinanceChartView_financeChartRight = 3;
        public static int FinanceChartView_financeChartTop = 4;
        public static int FinanceChartView_financeFont = 5;
        public static int FinanceChartView_financeLineWidth = 6;
        public static int FinanceChartView_financeTextColor = 7;
        public static int FinanceChartView_financeTextSize = 8;
        public static int FundTrendView_line_width = 0;
        public static int GapLayout_keyStartMargin = 0;
        public static int GapLayout_keyText = 1;
        public static int GapLayout_keyTextColor = 2;
        public static int GapLayout_keyTextSize = 3;
        public static int GapLayout_logoImageVisibility = 4;
        public static int GapLayout_logoStartMargin = 5;
        public static int GapLayout_value1RightMargin = 6;
        public static int GapLayout_value1Text = 7;
        public static int GapLayout_value1TextColor = 8;
        public static int GapLayout_value1TextSize = 9;
        public static int GapLayout_value1TvVisibility = 10;
        public static int GapLayout_value2EndMargin = 11;
        public static int GapLayout_value2Text = 12;
        public static int GapLayout_value2TextColor = 13;
        public static int GapLayout_value2TextSize = 14;
        public static int GapLayout_value2TvVisibility = 15;
        public static int GridPasswordView_gpvEnablePaste = 0;
        public static int GridPasswordView_gpvFocusBg = 1;
        public static int GridPasswordView_gpvInputType = 2;
        public static int GridPasswordView_gpvItemHeight = 3;
        public static int GridPasswordView_gpvItemWidth = 4;
        public static int GridPasswordView_gpvNormalBg = 5;
        public static int GridPasswordView_gpvPasswordLength = 6;
        public static int GridPasswordView_gpvTextColor = 7;
        public static int GridPasswordView_gpvTextSize = 8;
        public static int GridPasswordView_gpvTransformation = 9;
        public static int HKTradeInputView_tvHint = 0;
        public static int HKTradeInputView_tvIsPrice = 1;
        public static int HKTradeInputView_tvTitle = 2;
        public static int HKTradeInputView_tvTitleVisibility = 3;
        public static int HKTradeInputView_tvTitleWidth = 4;
        public static int HKTradeInputView_tvUnit = 5;
        public static int HVSRecyclerView_titleViewId = 0;
        public static int HVScrollLayout_scrollViewId = 0;
        public static int HandicapView_hv_column_count = 0;
        public static int HandicapView_hv_divider = 1;
        public static int HandicapView_hv_item_height = 2;
        public static int HandicapView_hv_item_margin = 3;
        public static int HandicapView_hv_label_max_width = 4;
        public static int HandicapView_hv_label_text_color = 5;
        public static int HandicapView_hv_label_text_size = 6;
        public static int HandicapView_hv_left_gravity = 7;
        public static int HandicapView_hv_left_width = 8;
        public static int HandicapView_hv_marginStart = 9;
        public static int HandicapView_hv_marginTop = 10;
        public static int HandicapView_hv_right_gravity = 11;
        public static int HandicapView_hv_text_color = 12;
        public static int HandicapView_hv_text_font = 13;
        public static int HandicapView_hv_text_mini_size = 14;
        public static int HandicapView_hv_text_size = 15;
        public static int HeartLayout_heart_animLength = 0;
        public static int HeartLayout_heart_animLengthRand = 1;
        public static int HeartLayout_heart_anim_duration = 2;
        public static int HeartLayout_heart_bezierFactor = 3;
        public static int HeartLayout_heart_height = 4;
        public static int HeartLayout_heart_initX = 5;
        public static int HeartLayout_heart_initY = 6;
        public static int HeartLayout_heart_width = 7;
        public static int HeartLayout_heart_xPointFactor = 8;
        public static int HeartLayout_heart_xRand = 9;
        public static int HoldSelectView_hold_select_title = 0;
        public static int HoldSelectView_item_bg_drawable = 1;
        public static int IndicatorSwitchView_indicatorSwitchLayoutHeight = 0;
        public static int IndicatorSwitchView_indicatorSwitchOn = 1;
        public static int IndicatorSwitchView_indicatorText = 2;
        public static int IndicatorSwitchView_indicatorTextColor = 3;
        public static int IndicatorSwitchView_indicatorTextSize = 4;
        public static int LineStyleView_dash_line = 0;
        public static int LineStyleView_dash_size = 1;
        public static int LineStyleView_is_line_type = 2;
        public static int LineStyleView_line_color = 3;
        public static int LineStyleView_line_height = 4;
        public static int LineStyleView_line_padding = 5;
        public static int LineStyleView_padding = 6;
        public static int LineView_lineview_axisx_height = 0;
        public static int LineView_lineview_axisy_width = 1;
        public static int LineView_lineview_color = 2;
        public static int LineView_lineview_color_end = 3;
        public static int LineView_lineview_color_start = 4;
        public static int LineView_lineview_volume_height = 5;
        public static int LinkHorizontalScrollView_flag = 0;
        public static int LinkHorizontalScrollView_init_direction = 1;
        public static int LoopView_awv_centerTextColor = 0;
        public static int LoopView_awv_dividerColor = 1;
        public static int LoopView_awv_initialPosition = 2;
        public static int LoopView_awv_isLoop = 3;
        public static int LoopView_awv_itemsVisibleCount = 4;
        public static int LoopView_awv_lineSpace = 5;
        public static int LoopView_awv_outerTextColor = 6;
        public static int LoopView_awv_scaleX = 7;
        public static int LoopView_awv_textsize = 8;
        public static int MPAndroidChartUtil_mp_chart_auto_adapt_text_size = 0;
        public static int MPAndroidChartUtil_mp_chart_out_value_place_mode = 1;
        public static int MarketTitleBar_title = 0;
        public static int MarqueeLayout_enableAlphaAnim = 0;
        public static int MarqueeLayout_enableScaleAnim = 1;
        public static int MarqueeLayout_orientation = 2;
        public static int MarqueeLayout_scrollTime = 3;
        public static int MarqueeLayout_switchTime = 4;
        public static int MarqueeTextView_android_text = 2;
        public static int MarqueeTextView_android_textColor = 1;
        public static int MarqueeTextView_android_textSize = 0;
        public static int MarqueeTextView_marqueeItemDistance = 3;
        public static int MarqueeTextView_marqueeRepeat = 4;
        public static int MarqueeTextView_marqueeResetLocation = 5;
        public static int MarqueeTextView_marqueeSpeed = 6;
        public static int MarqueeTextView_marqueeStartLocationDistance = 7;
        public static int MaterialHeader_mhPrimaryColor = 0;
        public static int MaterialHeader_mhShadowColor = 1;
        public static int MaterialHeader_mhShadowRadius = 2;
        public static int MaterialHeader_mhShowBezierWave = 3;
        public static int MaxHeightRecyclerView_maxHeight = 0;
        public static int MaxHeightView_mhv_HeightDimen = 0;
        public static int MaxHeightView_mhv_HeightRatio = 1;
        public static int MoneyTextView_floatLength = 0;
        public static int MoneyTextView_floatType = 1;
        public static int MoneyTextView_separatorCharacter = 2;
        public static int MoneyTextView_separatorLength = 3;
        public static int MoneyTextView_showPlusCharacter = 4;
        public static int MoneyTextView_textColorFloat = 5;
        public static int MoneyTextView_textColorInt = 6;
        public static int MoneyTextView_textSizeFloat = 7;
        public static int MoneyTextView_textSizeInt = 8;
        public static int MultiKlineView_kc_axis_color = 0;
        public static int MultiKlineView_kc_axis_padding_bottom = 1;
        public static int MultiKlineView_kc_axis_padding_end = 2;
        public static int MultiKlineView_kc_axis_padding_start = 3;
        public static int MultiKlineView_kc_axis_padding_top = 4;
        public static int MultiKlineView_kc_column_count = 5;
        public static int MultiKlineView_kc_cross_line_color = 6;
        public static int MultiKlineView_kc_cross_rect_color = 7;
        public static int MultiKlineView_kc_fall_text_color = 8;
        public static int MultiKlineView_kc_flat_text_color = 9;
        public static int MultiKlineView_kc_legend_height = 10;
        public static int MultiKlineView_kc_legend_multiline = 11;
        public static int MultiKlineView_kc_padding_start = 12;
        public static int MultiKlineView_kc_rise_text_color = 13;
        public static int MultiKlineView_kc_row_count = 14;
        public static int MultiKlineView_kc_text_color = 15;
        public static int MultiKlineView_kc_x_axis_text_size = 16;
        public static int MultiKlineView_kc_y_axis_text_size = 17;
        public static int MultiPercentBar_axisTextColor = 0;
        public static int MultiPercentBar_axisTextSize = 1;
        public static int MultiPercentBar_barRate = 2;
        public static int MultiPercentBar_barTextColor = 3;
        public static int MultiPercentBar_barTextMargin = 4;
        public static int MultiPercentBar_barTextSize = 5;
        public static int MultiPercentBar_percentBarBottom = 6;
        public static int MultiPercentBar_percentBarLeft = 7;
        public static int MultiPercentBar_percentBarRight = 8;
        public static int MultiPercentBar_percentBarTop = 9;
        public static int NetFlowView_line_Width = 0;
        public static int NetFlowView_longColor = 1;
        public static int NetFlowView_shortColor = 2;
        public static int NoDataView_bottomTextTvVisibility = 0;
        public static int NoDataView_buttonVisibility = 1;
        public static int NumberFormatView_pf_hint = 0;
        public static int NumberFormatView_pf_input_type = 1;
        public static int NumberFormatView_pf_title = 2;
        public static int NumberFormatView_pf_title_width = 3;
        public static int OptionChainItem_op_title = 0;
        public static int OptionChainItem_op_type = 1;
        public static int OptionSmartMenuItem_option_content = 0;
        public static int OptionSmartMenuItem_option_img = 1;
        public static int OptionSmartMenuItem_option_show_line = 2;
        public static int OptionSmartMenuItem_option_title = 3;
        public static int OptionSmartMenuItem_option_type = 4;
        public static int PankouInfoView_pankou_title = 0;
        public static int PankouInfoView_pankou_value = 1;
        public static int PercentBar_fall_color = 0;
        public static int PercentBar_gap_width = 1;
        public static int PercentBar_rise_color = 2;
        public static int PercentBar_zero_color = 3;
        public static int PercentRatioBar_prb_leftColor = 0;
        public static int PercentRatioBar_prb_marginLeft = 1;
        public static int PercentRatioBar_prb_marginRight = 2;
        public static int PercentRatioBar_prb_rightColor = 3;
        public static int PercentRatioBar_prb_scale = 4;
        public static int PercentRatioBar_prb_textColor = 5;
        public static int PercentRatioBar_prb_textSize = 6;
        public static int PhoneInputView_hint = 0;
        public static int PhoneInputView_text_size = 1;
        public static int ProfileEditView_profile_icon = 0;
        public static int ProfileEditView_profile_message = 1;
        public static int ProfileEditView_profile_showCopy = 2;
        public static int ProfileEditView_profile_title = 3;
        public static int PurchaseProgressBar_spb_sub_title = 0;
        public static int PurchaseProgressBar_spb_third_title = 1;
        public static int PurchaseProgressBar_spb_title = 2;
        public static int PurchaseProgressBar_sqb_bar_count = 3;
        public static int PurchaseProgressBar_sqb_big_bar_radius = 4;
        public static int PurchaseProgressBar_sqb_current_position = 5;
        public static int PurchaseProgressBar_sqb_highlight_color = 6;
        public static int PurchaseProgressBar_sqb_highlight_hollow = 7;
        public static int PurchaseProgressBar_sqb_line_color = 8;
        public static int PurchaseProgressBar_sqb_select_bar_radius = 9;
        public static int PurchaseProgressBar_sqb_small_bar_radius = 10;
        public static int PurchaseProgressBar_sqb_sub_title_color = 11;
        public static int PurchaseProgressBar_sqb_sub_title_margin = 12;
        public static int PurchaseProgressBar_sqb_sub_title_size = 13;
        public static int PurchaseProgressBar_sqb_thumb_sub_color = 14;
        public static int PurchaseProgressBar_sqb_title_color = 15;
        public static int PurchaseProgressBar_sqb_title_margin = 16;
        public static int PurchaseProgressBar_sqb_title_size = 17;
        public static int PurchaseProgressBar_sqb_type_half = 18;
        public static int PxBlurringView_blurRadius = 0;
        public static int PxBlurringView_downsampleFactor = 1;
        public static int PxBlurringView_overlayColor = 2;
        public static int QuickSideBarTipsItemView_sidebarTipsBackgroundColor = 0;
        public static int QuickSideBarTipsItemView_sidebarTipsTextColor = 1;
        public static int QuickSideBarTipsItemView_sidebarTipsTextSize = 2;
        public static int QuickSideBarView_sidebarBackgroundColor = 0;
        public static int QuickSideBarView_sidebarItemHeight = 1;
        public static int QuickSideBarView_sidebarTextColor = 2;
        public static int QuickSideBarView_sidebarTextColorChoose = 3;
        public static int QuickSideBarView_sidebarTextSize = 4;
        public static int QuickSideBarView_sidebarTextSizeChoose = 5;
        public static int ShadowContainer_containerCornerRadius = 0;
        public static int ShadowContainer_containerDeltaLength = 1;
        public static int ShadowContainer_containerShadowColor = 2;
        public static int ShadowContainer_containerShadowRadius = 3;
        public static int ShadowContainer_containerSolidColor = 4;
        public static int ShadowContainer_deltaX = 5;
        public static int ShadowContainer_deltaY = 6;
        public static int ShadowContainer_enable = 7;
        public static int ShadowContainer_shadowProp = 8;
        public static int ShimmerLayout_shimmer_angle = 0;
        public static int ShimmerLayout_shimmer_animation_duration = 1;
        public static int ShimmerLayout_shimmer_auto_start = 2;
        public static int ShimmerLayout_shimmer_color = 3;
        public static int ShimmerLayout_shimmer_gradient_center_color_width = 4;
        public static int ShimmerLayout_shimmer_mask_width = 5;
        public static int ShimmerLayout_shimmer_reverse_animation = 6;
        public static int SlidingUpPanelLayout_umanoAnchorPoint = 0;
        public static int SlidingUpPanelLayout_umanoClipPanel = 1;
        public static int SlidingUpPanelLayout_umanoDragView = 2;
        public static int SlidingUpPanelLayout_umanoFadeColor = 3;
        public static int SlidingUpPanelLayout_umanoFlingVelocity = 4;
        public static int SlidingUpPanelLayout_umanoInitialState = 5;
        public static int SlidingUpPanelLayout_umanoOverlay = 6;
        public static int SlidingUpPanelLayout_umanoPanelHeight = 7;
        public static int SlidingUpPanelLayout_umanoParallaxOffset = 8;
        public static int SlidingUpPanelLayout_umanoScrollInterpolator = 9;
        public static int SlidingUpPanelLayout_umanoScrollableView = 10;
        public static int SlidingUpPanelLayout_umanoShadowHeight = 11;
        public static int SpringDotsIndicator_dampingRatio = 0;
        public static int SpringDotsIndicator_dotsClickable = 1;
        public static int SpringDotsIndicator_dotsColor = 2;
        public static int SpringDotsIndicator_dotsCornerRadius = 3;
        public static int SpringDotsIndicator_dotsSize = 4;
        public static int SpringDotsIndicator_dotsSpacing = 5;
        public static int SpringDotsIndicator_dotsStroke = 6;
        public static int SpringDotsIndicator_dotsStrokeColor = 7;
        public static int SpringDotsIndicator_dotsStrokeWidth = 8;
        public static int SpringDotsIndicator_stiffness = 9;
        public static int SquareImgView_square_type = 0;
        public static int StateLayout_state_empty_color = 0;
        public static int StateLayout_state_empty_layout = 1;
        public static int StateLayout_state_empty_size = 2;
        public static int StateLayout_state_empty_src = 3;
        public static int StateLayout_state_empty_text = 4;
        public static int StateLayout_state_empty_top = 5;
        public static int StateLayout_state_error_color = 6;
        public static int StateLayout_state_error_layout = 7;
        public static int StateLayout_state_error_refresh = 8;
        public static int StateLayout_state_error_refresh_color = 9;
        public static int StateLayout_state_error_refresh_size = 10;
        public static int StateLayout_state_error_refresh_text = 11;
        public static int StateLayout_state_error_size = 12;
        public static int StateLayout_state_error_src = 13;
        public static int StateLayout_state_error_text = 14;
        public static int StateLayout_state_error_top = 15;
        public static int StateLayout_state_layout_background = 16;
        public static int StateLayout_state_layout_height = 17;
        public static int StateLayout_state_timeout_color = 18;
        public static int StateLayout_state_timeout_layout = 19;
        public static int StateLayout_state_timeout_refresh = 20;
        public static int StateLayout_state_timeout_refresh_color = 21;
        public static int StateLayout_state_timeout_refresh_size = 22;
        public static int StateLayout_state_timeout_refresh_text = 23;
        public static int StateLayout_state_timeout_size = 24;
        public static int StateLayout_state_timeout_src = 25;
        public static int StateLayout_state_timeout_text = 26;
        public static int StateLayout_state_timeout_top = 27;
        public static int SwipeMenuLayout_ios = 0;
        public static int SwipeMenuLayout_leftSwipe = 1;
        public static int SwipeMenuLayout_swipeEnable = 2;
        public static int TagFlowLayout_max_select = 0;
        public static int TagFlowLayout_tag_gravity = 1;
        public static int TitleBar_draw_padding_left = 0;
        public static int TitleBar_draw_padding_right = 1;
        public static int TitleBar_draw_padding_right_left = 2;
        public static int TitleBar_left_src = 3;
        public static int TitleBar_left_text = 4;
        public static int TitleBar_left_text_color = 5;
        public static int TitleBar_left_text_size = 6;
        public static int TitleBar_left_visible = 7;
        public static int TitleBar_padding_left = 8;
        public static int TitleBar_padding_right = 9;
        public static int TitleBar_right_src = 10;
        public static int TitleBar_right_text = 11;
        public static int TitleBar_right_text_color = 12;
        public static int TitleBar_right_text_size = 13;
        public static int TitleBar_title = 14;
        public static int TitleBar_title_layout_background_color = 15;
        public static int TitleBar_title_max_length = 16;
        public static int TitleBar_title_max_width = 17;
        public static int TitleBar_title_text_color = 18;
        public static int TitleBar_title_text_size = 19;
        public static int TradeEditText_teHintTextSize = 0;
        public static int TradeEditText_teTextSize = 1;
        public static int TradeInputView_titleWidth = 0;
        public static int TradeInputView_tivAddUnit = 1;
        public static int TradeInputView_tivHint = 2;
        public static int TradeInputView_tivIsPrice = 3;
        public static int TradeInputView_tivSettingIcon = 4;
        public static int TradeInputView_tivShowBut = 5;
        public static int TradeInputView_tivShowSetting = 6;
        public static int TradeInputView_tivSubUnit = 7;
        public static int TradeInputView_tivTitle = 8;
        public static int TradeInputView_tivUnit = 9;
        public static int TrendView_dropColor = 0;
        public static int TrendView_lineWidth = 1;
        public static int TrendView_pcloseColor = 2;
        public static int TrendView_riseColor = 3;
        public static int TrendView_supportLongPress = 4;
        public static int Triangle_color = 0;
        public static int Triangle_direction = 1;
        public static int WHRateCustomBanner_w_h_rate = 0;
        public static int WaveSideBarView_sidebar_lazy_respond = 0;
        public static int WaveSideBarView_sidebar_max_offset = 1;
        public static int WaveSideBarView_sidebar_position = 2;
        public static int WaveSideBarView_sidebar_text_alignment = 3;
        public static int WaveSideBarView_sidebar_text_color = 4;
        public static int WormDotsIndicator_dotsClickable = 0;
        public static int WormDotsIndicator_dotsColor = 1;
        public static int WormDotsIndicator_dotsCornerRadius = 2;
        public static int WormDotsIndicator_dotsSize = 3;
        public static int WormDotsIndicator_dotsSpacing = 4;
        public static int WormDotsIndicator_dotsStroke = 5;
        public static int WormDotsIndicator_dotsStrokeColor = 6;
        public static int WormDotsIndicator_dotsStrokeWidth = 7;
        public static int YLCircleImageView_borderColorYL = 0;
        public static int YLCircleImageView_borderSpaceYL = 1;
        public static int YLCircleImageView_borderWidthYL = 2;
        public static int YLCircleImageView_bottomLeftRadiusYL = 3;
        public static int YLCircleImageView_bottomLeftRadius_xYL = 4;
        public static int YLCircleImageView_bottomLeftRadius_yYL = 5;
        public static int YLCircleImageView_bottomRightRadiusYL = 6;
        public static int YLCircleImageView_bottomRightRadius_xYL = 7;
        public static int YLCircleImageView_bottomRightRadius_yYL = 8;
        public static int YLCircleImageView_radiusYL = 9;
        public static int YLCircleImageView_scaleTypeYL = 10;
        public static int YLCircleImageView_topLeftRadiusYL = 11;
        public static int YLCircleImageView_topLeftRadius_xYL = 12;
        public static int YLCircleImageView_topLeftRadius_yYL = 13;
        public static int YLCircleImageView_topRightRadiusYL = 14;
        public static int YLCircleImageView_topRightRadius_xYL = 15;
        public static int YLCircleImageView_topRightRadius_yYL = 16;
        public static int YXSeekBar_indeterminate_color = 0;
        public static int YXSeekBar_progress_color = 1;
        public static int YXSeekBar_progress_height = 2;
        public static int YXSeekBar_progress_max = 3;
        public static int YXSeekBar_progress_min = 4;
        public static int YXSeekBar_thumb_color = 5;
        public static int YXSeekBar_thumb_radius = 6;
        public static int YxFlowLayout_max_height = 0;
        public static int YxSlidingTabLayout_fly_textsize_selected = 0;
        public static int custom_banner_indication_margin = 0;
        public static int custom_banner_indication_marginBottom = 1;
        public static int custom_banner_indication_marginLeft = 2;
        public static int custom_banner_indication_marginRight = 3;
        public static int custom_banner_indication_marginTop = 4;
        public static int custom_banner_indicatorGravity = 5;
        public static int custom_banner_indicatorInterval = 6;
        public static int custom_banner_indicatorSelectRes = 7;
        public static int custom_banner_indicatorStyle = 8;
        public static int custom_banner_indicatorUnSelectRes = 9;
        public static int stl_SmartTabLayout_stl_clickable = 0;
        public static int stl_SmartTabLayout_stl_customTabTextLayoutId = 1;
        public static int stl_SmartTabLayout_stl_customTabTextViewId = 2;
        public static int stl_SmartTabLayout_stl_defaultTabBackground = 3;
        public static int stl_SmartTabLayout_stl_defaultTabTextAllCaps = 4;
        public static int stl_SmartTabLayout_stl_defaultTabTextColor = 5;
        public static int stl_SmartTabLayout_stl_defaultTabTextHorizontalPadding = 6;
        public static int stl_SmartTabLayout_stl_defaultTabTextMinWidth = 7;
        public static int stl_SmartTabLayout_stl_defaultTabTextSize = 8;
        public static int stl_SmartTabLayout_stl_distributeEvenly = 9;
        public static int stl_SmartTabLayout_stl_dividerColor = 10;
        public static int stl_SmartTabLayout_stl_dividerColors = 11;
        public static int stl_SmartTabLayout_stl_dividerThickness = 12;
        public static int stl_SmartTabLayout_stl_drawDecorationAfterTab = 13;
        public static int stl_SmartTabLayout_stl_indicatorAlwaysInCenter = 14;
        public static int stl_SmartTabLayout_stl_indicatorColor = 15;
        public static int stl_SmartTabLayout_stl_indicatorColors = 16;
        public static int stl_SmartTabLayout_stl_indicatorCornerRadius = 17;
        public static int stl_SmartTabLayout_stl_indicatorGravity = 18;
        public static int stl_SmartTabLayout_stl_indicatorInFront = 19;
        public static int stl_SmartTabLayout_stl_indicatorInterpolation = 20;
        public static int stl_SmartTabLayout_stl_indicatorThickness = 21;
        public static int stl_SmartTabLayout_stl_indicatorWidth = 22;
        public static int stl_SmartTabLayout_stl_indicatorWithoutPadding = 23;
        public static int stl_SmartTabLayout_stl_overlineColor = 24;
        public static int stl_SmartTabLayout_stl_overlineThickness = 25;
        public static int stl_SmartTabLayout_stl_titleOffset = 26;
        public static int stl_SmartTabLayout_stl_underlineColor = 27;
        public static int stl_SmartTabLayout_stl_underlineThickness = 28;
        public static int[] AuthInputView = {2130968641, 2130968642, 2130968643, 2130968644, 2130968645, 2130968646, 2130968647, 2130968648};
        public static int[] AutoInputView = {2130968657, 2130968658, 2130968659};
        public static int[] AutoSizeAppCompatTextView = {2130969529};
        public static int[] AutoSizeTextView = {2130969523, 2130969525, 2130969572};
        public static int[] BubbleLayout = new int[]{2130968704, 2130968705, 2130968706, 2130968707, 2130968708, 2130968709, 2130968710, 2130968711, 2130968712, 2130968713};
        public static int[] CVRecyclerView = {2130968937};
        public static int[] CVScrollLayout = {2130968933, 2130968935};
        public static int[] CapFlowBarChart = new int[]{2130970266, 2130970267, 2130970268, 2130970269, 2130970270, 2130970271, 2130970272, 2130970273, 2130970274, 2130970275, 2130970276, 2130970277};
        public static int[] CapNetLineChart = {2130970250, 2130970251, 2130970252, 2130970253, 2130970254, 2130970255, 2130970256, 2130970257, 2130970258, 2130970259, 2130970260, 2130970261};
        public static int[] ChangeAnimLayout = {2130968628, 2130968629, 2130968630, 2130969073, 2130969074, 2130969076, 2130969077, 2130969707, 2130969708, 2130969767, 2130969768, 2130969770, 2130969771};
        public static int[] ChipDistributionView = {2130968992};
        public static int[] CommBanner = {2130968779};
        public static int[] CommonCheckboxItem = new int[]{2130968782};
        public static int[] CommonNextItemSwitchView = {
                2130970043,
                2130970044,
                2130970045,
                2130970046,
                2130970047,
        };
        public static int[] CommonNextItemView = {
                2130968639,
                2130968972,
                2130969291,
                2130969292,
                2130969293,
                2130969294,
                2130969295,
        };
        public static int[] CommonSettingItemSwitchView = {
                2130968576,
                2130968577,
                2130968578,
                2130968579,
        };
        public static int[] CompanyValuationView = {
            2130968929,
            2130968930,
            2130968931,
            2130968932,
            2130968934,
            2130968936
        };
        public static int[] ContentWithSpaceEditText = new int[]{2130969257};
        public static int[] DefaultDotsIndicator = {2130968973, 2130968974, 2130968975, 2130968976, 2130968977, 2130968978, 2130968979, 2130968980, 2130968981, 2130968982, 2130969733, 2130969790};
        public static int[] DeformBgLayout = {2130968948, 2130968949, 2130968950, 2130968951};
        public static int[] DottedView = {2130968983, 2130968984, 2130968985, 2130968986, 2130968987};
        public static int[] ExpandableTextView = {
                2130969037, 2130969038, 2130969039, 2130969040, 2130969041, 2130969042, 2130969043, 2130969044,
                2130969045, 2130969046, 2130969047, 2130969048, 2130969049, 2130969050, 2130969051, 2130969052
        };
        public static int[] FinanceChartView = {2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104};
        public static int[] FundTrendView = {2130969436};
        public static int[] GapLayout = {2130969318, 2130969319, 2130969320, 2130969321, 2130969461, 2130969462, 2130970299, 2130970300, 2130970301, 2130970302, 2130970303, 2130970304, 2130970305, 2130970306, 2130970307, 2130970308};
        public static int[] GridPasswordView = {
                2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159,
                2130969160, 2130969161, 2130969162, 2130969163
        };
        public static int[] HKTradeInputView = {2130970278, 2130970279, 2130970280, 2130970281, 2130970282, 2130970283};
        public static int[] HVSRecyclerView = {2130970167};
        public static int[] HVScrollLayout = {2130969783};
        public static int[] HandicapView = {2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213};
        public static int[] HeartLayout = {2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178};
        public static int[] HoldSelectView = {2130969193, 2130969290};
        public static int[] IndicatorSwitchView = {2130969249, 2130969250, 2130969251, 2130969252, 2130969253};
        public static int[] LineStyleView = {2130968939, 2130968940, 2130969264, 2130969433, 2130969434, 2130969435, 2130969663};
        public static int[] LineView = new int[]{2130969438, 2130969439, 2130969440, 2130969441, 2130969442, 2130969443};
        public static int[] LinkHorizontalScrollView = {2130969106, 2130969255};
        public static int[] LoopView = {2130968660, 2130968661, 2130968662, 2130968663, 2130968664, 2130968665, 2130968666, 2130968667, 2130968668};
        public static int[] MPAndroidChartUtil = {2130969610, 2130969611};
        public static int[] MarketTitleBar = {2130970154};
        public static int[] MarqueeLayout = {2130969018, 2130969020, 2130969659, 2130969782, 2130970042};
        public static int[] MarqueeTextView = {16842901, 16842904, 16843087, 2130969480, 2130969481, 2130969482, 2130969483, 2130969484};
        public static int[] MaterialHeader = {2130969563, 2130969564, 2130969565, 2130969566};
        public static int[] MaxHeightRecyclerView = new int[]{2130969518};
        public static int[] MaxHeightView = {2130969567, 2130969568};
        public static int[] MoneyTextView = {2130969109, 2130969110, 2130969798, 2130969799, 2130969829, 2130970111, 2130970112, 2130970123, 2130970124};
        public static int[] MultiKlineView = {2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316};
        public static int[] MultiPercentBar = {2130968669, 2130968670, 2130968686, 2130968687, 2130968688, 2130968689, 2130969687, 2130969688, 2130969689, 2130969690};
        public static int[] NetFlowView = {2130969432, 2130969463, 2130969818};
        public static int[] NoDataView = new int[]{2130968733, 2130968760};
        public static int[] NumberFormatView = {2130969696, 2130969697, 2130969698, 2130969699};
        public static int[] OptionChainItem = {2130969652, 2130969653};
        public static int[] OptionSmartMenuItem = {2130969654, 2130969655, 2130969656, 2130969657, 2130969658};
        public static int[] PankouInfoView = {2130969677, 2130969678};
        public static int[] PercentBar = {2130969075, 2130969151, 2130969769, 2130970348};
        public static int[] PercentRatioBar = {2130969715, 2130969716, 2130969717, 2130969718, 2130969719, 2130969720, 2130969721};
        public static int[] PhoneInputView = {2130969188, 2130970126};
        public static int[] ProfileEditView = {2130969727, 2130969728, 2130969729, 2130969730};
        public static int[] PurchaseProgressBar = {2130969862, 2130969863, 2130969864, 2130969875, 2130969876, 2130969877, 2130969878, 2130969879, 2130969880, 2130969881, 2130969882, 2130969883, 2130969884, 2130969885, 2130969886, 2130969887, 2130969888, 2130969889, 2130969890};
        public static int[] PxBlurringView = {2130968715, 2130968988, 2130969662};
        public static int[] QuickSideBarTipsItemView = {2130969840, 2130969841, 2130969842};
        public static int[] QuickSideBarView = {2130969834, 2130969835, 2130969836, 2130969837, 2130969838, 2130969839};
        public static int[] ShadowContainer = {2130968873, 2130968874, 2130968875, 2130968876, 2130968877, 2130968954, 2130968955, 2130969017, 2130969801};
        public static int[] ShimmerLayout = {2130969811, 2130969812, 2130969813, 2130969814, 2130969815, 2130969816, 2130969817};
        public static int[] SlidingUpPanelLayout = {
                2130970284, 2130970285, 2130970286, 2130970287, 2130970288, 2130970289,
                2130970290, 2130970291, 2130970292, 2130970293, 2130970294, 2130970295
        };
        public static int[] SpringDotsIndicator = {2130968938, 2130968973, 2130968974, 2130968975, 2130968977, 2130968978, 2130968979, 2130968980, 2130968981, 2130969992};
        public static int[] SquareImgView = {2130969891};
        public static int[] StateLayout = {2130969959, 2130969960, 2130969961, 2130969962, 2130969963, 2130969964, 2130969965, 2130969966, 2130969967, 2130969968, 2130969969, 2130969970, 2130969971, 2130969972, 2130969973, 2130969974, 2130969975, 2130969976, 2130969979, 2130969980, 2130969981, 2130969982, 2130969983, 2130969984, 2130969985, 2130969986, 2130969987, 2130969988};
        public static int[] SwipeMenuLayout = {2130969259, 2130969420, 2130970037};
        public static int[] TagFlowLayout = {2130969528, 2130970075};
        public static int[] TitleBar = {2130968994, 2130968995, 2130968996, 2130969421, 2130969422, 2130969423, 2130969424, 2130969425, 2130969672, 2130969673, 2130969761, 2130969762, 2130969763, 2130969764, 2130970154, 2130970169, 2130970170, 2130970171, 2130970172, 2130970173};
        public static int[] TradeEditText = {2130970077, 2130970078};
        public static int[] TradeInputView = {2130970168, 2130970174, 2130970175, 2130970176, 2130970177, 2130970178, 2130970179, 2130970180, 2130970181, 2130970182};
        public static int[] TrendView = {2130969007, 2130969431, 2130969686, 2130969766, 2130970035};
        public static int[] Triangle = {2130968842, 2130968963};
        public static int[] WHRateCustomBanner = {2130970319};
        public static int[] WaveSideBarView = {2130969843, 2130969844, 2130969845, 2130969846, 2130969847};
        public static int[] WormDotsIndicator = {2130968973, 2130968974, 2130968975, 2130968977, 2130968978, 2130968979, 2130968980, 2130968981};
        public static int[] YLCircleImageView = {2130968716, 2130968719, 2130968721, 2130968724, 2130968725, 2130968726, 2130968728, 2130968729, 2130968730, 2130969745, 2130969777, 2130970226, 2130970227, 2130970228, 2130970229, 2130970230, 2130970231};
        public static int[] YXSeekBar = {2130969234, 2130969734, 2130969735, 2130969736, 2130969737, 2130970143, 2130970144};
        public static int[] YxFlowLayout = {2130969527};
        public static int[] YxSlidingTabLayout = {2130969131};
        public static int[] custom_banner = {2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969243, 2130969245, 2130969246, 2130969248, 2130969254};
        public static int[] stl_SmartTabLayout = new int[]{2130969993, 2130969994, 2130969995, 2130969996, 2130969997, 2130969998, 2130969999, 2130970000, 2130970001, 2130970002, 2130970003, 2130970004, 2130970005, 2130970006, 2130970007, 2130970008, 2130970009, 2130970010, 2130970011, 2130970012, 2130970013, 2130970014, 2130970015, 2130970016, 2130970017, 2130970018, 2130970019, 2130970020, 2130970021};

        private styleable() {}
    }

    public static final class xml {
        public static int provider_paths = 2132017153;

        private xml() {}
    }
}
