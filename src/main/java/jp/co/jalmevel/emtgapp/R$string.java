/*
 * Holds one fixed int ID per named string resource, which Android code passes to Context.getString
 * or Resources.getString to fetch the text for the current locale and configuration. The class
 * holds no text itself, only the numbers. Every field is a static final int set from a literal, so
 * the values form one block from 0x7f130000 to 0x7f130255, each one above the field before it.
 * Nothing is shared or mutable, and no call order applies. Reading a field cannot fail; turning an
 * ID into text happens at run time in the platform's resource lookup, and only there can a lookup
 * fail.
 */
package jp.co.jalmevel.emtgapp;

/**
 * The class is final and its only constructor is private, so it is used purely through its static
 * fields and never instantiated or extended. Because the values strictly increase from top to
 * bottom, no two fields share an ID, and an equality test on two of these ints tells which field
 * was meant, not whether the texts are equal.
 */
public final class R$string {
  /**
   * The first ID in the block. Any other field's position in the block is its value minus this
   * one; for example, app_name is 0x7f130022 - 0x7f130000 = 0x22, which is 34 places further on.
   * Because each field is a compile-time constant, javac copies the number into every class that
   * reads it, so a class compiled against an old value keeps that old value until it is
   * recompiled.
   */
  public static final int __arcore_cancel = 0x7f130000;

  public static final int __arcore_continue = 0x7f130001;

  public static final int __arcore_install_app = 0x7f130002;

  public static final int __arcore_install_feature = 0x7f130003;

  public static final int __arcore_installing = 0x7f130004;

  /**
   * The abc_ run starts here at 0x7f130005 and ends with abc_toolbar_collapse_description at
   * 0x7f13001f. Like every field here, these are plain ints. Passing one to Resources.getString
   * returns the text stored under it, and passing a number that is not in the app's resource table
   * throws Resources.NotFoundException rather than returning null.
   */
  public static final int abc_action_bar_home_description = 0x7f130005;

  public static final int abc_action_bar_up_description = 0x7f130006;

  public static final int abc_action_menu_overflow_description = 0x7f130007;

  public static final int abc_action_mode_done = 0x7f130008;

  public static final int abc_activity_chooser_view_see_all = 0x7f130009;

  public static final int abc_activitychooserview_choose_application = 0x7f13000a;

  public static final int abc_capital_off = 0x7f13000b;

  public static final int abc_capital_on = 0x7f13000c;

  public static final int abc_menu_alt_shortcut_label = 0x7f13000d;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f13000e;

  public static final int abc_menu_delete_shortcut_label = 0x7f13000f;

  public static final int abc_menu_enter_shortcut_label = 0x7f130010;

  public static final int abc_menu_function_shortcut_label = 0x7f130011;

  public static final int abc_menu_meta_shortcut_label = 0x7f130012;

  public static final int abc_menu_shift_shortcut_label = 0x7f130013;

  public static final int abc_menu_space_shortcut_label = 0x7f130014;

  public static final int abc_menu_sym_shortcut_label = 0x7f130015;

  public static final int abc_prepend_shortcut_label = 0x7f130016;

  public static final int abc_search_hint = 0x7f130017;

  public static final int abc_searchview_description_clear = 0x7f130018;

  public static final int abc_searchview_description_query = 0x7f130019;

  public static final int abc_searchview_description_search = 0x7f13001a;

  public static final int abc_searchview_description_submit = 0x7f13001b;

  public static final int abc_searchview_description_voice = 0x7f13001c;

  public static final int abc_shareactionprovider_share_with = 0x7f13001d;

  public static final int abc_shareactionprovider_share_with_application = 0x7f13001e;

  public static final int abc_toolbar_collapse_description = 0x7f13001f;

  /**
   * Names in this class carry no behaviour. Renaming a field such as action_settings breaks each
   * reference to it at compile time, while changing its number would silently change which text
   * older compiled callers fetch.
   */
  public static final int action_settings = 0x7f130020;

  public static final int androidx_startup = 0x7f130021;

  /**
   * As a compile-time constant, app_name can serve as a case label in a Java switch over resource
   * IDs. This only works while the field stays static, final and set from a constant expression.
   */
  public static final int app_name = 0x7f130022;

  public static final int app_version = 0x7f130023;

  public static final int appbar_scrolling_view_behavior = 0x7f130024;

  /**
   * Only the ID lives here; whatever back_info_url resolves to is read at run time. Two callers
   * that both read this field get the same text for the same configuration, because they resolve
   * the same number, 0x7f130025.
   */
  public static final int back_info_url = 0x7f130025;

  public static final int blur_button_distribution_cancel = 0x7f130026;

  public static final int blur_button_shared_cancel = 0x7f130027;

  public static final int blur_button_trading_cancel = 0x7f130028;

  public static final int blur_distribution_canceled = 0x7f130029;

  public static final int blur_shared_canceled = 0x7f13002a;

  public static final int blur_trading_canceled = 0x7f13002b;

  public static final int bottom_navigation_tab_close = 0x7f13002c;

  public static final int bottom_navigation_tab_home = 0x7f13002d;

  public static final int bottom_navigation_tab_menu = 0x7f13002e;

  public static final int bottom_navigation_tab_my_page = 0x7f13002f;

  public static final int bottom_navigation_tab_nf = 0x7f130030;

  public static final int bottom_navigation_tab_ticket = 0x7f130031;

  public static final int bottom_sheet_behavior = 0x7f130032;

  public static final int bottomsheet_action_expand_halfway = 0x7f130033;

  /**
   * The bundle_key_ticket_ fields run from 0x7f130034 to 0x7f13003a. When a resolved string is
   * used as a Bundle key, the writer and the reader have to resolve the same field so the key
   * texts match. If one side reads bundle_key_ticket_cid and the other reads
   * bundle_key_ticket_order_no, the lookup finds nothing under that key.
   */
  public static final int bundle_key_ticket_cid = 0x7f130034;

  public static final int bundle_key_ticket_dialog_tag = 0x7f130035;

  public static final int bundle_key_ticket_order_no = 0x7f130036;

  public static final int bundle_key_ticket_position = 0x7f130037;

  public static final int bundle_key_ticket_precede_id = 0x7f130038;

