package com.android.sharesdk;

public final class R {
    public static final class anim {
        public static final int umeng_socialize_fade_in = 2131034173;
        public static final int umeng_socialize_fade_out = 2131034174;
        public static final int umeng_socialize_shareboard_animation_in = 2131034175;
        public static final int umeng_socialize_shareboard_animation_out = 2131034176;
        public static final int umeng_socialize_slide_in_from_bottom = 2131034177;
        public static final int umeng_socialize_slide_out_from_bottom = 2131034178;
    }
    public static final class color {
        public static final int umeng_socialize_color_group = 2131493077;
        public static final int umeng_socialize_comments_bg = 2131493078;
        public static final int umeng_socialize_divider = 2131493079;
        public static final int umeng_socialize_edit_bg = 2131493080;
        public static final int umeng_socialize_grid_divider_line = 2131493081;
        public static final int umeng_socialize_list_item_bgcolor = 2131493082;
        public static final int umeng_socialize_list_item_textcolor = 2131493083;
        public static final int umeng_socialize_text_friends_list = 2131493084;
        public static final int umeng_socialize_text_share_content = 2131493085;
        public static final int umeng_socialize_text_time = 2131493086;
        public static final int umeng_socialize_text_title = 2131493087;
        public static final int umeng_socialize_text_ucenter = 2131493088;
        public static final int umeng_socialize_ucenter_bg = 2131493089;
    }
    public static final class dimen {
        public static final int alphabet_size = 2131296341;
        public static final int umeng_socialize_pad_window_height = 2131296436;
        public static final int umeng_socialize_pad_window_width = 2131296437;
    }
    public static final class drawable {
        public static final int umeng_socialize_fav = 2130838183;
        public static final int umeng_socialize_more = 2130838184;
        public static final int umeng_socialize_qq = 2130838185;
        public static final int umeng_socialize_qzone = 2130838186;
        public static final int umeng_socialize_share_music = 2130838187;
        public static final int umeng_socialize_share_pic = 2130838188;
        public static final int umeng_socialize_share_video = 2130838189;
        public static final int umeng_socialize_shareboard_item_background = 2130838190;
        public static final int umeng_socialize_sina = 2130838191;
        public static final int umeng_socialize_title_back_bt = 2130838192;
        public static final int umeng_socialize_title_back_bt_normal = 2130838193;
        public static final int umeng_socialize_title_back_bt_selected = 2130838194;
        public static final int umeng_socialize_title_right_bt = 2130838195;
        public static final int umeng_socialize_title_right_bt_normal = 2130838196;
        public static final int umeng_socialize_title_right_bt_selected = 2130838197;
        public static final int umeng_socialize_wechat = 2130838198;
        public static final int umeng_socialize_window_shadow_pad = 2130838199;
        public static final int umeng_socialize_wxcircle = 2130838200;
        public static final int umeng_socialize_x_button = 2130838201;
    }
    public static final class id {
        public static final int progress_bar_parent = 2131559384;
        public static final int umeng_socialize_follow = 2131559381;
        public static final int umeng_socialize_follow_check = 2131559382;
        public static final int umeng_socialize_follow_layout = 2131559388;
        public static final int umeng_socialize_location_ic = 2131559390;
        public static final int umeng_socialize_location_progressbar = 2131559391;
        public static final int umeng_socialize_share_at = 2131559392;
        public static final int umeng_socialize_share_bottom_area = 2131559387;
        public static final int umeng_socialize_share_edittext = 2131559397;
        public static final int umeng_socialize_share_image = 2131559393;
        public static final int umeng_socialize_share_location = 2131559389;
        public static final int umeng_socialize_share_previewImg = 2131559394;
        public static final int umeng_socialize_share_previewImg_progressbar = 2131559396;
        public static final int umeng_socialize_share_previewImg_remove = 2131559395;
        public static final int umeng_socialize_share_root = 2131559385;
        public static final int umeng_socialize_share_titlebar = 2131559386;
        public static final int umeng_socialize_share_word_num = 2131559398;
        public static final int umeng_socialize_shareboard_image = 2131559399;
        public static final int umeng_socialize_shareboard_pltform_name = 2131559400;
        public static final int umeng_socialize_title_bar_leftBt = 2131559401;
        public static final int umeng_socialize_title_bar_middleTv = 2131559402;
        public static final int umeng_socialize_title_bar_middle_tab = 2131559403;
        public static final int umeng_socialize_title_bar_rightBt = 2131559406;
        public static final int umeng_socialize_title_bar_rightBt_progress = 2131559407;
        public static final int umeng_socialize_title_middle_left = 2131559404;
        public static final int umeng_socialize_title_middle_right = 2131559405;
        public static final int umeng_socialize_titlebar = 2131559380;
        public static final int webView = 2131559383;
    }
    public static final class layout {
        public static final int umeng_socialize_oauth_dialog = 2130968818;
        public static final int umeng_socialize_post_share = 2130968819;
        public static final int umeng_socialize_shareboard_item = 2130968820;
        public static final int umeng_socialize_titile_bar = 2130968821;
    }
    public static final class string {
        public static final int pull_to_refresh_pull_label = 2131165433;
        public static final int pull_to_refresh_refreshing_label = 2131165434;
        public static final int pull_to_refresh_release_label = 2131165435;
        public static final int pull_to_refresh_tap_label = 2131165436;
        public static final int umeng_example_home_btn_plus = 2131165570;
        public static final int umeng_socialize_back = 2131165571;
        public static final int umeng_socialize_cancel_btn_str = 2131165572;
        public static final int umeng_socialize_comment = 2131165573;
        public static final int umeng_socialize_comment_detail = 2131165574;
        public static final int umeng_socialize_content_hint = 2131165575;
        public static final int umeng_socialize_friends = 2131165576;
        public static final int umeng_socialize_img_des = 2131165577;
        public static final int umeng_socialize_login = 2131165578;
        public static final int umeng_socialize_login_qq = 2131165579;
        public static final int umeng_socialize_mail = 2131165580;
        public static final int umeng_socialize_msg_hor = 2131165581;
        public static final int umeng_socialize_msg_min = 2131165582;
        public static final int umeng_socialize_msg_sec = 2131165583;
        public static final int umeng_socialize_near_At = 2131165584;
        public static final int umeng_socialize_network_break_alert = 2131165585;
        public static final int umeng_socialize_send = 2131165586;
        public static final int umeng_socialize_send_btn_str = 2131165587;
        public static final int umeng_socialize_share = 2131165588;
        public static final int umeng_socialize_share_content = 2131165589;
        public static final int umeng_socialize_sina = 2131165590;
        public static final int umeng_socialize_sms = 2131165591;
        public static final int umeng_socialize_text_add_custom_platform = 2131165592;
        public static final int umeng_socialize_text_alipay_key = 2131165593;
        public static final int umeng_socialize_text_authorize = 2131165594;
        public static final int umeng_socialize_text_choose_account = 2131165595;
        public static final int umeng_socialize_text_comment_hint = 2131165596;
        public static final int umeng_socialize_text_douban_key = 2131165597;
        public static final int umeng_socialize_text_evernote_key = 2131165598;
        public static final int umeng_socialize_text_facebook_key = 2131165599;
        public static final int umeng_socialize_text_flickr_key = 2131165600;
        public static final int umeng_socialize_text_foursquare_key = 2131165601;
        public static final int umeng_socialize_text_friend_list = 2131165602;
        public static final int umeng_socialize_text_googleplus_key = 2131165603;
        public static final int umeng_socialize_text_instagram_key = 2131165604;
        public static final int umeng_socialize_text_kakao_key = 2131165605;
        public static final int umeng_socialize_text_laiwangdynamic_key = 2131165606;
        public static final int umeng_socialize_text_line_key = 2131165607;
        public static final int umeng_socialize_text_linkedin_key = 2131165608;
        public static final int umeng_socialize_text_loading_message = 2131165609;
        public static final int umeng_socialize_text_login_fail = 2131165610;
        public static final int umeng_socialize_text_more_key = 2131165611;
        public static final int umeng_socialize_text_pinterest_key = 2131165612;
        public static final int umeng_socialize_text_pocket_key = 2131165613;
        public static final int umeng_socialize_text_qq_key = 2131165614;
        public static final int umeng_socialize_text_qq_zone_key = 2131165615;
        public static final int umeng_socialize_text_renren_key = 2131165616;
        public static final int umeng_socialize_text_sina_key = 2131165617;
        public static final int umeng_socialize_text_tencent_key = 2131165618;
        public static final int umeng_socialize_text_tencent_no_connection = 2131165619;
        public static final int umeng_socialize_text_tencent_no_install = 2131165620;
        public static final int umeng_socialize_text_tencent_oauth_login_fail = 2131165621;
        public static final int umeng_socialize_text_tencent_version_no_match = 2131165622;
        public static final int umeng_socialize_text_tumblr_key = 2131165623;
        public static final int umeng_socialize_text_twitter_key = 2131165624;
        public static final int umeng_socialize_text_ucenter = 2131165625;
        public static final int umeng_socialize_text_unauthorize = 2131165626;
        public static final int umeng_socialize_text_visitor = 2131165627;
        public static final int umeng_socialize_text_waitting = 2131165628;
        public static final int umeng_socialize_text_waitting_message = 2131165629;
        public static final int umeng_socialize_text_waitting_qq = 2131165630;
        public static final int umeng_socialize_text_waitting_qzone = 2131165631;
        public static final int umeng_socialize_text_waitting_redirect = 2131165632;
        public static final int umeng_socialize_text_waitting_share = 2131165633;
        public static final int umeng_socialize_text_waitting_weixin = 2131165634;
        public static final int umeng_socialize_text_waitting_weixin_circle = 2131165635;
        public static final int umeng_socialize_text_waitting_yixin = 2131165636;
        public static final int umeng_socialize_text_waitting_yixin_circle = 2131165637;
        public static final int umeng_socialize_text_weixin_circle_key = 2131165638;
        public static final int umeng_socialize_text_weixin_fav_key = 2131165639;
        public static final int umeng_socialize_text_weixin_key = 2131165640;
        public static final int umeng_socialize_text_wenxin_fav = 2131165641;
        public static final int umeng_socialize_text_whatsapp_key = 2131165642;
        public static final int umeng_socialize_text_ydnote_key = 2131165643;
        public static final int umeng_socialize_text_yixin_key = 2131165644;
        public static final int umeng_socialize_text_yixincircle_key = 2131165645;
        public static final int umeng_socialize_tip_blacklist = 2131165646;
        public static final int umeng_socialize_tip_loginfailed = 2131165647;
        public static final int umeng_socialize_ucenter_login_title_guide = 2131165648;
        public static final int umeng_socialize_ucenter_login_title_platform = 2131165649;
    }
    public static final class style {
        public static final int ACPLDialog = 2131361930;
        public static final int Theme_UMDefault = 2131362096;
        public static final int Theme_UMDialog = 2131362097;
        public static final int umeng_socialize_action_bar_item_im = 2131362198;
        public static final int umeng_socialize_action_bar_item_tv = 2131362199;
        public static final int umeng_socialize_action_bar_itemlayout = 2131362200;
        public static final int umeng_socialize_dialog_anim_fade = 2131362201;
        public static final int umeng_socialize_dialog_animations = 2131362202;
        public static final int umeng_socialize_divider = 2131362203;
        public static final int umeng_socialize_edit_padding = 2131362204;
        public static final int umeng_socialize_list_item = 2131362205;
        public static final int umeng_socialize_popup_dialog = 2131362206;
        public static final int umeng_socialize_popup_dialog_anim = 2131362207;
        public static final int umeng_socialize_shareboard_animation = 2131362208;
    }
}
