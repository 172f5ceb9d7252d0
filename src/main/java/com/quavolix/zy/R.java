package com.quavolix.zy;

public final class R {

    public static final class anim {
        public static final int galsavan_slide_in_right = 2130771968;
        public static final int galsavan_slide_out_right = 2130771969;
    }

    public static final class attr {
    }

    public static final class color {
        public static final int galsavan_amount_text_color = 2130837504;
        public static final int galsavan_black = 2130837505;
        public static final int galsavan_blue = 2130837506;
        public static final int galsavan_blue_highlight_btn_frame_color_disable = 2130837507;
        public static final int galsavan_blue_highlight_btn_frame_color_enable = 2130837508;
        public static final int galsavan_blue_highlight_btn_frame_color_pressed = 2130837509;
        public static final int galsavan_blue_highlight_btn_solid_color_disable = 2130837510;
        public static final int galsavan_blue_highlight_btn_solid_color_enable = 2130837511;
        public static final int galsavan_blue_highlight_btn_solid_color_pressed = 2130837512;
        public static final int galsavan_blue_highlight_btn_text_color_disable = 2130837513;
        public static final int galsavan_blue_highlight_btn_text_color_enable = 2130837514;
        public static final int galsavan_blue_highlight_btn_text_color_pressed = 2130837515;
        public static final int galsavan_customer_service_text_color_enable = 2130837516;
        public static final int galsavan_customer_service_text_color_pressed = 2130837517;
        public static final int galsavan_edit_text_color = 2130837518;
        public static final int galsavan_flat_btn_frame_color_disable = 2130837519;
        public static final int galsavan_flat_btn_frame_color_enable = 2130837520;
        public static final int galsavan_flat_btn_frame_color_pressed = 2130837521;
        public static final int galsavan_flat_btn_solid_color_disable = 2130837522;
        public static final int galsavan_flat_btn_solid_color_enable = 2130837523;
        public static final int galsavan_flat_btn_solid_color_pressed = 2130837524;
        public static final int galsavan_flat_btn_text_color_disable = 2130837525;
        public static final int galsavan_flat_btn_text_color_enable = 2130837526;
        public static final int galsavan_flat_btn_text_color_pressed = 2130837527;
        public static final int galsavan_flat_dynamic_captcha_btn_text_color_disable = 2130837528;
        public static final int galsavan_flat_dynamic_captcha_btn_text_color_enable = 2130837529;
        public static final int galsavan_flat_dynamic_captcha_btn_text_color_pressed = 2130837530;
        public static final int galsavan_flat_non_frame_btn_solid_color_pressed = 2130837531;
        public static final int galsavan_flat_non_frame_btn_text_color_enable = 2130837532;
        public static final int galsavan_flat_non_frame_btn_text_color_pressed = 2130837533;
        public static final int galsavan_gray_btn_frame_color_disable = 2130837534;
        public static final int galsavan_gray_btn_frame_color_enable = 2130837535;
        public static final int galsavan_gray_btn_frame_color_pressed = 2130837536;
        public static final int galsavan_gray_btn_solid_color_disable = 2130837537;
        public static final int galsavan_gray_btn_solid_color_enable = 2130837538;
        public static final int galsavan_gray_btn_solid_color_pressed = 2130837539;
        public static final int galsavan_gray_btn_text_color_disable = 2130837540;
        public static final int galsavan_gray_btn_text_color_enable = 2130837541;
        public static final int galsavan_gray_btn_text_color_pressed = 2130837542;
        public static final int galsavan_green = 2130837543;
        public static final int galsavan_highlight_btn_frame_color_disable = 2130837544;
        public static final int galsavan_highlight_btn_frame_color_enable = 2130837545;
        public static final int galsavan_highlight_btn_frame_color_pressed = 2130837546;
        public static final int galsavan_highlight_btn_solid_color_disable = 2130837547;
        public static final int galsavan_highlight_btn_solid_color_enable = 2130837548;
        public static final int galsavan_highlight_btn_solid_color_pressed = 2130837549;
        public static final int galsavan_highlight_btn_text_color_disable = 2130837550;
        public static final int galsavan_highlight_btn_text_color_enable = 2130837551;
        public static final int galsavan_highlight_btn_text_color_pressed = 2130837552;
        public static final int galsavan_ids_background_color = 2130837553;
        public static final int galsavan_ids_list_view_background_color = 2130837554;
        public static final int galsavan_ids_list_view_item_background_color = 2130837555;
        public static final int galsavan_ids_list_view_item_background_color_pressed = 2130837556;
        public static final int galsavan_ids_list_view_line_color = 2130837557;
        public static final int galsavan_line = 2130837558;
        public static final int galsavan_navpage = 2130837559;
        public static final int galsavan_other = 2130837560;
        public static final int galsavan_red = 2130837561;
        public static final int galsavan_transparent = 2130837562;
        public static final int galsavan_viewfinder_mask = 2130837563;
        public static final int galsavan_web_retry_btn_frame_color_disable = 2130837564;
        public static final int galsavan_web_retry_btn_frame_color_enable = 2130837565;
        public static final int galsavan_web_retry_btn_frame_color_pressed = 2130837566;
        public static final int galsavan_web_retry_btn_solid_color_disable = 2130837567;
        public static final int galsavan_web_retry_btn_solid_color_enable = 2130837568;
        public static final int galsavan_web_retry_btn_solid_color_pressed = 2130837569;
        public static final int galsavan_web_retry_btn_text_color_disable = 2130837570;
        public static final int galsavan_web_retry_btn_text_color_enable = 2130837571;
        public static final int galsavan_web_retry_btn_text_color_pressed = 2130837572;
        public static final int galsavan_white = 2130837573;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2130903040;
        public static final int activity_vertical_margin = 2130903041;
    }