  public static final int bundle_key_ticket_target_ids = 0x7f130039;

  public static final int bundle_key_ticket_tguard_id = 0x7f13003a;

  /**
   * The callback_action_ and callback_result_ IDs, 0x7f13003b to 0x7f13003f, follow the same
   * pairing rule as the bundle keys above. Whatever a sender resolves and a receiver compares must
   * come from the same field, since the match is made on the resolved text and not on the int.
   */
  public static final int callback_action_request_list_load = 0x7f13003b;

  public static final int callback_action_set_page_title = 0x7f13003c;

  public static final int callback_result_distributed = 0x7f13003d;

  public static final int callback_result_request_list_load = 0x7f13003e;

  public static final int callback_result_shared = 0x7f13003f;

  /**
   * cancel at 0x7f130040 is one of several distinct cancel IDs, alongside __arcore_cancel,
   * common_cancel, dialog_button_cancel_tix, mtrl_picker_cancel and places_cancel. Code that
   * checks which button label it was given must compare against the exact field it used, because
   * these six ints are all different.
   */
  public static final int cancel = 0x7f130040;

  public static final int cancel_distribution_message4 = 0x7f130041;

  public static final int change_mirror_error_text_tix = 0x7f130042;

  public static final int channel_name = 0x7f130043;

  public static final int character_counter_content_description = 0x7f130044;

  public static final int character_counter_overflowed_content_description = 0x7f130045;

  public static final int character_counter_pattern = 0x7f130046;

  public static final int chip_text = 0x7f130047;

  public static final int clear_text_end_icon_content_description = 0x7f130048;

  public static final int close = 0x7f130049;

  public static final int common_agree_tix = 0x7f13004a;

  public static final int common_cancel = 0x7f13004b;

  public static final int common_error_tix = 0x7f13004c;

  public static final int common_failed_tix = 0x7f13004d;

  /**
   * The common_google_play_services_ run covers 0x7f13004e to 0x7f13005c. Only IDs are here, so
   * whichever caller shows these resolves them through the same getString path as the app's own
   * strings, and they share one numbering space with them.
   */
  public static final int common_google_play_services_enable_button = 0x7f13004e;

  public static final int common_google_play_services_enable_text = 0x7f13004f;

  public static final int common_google_play_services_enable_title = 0x7f130050;

  public static final int common_google_play_services_install_button = 0x7f130051;

  public static final int common_google_play_services_install_text = 0x7f130052;

  public static final int common_google_play_services_install_title = 0x7f130053;

  public static final int common_google_play_services_notification_channel_name = 0x7f130054;

  public static final int common_google_play_services_notification_ticker = 0x7f130055;

  public static final int common_google_play_services_unknown_issue = 0x7f130056;

  public static final int common_google_play_services_unsupported_text = 0x7f130057;

  public static final int common_google_play_services_update_button = 0x7f130058;

  public static final int common_google_play_services_update_text = 0x7f130059;

  public static final int common_google_play_services_update_title = 0x7f13005a;

  public static final int common_google_play_services_updating_text = 0x7f13005b;

  public static final int common_google_play_services_wear_update_text = 0x7f13005c;

  public static final int common_loading_tix = 0x7f13005d;

  public static final int common_logout_tix = 0x7f13005e;

  public static final int common_make_a_call = 0x7f13005f;

  /**
   * common_ok_jp at 0x7f130060 differs from ok at 0x7f1301b7, dialog_button_ok_tix at 0x7f130078
   * and zxing_button_ok at 0x7f130253. Swapping one field for another changes which stored text is
   * shown even if the words happen to be the same.
   */
  public static final int common_ok_jp = 0x7f130060;

  public static final int common_open_on_phone = 0x7f130061;

  public static final int common_registered_tix = 0x7f130062;

  public static final int common_reject_tix = 0x7f130063;

  public static final int common_signin_button_text = 0x7f130064;

  public static final int common_signin_button_text_long = 0x7f130065;

  public static final int common_success_tix = 0x7f130066;

  public static final int common_unregistered_tix = 0x7f130067;

  public static final int concert_details_header_text = 0x7f130068;

  public static final int confirmation = 0x7f130069;

  public static final int contact_button_text = 0x7f13006a;

  public static final int couldNotGetData = 0x7f13006b;

  /**
   * dateFormat at 0x7f13006c and date_format at 0x7f13006f are separate IDs, as are dateTimeFormat
   * at 0x7f13006d and date_time_format at 0x7f130071. Similar names do not make the fields
   * interchangeable, and equal ints never link them. When a caller formats with getString(id,
   * args), the number of args has to match the specifiers in the stored text, which this class
   * does not hold.
   */
  public static final int dateFormat = 0x7f13006c;

  public static final int dateTimeFormat = 0x7f13006d;

  public static final int date_dayOfWeek_format = 0x7f13006e;

  public static final int date_format = 0x7f13006f;

  public static final int date_splitter = 0x7f130070;

  public static final int date_time_format = 0x7f130071;

  /**
   * daysFormat at 0x7f130072 follows the same rule as the other format IDs. Its text and any
   * placeholders it has are fixed in the resource table, so the ID alone says nothing about how
   * many arguments a formatting call needs.
   */
  public static final int daysFormat = 0x7f130072;

  public static final int define_roundedimageview = 0x7f130073;

  public static final int define_zxingandroidembedded = 0x7f130074;

  public static final int dialog_button_afterwords_tix = 0x7f130075;

  public static final int dialog_button_cancel_tix = 0x7f130076;

  public static final int dialog_button_no_tix = 0x7f130077;

  public static final int dialog_button_ok_tix = 0x7f130078;

  public static final int dialog_button_receive_ticket = 0x7f130079;

  public static final int dialog_button_register = 0x7f13007a;

  public static final int dialog_button_yes_tix = 0x7f13007b;

  public static final int dialog_error_btn_close = 0x7f13007c;

  public static final int dialog_hint_message_input_tix = 0x7f13007d;

  public static final int dialog_message_consumption = 0x7f13007e;

  public static final int dialog_message_distribution_all_cancel = 0x7f13007f;

  public static final int dialog_message_distribution_cancel = 0x7f130080;

  public static final int dialog_message_distribution_canceled = 0x7f130081;

  public static final int dialog_message_logout_tix = 0x7f130082;

