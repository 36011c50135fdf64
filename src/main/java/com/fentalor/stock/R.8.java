package com.fentalor.stock;

public final class R {

    public static final class styleable {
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
