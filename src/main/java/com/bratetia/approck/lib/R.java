package com.bratetia.approck.lib;

public final class R {
    private R() {}

    public static final class color {
        public static final int lib_bg = 2131099825;
        public static final int lib_black = 2131099826;
        public static final int lib_grey_1 = 2131099827;
        public static final int lib_grey_2 = 2131099828;
        public static final int lib_grey_3;
        public static final int lib_grey_4 = 2131099830;
        public static final int lib_grey_5 = 2131099831;
        public static final int lib_white = 2131099832;
        public static final int subs_primary_color = 2131100374;
        public static final int subs_secondary_color = 2131100375;

        static {
            lib_grey_3 = 2131099829;
        }

        private color() {}
    }

    public static final class drawable {
        public static final int bg_circle = 2131231029;
        public static final int bg_corner_10;
        public static final int bg_gradient = 2131231042;
        public static final int bg_selected_premium;
        public static final int bg_unselected_premium;
        public static final int ic__dash = 2131231189;
        public static final int ic_ads = 2131231191;
        public static final int ic_badge = 2131231195;
        public static final int ic_close = 2131231210;
        public static final int ic_internet = 2131231223;
        public static final int ic_support = 2131231258;
        public static final int ic_tick = 2131231263;

        static {
            bg_corner_10 = 2131231031;
            bg_selected_premium = 2131231052;
            bg_unselected_premium = 2131231059;
        }

        private drawable() {}
    }

    public static final class id {
        public static final int barrier;
        public static final int barrier_2;
        public static final int btnSubscribe;
        public static final int btn_action;
        public static final int btn_ok;
        public static final int btn_setting;
        public static final int cl3Month;
        public static final int clBottom;
        public static final int clRecycler;
        public static final int cl_main;
        public static final int cl_sheet_list_container;
        public static final int cv3Month;
        public static final int imgBadge;
        public static final int imgBanner;
        public static final int imgInter;
        public static final int imgNative;
        public static final int imgVip;
        public static final int iv_icon;
        public static final int iv_remove_banner_ads_dash;
        public static final int iv_remove_banner_ads_tick;
        public static final int iv_remove_custom_ads_dash;
        public static final int iv_remove_custom_ads_tick;
        public static final int iv_remove_inter_ads_dash;
        public static final int iv_remove_inter_ads_tick;
        public static final int iv_remove_native_ads_dash;
        public static final int iv_remove_native_ads_tick;
        public static final int media_view;
        public static final int rb_stars;
        public static final int recyclerPlans;
        public static final int scrollView;
        public static final int toolbar;
        public static final int tvBasic;
        public static final int tv_ad;
        public static final int tv_advertiser;
        public static final int tv_body;
        public static final int tv_headline;
        public static final int tv_price;
        public static final int tv_pro;
        public static final int tv_remove_banner_ads;
        public static final int tv_remove_custom_ads;
        public static final int tv_remove_inter_ads;
        public static final int tv_remove_native_ads;
        public static final int tv_size_compressed;
        public static final int tv_store;
        public static final int tv_terms;
        public static final int tv_title;
        public static final int tv_title_2;
        public static final int tv_wow;
        public static final int tx3Month;
        public static final int txt3Price;
        public static final int txtAutoRenew;
        public static final int txtFreeTrail;

        static {
            barrier = 2131361971;
            barrier_2 = 2131361972;
            btnSubscribe = 2131361998;
            btn_action = 2131361999;
            btn_ok = 2131362006;
            btn_setting = 2131362014;
            cl3Month = 2131362043;
            clBottom = 2131362044;
            clRecycler = 2131362045;
            cl_main = 2131362054;
            cl_sheet_list_container = 2131362057;
            cv3Month = 2131362089;
            imgBadge = 2131362253;
            imgBanner = 2131362254;
            imgInter = 2131362257;
            imgNative = 2131362259;
            imgVip = 2131362263;
            iv_icon = 2131362284;
            iv_remove_banner_ads_dash = 2131362289;
            iv_remove_banner_ads_tick = 2131362290;
            iv_remove_custom_ads_dash = 2131362291;
            iv_remove_custom_ads_tick = 2131362292;
            iv_remove_inter_ads_dash = 2131362293;
            iv_remove_inter_ads_tick = 2131362294;
            iv_remove_native_ads_dash = 2131362295;
            iv_remove_native_ads_tick = 2131362296;
            media_view = 2131362352;
            rb_stars = 2131362465;
            recyclerPlans = 2131362469;
            scrollView = 2131362498;
            toolbar = 2131362641;
            tvBasic = 2131362654;
            tv_ad = 2131362655;
            tv_advertiser = 2131362657;
            tv_body = 2131362659;
            tv_headline = 2131362665;
            tv_price = 2131362672;
            tv_pro = 2131362673;
            tv_remove_banner_ads = 2131362674;
            tv_remove_custom_ads = 2131362675;
            tv_remove_inter_ads = 2131362676;
            tv_remove_native_ads = 2131362677;
            tv_size_compressed = 2131362679;
            tv_store = 2131362681;
            tv_terms = 2131362683;
            tv_title = 2131362684;
            tv_title_2 = 2131362685;
            tv_wow = 2131362690;
            tx3Month = 2131362691;
            txt3Price = 2131362692;
            txtAutoRenew = 2131362696;
            txtFreeTrail = 2131362705;
        }

        private id() {}
    }

    public static final class layout {
        public static final int activity_subscription;
        public static final int adapter_plans;
        public static final int dialog_internet;
        public static final int native_ad_mob_1;

        static {
            activity_subscription = 2131558437;
            adapter_plans = 2131558439;
            dialog_internet = 2131558490;
            native_ad_mob_1 = 2131558611;
        }

        private layout() {}
    }

    public static final class string {
        public static final int _90_00_month_after_1_week_free_trail = 2132017165;
        public static final int ads = 2132017194;
        public static final int after_free;
        public static final int basic = 2132017259;
        public static final int buy_pro_version_to_unlock_all_features = 2132017272;
        public static final int day;
        public static final int google_subs_terms = 2132017409;
        public static final int month;
        public static final int no_internet = 2132017530;
        public static final int no_internet_desc = 2132017531;
        public static final int ok = 2132017548;
        public static final int pro = 2132017568;
        public static final int remove_banner_ads = 2132017573;
        public static final int remove_interstitial_ads = 2132017575;
        public static final int remove_native_ads = 2132017576;
        public static final int start_free_trial = 2132017600;
        public static final int start_like_pro = 2132017601;
        public static final int subscribe_now;
        public static final int subscription_will_auto_renew = 2132017609;
        public static final int trial;
        public static final int vip_customer_support = 2132017621;
        public static final int week;
        public static final int year;

        static {
            after_free = 2132017195;
            day = 2132017318;
            month = 2132017457;
            subscribe_now = 2132017608;
            trial = 2132017613;
            week = 2132017628;
            year = 2132017630;
        }

        private string() {}
    }
}