  public static final int dialog_message_major_version = 0x7f130083;

  public static final int dialog_message_minor_version = 0x7f130084;

  public static final int dialog_message_offline_tix = 0x7f130085;

  public static final int dialog_message_passcode_mismatch = 0x7f130086;

  public static final int dialog_message_receive_ticket = 0x7f130087;

  public static final int dialog_message_return_distribution = 0x7f130088;

  public static final int dialog_message_returned_ticket = 0x7f130089;

  public static final int dialog_message_share_all_cancel = 0x7f13008a;

  public static final int dialog_message_share_cancel = 0x7f13008b;

  public static final int dialog_message_share_canceled = 0x7f13008c;

  public static final int dialog_message_trace_canceled = 0x7f13008d;

  public static final int dialog_message_trade_all_cancel = 0x7f13008e;

  public static final int dialog_message_trade_cancel = 0x7f13008f;

  public static final int dialog_message_vaccine_lock_cancel = 0x7f130090;

  public static final int dialog_messsage_vaccinate_register_supple = 0x7f130091;

  public static final int dialog_msssage_vaccinate_regisster = 0x7f130092;

  public static final int dialog_network_error_btn_retry = 0x7f130093;

  public static final int dialog_network_error_msg = 0x7f130094;

  public static final int dialog_network_error_retry = 0x7f130095;

  public static final int dialog_network_error_splash = 0x7f130096;

  public static final int dialog_network_error_title = 0x7f130097;

  public static final int dialog_permission_error_btn = 0x7f130098;

  public static final int dialog_permission_error_title = 0x7f130099;

  public static final int dialog_post_notifications_permission_error_msg = 0x7f13009a;

  public static final int dialog_read_phone_permission_error_msg = 0x7f13009b;

  public static final int dialog_title_confirm_tix = 0x7f13009c;

  public static final int dialog_title_consumption = 0x7f13009d;

  public static final int dialog_title_error_tix = 0x7f13009e;

  public static final int dialog_title_unconsumption = 0x7f13009f;

  public static final int dialog_title_vaccine_lock_cancel = 0x7f1300a0;

  /**
   * empty at 0x7f1300a1 and empty_string at 0x7f1300a2 are neighbouring but distinct IDs.
   * Comparing either int with 0 or with the other never reports a match.
   */
  public static final int empty = 0x7f1300a1;

  public static final int empty_string = 0x7f1300a2;

  public static final int empty_ticket_message1 = 0x7f1300a3;

  public static final int empty_ticket_message2 = 0x7f1300a4;

  /**
   * The emtg_ run spans 0x7f1300a5 to 0x7f1300c7 and mixes titles, messages and settings entries
   * in name order. The number of a field here gives no grouping beyond that order.
   */
  public static final int emtg_blog_sort_item_member_all = 0x7f1300a5;

  public static final int emtg_coach_flick_image_message = 0x7f1300a6;

  public static final int emtg_coach_menu_button_message = 0x7f1300a7;

  public static final int emtg_home_next_live_banner_category_name = 0x7f1300a8;

  public static final int emtg_hone_item_members_only = 0x7f1300a9;

  public static final int emtg_loop_fragment_blog_title = 0x7f1300aa;

  public static final int emtg_loop_fragment_home_title = 0x7f1300ab;

  public static final int emtg_loop_fragment_news_title = 0x7f1300ac;

  public static final int emtg_loop_fragment_nswinfo_title = 0x7f1300ad;

  public static final int emtg_loop_fragment_radio_title = 0x7f1300ae;

  public static final int emtg_loop_fragment_shows_title = 0x7f1300af;

  public static final int emtg_loop_fragment_wpblog_title = 0x7f1300b0;

  public static final int emtg_menu_header_notice_title = 0x7f1300b1;

  public static final int emtg_menu_list_main_item_members_only = 0x7f1300b2;

  public static final int emtg_menu_list_member = 0x7f1300b3;

  public static final int emtg_menu_list_offical = 0x7f1300b4;

  public static final int emtg_menu_list_other_item_faq_title = 0x7f1300b5;

  public static final int emtg_menu_list_other_item_privacy_policy_title = 0x7f1300b6;

  public static final int emtg_menu_list_other_item_recommended_environment_title = 0x7f1300b7;

  public static final int emtg_menu_list_other_item_settings_title = 0x7f1300b8;

  public static final int emtg_menu_list_other_item_specified_commercial_transaction_law_title = 0x7f1300b9;

  public static final int emtg_menu_list_other_item_terms_of_service_title = 0x7f1300ba;

  public static final int emtg_menu_list_sub_item_biography_title = 0x7f1300bb;

  public static final int emtg_menu_list_sub_item_calender_title = 0x7f1300bc;

  public static final int emtg_menu_list_sub_item_discography_title = 0x7f1300bd;

  public static final int emtg_menu_list_sub_item_goods_title = 0x7f1300be;

  public static final int emtg_menu_list_sub_item_link_title = 0x7f1300bf;

  public static final int emtg_menu_list_sub_item_wallpaper_title = 0x7f1300c0;

  public static final int emtg_qr_fragment_message = 0x7f1300c1;

  public static final int emtg_settings_default_category_title = 0x7f1300c2;

  public static final int emtg_settings_movie_auto_play_entries_auto_play = 0x7f1300c3;

  public static final int emtg_settings_movie_auto_play_entries_no_auto_play = 0x7f1300c4;

  public static final int emtg_settings_movie_auto_play_entries_wifi_only = 0x7f1300c5;

  public static final int emtg_settings_movie_auto_play_title = 0x7f1300c6;

  public static final int emtg_uri = 0x7f1300c7;

  public static final int enter_redisplay_button_text = 0x7f1300c8;

  public static final int enter_redisplay_message_bottom = 0x7f1300c9;

  public static final int enter_redisplay_message_top = 0x7f1300ca;

  public static final int entered_text = 0x7f1300cb;

  public static final int error_icon_content_description = 0x7f1300cc;

  public static final int event_kana_register = 0x7f1300cd;

  public static final int event_receive_tickets = 0x7f1300ce;

