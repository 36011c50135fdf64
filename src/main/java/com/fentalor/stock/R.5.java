package com.fentalor.stock;

public final class R {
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

    
    public static final class layout {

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
    }

}