    public static final class drawable {
        public static final int app_banner = 2130968576;
        public static final int app_icon = 2130968577;
        public static final int fusion_splash = 2130968578;
        public static final int fusion_update_progress_btn_normal = 2130968579;
        public static final int fusion_update_progress_btn_pressed = 2130968580;
        public static final int fusion_update_progress_continue_btn = 2130968581;
        public static final int fusion_update_progress_pause_btn = 2130968582;
        public static final int fusion_update_view_dialog_background = 2130968583;
        public static final int fusion_update_view_dialog_background_image = 2130968584;
        public static final int fusion_update_view_dialog_button_background = 2130968585;
        public static final int fusion_update_view_dialog_exit_image = 2130968586;
        public static final int fusion_update_view_dialog_upgrade_image = 2130968587;
        public static final int fusion_update_view_progress_color = 2130968588;
        public static final int fusion_update_view_progress_indicator_image = 2130968589;
        public static final int qk_game_load01 = 2130968590;
        public static final int qk_game_load02 = 2130968591;
        public static final int qk_game_load03 = 2130968592;
        public static final int qk_game_load04 = 2130968593;
        public static final int qk_game_load05 = 2130968594;
        public static final int qk_game_load06 = 2130968595;
        public static final int qk_game_load07 = 2130968596;
        public static final int qk_game_load08 = 2130968597;
        public static final int qk_game_loadbg = 2130968598;
        public static final int qk_game_loading = 2130968599;
        public static final int unity_static_splash = 2130968672;
    }