  /**
   * The exo_ run covers 0x7f1300cf to 0x7f130103. Each is an ordinary field of this class, so a
   * reference to any exo_ ID reads the same constant as one to an app string, and the values do
   * not overlap with other runs.
   */
  public static final int exo_controls_cc_disabled_description = 0x7f1300cf;

  public static final int exo_controls_cc_enabled_description = 0x7f1300d0;

  public static final int exo_controls_custom_playback_speed = 0x7f1300d1;

  public static final int exo_controls_fastforward_description = 0x7f1300d2;

  public static final int exo_controls_fullscreen_enter_description = 0x7f1300d3;

  public static final int exo_controls_fullscreen_exit_description = 0x7f1300d4;

  public static final int exo_controls_hide = 0x7f1300d5;

  public static final int exo_controls_next_description = 0x7f1300d6;

  public static final int exo_controls_overflow_hide_description = 0x7f1300d7;

  public static final int exo_controls_overflow_show_description = 0x7f1300d8;

  public static final int exo_controls_pause_description = 0x7f1300d9;

  public static final int exo_controls_play_description = 0x7f1300da;

  public static final int exo_controls_playback_speed = 0x7f1300db;

  public static final int exo_controls_previous_description = 0x7f1300dc;

  public static final int exo_controls_repeat_all_description = 0x7f1300dd;

  public static final int exo_controls_repeat_off_description = 0x7f1300de;

  public static final int exo_controls_repeat_one_description = 0x7f1300df;

  public static final int exo_controls_rewind_description = 0x7f1300e0;

  public static final int exo_controls_seek_bar_description = 0x7f1300e1;

  public static final int exo_controls_settings_description = 0x7f1300e2;

  public static final int exo_controls_show = 0x7f1300e3;

  public static final int exo_controls_shuffle_off_description = 0x7f1300e4;

  public static final int exo_controls_shuffle_on_description = 0x7f1300e5;

  public static final int exo_controls_stop_description = 0x7f1300e6;

  public static final int exo_controls_time_placeholder = 0x7f1300e7;

  public static final int exo_controls_vr_description = 0x7f1300e8;

  public static final int exo_download_completed = 0x7f1300e9;

  public static final int exo_download_description = 0x7f1300ea;

  public static final int exo_download_downloading = 0x7f1300eb;

  public static final int exo_download_failed = 0x7f1300ec;

  public static final int exo_download_notification_channel_name = 0x7f1300ed;

  public static final int exo_download_paused = 0x7f1300ee;

  public static final int exo_download_paused_for_network = 0x7f1300ef;

  public static final int exo_download_paused_for_wifi = 0x7f1300f0;

  public static final int exo_download_removing = 0x7f1300f1;

  public static final int exo_item_list = 0x7f1300f2;

  public static final int exo_track_bitrate = 0x7f1300f3;

  public static final int exo_track_mono = 0x7f1300f4;

  public static final int exo_track_resolution = 0x7f1300f5;

  public static final int exo_track_role_alternate = 0x7f1300f6;

  public static final int exo_track_role_closed_captions = 0x7f1300f7;

  public static final int exo_track_role_commentary = 0x7f1300f8;

  public static final int exo_track_role_supplementary = 0x7f1300f9;

  public static final int exo_track_selection_auto = 0x7f1300fa;

  public static final int exo_track_selection_none = 0x7f1300fb;

  public static final int exo_track_selection_title_audio = 0x7f1300fc;

  public static final int exo_track_selection_title_text = 0x7f1300fd;

  public static final int exo_track_selection_title_video = 0x7f1300fe;

  public static final int exo_track_stereo = 0x7f1300ff;

  public static final int exo_track_surround = 0x7f130100;

  public static final int exo_track_surround_5_point_1 = 0x7f130101;

  public static final int exo_track_surround_7_point_1 = 0x7f130102;

  public static final int exo_track_unknown = 0x7f130103;

  public static final int expand_button_title = 0x7f130104;

  public static final int exposed_dropdown_menu_content_description = 0x7f130105;

  public static final int fab_transformation_scrim_behavior = 0x7f130106;

  public static final int fab_transformation_sheet_behavior = 0x7f130107;

  public static final int face_pic_register_url = 0x7f130108;

  public static final int fcm_fallback_notification_channel_label = 0x7f130109;

  public static final int fellow_on_face_pic_message = 0x7f13010a;

  public static final int footer_button_send_ticket = 0x7f13010b;

  public static final int footer_button_trade_ticket = 0x7f13010c;

  public static final int fragment_live_title = 0x7f13010d;

  public static final int fragment_media_title = 0x7f13010e;

  public static final int fragment_news_title = 0x7f13010f;

  public static final int fragment_result_request_list_first_load = 0x7f130110;

  public static final int fragment_result_request_list_load = 0x7f130111;

  public static final int fragment_video_title = 0x7f130112;

  public static final int gate_label_tix = 0x7f130113;

  public static final int gate_pass_used_count = 0x7f130114;

  /**
   * gcm_defaultSenderId, google_api_key, google_app_id, google_crash_reporting_api_key and
   * google_storage_bucket, 0x7f130115 to 0x7f13011a apart from google_map_package_name between
   * them, are only IDs. Code that needs the actual value has to resolve it at run time with
   * getString.
   */
  public static final int gcm_defaultSenderId = 0x7f130115;

  public static final int google_api_key = 0x7f130116;

  public static final int google_app_id = 0x7f130117;

  public static final int google_crash_reporting_api_key = 0x7f130118;

  public static final int google_map_package_name = 0x7f130119;

  public static final int google_storage_bucket = 0x7f13011a;

  public static final int half_equal = 0x7f13011b;

  public static final int half_hyphen = 0x7f13011c;

  public static final int half_space = 0x7f13011d;

  public static final int header_back = 0x7f13011e;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f13011f;

  public static final int history_empty_data = 0x7f130120;

  public static final int home_brother_flag_new = 0x7f130121;

  public static final int home_brother_new = 0x7f130122;

  public static final int home_more = 0x7f130123;

  public static final int home_next_event = 0x7f130124;

  public static final int home_next_schedule = 0x7f130125;

  public static final int home_whats_new = 0x7f130126;

  public static final int hook_distribute = 0x7f130127;

  public static final int hook_share = 0x7f130128;

  public static final int hyphen = 0x7f130129;

  public static final int icon_content_description = 0x7f13012a;

