package com.selnovan.launcher;

/**
 * String IDs share the 0x7f package byte, use type byte 0x0f, and count a 16-bit entry index up
 * from 0x0000. Every field is a static final int with a constant initializer, so each is a
 * constant expression. That means they can serve as switch case labels and annotation values, and
 * javac inlines them into the calling classes. Resources.getString throws
 * Resources.NotFoundException for an ID that has no entry in the packaged table. Keeping every
 * number in step with that table is therefore required for lookups to return the intended text.
 */
public final class R$string {
  /**
   * Ordering compares character codes, and uppercase letters come before lowercase ones. That is
   * why Recognizing takes index 0, ahead of every abc_ entry.
   */
  public static final int Recognizing = 0x7f0f0000;
  public static final int abc_action_bar_home_description = 0x7f0f0001;
  public static final int abc_action_bar_up_description = 0x7f0f0002;
  public static final int abc_action_menu_overflow_description = 0x7f0f0003;
  public static final int abc_action_mode_done = 0x7f0f0004;
  public static final int abc_activity_chooser_view_see_all = 0x7f0f0005;
  public static final int abc_activitychooserview_choose_application = 0x7f0f0006;
  public static final int abc_capital_off = 0x7f0f0007;
  public static final int abc_capital_on = 0x7f0f0008;
  public static final int abc_font_family_body_1_material = 0x7f0f0009;
  public static final int abc_font_family_body_2_material = 0x7f0f000a;
  public static final int abc_font_family_button_material = 0x7f0f000b;
  public static final int abc_font_family_caption_material = 0x7f0f000c;
  public static final int abc_font_family_display_1_material = 0x7f0f000d;
  public static final int abc_font_family_display_2_material = 0x7f0f000e;
  public static final int abc_font_family_display_3_material = 0x7f0f000f;
  public static final int abc_font_family_display_4_material = 0x7f0f0010;
  public static final int abc_font_family_headline_material = 0x7f0f0011;
  public static final int abc_font_family_menu_material = 0x7f0f0012;
  public static final int abc_font_family_subhead_material = 0x7f0f0013;
  public static final int abc_font_family_title_material = 0x7f0f0014;
  public static final int abc_search_hint = 0x7f0f0015;
  public static final int abc_searchview_description_clear = 0x7f0f0016;
  public static final int abc_searchview_description_query = 0x7f0f0017;
  public static final int abc_searchview_description_search = 0x7f0f0018;
  public static final int abc_searchview_description_submit = 0x7f0f0019;
  public static final int abc_searchview_description_voice = 0x7f0f001a;
  public static final int abc_shareactionprovider_share_with = 0x7f0f001b;
  public static final int abc_shareactionprovider_share_with_application = 0x7f0f001c;
  public static final int abc_toolbar_collapse_description = 0x7f0f001d;
  public static final int add = 0x7f0f001e;
  public static final int add_app = 0x7f0f001f;
  public static final int add_success = 0x7f0f0020;
  /**
   * An underscore (0x5F) sorts before the letters b (0x62) and n (0x6E). This yields app = 0x21,
   * app_name = 0x22, appbar_scrolling_view_behavior = 0x23 and appname = 0x24. Renaming or
   * inserting any string here shifts the index of every later entry.
   */
  public static final int app = 0x7f0f0021;
  public static final int app_name = 0x7f0f0022;
  public static final int appbar_scrolling_view_behavior = 0x7f0f0023;
  public static final int appname = 0x7f0f0024;
  public static final int bind_app_contact = 0x7f0f0025;
  public static final int bottom_sheet_behavior = 0x7f0f0026;
  public static final int call = 0x7f0f0027;
  public static final int call_server = 0x7f0f0028;
  public static final int cancel = 0x7f0f0029;
  public static final int cate = 0x7f0f002a;
  public static final int change_custom_gesture_tips = 0x7f0f002b;
  public static final int change_default_gesture_tips = 0x7f0f002c;
  public static final int character_counter_pattern = 0x7f0f002d;
  public static final int clear = 0x7f0f002e;
  public static final int clear_gesture_tips = 0x7f0f002f;
  public static final int clear_history_tips = 0x7f0f0030;
  public static final int contact = 0x7f0f0031;
  public static final int contact_permission_tips = 0x7f0f0032;
  public static final int current_gesture = 0x7f0f0033;
  public static final int custom = 0x7f0f0034;
  public static final int custom_gesture_tips = 0x7f0f0035;
  public static final int default_gesture_rule = 0x7f0f0036;
  public static final int default_gesture_tips = 0x7f0f0037;
  public static final int delete = 0x7f0f0038;
  public static final int draw_process = 0x7f0f0039;
  public static final int fab_transformation_scrim_behavior = 0x7f0f003a;
  public static final int fab_transformation_sheet_behavior = 0x7f0f003b;
  public static final int faboptions_vector_close_path = 0x7f0f003c;
  public static final int faboptions_vector_overflow_path = 0x7f0f003d;
  public static final int fail = 0x7f0f003e;
  public static final int find_letter_result_fail_tips = 0x7f0f003f;
  public static final int gesture_addapp_tips = 0x7f0f0040;
  public static final int gesture_replace_tips = 0x7f0f0041;
  public static final int gesturelist_custom_title = 0x7f0f0042;
  public static final int gesturelist_default_title = 0x7f0f0043;
  public static final int go_default_gesture = 0x7f0f0044;
  public static final int guide_gesture_custom = 0x7f0f0045;
  public static final int guide_launcher_title = 0x7f0f0046;
  public static final int guide_title = 0x7f0f0047;
  public static final int hide_bottom_view_on_scroll_behavior = 0x7f0f0048;
  public static final int history = 0x7f0f0049;
  public static final int init_voice_fail_tips = 0x7f0f004a;
  public static final int is_use_default_gesture = 0x7f0f004b;
  public static final int key_empty_tips = 0x7f0f004c;
  public static final int know = 0x7f0f004d;
  public static final int letter = 0x7f0f004e;
  public static final int longclick_edit_tips = 0x7f0f004f;
  public static final int longclick_tips = 0x7f0f0050;
  public static final int mtrl_chip_close_icon_content_description = 0x7f0f0051;
  public static final int no_select_app_tips = 0x7f0f0052;
  public static final int opening = 0x7f0f0053;
  public static final int password_toggle_content_description = 0x7f0f0054;
  public static final int path_password_eye = 0x7f0f0055;
  public static final int path_password_eye_mask_strike_through = 0x7f0f0056;
  public static final int path_password_eye_mask_visible = 0x7f0f0057;
  public static final int path_password_strike_through = 0x7f0f0058;
  public static final int permission_fail = 0x7f0f0059;
  public static final int permission_tips = 0x7f0f005a;
  public static final int play = 0x7f0f005b;
  public static final int problem = 0x7f0f005c;
  public static final int problem_content = 0x7f0f005d;
  public static final int recogniz_fail = 0x7f0f005e;
  public static final int recommon_app = 0x7f0f005f;
  public static final int replace = 0x7f0f0060;
  public static final int save = 0x7f0f0061;
  public static final int save_success = 0x7f0f0062;
  public static final int save_tips = 0x7f0f0063;
  public static final int search = 0x7f0f0064;
  public static final int search_app = 0x7f0f0065;
  public static final int search_app_contact = 0x7f0f0066;
  public static final int search_contact = 0x7f0f0067;
  public static final int search_menu_title = 0x7f0f0068;
  public static final int see_apps = 0x7f0f0069;
  public static final int see_bind_app_contact = 0x7f0f006a;
  public static final int see_gesture = 0x7f0f006b;
  public static final int see_gesture_tips1 = 0x7f0f006c;
  public static final int see_gesture_tips2 = 0x7f0f006d;
  public static final int set_default_desktop = 0x7f0f006e;
  public static final int set_default_desktop_tips = 0x7f0f006f;
  public static final int setting = 0x7f0f0070;
  public static final int setting_set_default_desktop = 0x7f0f0071;
  public static final int sms = 0x7f0f0072;
  /**
   * The capital F in startFloatBall does not affect its place, since the names already differ at
   * the fourth letter. The comparison "star" < "stat" puts it between sms and
   * status_bar_notification_info_overflow. Its longer variants follow it because startFloatBall is
   * a prefix of each.
   */
  public static final int startFloatBall = 0x7f0f0073;
  public static final int startFloatBall_permission_fail = 0x7f0f0074;
  public static final int startFloatBall_permission_go = 0x7f0f0075;
  public static final int startFloatBall_tips = 0x7f0f0076;
  public static final int status_bar_notification_info_overflow = 0x7f0f0077;
  public static final int str_default = 0x7f0f0078;
  public static final int str_default_setting = 0x7f0f0079;
  public static final int str_private = 0x7f0f007a;
  public static final int sure = 0x7f0f007b;
  public static final int sure_user_wallpaper_tips = 0x7f0f007c;
  public static final int text_begin = 0x7f0f007d;
  public static final int text_begin_ise = 0x7f0f007e;
  public static final int text_begin_recognizer = 0x7f0f007f;
  public static final int tips = 0x7f0f0080;
  public static final int uninstall_app = 0x7f0f0081;
  public static final int uninstalling = 0x7f0f0082;
  public static final int voice_fail_tips = 0x7f0f0083;
  public static final int wall_day = 0x7f0f0084;
  public static final int wallpaper_local = 0x7f0f0085;
  public static final int wallpaper_online = 0x7f0f0086;
  public static final int wallpaper_recommend = 0x7f0f0087;
  public static final int wallpaper_select = 0x7f0f0088;
  public static final int wallpaper_success = 0x7f0f0089;
  public static final int zan = 0x7f0f008a;
  public static final int zan_cancel = 0x7f0f008b;
  public static final int zan_sure = 0x7f0f008c;
  /**
   * This is the last entry, at index 0x008d. That gives 142 strings, numbered 0x0000 through
   * 0x008d.
   */
  public static final int zan_tips = 0x7f0f008d;
}
