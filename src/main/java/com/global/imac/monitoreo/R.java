package com.global.imac.monitoreo;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static int black = 2131034145;

        public static int ic_launcher_background = 2131034223;

        public static int microphone_off = 2131034994;

        public static int microphone_on = 2131034995;

        public static int purple_200 = 2131035063;

        public static int purple_500 = 2131035064;

        public static int purple_700 = 2131035065;

        public static int teal_200 = 2131035078;

        public static int teal_700 = 2131035079;

        public static int white = 2131035084;
    }

    public static final class drawable {
        private drawable() {}

        public static int finish_work_day = 2131165339;

        public static int ic_add_camera = 2131165342;

        public static int ic_arrow_forward = 2131165345;

        public static int ic_badge = 2131165346;

        public static int ic_cam_switch = 2131165353;

        public static int ic_colpase_video = 2131165356;

        public static int ic_email = 2131165357;

        public static int ic_end_call = 2131165358;

        public static int ic_end_call_white = 2131165359;

        public static int ic_flag = 2131165362;

        public static int ic_hidden_password = 2131165363;

        public static int ic_hourglass_start = 2131165364;

        public static int ic_launcher_background = 2131165366;

        public static int ic_launcher_foreground = 2131165367;

        public static int ic_lupa = 2131165368;

        public static int ic_mic = 2131165372;

        public static int ic_mic_off = 2131165373;

        public static int ic_mobile_sound = 2131165374;

        public static int ic_mobile_speaker = 2131165375;

        public static int ic_panicbutton = 2131165382;

        public static int ic_password = 2131165384;

        public static int ic_play = 2131165385;

        public static int ic_video_cam = 2131165387;

        public static int ic_video_cam_off = 2131165388;

        public static int ic_videocall = 2131165389;

        public static int ic_visibility_password_svg = 2131165390;

        public static int login_logo = 2131165391;

        public static int pause_work_day = 2131165465;

        public static int start_work_day = 2131165467;

        public static int ic_front_camera = 2131165468;

        public static int ic_phone_volume = 2131165469;

        public static int ic_unpin = 2131165470;

        public static int icono_fuego = 2131165471;
    }

    public static final class id {
        private id() {}

        public static int btnEndCall = 2131230839;

        public static int btnOffCamera = 2131230840;

        public static int btnOffMicrophone = 2131230841;

        public static int btnOnCamera = 2131230842;

        public static int btnOnMicrophone = 2131230843;

        public static int btnSwitchCamera = 2131230844;

        public static int herContainer = 2131230982;

        public static int ibHerMicrohpone = 2131230992;

        public static int ibMyMicrohpone = 2131230993;

        public static int myContainer = 2131231096;
    }

    public static final class layout {
        private layout() {}

        public static int video_call_view = 2131427472;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 2131623936;

        public static int ic_launcher_foreground = 2131623937;

        public static int ic_launcher_round = 2131623938;
    }

    public static final class raw {
        private raw() {}

        public static int celebrate = 2131820545;

        public static int circular_loader_lottie = 2131820546;

        public static int hourglass_loading = 2131820548;

        public static int lottie_hourglass = 2131820549;

        public static int lottie_incident = 2131820550;

        public static int padlock_animation = 2131820551;

        public static int shield_user_animation = 2131820552;

        public static int splash360 = 2131820553;

        public static int user_person_animation = 2131820554;

        public static int work_lottie = 2131820555;
    }

    public static final class string {
        private string() {}

        public static int accept = 2131886107;

        public static int account_exist = 2131886108;

        public static int account_register_success = 2131886109;

        public static int account_user = 2131886110;

        public static int activate_account = 2131886111;

        public static int address = 2131886112;

        public static int allergies = 2131886114;

        public static int app_name = 2131886123;

        public static int area = 2131886125;

        public static int cancel = 2131886138;

        public static int channel_description_monitoring_incidents = 2131886139;

        public static int channel_description_notifications_default = 2131886140;

        public static int channel_name_monitoring_meetings = 2131886141;

        public static int channel_name_notifications_default = 2131886142;

        public static int code_dependency = 2131886149;

        public static int code_eight_digits = 2131886150;

        public static int contact_error_loading = 2131886169;

        public static int contact_error_not_found = 2131886170;

        public static int continue_text = 2131886171;

        public static int cp = 2131886175;

        public static int create_account = 2131886176;

        public static int default_web_client_id = 2131886180;

        public static int dependency = 2131886181;

        public static int dependency_code_no_valid = 2131886182;

        public static int edit = 2131886187;

        public static int email_account_exist = 2131886188;

        public static int emergency_contact_name = 2131886189;

        public static int emergency_contact_phone = 2131886190;

        public static int employment_number = 2131886191;

        public static int empty = 2131886192;

        public static int enter_code = 2131886193;

        public static int error_field_has_empty = 2131886198;

        public static int error_fields_empty = 2131886199;

        public static int error_register_dependency_account = 2131886201;

        public static int filter_by = 2131886215;

        public static int filter_by_dependency = 2131886216;

        public static int filter_by_name = 2131886217;

        public static int firebase_database_url = 2131886218;

        public static int gcm_defaultSenderId = 2131886219;

        public static int gender = 2131886220;

        public static int google_api_key = 2131886221;

        public static int google_app_id = 2131886222;

        public static int google_crash_reporting_api_key = 2131886223;

        public static int google_storage_bucket = 2131886224;

        public static int hint_confirm_password = 2131886226;

        public static int hint_email = 2131886227;

        public static int hint_name = 2131886228;

        public static int hint_password = 2131886229;

        public static int home_menu_bottom_directory = 2131886230;

        public static int home_menu_bottom_home = 2131886231;

        public static int home_menu_bottom_profile = 2131886232;

        public static int home_menu_bottom_report = 2131886233;

        public static int home_menu_bottom_working_day = 2131886234;

        public static int home_menu_button_action_add_camera = 2131886235;

        public static int home_menu_button_action_iph = 2131886236;

        public static int home_menu_button_action_iph_description = 2131886237;

        public static int home_menu_button_action_output_shipment = 2131886238;

        public static int home_menu_button_action_reception_shipment = 2131886239;

        public static int home_menu_button_action_search = 2131886240;

        public static int home_menu_button_action_video_call = 2131886241;

        public static int home_menu_button_action_voz_call = 2131886242;

        public static int home_menu_button_panic = 2131886243;

        public static int home_menu_button_vehicle_data = 2131886244;

        public static int home_menu_title_edit_profile = 2131886245;

        public static int incident_navigation = 2131886248;

        public static int incident_rejection_comment_label = 2131886249;

        public static int incident_rejection_comment_placeholder = 2131886250;

        public static int incident_rejection_description = 2131886251;

        public static int incident_rejection_reason_label = 2131886252;

        public static int incident_rejection_title = 2131886253;

        public static int incident_title = 2131886254;

        public static int last_name = 2131886258;

        public static int linking_profile = 2131886259;

        public static int login_title = 2131886261;

        public static int logo_login = 2131886262;

        public static int maternal_name = 2131886370;

        public static int medical_conditions = 2131886372;

        public static int message_data_register_dependency = 2131886374;

        public static int municipality = 2131886441;

        public static int next = 2131886447;

        public static int not_internet = 2131886448;

        public static int not_my_account_question = 2131886450;

        public static int notification_description_monitoring_incidents = 2131886453;

        public static int notification_description_monitoring_meetings = 2131886454;

        public static int passwords_no_match = 2131886456;

        public static int passwords_weak = 2131886457;

        public static int phone_number = 2131886462;

        public static int profile_edit_title = 2131886469;

        public static int profile_section_emergency_contact = 2131886470;

        public static int profile_section_medical_information = 2131886471;

        public static int profile_section_personal_information = 2131886472;

        public static int profile_title = 2131886473;

        public static int project_id = 2131886474;

        public static int register_account_title = 2131886477;

        public static int register_dependency_title = 2131886478;

        public static int requiered_permission_call = 2131886479;

        public static int required_permission_location = 2131886480;

        public static int search_contact = 2131886481;

        public static int sector = 2131886487;

        public static int select = 2131886488;

        public static int send = 2131886490;

        public static int service_content = 2131886491;

        public static int service_notification_channel_description = 2131886492;

        public static int service_notification_channel_name = 2131886493;

        public static int service_title = 2131886494;

        public static int state = 2131886498;

        public static int terms_conditions_create_account = 2131886507;

        public static int text_login = 2131886508;

        public static int title_meeting_get_credentials = 2131886509;

        public static int title_meeting_request_call = 2131886510;

        public static int title_meeting_waiting_for_operator = 2131886511;

        public static int type_message_error = 2131886514;

        public static int type_message_information = 2131886515;

        public static int type_message_warning = 2131886516;

        public static int validate_code = 2131886519;

        public static int welcome_user = 2131886522;

        public static int working_day_button_finished = 2131886523;

        public static int working_day_button_pause = 2131886524;

        public static int working_day_button_resume = 2131886525;

        public static int working_day_button_start = 2131886526;

        public static int working_day_error_update = 2131886527;

        public static int working_day_finished = 2131886528;

        public static int working_day_finished_work = 2131886529;

        public static int working_day_gps_disable = 2131886530;

        public static int working_day_pause = 2131886531;

        public static int working_day_start = 2131886532;

        public static int working_day_welcome = 2131886533;

        public static int workstation = 2131886534;

        public static int next_word = 2131886535;

        public static int save = 2131886536;
    }

    public static final class style {
        private style() {}

        public static int Theme_Monitoreo = 2131952355;
    }

    public static final class xml {
        private xml() {}

        public static int backup_rules = 2132082688;

        public static int data_extraction_rules = 2132082689;
    }
}
