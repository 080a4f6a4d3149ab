package com.welnovan.jiminwallpapers;

public final class R {
    private R() {
    }
    public static final class anim {
        private anim() {
        }

        public static final int click = 2130837528;
        public static final int fade_in_activity = 2130837539;
        public static final int fade_out_activity = 2130837540;
        public static final int item_animation_fall_down = 2130837542;
        public static final int move_to_left = 2130837553;
        public static final int move_to_right = 2130837554;
        public static final int recycler_animation = 2130837558;
    }
    public static final class color {
        private color() {
        }

        public static final int auto_wallpaper_bk_color = 2131099709;
        public static final int background_color = 2131099710;
        public static final int black = 2131099715;
        public static final int color_accent = 2131099728;
        public static final int color_heart = 2131099729;
        public static final int color_native_ad_privacy_btn = 2131099730;
        public static final int color_primary = 2131099731;
        public static final int color_primary_dark = 2131099732;
        public static final int color_splash = 2131099733;
        public static final int color_transparent = 2131099734;
        public static final int color_white = 2131099735;
        public static final int purple_200 = 2131100428;
        public static final int purple_500 = 2131100429;
        public static final int purple_700 = 2131100430;
        public static final int recycler_wallpaper_color = 2131100431;
        public static final int teal_200 = 2131100444;
        public static final int teal_700 = 2131100445;
        public static final int white = 2131100448;
    }
    public static final class dimen {
        private dimen() {
        }

        public static final int banner_height = 2131165312;
        public static final int fab_margin = 2131165376;
    }
    public static final class drawable {
        private drawable() {
        }

        public static final int app_icon_round = 2131230894;
        public static final int arrow_back_autowallpaper = 2131230983;
        public static final int back_arrow_activity = 2131230986;
        public static final int back_arrow_background = 2131230987;
        public static final int back_arrow_fragment = 2131230988;
        public static final int bar_background = 2131230989;
        public static final int download_icon_float_menu = 2131231022;
        public static final int favorite_icon_float_menu = 2131231024;
        public static final int favorite_red_icon_float_menu = 2131231025;
        public static final int heart_selector = 2131231028;
        public static final int ic_cancel = 2131231030;
        public static final int ic_download = 2131231033;
        public static final int ic_heart_liked = 2131231034;
        public static final int ic_heart_normal = 2131231035;
        public static final int ic_launcher_background = 2131231037;
        public static final int ic_launcher_foreground = 2131231038;
        public static final int ic_like_color = 2131231039;
        public static final int ic_live_wallpaper = 2131231040;
        public static final int ic_more_apps = 2131231044;
        public static final int ic_privacypolicy = 2131231049;
        public static final int ic_share_color = 2131231051;
        public static final int ic_star_color = 2131231052;
        public static final int like_header_icon = 2131231053;
        public static final int native_ad_button = 2131231112;
        public static final int open_menu_icon = 2131231126;
        public static final int popular_inactive_icon = 2131231127;
        public static final int populat_active_icon = 2131231128;
        public static final int random_active_icon = 2131231129;
        public static final int random_inactive_icon = 2131231130;
        public static final int recent_ative_icon = 2131231131;
        public static final int recent_inactive_icon = 2131231132;
        public static final int rectangle_border = 2131231133;
        public static final int reload = 2131231134;
        public static final int round_background = 2131231135;
        public static final int screen_lock_portrait_24 = 2131231136;
        public static final int set_both_icon = 2131231137;
        public static final int set_home_icon = 2131231138;
        public static final int set_wallpapers_icon_float_menu = 2131231139;
        public static final int settings_icon = 2131231140;
        public static final int share_icon_float_menu = 2131231141;
        public static final int splash_background = 2131231142;
        public static final int swipe_button = 2131231143;
        public static final int wallpaper_border = 2131231147;
    }
    public static final class id {
        private id() {
        }