  public static final int is_displaying_memocolle = 0x7f13012b;

  public static final int item_view_role_description = 0x7f13012c;

  /**
   * The label_day_of_week_ IDs follow name order, not weekday order: friday 0x7f13012d, monday
   * 0x12e, saturday 0x12f, sunday 0x130, thersday 0x131, tuesday 0x132, wednesday 0x133. Adding a
   * weekday index to monday's ID is therefore wrong; monday plus 1 lands on saturday. Map each day
   * to its own field instead.
   */
  public static final int label_day_of_week_friday = 0x7f13012d;

  public static final int label_day_of_week_monday = 0x7f13012e;

  public static final int label_day_of_week_saturday = 0x7f13012f;

  public static final int label_day_of_week_sunday = 0x7f130130;

  public static final int label_day_of_week_thersday = 0x7f130131;

  public static final int label_day_of_week_tuesday = 0x7f130132;

  public static final int label_day_of_week_wednesday = 0x7f130133;

  /**
   * label_day_tix at 0x7f130134, label_month_tix at 0x7f13013d and label_year_tix at 0x7f13013e
   * are not adjacent, because label_last_inoculation_date and the label_menu_ fields sort between
   * them. Offsets from one of them give no other unit.
   */
  public static final int label_day_tix = 0x7f130134;

  public static final int label_last_inoculation_date = 0x7f130135;

  /**
   * label_menu_bottom_1 to label_menu_bottom_4 happen to be consecutive, 0x7f130136 to 0x7f130139.
   * The class ties no field to another, so naming each field keeps working after entries are added
   * or removed, whereas an offset from the first one may not.
   */
  public static final int label_menu_bottom_1 = 0x7f130136;

  public static final int label_menu_bottom_2 = 0x7f130137;

  public static final int label_menu_bottom_3 = 0x7f130138;

  public static final int label_menu_bottom_4 = 0x7f130139;

  public static final int label_menu_class = 0x7f13013a;

  public static final int label_menu_com = 0x7f13013b;

  public static final int label_menu_team = 0x7f13013c;

  public static final int label_month_tix = 0x7f13013d;

  public static final int label_year_tix = 0x7f13013e;

  /**
   * lib_name at 0x7f13013f sits just before the library_ runs. Each library_ field, such as
   * library_roundedimageview_licenseId at 0x7f130147, is still only a number to resolve, never the
   * licence or version text itself.
   */
  public static final int lib_name = 0x7f13013f;

  public static final int library_roundedimageview_author = 0x7f130140;

  public static final int library_roundedimageview_authorWebsite = 0x7f130141;

  public static final int library_roundedimageview_isOpenSource = 0x7f130142;

  public static final int library_roundedimageview_libraryDescription = 0x7f130143;

  public static final int library_roundedimageview_libraryName = 0x7f130144;

  public static final int library_roundedimageview_libraryVersion = 0x7f130145;

  public static final int library_roundedimageview_libraryWebsite = 0x7f130146;

  public static final int library_roundedimageview_licenseId = 0x7f130147;

  public static final int library_roundedimageview_repositoryLink = 0x7f130148;

  public static final int library_zxingandroidembedded_author = 0x7f130149;

  public static final int library_zxingandroidembedded_authorWebsite = 0x7f13014a;

  public static final int library_zxingandroidembedded_isOpenSource = 0x7f13014b;

  public static final int library_zxingandroidembedded_libraryDescription = 0x7f13014c;

  public static final int library_zxingandroidembedded_libraryName = 0x7f13014d;

  public static final int library_zxingandroidembedded_libraryVersion = 0x7f13014e;

  public static final int library_zxingandroidembedded_libraryWebsite = 0x7f13014f;

  public static final int library_zxingandroidembedded_licenseId = 0x7f130150;

  public static final int library_zxingandroidembedded_repositoryLink = 0x7f130151;

  public static final int local_error_page = 0x7f130152;

  public static final int local_menu_page = 0x7f130153;

  public static final int logout_url = 0x7f130154;

  public static final int markerless_empty_data = 0x7f130155;

  public static final int markerless_in_area = 0x7f130156;

  public static final int markerless_out_area = 0x7f130157;

  public static final int markerless_play_storage_date = 0x7f130158;

  public static final int material_clock_display_divider = 0x7f130159;

  public static final int material_clock_toggle_content_description = 0x7f13015a;

  public static final int material_hour_selection = 0x7f13015b;

  public static final int material_hour_suffix = 0x7f13015c;

  public static final int material_minute_selection = 0x7f13015d;

  public static final int material_minute_suffix = 0x7f13015e;

  public static final int material_slider_range_end = 0x7f13015f;

  public static final int material_slider_range_start = 0x7f130160;

  public static final int material_timepicker_am = 0x7f130161;

  public static final int material_timepicker_clock_mode_description = 0x7f130162;

  public static final int material_timepicker_hour = 0x7f130163;

  public static final int material_timepicker_minute = 0x7f130164;

  public static final int material_timepicker_pm = 0x7f130165;

  public static final int material_timepicker_select_time = 0x7f130166;

  public static final int material_timepicker_text_input_mode_description = 0x7f130167;

  public static final int memocole_footer_text = 0x7f130168;

  public static final int memocolle_modal_title = 0x7f130169;

  /**
   * memocolle_query1 to memocolle_query3 are consecutive, 0x7f13016a to 0x7f13016c, with
   * memocolle_url right after at 0x7f13016d. A loop of base + i for i in 0..2 would hit the three
   * query fields only while that layout holds, and i = 3 would already give memocolle_url.
   */
  public static final int memocolle_query1 = 0x7f13016a;

  public static final int memocolle_query2 = 0x7f13016b;

  public static final int memocolle_query3 = 0x7f13016c;

  public static final int memocolle_url = 0x7f13016d;

  public static final int menu_ar_text = 0x7f13016e;

  public static final int menu_brother = 0x7f13016f;

  public static final int menu_brother_my_page = 0x7f130170;

  public static final int menu_brother_official_fan_club = 0x7f130171;

  public static final int menu_brother_other_menu = 0x7f130172;

  public static final int menu_brother_reg_login = 0x7f130173;

  public static final int menu_brother_registration = 0x7f130174;

