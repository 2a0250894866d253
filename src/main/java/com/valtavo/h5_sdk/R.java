package com.valtavo.h5_sdk;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int xp_dialog_in = 2130772033;
        public static final int xp_dialog_out = 2130772034;

        private anim() {
        }
    }

    public static final class attr {
        public static final int font = 2130837619;
        public static final int fontProviderAuthority = 2130837621;
        public static final int fontProviderCerts = 2130837622;
        public static final int fontProviderFetchStrategy = 2130837623;
        public static final int fontProviderFetchTimeout = 2130837624;
        public static final int fontProviderPackage = 2130837625;
        public static final int fontProviderQuery = 2130837626;
        public static final int fontStyle = 2130837627;
        public static final int fontWeight = 2130837629;

        private attr() {
        }
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2130903040;

        private bool() {
        }
    }

    public static final class color {
        public static final int aliceblue = 2130968602;
        public static final int antiquewhite = 2130968603;
        public static final int aqua = 2130968604;
        public static final int aquamarine = 2130968605;
        public static final int azure = 2130968606;
        public static final int beige = 2130968611;
        public static final int bg_transparent_drak = 2130968612;
        public static final int bg_white = 2130968613;
        public static final int bisque = 2130968614;
        public static final int black = 2130968615;
        public static final int black_font = 2130968616;
        public static final int blanchedalmond = 2130968617;
        public static final int blue = 2130968618;
        public static final int blueviolet = 2130968619;
        public static final int brown = 2130968626;
        public static final int burlywood = 2130968627;
        public static final int cadetblue = 2130968630;
        public static final int chartreuse = 2130968631;
        public static final int chocolate = 2130968632;
        public static final int coral = 2130968633;
        public static final int cornflowerblue = 2130968634;
        public static final int cornsilk = 2130968635;
        public static final int crimson = 2130968636;
        public static final int cyan = 2130968637;
        public static final int darkblue = 2130968638;
        public static final int darkcyan = 2130968639;
        public static final int darkgoldenrod = 2130968640;
        public static final int darkgray = 2130968641;
        public static final int darkgreen = 2130968642;
        public static final int darkgrey = 2130968643;
        public static final int darkkhaki = 2130968644;
        public static final int darkmagenta = 2130968645;
        public static final int darkolivegreen = 2130968646;
        public static final int darkorange = 2130968647;
        public static final int darkorchid = 2130968648;
        public static final int darkred = 2130968649;
        public static final int darksalmon = 2130968650;
        public static final int darkseagreen = 2130968651;
        public static final int darkslateblue = 2130968652;
        public static final int darkslategray = 2130968653;
        public static final int darkslategrey = 2130968654;
        public static final int darkturquoise = 2130968655;
        public static final int darkviolet = 2130968656;
        public static final int deeppink = 2130968657;
        public static final int deepskyblue = 2130968658;
        public static final int dimgray = 2130968663;
        public static final int dodgerblue = 2130968664;
        public static final int firebrick = 2130968667;
        public static final int floralwhite = 2130968668;
        public static final int forestgreen = 2130968671;
        public static final int fuchsia = 2130968672;
        public static final int gainsboro = 2130968673;
        public static final int ghostwhite = 2130968674;
        public static final int gold = 2130968675;
        public static final int goldenrod = 2130968676;
        public static final int gray = 2130968677;
        public static final int gray_btn_bg = 2130968678;
        public static final int gray_btn_bg_shadow = 2130968679;
        public static final int green = 2130968680;
        public static final int greenyellow = 2130968681;
        public static final int grey = 2130968682;
        public static final int hc_black_333333 = 2130968683;
        public static final int hc_red = 2130968684;
        public static final int hc_red_shadow = 2130968685;
        public static final int honeydew = 2130968688;
        public static final int hotpink = 2130968689;
        public static final int indianred = 2130968690;
        public static final int indigo = 2130968691;
        public static final int ivory = 2130968692;
        public static final int khaki = 2130968693;
        public static final int lavender = 2130968694;
        public static final int lavenderblush = 2130968695;
        public static final int lawngreen = 2130968696;
        public static final int lemonchiffon = 2130968697;
        public static final int lightblue = 2130968698;
        public static final int lightcoral = 2130968699;
        public static final int lightcyan = 2130968700;
        public static final int lightgoldenrodyellow = 2130968701;
        public static final int lightgray = 2130968702;
        public static final int lightgreen = 2130968703;
        public static final int lightpink = 2130968704;
        public static final int lightsalmon = 2130968705;
        public static final int lightseagreen = 2130968706;
        public static final int lightskyblue = 2130968707;
        public static final int lightslategray = 2130968708;
        public static final int lightslategrey = 2130968709;
        public static final int lightsteelblue = 2130968710;
        public static final int lightyellow = 2130968711;
        public static final int lime = 2130968712;
        public static final int limegreen = 2130968713;
        public static final int linen = 2130968714;
        public static final int magenta = 2130968715;
        public static final int maroon = 2130968716;
        public static final int mediumaquamarine = 2130968729;
        public static final int mediumblue = 2130968730;
        public static final int mediumorchid = 2130968731;
        public static final int mediumpurple = 2130968732;
        public static final int mediumseagreen = 2130968733;
        public static final int mediumslateblue = 2130968734;
        public static final int mediumspringgreen = 2130968735;
        public static final int mediumturquoise = 2130968736;
        public static final int mediumvioletred = 2130968737;
        public static final int midnightblue = 2130968738;
        public static final int mintcream = 2130968739;
        public static final int mistyrose = 2130968740;
        public static final int moccasin = 2130968741;
        public static final int navajowhite = 2130968742;
        public static final int navy = 2130968743;
        public static final int notification_action_color_filter = 2130968744;
        public static final int notification_icon_bg_color = 2130968745;
        public static final int notification_material_background_media_default_color = 2130968746;
        public static final int oldlace = 2130968747;
        public static final int olive = 2130968748;
        public static final int olivedrab = 2130968749;
        public static final int orange = 2130968750;
        public static final int orangered = 2130968751;
        public static final int orchid = 2130968752;
        public static final int palegoldenrod = 2130968753;
        public static final int palegreen = 2130968754;
        public static final int paleturquoise = 2130968755;
        public static final int palevioletred = 2130968756;
        public static final int papayawhip = 2130968757;
        public static final int peachpuff = 2130968758;
        public static final int peru = 2130968759;
        public static final int pink = 2130968760;
        public static final int plum = 2130968761;
        public static final int powderblue = 2130968762;
        public static final int primary_text_default_material_dark = 2130968767;
        public static final int purple = 2130968771;
        public static final int red = 2130968772;
        public static final int red_shadow = 2130968773;
        public static final int ripple_material_light = 2130968775;
        public static final int rosybrown = 2130968776;
        public static final int royalblue = 2130968777;
        public static final int saddlebrown = 2130968778;
        public static final int salmon = 2130968779;
        public static final int sandybrown = 2130968780;
        public static final int seagreen = 2130968781;
        public static final int seashell = 2130968782;
        public static final int secondary_text_default_material_dark = 2130968783;
        public static final int secondary_text_default_material_light = 2130968784;
        public static final int sienna = 2130968787;
        public static final int silver = 2130968788;
        public static final int skyblue = 2130968789;
        public static final int slateblue = 2130968790;
        public static final int slategray = 2130968791;
        public static final int slategrey = 2130968792;
        public static final int snow = 2130968793;
        public static final int springgreen = 2130968794;
        public static final int steelblue = 2130968795;
        public static final int tan = 2130968802;
        public static final int teal = 2130968803;
        public static final int thistle = 2130968804;
        public static final int tomato = 2130968805;
        public static final int turquoise = 2130968816;
        public static final int violet = 2130968817;
        public static final int wheat = 2130968818;
        public static final int white = 2130968819;
        public static final int whitesmoke = 2130968820;
        public static final int yellow = 2130968821;

        private color() {
        }
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131034187;
        public static final int compat_button_inset_vertical_material = 2131034188;
        public static final int compat_button_padding_horizontal_material = 2131034189;
        public static final int compat_button_padding_vertical_material = 2131034190;
        public static final int compat_control_corner_material = 2131034191;
        public static final int font_btn = 2131034196;
        public static final int font_bubble = 2131034197;
        public static final int font_dialog = 2131034198;
        public static final int font_et = 2131034199;
        public static final int font_title_name = 2131034200;
        public static final int font_tv = 2131034201;
        public static final int notification_action_icon_size = 2131034209;
        public static final int notification_action_text_size = 2131034210;
        public static final int notification_big_circle_margin = 2131034211;
        public static final int notification_content_margin_start = 2131034212;
        public static final int notification_large_icon_height = 2131034213;
        public static final int notification_large_icon_width = 2131034214;
        public static final int notification_main_column_padding_top = 2131034215;
        public static final int notification_media_narrow_margin = 2131034216;
        public static final int notification_right_icon_size = 2131034217;
        public static final int notification_right_side_padding_top = 2131034218;
        public static final int notification_small_icon_background_padding = 2131034219;
        public static final int notification_small_icon_size_as_large = 2131034220;
        public static final int notification_subtext_size = 2131034221;
        public static final int notification_top_pad = 2131034222;
        public static final int notification_top_pad_large_text = 2131034223;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int bg_border_tv_red = 2131099732;
        public static final int hc_bg_tv_red = 2131099733;
        public static final int hc_policy_bg_focus = 2131099734;
        public static final int hc_policy_bg_no_focus = 2131099735;
        public static final int hc_policy_btn_choose = 2131099736;
        public static final int hc_round_tv_red = 2131099737;
        public static final int hc_round_tv_red_shadow = 2131099738;
        public static final int notification_action_background = 2131099747;
        public static final int notification_bg = 2131099748;
        public static final int notification_bg_low = 2131099749;
        public static final int notification_bg_low_normal = 2131099750;
        public static final int notification_bg_low_pressed = 2131099751;
        public static final int notification_bg_normal = 2131099752;
        public static final int notification_bg_normal_pressed = 2131099753;
        public static final int notification_icon_background = 2131099754;
        public static final int notification_template_icon_bg = 2131099755;
        public static final int notification_template_icon_low_bg = 2131099756;
        public static final int notification_tile_bg = 2131099757;
        public static final int notify_panel_notification_icon_bg = 2131099758;
        public static final int round_bg_white = 2131099759;
        public static final int round_border_tv_red = 2131099760;
        public static final int round_border_tv_red_shadow = 2131099761;
        public static final int round_title_red = 2131099762;
        public static final int splash = 2131099763;
        public static final int welcome = 2131099784;
        public static final int xp_bg_forum_menu = 2131099785;
        public static final int xp_bg_login_but = 2131099786;
        public static final int xp_bg_login_top_view = 2131099787;
        public static final int xp_ic_launcher = 2131099788;
        public static final int xp_loading = 2131099789;
        public static final int xp_policy_bg_no = 2131099790;
        public static final int xp_policy_bg_yes = 2131099791;
        public static final int xp_round_bg_white = 2131099792;
        public static final int xp_toast_show = 2131099793;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action0 = 2131165190;
        public static final int action_container = 2131165198;
        public static final int action_divider = 2131165200;
        public static final int action_image = 2131165201;
        public static final int action_text = 2131165207;
        public static final int actions = 2131165209;
        public static final int async = 2131165218;
        public static final int blocking = 2131165227;
        public static final int btn_dialog_cancel = 2131165229;
        public static final int btn_dialog_confirm = 2131165230;
        public static final int cancel_action = 2131165232;
        public static final int chronometer = 2131165238;
        public static final int ddd = 2131165248;
        public static final int end_padder = 2131165255;
        public static final int forever = 2131165261;
        public static final int icon = 2131165265;
        public static final int icon_group = 2131165266;
        public static final int image = 2131165268;
        public static final int info = 2131165271;
        public static final int italic = 2131165272;
        public static final int iv_dialog_logo = 2131165275;
        public static final int layout_dialog_body = 2131165286;
        public static final int layout_dialog_header = 2131165287;
        public static final int line1 = 2131165291;
        public static final int line3 = 2131165292;
        public static final int media_actions = 2131165296;
        public static final int normal = 2131165303;
        public static final int notification_background = 2131165304;
        public static final int notification_main_column = 2131165305;
        public static final int notification_main_column_container = 2131165306;
        public static final int pay_empty = 2131165308;
        public static final int right_icon = 2131165349;
        public static final int right_side = 2131165350;
        public static final int status_bar_latest_event_content = 2131165377;
        public static final int text = 2131165384;
        public static final int text2 = 2131165385;
        public static final int time = 2131165389;
        public static final int title = 2131165390;
        public static final int tv_dialog_content = 2131165414;
        public static final int tv_dialog_title = 2131165415;
        public static final int xp_express_container = 2131165427;
        public static final int xp_wv_browser = 2131165428;

        private id() {
        }
    }

    public static final class integer {
        public static final int cancel_button_image_alpha = 2131230722;
        public static final int status_bar_notification_info_maxnum = 2131230724;

        private integer() {
        }
    }

    public static final class layout {
        public static final int activity_permissions = 2131296284;
        public static final int activity_splash = 2131296285;
        public static final int activity_splash2;
        public static final int layout_dialog = 2131296291;
        public static final int layout_empty;
        public static final int notification_action = 2131296293;
        public static final int notification_action_tombstone = 2131296294;
        public static final int notification_media_action = 2131296295;
        public static final int notification_media_cancel_action = 2131296296;
        public static final int notification_template_big_media = 2131296297;
        public static final int notification_template_big_media_custom = 2131296298;
        public static final int notification_template_big_media_narrow = 2131296299;
        public static final int notification_template_big_media_narrow_custom = 2131296300;
        public static final int notification_template_custom_big = 2131296301;
        public static final int notification_template_icon_group = 2131296302;
        public static final int notification_template_lines_media = 2131296303;
        public static final int notification_template_media = 2131296304;
        public static final int notification_template_media_custom = 2131296305;
        public static final int notification_template_part_chronometer = 2131296306;
        public static final int notification_template_part_time = 2131296307;
        public static final int xp_activity_browser = 2131296322;

        static {
            activity_splash2 = 2131296286;
            layout_empty = 2131296292;
        }

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int icon_logo_title = 2131361792;
        public static final int xp_cq_bg_agree = 2131361793;
        public static final int xp_cq_bg_no_agree = 2131361794;
        public static final int xp_cq_bg_privacy = 2131361795;
        public static final int xp_cq_bg_title = 2131361796;
        public static final int xp_cq_icon_cancel = 2131361797;
        public static final int xp_cq_small_bg = 2131361798;
        public static final int xp_icon_arrow_cancel = 2131361799;
        public static final int xp_icon_but_shadow = 2131361800;
        public static final int xp_icon_forum_close = 2131361801;
        public static final int xp_icon_forum_share = 2131361802;
        public static final int xp_icon_loading1 = 2131361803;
        public static final int xp_icon_loading10 = 2131361804;
        public static final int xp_icon_loading11 = 2131361805;
        public static final int xp_icon_loading12 = 2131361806;
        public static final int xp_icon_loading2 = 2131361807;
        public static final int xp_icon_loading3 = 2131361808;
        public static final int xp_icon_loading4 = 2131361809;
        public static final int xp_icon_loading5 = 2131361810;
        public static final int xp_icon_loading6 = 2131361811;
        public static final int xp_icon_loading7 = 2131361812;
        public static final int xp_icon_loading8 = 2131361813;
        public static final int xp_icon_loading9 = 2131361814;
        public static final int xp_mr_bg_bh = 2131361815;
        public static final int xp_mr_bg_but = 2131361816;
        public static final int xp_mr_bg_line = 2131361817;
        public static final int xp_mr_bg_tips = 2131361818;
        public static final int xp_mr_btn_cancel = 2131361819;
        public static final int xp_mr_btn_confirm = 2131361820;
        public static final int xp_mr_icon_cancel = 2131361821;
        public static final int xp_qg_bg_agree = 2131361822;
        public static final int xp_qg_bg_bh = 2131361823;
        public static final int xp_qg_bg_but = 2131361824;
        public static final int xp_qg_bg_no_agree = 2131361825;
        public static final int xp_qg_bg_sw_sh = 2131361826;
        public static final int xp_qg_bg_title = 2131361827;
        public static final int xp_qg_btn_cancel = 2131361828;
        public static final int xp_qg_btn_confirm = 2131361829;
        public static final int xp_qg_icon_cancel = 2131361830;
        public static final int xp_qg_tips = 2131361831;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int app_name = 2131492903;
        public static final int h5_ask_alipay_install = 2131492904;
        public static final int h5_ask_qq_install = 2131492905;
        public static final int h5_ask_wechat_install = 2131492906;
        public static final int h5_back = 2131492907;
        public static final int h5_cancel = 2131492908;
        public static final int h5_confirm = 2131492909;
        public static final int h5_delete_cancel = 2131492910;
        public static final int h5_delete_confirm = 2131492911;
        public static final int h5_dialog_tip = 2131492912;
        public static final int h5_failure_save = 2131492913;
        public static final int h5_help = 2131492914;
        public static final int h5_help_text = 2131492915;
        public static final int h5_is_exit = 2131492916;
        public static final int h5_network_failure = 2131492917;
        public static final int h5_network_failure_hint = 2131492918;
        public static final int h5_no = 2131492919;
        public static final int h5_notification_error_ssl_cert_invalid = 2131492920;
        public static final int h5_pay_wx_result = 2131492921;
        public static final int h5_pay_wx_wait = 2131492922;
        public static final int h5_permission_to_setting = 2131492923;
        public static final int h5_pic_save = 2131492924;
        public static final int h5_pic_save_hint = 2131492925;
        public static final int h5_prompt = 2131492926;
        public static final int h5_quit = 2131492927;
        public static final int h5_rule_agree = 2131492928;
        public static final int h5_rule_no_agree = 2131492929;
        public static final int h5_sdk_cancel = 2131492930;
        public static final int h5_sdk_is_exit = 2131492931;
        public static final int h5_string_help_text1 = 2131492932;
        public static final int h5_string_help_text2 = 2131492933;
        public static final int h5_success_save = 2131492934;
        public static final int h5_tautology = 2131492935;
        public static final int h5_tip = 2131492936;
        public static final int h5_tip_network = 2131492937;
        public static final int h5_tip_server_error = 2131492938;
        public static final int h5_tips_confirm = 2131492939;
        public static final int h5_yes = 2131492940;
        public static final int status_bar_notification_info_overflow = 2131492946;

        private string() {
        }
    }

    public static final class style {
        public static final int ForumAppTheme = 2131558570;
        public static final int H5AppTheme = 2131558571;
        public static final int H5AppTheme_Permissions = 2131558572;
        public static final int H5Dialog = 2131558573;
        public static final int H5DialogAnimation = 2131558574;
        public static final int H5MaskNavigateDialog = 2131558575;
        public static final int H5NavigateDialog = 2131558576;
        public static final int TextAppearance_Compat_Notification = 2131558656;
        public static final int TextAppearance_Compat_Notification_Info = 2131558657;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131558658;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131558659;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131558660;
        public static final int TextAppearance_Compat_Notification_Media = 2131558661;
        public static final int TextAppearance_Compat_Notification_Time = 2131558662;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131558663;
        public static final int TextAppearance_Compat_Notification_Title = 2131558664;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131558665;
        public static final int Widget_Compat_NotificationActionContainer = 2131558769;
        public static final int Widget_Compat_NotificationActionText = 2131558770;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] FontFamily = new int[]{2130837621, 2130837622, 2130837623, 2130837624, 2130837625, 2130837626};
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int[] FontFamilyFont = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130837619, 2130837627, 2130837628, 2130837629, 2130837763};
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;

        private styleable() {
        }
    }

    public static final class xml {
        public static final int file_paths = 2131689472;

        private xml() {
        }
    }
}
