package oblatix.ezopensdkcommon;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        public static int backButton = 0x7f040041;
        public static int background = 0x7f040042;
        public static int currentStep = 0x7f040110;
        public static int gravity = 0x7f04019a;
        public static int stepCount = 0x7f040381;
        public static int textColor = 0x7f0403ce;
        public static int textPadding = 0x7f0403d8;
        public static int textSize = 0x7f0403db;
        public static int textStyle = 0x7f0403dd;
    }

    public static final class color {
        private color() {}

        public static int black = 0x7f06002e;
        public static int blue_bwc = 0x7f060033;
        public static int blue_bwc_50 = 0x7f060034;
        public static int common_text = 0x7f060058;
        public static int gray = 0x7f060094;
        public static int green = 0x7f060097;
        public static int red = 0x7f060139;
        public static int red_bwc = 0x7f06013a;
        public static int red_bwc_70 = 0x7f06013b;
        public static int title_text = 0x7f060165;
        public static int transparent = 0x7f06016b;
        public static int tv_my_blue = 0x7f06016d;
        public static int white = 0x7f060178;
    }

    public static final class dimen {
        private dimen() {}

        public static int content_text_size = 0x7f070064;
        public static int large_text_size = 0x7f0700b6;
        public static int loading_text_size = 0x7f0700bc;
        public static int margin_line_widget = 0x7f0700c1;
        public static int tab_text_size = 0x7f0701d3;
        public static int title_text_size = 0x7f0701e3;
        public static int txt_size_content = 0x7f0701ee;
        public static int txt_size_notify = 0x7f0701ef;
        public static int txt_size_title = 0x7f0701f0;
    }

    public static final class drawable {
        private drawable() {}

        public static int bg_btn_blue = 0x7f080066;
        public static int bg_btn_blue_disabled = 0x7f080067;
        public static int bg_btn_blue_pressed = 0x7f080068;
        public static int bg_device_image_area = 0x7f080069;
        public static int bg_icon_blue = 0x7f08006b;
        public static int bg_icon_green = 0x7f08006c;
        public static int bg_icon_purple = 0x7f08006d;
        public static int bg_input_field = 0x7f08006e;
        public static int bg_input_field_focused = 0x7f08006f;
        public static int bg_ios_dialog = 0x7f080070;
        public static int bg_ios_dialog_btn_left = 0x7f080071;
        public static int bg_ios_dialog_btn_right = 0x7f080072;
        public static int bg_ios_dialog_btn_single = 0x7f080073;
        public static int bg_method_card = 0x7f080078;
        public static int bg_step_done = 0x7f080083;
        public static int bg_step_pending = 0x7f080084;
        public static int cb_circle_checked = 0x7f08009d;
        public static int cb_circle_unchecked = 0x7f08009e;
        public static int common_title_back = 0x7f0800a3;
        public static int common_title_back_sel = 0x7f0800a4;
        public static int common_title_back_selector = 0x7f0800a5;
        public static int common_title_cancel = 0x7f0800a6;
        public static int common_title_cancel_sel = 0x7f0800a7;
        public static int common_title_cancel_selector = 0x7f0800a8;
        public static int common_title_refresh = 0x7f0800ac;
        public static int device_other = 0x7f0800b3;
        public static int ic_arrow_right = 0x7f0800e4;
        public static int ic_check_blue = 0x7f0800e5;
        public static int ic_config_ap = 0x7f0800e7;
        public static int ic_config_bluetooth = 0x7f0800e8;
        public static int ic_config_smart = 0x7f0800e9;
        public static int ic_config_sound = 0x7f0800ea;
        public static int ic_eye_closed = 0x7f0800ed;
        public static int ic_eye_open = 0x7f0800ee;
        public static int ic_wifi_signal_0 = 0x7f080123;
        public static int ic_wifi_signal_1 = 0x7f080124;
        public static int ic_wifi_signal_2 = 0x7f080125;
        public static int ic_wifi_signal_3 = 0x7f080126;
        public static int my_progress_drawable = 0x7f080149;
        public static int pic_lock_pair = 0x7f080181;
        public static int pic_lock_reset = 0x7f080182;
        public static int pic_lock_reset_guide = 0x7f080183;
        public static int pic_reset_wifi_guide = 0x7f080184;
        public static int progress_blue_small = 0x7f080192;
        public static int selector_btn_blue = 0x7f0801a2;
        public static int selector_cb_circle = 0x7f0801a3;
        public static int selector_input_field = 0x7f0801a4;
        public static int videogo_icon = 0x7f0801be;
        public static int waiting_bg = 0x7f0801c0;
    }

    public static final class id {
        private id() {}

        public static int app_common_device_hotspot_name = 0x7f090058;
        public static int app_common_device_hotspot_pwd = 0x7f090059;
        public static int btnChooseNetwork = 0x7f090074;
        public static int btnIntroduce = 0x7f090075;
        public static int btnNext = 0x7f090076;
        public static int btnRefresh = 0x7f090077;
        public static int btnTogglePwd = 0x7f090078;
        public static int btn_ios_dialog_negative = 0x7f090082;
        public static int btn_ios_dialog_positive = 0x7f090083;
        public static int btn_to_ap = 0x7f09008d;
        public static int btn_to_aphttp = 0x7f09008e;
        public static int btn_to_bluetooth = 0x7f09008f;
        public static int btn_to_smart_config = 0x7f090090;
        public static int btn_to_sound_wave = 0x7f090091;
        public static int cbLedBlink = 0x7f09009c;
        public static int cbPairingMode = 0x7f09009d;
        public static int checkRegistered = 0x7f0900a3;
        public static int edtPassword = 0x7f090114;
        public static int horizontal = 0x7f0901a1;
        public static int imageBg = 0x7f0901ae;
        public static int imageGuide = 0x7f0901af;
        public static int ivWifiSignal = 0x7f0901da;
        public static int noText = 0x7f09026f;
        public static int progressBar = 0x7f0902b1;
        public static int progressRegistering = 0x7f0902b2;
        public static int progressRing = 0x7f0902b3;
        public static int recyclerWifiList = 0x7f0902f5;
        public static int stepConnected = 0x7f090396;
        public static int stepProgressBar = 0x7f090397;
        public static int stepRegistering = 0x7f090398;
        public static int stepsContainer = 0x7f090399;
        public static int title_bar = 0x7f0903ec;
        public static int topTip = 0x7f0903fb;
        public static int tvConnected = 0x7f09040b;
        public static int tvHint = 0x7f09040d;
        public static int tvPercent = 0x7f09040f;
        public static int tvRegistering = 0x7f090410;
        public static int tvSSID = 0x7f090411;
        public static int tvWifiName = 0x7f090416;
        public static int tvWifiNote = 0x7f090417;
        public static int tv_ios_dialog_message = 0x7f09042d;
        public static int tv_ios_dialog_title = 0x7f09042e;
        public static int tv_pwd = 0x7f090437;
        public static int tv_setting_hint = 0x7f09043b;
        public static int tv_ssid = 0x7f09043f;
        public static int v_ios_dialog_btn_divider = 0x7f09044f;
        public static int vertical = 0x7f090459;
        public static int wait_bar = 0x7f09047b;
        public static int wait_tv = 0x7f09047c;
    }

    public static final class layout {
        private layout() {}

        public static int activity_choose_wifi_config_way = 0x7f0c0023;
        public static int activity_config_wifi_executing = 0x7f0c0024;
        public static int activity_connect_device_hotspot = 0x7f0c0025;
        public static int activity_device_reset = 0x7f0c0029;
        public static int activity_device_wifi_reset = 0x7f0c002b;
        public static int activity_lock_ble_pairing_mode = 0x7f0c0039;
        public static int activity_manual_input_device_hotspot_info = 0x7f0c003b;
        public static int activity_wifi_info_input = 0x7f0c003f;
        public static int activity_wifi_list = 0x7f0c0040;
        public static int dialog_ios_alert = 0x7f0c0057;
        public static int item_wifi = 0x7f0c007a;
        public static int wait_dialog = 0x7f0c00ee;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int videogo_icon = 0x7f0d0013;
    }

    public static final class string {
        private string() {}

        public static int ap_config_connecting_to_device = 0x7f10004a;
        public static int ap_config_device_try_registering_oblatix_platform = 0x7f10004b;
        public static int app_closed = 0x7f10004d;
        public static int app_common_deivce_hotspot_info_can_not_empty = 0x7f10004e;
        public static int app_common_hint_hotspot_name = 0x7f10004f;
        public static int app_common_hint_hotspot_pwd = 0x7f100050;
        public static int app_common_next_step = 0x7f100051;
        public static int app_common_stop_config_wifi_while_switched_to_background = 0x7f100052;
        public static int auto_wifi_dialog_btn_wifi = 0x7f100065;
        public static int auto_wifi_dialog_title_wifi_required = 0x7f100067;
        public static int auto_wifi_net = 0x7f10006c;
        public static int auto_wifi_ssid = 0x7f100071;
        public static int auto_wifi_step_three_title = 0x7f100072;
        public static int autowifi_heard_voice = 0x7f10007d;
        public static int autowifi_not_heard_voice = 0x7f10007e;
        public static int bluetooth_config_not_ready = 0x7f100082;
        public static int btn_ensure = 0x7f100085;
        public static int cancel = 0x7f100097;
        public static int choose_config_wifi_way = 0x7f1000a2;
        public static int config_method_ap_desc = 0x7f1000b2;
        public static int config_method_bluetooth_desc = 0x7f1000b3;
        public static int config_method_combo_desc = 0x7f1000b4;
        public static int config_method_smart_desc = 0x7f1000b5;
        public static int config_method_sound_desc = 0x7f1000b6;
        public static int config_wifi_for_another_device = 0x7f1000b8;
        public static int config_wifi_page = 0x7f1000b9;
        public static int config_wifi_succeeded = 0x7f1000bb;
        public static int configuring_hint = 0x7f1000bc;
        public static int configuring_hint_scanning_bluetooth = 0x7f1000bd;
        public static int configuring_step_connected = 0x7f1000be;
        public static int configuring_step_connected_bluetooth = 0x7f1000bf;
        public static int configuring_step_registered = 0x7f1000c0;
        public static int configuring_step_registering = 0x7f1000c1;
        public static int configuring_title = 0x7f1000c2;
        public static int configuring_wifi = 0x7f1000c3;
        public static int confirm = 0x7f1000c4;
        public static int copied_to_clipboard = 0x7f1000c9;
        public static int copy = 0x7f1000ca;
        public static int copy_password = 0x7f1000cb;
        public static int countdown = 0x7f1000cc;
        public static int device_hotspot_name = 0x7f1000e9;
        public static int device_hotspot_password = 0x7f1000ea;
        public static int device_hotspot_pwd = 0x7f1000eb;
        public static int device_hotspot_ssid = 0x7f1000ec;
        public static int device_reset_ok = 0x7f1000fc;
        public static int device_reset_tip = 0x7f1000fd;
        public static int device_reset_title = 0x7f1000fe;
        public static int device_unsupport_5g_wifi = 0x7f100103;
        public static int device_wifi_same_required = 0x7f100105;
        public static int failed_to_config_wifi = 0x7f100161;
        public static int go_to_connect_wifi = 0x7f100177;
        public static int init_device_check_led = 0x7f100184;
        public static int init_device_check_led_smart_sound = 0x7f100185;
        public static int init_device_desc = 0x7f100186;
        public static int init_device_desc_smart_sound = 0x7f100187;
        public static int init_device_no_blink = 0x7f100188;
        public static int init_device_no_blink_smart_sound = 0x7f100189;
        public static int lock_bluetooth_config_failed = 0x7f1001a4;
        public static int lock_bluetooth_error_bluetooth_disabled = 0x7f1001a5;
        public static int lock_bluetooth_error_with_code = 0x7f1001a6;
        public static int lock_bluetooth_off_dialog_go_settings = 0x7f1001a7;
        public static int lock_bluetooth_off_dialog_message = 0x7f1001a8;
        public static int lock_bluetooth_permission_denied = 0x7f1001a9;
        public static int lock_bluetooth_provision_timeout = 0x7f1001aa;
        public static int lock_bluetooth_scan_timeout = 0x7f1001ab;
        public static int lock_initialization_checked = 0x7f1001ac;
        public static int lock_initialization_desc = 0x7f1001ad;
        public static int lock_initialization_help = 0x7f1001ae;
        public static int lock_initialization_title = 0x7f1001af;
        public static int lock_pairing_mode_checked = 0x7f1001b0;
        public static int lock_pairing_mode_desc = 0x7f1001b1;
        public static int lock_pairing_mode_help = 0x7f1001b2;
        public static int lock_pairing_mode_title = 0x7f1001b3;
        public static int lock_reset_guide_desc = 0x7f1001b4;
        public static int lock_reset_guide_title = 0x7f1001b5;
        public static int login_password_tv_txt = 0x7f1001b8;
        public static int manual_connect_hotspot_title = 0x7f1001bb;
        public static int next_button_txt = 0x7f100209;
        public static int permission_dialog_cancel = 0x7f100264;
        public static int permission_dialog_go_settings = 0x7f100265;
        public static int permission_dialog_message = 0x7f100266;
        public static int please_open_wifi_network = 0x7f100279;
        public static int please_try_connect_device_hotspot_manually = 0x7f10027b;
        public static int press_again_to_exit = 0x7f10027d;
        public static int reset_wifi_desc = 0x7f1002e2;
        public static int reset_wifi_title = 0x7f1002e3;
        public static int step3_adding_device_to_account = 0x7f10031f;
        public static int string_ap_connection = 0x7f100323;
        public static int string_aphttp_connection = 0x7f100325;
        public static int string_bluetooth_connection = 0x7f100328;
        public static int string_smart_and_sound_wave_connection = 0x7f10032d;
        public static int string_smart_connection = 0x7f10032e;
        public static int string_sound_wave_connection = 0x7f100330;
        public static int tip_heard_voice = 0x7f100347;
        public static int try_again = 0x7f10039a;
        public static int unknow_ssid = 0x7f10039e;
        public static int wifi_5g_not_support = 0x7f1003c9;
        public static int wifi_config_note_hint = 0x7f1003d5;
        public static int wifi_config_step_one_hint = 0x7f1003d6;
        public static int wifi_config_step_three_hint = 0x7f1003d7;
        public static int wifi_config_step_two_hint = 0x7f1003d8;
        public static int wifi_initialize_device_title = 0x7f1003e1;
        public static int wifi_list_desc = 0x7f1003e2;
        public static int wifi_list_not_found = 0x7f1003e5;
        public static int wifi_list_refresh = 0x7f1003e6;
        public static int wifi_list_sub_desc = 0x7f1003e7;
        public static int wifi_list_title = 0x7f1003e8;
        public static int wifi_router_info_input_title = 0x7f1003ea;
        public static int wifi_select_choose_network = 0x7f1003eb;
        public static int wifi_select_no_pwd_hint = 0x7f1003ec;
        public static int wifi_select_pwd_help = 0x7f1003ed;
        public static int wifi_select_pwd_hint = 0x7f1003ee;
        public static int wifi_select_ssid_hint = 0x7f1003ef;
    }

    public static final class style {
        private style() {}

        public static int AppBaseTheme = 0x7f110008;
        public static int AppTheme = 0x7f110009;
        public static int FullAppTheme = 0x7f1100ed;
        public static int IOSAlertDialogStyle = 0x7f1100ee;
    }

    public static final class styleable {
        private styleable() {}

        public static int TitleBar_backButton = 0;
        public static int TitleBar_background = 1;
        public static int TitleBar_textColor = 2;
        public static int[] TitleBar = {
                R.attr.backButton,
                R.attr.background,
                R.attr.textColor
        };

        public static int StepProgressBar_currentStep = 0;
        public static int StepProgressBar_stepCount = 1;
        public static int[] StepProgressBar = {
                R.attr.currentStep,
                R.attr.stepCount
        };

        public static int LoadingTextView_android_text = 0;
        public static int LoadingTextView_gravity = 1;
        public static int LoadingTextView_textColor = 2;
        public static int LoadingTextView_textPadding = 3;
        public static int LoadingTextView_textSize = 4;
        public static int LoadingTextView_textStyle = 5;
        public static int[] LoadingTextView = {
                android.R.attr.text,
                R.attr.gravity,
                R.attr.textColor,
                R.attr.textPadding,
                R.attr.textSize,
                R.attr.textStyle
        };
    }
}