  public static final int menu_brother_ticket = 0x7f130175;

  public static final int menu_fc_text = 0x7f130176;

  public static final int menu_history = 0x7f130177;

  public static final int menu_home_text = 0x7f130178;

  public static final int menu_main_text = 0x7f130179;

  public static final int menu_marker = 0x7f13017a;

  public static final int menu_markerless = 0x7f13017b;

  public static final int menu_official = 0x7f13017c;

  public static final int menu_official_text = 0x7f13017d;

  public static final int menu_schedule_text = 0x7f13017e;

  public static final int menu_setting = 0x7f13017f;

  public static final int menu_ticket_text = 0x7f130180;

  public static final int menu_timeline_text = 0x7f130181;

  /**
   * The msg_ IDs, 0x7f130182 to 0x7f130189, pair loosely with the title_ fields by name only.
   * Nothing here binds msg_cant_download to title_cant_download, so a dialog builder has to pick
   * each one itself.
   */
  public static final int msg_alert_not_member = 0x7f130182;

  public static final int msg_cant_download = 0x7f130183;

  public static final int msg_confirm_remove_history = 0x7f130184;

  public static final int msg_download_mobile_data = 0x7f130185;

  public static final int msg_error_map_api_key = 0x7f130186;

  public static final int msg_open_link = 0x7f130187;

  public static final int msg_permissions = 0x7f130188;

  public static final int msg_remove_history_success = 0x7f130189;

  public static final int mtrl_badge_numberless_content_description = 0x7f13018a;

  public static final int mtrl_chip_close_icon_content_description = 0x7f13018b;

  public static final int mtrl_exceed_max_badge_number_content_description = 0x7f13018c;

  public static final int mtrl_exceed_max_badge_number_suffix = 0x7f13018d;

  public static final int mtrl_picker_a11y_next_month = 0x7f13018e;

  public static final int mtrl_picker_a11y_prev_month = 0x7f13018f;

  public static final int mtrl_picker_announce_current_selection = 0x7f130190;

  public static final int mtrl_picker_cancel = 0x7f130191;

  public static final int mtrl_picker_confirm = 0x7f130192;

  public static final int mtrl_picker_date_header_selected = 0x7f130193;

  public static final int mtrl_picker_date_header_title = 0x7f130194;

  public static final int mtrl_picker_date_header_unselected = 0x7f130195;

  public static final int mtrl_picker_day_of_week_column_header = 0x7f130196;

  public static final int mtrl_picker_invalid_format = 0x7f130197;

  public static final int mtrl_picker_invalid_format_example = 0x7f130198;

  public static final int mtrl_picker_invalid_format_use = 0x7f130199;

  public static final int mtrl_picker_invalid_range = 0x7f13019a;

  public static final int mtrl_picker_navigate_to_year_description = 0x7f13019b;

  public static final int mtrl_picker_out_of_range = 0x7f13019c;

  public static final int mtrl_picker_range_header_only_end_selected = 0x7f13019d;

  public static final int mtrl_picker_range_header_only_start_selected = 0x7f13019e;

  public static final int mtrl_picker_range_header_selected = 0x7f13019f;

  public static final int mtrl_picker_range_header_title = 0x7f1301a0;

  public static final int mtrl_picker_range_header_unselected = 0x7f1301a1;

  public static final int mtrl_picker_save = 0x7f1301a2;

  public static final int mtrl_picker_text_input_date_hint = 0x7f1301a3;

  public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f1301a4;

  public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f1301a5;

  public static final int mtrl_picker_text_input_day_abbr = 0x7f1301a6;

  public static final int mtrl_picker_text_input_month_abbr = 0x7f1301a7;

  public static final int mtrl_picker_text_input_year_abbr = 0x7f1301a8;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f1301a9;

  public static final int mtrl_picker_toggle_to_day_selection = 0x7f1301aa;

  public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f1301ab;

  public static final int mtrl_picker_toggle_to_year_selection = 0x7f1301ac;

  public static final int name_fellow = 0x7f1301ad;

  public static final int name_prefix = 0x7f1301ae;

  public static final int nav_header_desc = 0x7f1301af;

  public static final int nav_header_subtitle = 0x7f1301b0;

  public static final int nav_header_title = 0x7f1301b1;

  public static final int navigation_drawer_close = 0x7f1301b2;

  public static final int navigation_drawer_open = 0x7f1301b3;

  public static final int need_reboot = 0x7f1301b4;

  public static final int news_header = 0x7f1301b5;

  /**
   * ng at 0x7f1301b6 and ok at 0x7f1301b7 differ by one. A flag that picks between them has to
   * choose a field and must not add a boolean to ng.
   */
  public static final int ng = 0x7f1301b6;

  public static final int ok = 0x7f1301b7;

  public static final int open_agree_url = 0x7f1301b8;

  public static final int open_failed_message = 0x7f1301b9;

  public static final int open_failed_title = 0x7f1301ba;

  public static final int open_reject_url = 0x7f1301bb;

  public static final int password_toggle_content_description = 0x7f1301bc;

  public static final int path_password_eye = 0x7f1301bd;

  public static final int path_password_eye_mask_strike_through = 0x7f1301be;

  public static final int path_password_eye_mask_visible = 0x7f1301bf;

  public static final int path_password_strike_through = 0x7f1301c0;

  /**
   * The pbl_ fields, 0x7f1301c1 to 0x7f1301c6, are five error IDs followed by pbl_success. A
   * mapper from outcomes to text needs one branch per field, since the IDs carry no outcome code.
   */
  public static final int pbl_error_cancel = 0x7f1301c1;

  public static final int pbl_error_common = 0x7f1301c2;

  public static final int pbl_error_not_supported = 0x7f1301c3;

  public static final int pbl_error_receipt_does_not_exist = 0x7f1301c4;

  public static final int pbl_error_registered = 0x7f1301c5;

  public static final int pbl_success = 0x7f1301c6;

  public static final int places_autocomplete_clear_button = 0x7f1301c7;

  public static final int places_autocomplete_label = 0x7f1301c8;

  public static final int places_autocomplete_no_results_for_query = 0x7f1301c9;

  public static final int places_autocomplete_search_hint = 0x7f1301ca;

  public static final int places_cancel = 0x7f1301cb;