        public static final int Both = 2131361795;
        public static final int Downloads = 2131361797;
        public static final int Exit = 2131361798;
        public static final int Home = 2131361800;
        public static final int Liked = 2131361801;
        public static final int Lock = 2131361802;
        public static final int More = 2131361804;
        public static final int Rate_us = 2131361806;
        public static final int Share = 2131361812;
        public static final int action_bar = 2131361852;
        public static final int adLayout = 2131361872;
        public static final int adView = 2131361873;
        public static final int adViewLayout = 2131361874;
        public static final int ad_call_to_action = 2131361875;
        public static final int ad_layout = 2131361878;
        public static final int app_bar = 2131361937;
        public static final int auto_wallpaper = 2131361965;
        public static final int back_btn = 2131361966;
        public static final int bar_layout = 2131361972;
        public static final int both_layout = 2131361979;
        public static final int both_text = 2131361980;
        public static final int button1 = 2131361986;
        public static final int button10 = 2131361987;
        public static final int button2 = 2131361988;
        public static final int button3 = 2131361989;
        public static final int button4 = 2131361990;
        public static final int button5 = 2131361991;
        public static final int button6 = 2131361992;
        public static final int button7 = 2131361993;
        public static final int button8 = 2131361994;
        public static final int button9 = 2131361995;
        public static final int card_view = 2131362000;
        public static final int card_view1 = 2131362001;
        public static final int card_view2 = 2131362002;
        public static final int card_view3 = 2131362003;
        public static final int card_view4 = 2131362004;
        public static final int developer = 2131362056;
        public static final int done_btn = 2131362066;
        public static final int download_wallpaper = 2131362068;
        public static final int download_wallpaper_app_bar = 2131362069;
        public static final int download_wallpapers_list = 2131362070;
        public static final int drawer_layout = 2131362079;
        public static final int failed_to_load = 2131362106;
        public static final int float_menu = 2131362121;
        public static final int home_layout = 2131362140;
        public static final int home_text = 2131362141;
        public static final int like_main_btn = 2131362172;
        public static final int like_wallpaper = 2131362173;
        public static final int like_wallpaper1 = 2131362174;
        public static final int like_wallpaper2 = 2131362175;
        public static final int like_wallpaper3 = 2131362176;
        public static final int like_wallpaper4 = 2131362177;
        public static final int like_wallpaper_app_bar = 2131362178;
        public static final int liked_wallpapers_list = 2131362179;
        public static final int loading_spinner = 2131362186;
        public static final int loading_spinner1 = 2131362187;
        public static final int loading_spinner2 = 2131362188;
        public static final int loading_spinner3 = 2131362189;
        public static final int loading_spinner4 = 2131362190;
        public static final int lock_layout = 2131362191;
        public static final int lock_text = 2131362192;
        public static final int main_app_bar = 2131362194;
        public static final int main_layout = 2131362196;
        public static final int main_tabs = 2131362197;
        public static final int main_tabs_layout = 2131362198;
        public static final int main_tabs_view_pager = 2131362199;
        public static final int nativeAd = 2131362263;
        public static final int native_ad_icon_image = 2131362264;
        public static final int native_ad_main_image = 2131362265;
        public static final int native_ad_privacy_information_icon_image = 2131362266;
        public static final int native_ad_text = 2131362267;
        public static final int native_ad_title = 2131362268;
        public static final int native_sponsored_text_view = 2131362272;
        public static final int nav_icon = 2131362273;
        public static final int nav_label = 2131362274;
        public static final int nav_tab = 2131362275;
        public static final int nav_view = 2131362276;
        public static final int no_item_found = 2131362289;
        public static final int privacy_policy = 2131362322;
        public static final int progressBar = 2131362325;
        public static final int progressBarBoth = 2131362326;
        public static final int progressBarHome = 2131362327;
        public static final int progressBarLock = 2131362328;
        public static final int progress_bar_layout = 2131362329;
        public static final int radio_group = 2131362333;
        public static final int reload_btn = 2131362336;
        public static final int set_wallpaper = 2131362387;
        public static final int setting_btn = 2131362388;
        public static final int share_wallpaper = 2131362389;
        public static final int splash_wallpaper = 2131362410;
        public static final int swipe_button = 2131362434;
        public static final int swipe_layout = 2131362435;
        public static final int swipe_text = 2131362436;
        public static final int view_pager = 2131362494;
        public static final int wallpaper = 2131362502;
        public static final int wallpaper1 = 2131362503;
        public static final int wallpaper2 = 2131362504;
        public static final int wallpaper3 = 2131362505;
        public static final int wallpaper4 = 2131362506;
        public static final int wallpaperId = 2131362507;
        public static final int wallpapers_layout = 2131362508;
        public static final int wallpapers_list = 2131362509;
    }
    public static final class layout {
        private layout() {
        }