    public static final class id {
        public static final int CropOverlayView = 2131034112;
        public static final int CropProgressBar = 2131034113;
        public static final int ImageView_image = 2131034114;
        public static final int bottom = 2131034115;
        public static final int btn_active_immediately = 2131034116;
        public static final int btn_back = 2131034117;
        public static final int btn_back_to_game = 2131034118;
        public static final int btn_bind_immediately = 2131034119;
        public static final int btn_close = 2131034120;
        public static final int btn_delete = 2131034121;
        public static final int btn_exit = 2131034122;
        public static final int btn_find_passwd = 2131034123;
        public static final int btn_gift = 2131034124;
        public static final int btn_gift_center = 2131034125;
        public static final int btn_login = 2131034126;
        public static final int btn_mobile = 2131034127;
        public static final int btn_normal = 2131034128;
        public static final int btn_ok = 2131034129;
        public static final int btn_one_key_register = 2131034130;
        public static final int btn_other_pay = 2131034131;
        public static final int btn_pay = 2131034132;
        public static final int btn_pay_continue = 2131034133;
        public static final int btn_pay_exit = 2131034134;
        public static final int btn_register = 2131034135;
        public static final int btn_remind_me_later = 2131034136;
        public static final int btn_switch = 2131034137;
        public static final int btn_two_left = 2131034138;
        public static final int btn_two_right = 2131034139;
        public static final int btn_use = 2131034140;
        public static final int cancel = 2131034141;
        public static final int clip = 2131034142;
        public static final int clip_image_view = 2131034143;
        public static final int clip_toolbar = 2131034144;
        public static final int cropImageView = 2131034145;
        public static final int div = 2131034146;
        public static final int edt_account = 2131034147;
        public static final int edt_activation_code = 2131034148;
        public static final int edt_amount = 2131034149;
        public static final int edt_focus = 2131034150;
        public static final int edt_pass = 2131034151;
        public static final int edt_phone_number = 2131034152;
        public static final int edt_vcode = 2131034153;
        public static final int fl_view = 2131034154;
        public static final int fusion_update_view_dialog_background_image = 2131034155;
        public static final int fusion_update_view_dialog_buttons_linear_layout = 2131034156;
        public static final int fusion_update_view_dialog_detail_text = 2131034157;
        public static final int frame_layout = 2131034158;
        public static final int get_code = 2131034159;
        public static final int img = 2131034160;
        public static final int img_account_del = 2131034161;
        public static final int img_action = 2131034162;
        public static final int img_animation = 2131034163;
        public static final int img_arrow = 2131034164;
        public static final int img_back = 2131034165;
        public static final int img_close = 2131034166;
        public static final int img_log = 2131034167;
        public static final int img_pass_del = 2131034168;
        public static final int img_pay_cancel = 2131034169;
        public static final int img_pay_succeed = 2131034170;
        public static final int img_selected = 2131034171;
        public static final int lin_pay_channel = 2131034172;
        public static final int lin_view = 2131034173;
        public static final int linear = 2131034174;
        public static final int linear_layout_account = 2131034175;
        public static final int linear_layout_phone_number = 2131034176;
        public static final int ll_action_area = 2131034177;
        public static final int ll_login_ids = 2131034178;
        public static final int ll_title = 2131034179;
        public static final int login_type_layout = 2131034180;
        public static final int lv_pay_mode = 2131034181;
        public static final int poplist = 2131034182;
        public static final int progressbar = 2131034183;
        public static final int relative_layout_error_view = 2131034184;
        public static final int rl_tips_area = 2131034185;
        public static final int surface_view = 2131034186;
        public static final int switch_login_type_layout = 2131034187;
        public static final int take_photo = 2131034188;
        public static final int tv_customer_service = 2131034189;
        public static final int txt_action = 2131034190;
        public static final int txt_amount = 2131034191;
        public static final int txt_back = 2131034192;
        public static final int txt_content = 2131034193;
        public static final int txt_find_passwd = 2131034194;
        public static final int txt_game_message_dialog_content = 2131034195;
        public static final int txt_game_name = 2131034196;
        public static final int txt_login = 2131034197;
        public static final int txt_message_content = 2131034198;
        public static final int txt_pay_cancel = 2131034199;
        public static final int txt_pay_channel = 2131034200;
        public static final int txt_pay_mode_name = 2131034201;
        public static final int txt_pay_title = 2131034202;
        public static final int txt_retry = 2131034203;
        public static final int txt_sms = 2131034204;
        public static final int txt_symbolic = 2131034205;
        public static final int txt_title = 2131034206;
        public static final int txt_user = 2131034207;
        public static final int viewfinder = 2131034208;
        public static final int vw_padding_bottom = 2131034209;
        public static final int vw_padding_top = 2131034210;
        public static final int xxxx = 2131034211;
        public static final int fusion_update_view_dialog_main_text = 2131034212;
        public static final int fusion_update_view_dialog_upgrade_image = 2131034213;
        public static final int layout_fusion_splash = 2131034214;
        public static final int image_view_fusion_splash = 2131034215;
        public static final int qk_img_loading = 2131034216;
    }

    public static final class layout {
        public static final int fusion_activity_splash = 2131296256;
        public static final int fusion_quick_activity_permission = 2131296257;
        public static final int qk_game_view_loading = 2131296258;
    }

    public static final class string {
        public static final int app_name = 2131165184;
        public static final int fusion_name = 2131165185;
        public static final int fusion_network_error_code_unknown = 2131165186;
        public static final int fusion_network_error_empty = 2131165187;
        public static final int fusion_network_error_resolve_host = 2131165188;
        public static final int fusion_network_error_response_empty = 2131165189;
        public static final int fusion_network_error_status_code = 2131165190;
        public static final int fusion_network_error_time_out = 2131165191;
        public static final int fusion_service_response_content_empty = 2131165192;
        public static final int fusion_service_response_content_format_error = 2131165193;
        public static final int fusion_service_response_content_parse_error = 2131165194;
        public static final int module_name = 2131165240;
    }

    public static final class style {
        public static final int UnityThemeSelector = 2131230720;
        public static final int UnityThemeSelector_Translucent = 2131230721;
        public static final int qk_game_style_loading = 2131230722;
        public static final int fusion_activity_assist_style = 2131230723;
        public static final int helix_snipe_center_activity_style = 2131230730;
        public static final int helix_snipe_scale_activity_style = 2131230731;
    }

    public static final class xml {
        public static final int fusion_provider_paths = 2131099648;
        public static final int network_security_config = 2131099649;
    }
}