  public static final int places_powered_by_google = 0x7f1301cc;

  public static final int places_search_error = 0x7f1301cd;

  public static final int places_try_again = 0x7f1301ce;

  public static final int play_store_url_base = 0x7f1301cf;

  public static final int project_id = 0x7f1301d0;

  public static final int qr_share_message = 0x7f1301d1;

  public static final int receive_new_tickets_message = 0x7f1301d2;

  public static final int receive_ticket_error_text_tix = 0x7f1301d3;

  public static final int receive_ticket_modal_title_tix = 0x7f1301d4;

  public static final int receive_ticket_text_tix = 0x7f1301d5;

  public static final int register_kana_name = 0x7f1301d6;

  public static final int register_kana_name_modal_title = 0x7f1301d7;

  public static final int return_ticket_footer_text = 0x7f1301d8;

  public static final int return_trade_ticket_footer_text = 0x7f1301d9;

  public static final int sceneform_add_camera_permission_via_settings = 0x7f1301da;

  public static final int sceneform_camera_permission_required = 0x7f1301db;

  public static final int sceneform_failed_to_create_ar_session = 0x7f1301dc;

  public static final int sceneform_unavailable_apk_too_old = 0x7f1301dd;

  public static final int sceneform_unavailable_arcore_not_installed = 0x7f1301de;

  public static final int sceneform_unavailable_device_not_compatible = 0x7f1301df;

  public static final int sceneform_unavailable_sdk_too_old = 0x7f1301e0;

  public static final int schedule = 0x7f1301e1;

  /**
   * sdk_domain_prod at 0x7f1301e2 and sdk_domain_stg at 0x7f1301e3 are two fixed IDs. This class
   * holds no switch between them, so the build or the caller that picks one decides which text is
   * fetched.
   */
  public static final int sdk_domain_prod = 0x7f1301e2;

  public static final int sdk_domain_stg = 0x7f1301e3;

  public static final int search_menu_title = 0x7f1301e4;

  public static final int seat_info_display_later = 0x7f1301e5;

  public static final int seat_info_display_with_date = 0x7f1301e6;

  public static final int send_footer_text = 0x7f1301e7;

  public static final int sent_companion_message = 0x7f1301e8;

  public static final int setting_complete = 0x7f1301e9;

  public static final int share_dialog_title = 0x7f1301ea;

  public static final int show_the_tickets = 0x7f1301eb;

  /**
   * simple_date_dayOfWeek_format, simple_date_format and simple_month_day_format, 0x7f1301ec to
   * 0x7f1301ee, are distinct from the dateFormat family above. Code parsing dates back must use
   * the same field that formatted them so the patterns match.
   */
  public static final int simple_date_dayOfWeek_format = 0x7f1301ec;

  public static final int simple_date_format = 0x7f1301ed;

  public static final int simple_month_day_format = 0x7f1301ee;

  /**
   * smart_ticket_blur_ IDs run from 0x7f1301ef to 0x7f1301fa and stamp_ticket_blur_ IDs from
   * 0x7f130200 to 0x7f130213. The two sets are not parallel; for example, stamp_ has _text_ fields
   * that smart_ lacks, so a mapping from one prefix to the other needs an explicit table.
   */
  public static final int smart_ticket_blur_button_distributing = 0x7f1301ef;

  public static final int smart_ticket_blur_button_sharing = 0x7f1301f0;

  public static final int smart_ticket_blur_button_trading = 0x7f1301f1;

  public static final int smart_ticket_blur_text_option_companion = 0x7f1301f2;

  public static final int smart_ticket_blur_title_distributed = 0x7f1301f3;

  public static final int smart_ticket_blur_title_distributing = 0x7f1301f4;

  public static final int smart_ticket_blur_title_mirrored = 0x7f1301f5;

  public static final int smart_ticket_blur_title_mirroring = 0x7f1301f6;

  public static final int smart_ticket_blur_title_shared = 0x7f1301f7;

  public static final int smart_ticket_blur_title_sharing = 0x7f1301f8;

  public static final int smart_ticket_blur_title_trade_send_back = 0x7f1301f9;

  public static final int smart_ticket_blur_title_trading = 0x7f1301fa;

  public static final int smart_ticket_button_back_side_info = 0x7f1301fb;

  public static final int smart_ticket_button_detail_info = 0x7f1301fc;

  public static final int smart_ticket_modal_title_back_side_info = 0x7f1301fd;

  public static final int sms_url = 0x7f1301fe;

  public static final int space = 0x7f1301ff;

  public static final int stamp_ticket_blur_button_distributing = 0x7f130200;

  public static final int stamp_ticket_blur_button_sharing = 0x7f130201;

  public static final int stamp_ticket_blur_button_trading = 0x7f130202;

  public static final int stamp_ticket_blur_text_distributed = 0x7f130203;

  public static final int stamp_ticket_blur_text_distributing = 0x7f130204;

  public static final int stamp_ticket_blur_text_mirrored = 0x7f130205;

  public static final int stamp_ticket_blur_text_mirroring = 0x7f130206;

  public static final int stamp_ticket_blur_text_option_companion = 0x7f130207;

  public static final int stamp_ticket_blur_text_shared = 0x7f130208;

  public static final int stamp_ticket_blur_text_sharing = 0x7f130209;

  public static final int stamp_ticket_blur_text_trade_send_back = 0x7f13020a;

  public static final int stamp_ticket_blur_text_trading = 0x7f13020b;

  public static final int stamp_ticket_blur_title_distributed = 0x7f13020c;

  public static final int stamp_ticket_blur_title_distributing = 0x7f13020d;

  public static final int stamp_ticket_blur_title_mirrored = 0x7f13020e;

  public static final int stamp_ticket_blur_title_mirroring = 0x7f13020f;

  public static final int stamp_ticket_blur_title_shared = 0x7f130210;

  public static final int stamp_ticket_blur_title_sharing = 0x7f130211;

  public static final int stamp_ticket_blur_title_trade_send_back = 0x7f130212;

  public static final int stamp_ticket_blur_title_trading = 0x7f130213;

  public static final int status_bar_notification_info_overflow = 0x7f130214;

  public static final int string_default_tix = 0x7f130215;

  public static final int string_fellow_tix = 0x7f130216;