        public static final int activity_auto_wallpaper = 2131558428;
        public static final int activity_download = 2131558429;
        public static final int activity_liked_wallpapers = 2131558430;
        public static final int activity_main = 2131558431;
        public static final int activity_single_wallpaper_viewer = 2131558432;
        public static final int activity_splash = 2131558433;
        public static final int activity_view_download_wallpaper = 2131558434;
        public static final int ad_loading_bar = 2131558435;
        public static final int app_bar_layout = 2131558436;
        public static final int auto_wallpaper_alert_box = 2131558454;
        public static final int banner_ad_layout = 2131558455;
        public static final int category_items_landscape_rectangle = 2131558456;
        public static final int category_items_landscape_round = 2131558457;
        public static final int category_items_portrait_rectangle = 2131558458;
        public static final int category_items_portrait_round = 2131558459;
        public static final int download_items_rectangle = 2131558477;
        public static final int download_items_round = 2131558478;
        public static final int fragment_auto_wallpaper_fragement = 2131558479;
        public static final int fragment_dowload_viewer = 2131558480;
        public static final int fragment_tab = 2131558481;
        public static final int fragment_viewer = 2131558482;
        public static final int liked_items_rectangle = 2131558483;
        public static final int liked_items_round = 2131558484;
        public static final int main_custom_bar = 2131558490;
        public static final int main_layout = 2131558491;
        public static final int native_ad_layout = 2131558556;
        public static final int nav_header = 2131558557;
        public static final int nav_tab = 2131558558;
        public static final int set_wallpaper_layout = 2131558568;
    }
    public static final class menu {
        private menu() {
        }

        public static final int menu_drawer = 2131689474;
    }
    public static final class mipmap {
        private mipmap() {
        }

        public static final int ic_launcher = 2131755008;
        public static final int ic_launcher_round = 2131755009;
    }
    public static final class string {
        private string() {
        }

        public static final int ad_attribution = 2131951643;
        public static final int app_name = 2131951699;
        public static final int app_version = 2131951700;
        public static final int auto_wallpaper = 2131951735;
        public static final int download_banner_ad = 2131951764;
        public static final int download_interstitial_ad = 2131951765;
        public static final int drawer_close = 2131951766;
        public static final int drawer_open = 2131951767;
        public static final int like_banner_ad = 2131951776;
        public static final int main_banner_ad = 2131951792;
        public static final int main_interstitial_ad = 2131951793;
        public static final int main_native_ad = 2131951794;
        public static final int popular = 2131951884;
        public static final int random = 2131951885;
        public static final int recent = 2131951886;
    }
    public static final class style {
        private style() {
        }

        public static final int AppTheme = 2132017194;
        public static final int AppTheme_AdAttribution = 2132017195;
    }
    public static final class xml {
        private xml() {
        }

        public static final int backup_rules = 2132148224;
        public static final int data_extraction_rules = 2132148225;
        public static final int network_security_config = 2132148226;
        public static final int wallpaper = 2132148227;
        public static final int xml = 2132148228;
    }
}