  public static final int summary_collapsed_preference_list = 0x7f130217;

  public static final int tab_future_tix = 0x7f130218;

  public static final int tab_past_tix = 0x7f130219;

  public static final int tax_in_tix = 0x7f13021a;

  /**
   * test_sample_text_01 to test_sample_text_04 are consecutive, 0x7f13021b to 0x7f13021e. Like
   * every field, they are constants any class can reference, so their presence in the table does
   * not depend on where they are read.
   */
  public static final int test_sample_text_01 = 0x7f13021b;

  public static final int test_sample_text_02 = 0x7f13021c;

  public static final int test_sample_text_03 = 0x7f13021d;

  public static final int test_sample_text_04 = 0x7f13021e;

  public static final int ticket_count = 0x7f13021f;

  public static final int ticket_distribution_modal_title = 0x7f130220;

  public static final int ticket_distribution_url = 0x7f130221;

  public static final int ticket_list_default_start_label = 0x7f130222;

  public static final int ticket_page_label_open2 = 0x7f130223;

  public static final int ticket_page_label_start2 = 0x7f130224;

  public static final int ticket_page_title = 0x7f130225;

  public static final int ticket_top_notice = 0x7f130226;

  public static final int ticket_trade_modal_title = 0x7f130227;

  public static final int ticket_trade_url = 0x7f130228;

  /**
   * timeFormat at 0x7f130229 and time_format at 0x7f13022a are neighbouring but different IDs, and
   * timeline follows at 0x7f13022b. Choosing the wrong one compiles without complaint and only
   * shows up in the fetched text.
   */
  public static final int timeFormat = 0x7f130229;

  public static final int time_format = 0x7f13022a;

  public static final int timeline = 0x7f13022b;

  public static final int title_alert_member = 0x7f13022c;

  public static final int title_cant_download = 0x7f13022d;

  public static final int title_enter_ticket = 0x7f13022e;

  public static final int title_error = 0x7f13022f;

  public static final int title_permissions = 0x7f130230;

  public static final int title_setting = 0x7f130231;

  public static final int title_setting_alert_mobile_data = 0x7f130232;

  public static final int title_setting_permission_camera = 0x7f130233;

  public static final int title_setting_permission_location = 0x7f130234;

  public static final int title_setting_permission_push_notification = 0x7f130235;

  public static final int title_setting_permission_storage = 0x7f130236;

  public static final int title_ticket_list = 0x7f130237;

  /**
   * Don't assume ID order follows name order here. After title_vaccine_unlock at 0x7f130238, the
   * two soltara_ fields take 0x7f130239 and 0x7f13023a, although by name they would sort earlier.
   * A search that expects sorted names over these values would miss them.
   */
  public static final int title_vaccine_unlock = 0x7f130238;

  /**
   * "soltara_web_domain_dev" (0x7f130239) and "soltara_web_domain_prod" (0x7f13023a) are separate
   * IDs. Which one gets looked up depends entirely on the caller.
   */
  public static final int soltara_web_domain_dev = 0x7f130239;

  /**
   * The prod ID is exactly one above the dev one, but nothing in the class links them. Deriving
   * one from the other by adding or subtracting 1 would break if either number changed.
   */
  public static final int soltara_web_domain_prod = 0x7f13023a;

  /**
   * tkid_tix continues the block at 0x7f13023b, right after the soltara_ pair. Everything from
   * here to the end keeps the one-per-field step, so each ID is its predecessor plus 1.
   */
  public static final int tkid_tix = 0x7f13023b;

  public static final int toolbar_menu_title = 0x7f13023c;

  public static final int toolbar_right_help = 0x7f13023d;

  public static final int trade_ticket_footer_text = 0x7f13023e;

  public static final int traded_message = 0x7f13023f;

  public static final int trading_message = 0x7f130240;

  public static final int trading_text = 0x7f130241;

  public static final int trading_text2 = 0x7f130242;

  public static final int tutorial_string = 0x7f130243;

  public static final int update = 0x7f130244;

  public static final int used_date_tix = 0x7f130245;

  /**
   * v7_preference_off at 0x7f130246 and v7_preference_on at 0x7f130247 are two separate fields. A
   * toggle label is picked by choosing between these ints, not by adding a boolean to the off ID.
   */
  public static final int v7_preference_off = 0x7f130246;

  public static final int v7_preference_on = 0x7f130247;

  /**
   * vaccinate_register_url at 0x7f130248 is only an ID. The address it stands for lives in the
   * resource table and can differ by configuration, so a caller should resolve it each time rather
   * than store the int as if it were the address.
   */
  public static final int vaccinate_register_url = 0x7f130248;

  public static final int vaccine_unconfirmed = 0x7f130249;

  /**
   * vaccine_unlock_message1 to vaccine_unlock_message3 are consecutive, 0x7f13024a to 0x7f13024c,
   * and are followed by unrelated verify_receipt_ fields. Looping past index 2 from the first one
   * would reach verify_receipt_error_failed_to_register.
   */
  public static final int vaccine_unlock_message1 = 0x7f13024a;

  public static final int vaccine_unlock_message2 = 0x7f13024b;

  public static final int vaccine_unlock_message3 = 0x7f13024c;

  public static final int verify_receipt_error_failed_to_register = 0x7f13024d;

  public static final int verify_receipt_error_unknown = 0x7f13024e;

  public static final int waiting_send_back_text2 = 0x7f13024f;

  public static final int web_view_title = 0x7f130250;

  public static final int weekFormat = 0x7f130251;

  /**
   * The zxing_ fields close the block at 0x7f130252 to 0x7f130255. They share this class and
   * numbering with every other string ID.
   */
  public static final int zxing_app_name = 0x7f130252;

  public static final int zxing_button_ok = 0x7f130253;

  public static final int zxing_msg_camera_framework_bug = 0x7f130254;

  /**
   * The last ID. Counting both ends, the block holds 0x7f130255 - 0x7f130000 + 1 = 0x256 = 598
   * values, one per field, with no gaps or repeats.
   */
  public static final int zxing_msg_default_status = 0x7f130255;

  /**
   * Keeping this constructor private means `new` cannot be called from outside. With the class
   * final, only the static fields are usable.
   */
  private R$string() {}
}
