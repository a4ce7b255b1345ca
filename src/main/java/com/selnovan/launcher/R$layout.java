package com.selnovan.launcher;

/**
 * Each constant is a layout resource ID in the form 0xPPTTEEEE: package byte 0x7f, type byte 0x0c
 * for layouts, then a 16-bit entry index. These are compile-time constants, so javac copies the
 * numbers into every class that reads them. A changed value only takes effect once those classes
 * are recompiled too.
 */
public final class R$layout {
  /**
   * Entry indexes start at 0x0000 and follow the alphabetical order of the names, with no gaps.
   * Each ID must match its entry in the packaged resource table. Otherwise inflating it loads a
   * different layout or throws Resources.NotFoundException.
   */
  public static final int abc_action_bar_title_item = 0x7f0c0000;
  public static final int abc_action_bar_up_container = 0x7f0c0001;
  public static final int abc_action_menu_item_layout = 0x7f0c0002;
  public static final int abc_action_menu_layout = 0x7f0c0003;
  public static final int abc_action_mode_bar = 0x7f0c0004;
  public static final int abc_action_mode_close_item_material = 0x7f0c0005;
  public static final int abc_activity_chooser_view = 0x7f0c0006;
  public static final int abc_activity_chooser_view_list_item = 0x7f0c0007;
  public static final int abc_alert_dialog_button_bar_material = 0x7f0c0008;
  public static final int abc_alert_dialog_material = 0x7f0c0009;
  public static final int abc_alert_dialog_title_material = 0x7f0c000a;
  public static final int abc_dialog_title_material = 0x7f0c000b;
  public static final int abc_expanded_menu_layout = 0x7f0c000c;
  public static final int abc_list_menu_item_checkbox = 0x7f0c000d;
  public static final int abc_list_menu_item_icon = 0x7f0c000e;
  public static final int abc_list_menu_item_layout = 0x7f0c000f;
  public static final int abc_list_menu_item_radio = 0x7f0c0010;
  public static final int abc_popup_menu_header_item_layout = 0x7f0c0011;
  public static final int abc_popup_menu_item_layout = 0x7f0c0012;
  public static final int abc_screen_content_include = 0x7f0c0013;
  public static final int abc_screen_simple = 0x7f0c0014;
  public static final int abc_screen_simple_overlay_action_mode = 0x7f0c0015;
  public static final int abc_screen_toolbar = 0x7f0c0016;
  public static final int abc_search_dropdown_item_icons_2line = 0x7f0c0017;
  public static final int abc_search_view = 0x7f0c0018;
  public static final int abc_select_dialog_material = 0x7f0c0019;
  public static final int abc_tooltip = 0x7f0c001a;
  /**
   * The activity_ names sort after abc_ and before design_. As a result, the app's own layouts
   * share one index range with library layouts rather than forming a separate block.
   */
  public static final int activity_gesture_list = 0x7f0c001b;
  public static final int activity_launcher = 0x7f0c001c;
  public static final int activity_problem = 0x7f0c001d;
  public static final int activity_search_app = 0x7f0c001e;
  public static final int activity_select_app = 0x7f0c001f;
  public static final int activity_setting = 0x7f0c0020;
  public static final int activity_show_app = 0x7f0c0021;
  public static final int activity_uninstall_app = 0x7f0c0022;
  public static final int activity_voice = 0x7f0c0023;
  public static final int activity_wallpaper_list = 0x7f0c0024;
  public static final int common_title = 0x7f0c0025;
  public static final int design_bottom_navigation_item = 0x7f0c0026;
  public static final int design_bottom_sheet_dialog = 0x7f0c0027;
  public static final int design_layout_snackbar = 0x7f0c0028;
  public static final int design_layout_snackbar_include = 0x7f0c0029;
  public static final int design_layout_tab_icon = 0x7f0c002a;
  public static final int design_layout_tab_text = 0x7f0c002b;
  public static final int design_menu_item_action_area = 0x7f0c002c;
  public static final int design_navigation_item = 0x7f0c002d;
  public static final int design_navigation_item_header = 0x7f0c002e;
  public static final int design_navigation_item_separator = 0x7f0c002f;
  public static final int design_navigation_item_subheader = 0x7f0c0030;
  public static final int design_navigation_menu = 0x7f0c0031;
  public static final int design_navigation_menu_item = 0x7f0c0032;
  public static final int design_text_input_password_icon = 0x7f0c0033;
  public static final int dialog_delete_history_item_layout = 0x7f0c0034;
  public static final int dialog_gesture_list = 0x7f0c0035;
  public static final int dialog_gesture_path_list = 0x7f0c0036;
  public static final int faboptions_button = 0x7f0c0037;
  public static final int faboptions_layout = 0x7f0c0038;
  public static final int faboptions_separator = 0x7f0c0039;
  public static final int item_contacts_title = 0x7f0c003a;
  public static final int item_gesturelist = 0x7f0c003b;
  public static final int item_search_history = 0x7f0c003c;
  public static final int item_searchapp = 0x7f0c003d;
  public static final int item_searchcontacts = 0x7f0c003e;
  public static final int item_selectapp = 0x7f0c003f;
  public static final int item_selectcontacts = 0x7f0c0040;
  public static final int item_setting_normal = 0x7f0c0041;
  public static final int item_showapp = 0x7f0c0042;
  public static final int item_user_header = 0x7f0c0043;
  public static final int item_wallpaperlist = 0x7f0c0044;
  public static final int launcher_guide = 0x7f0c0045;
  public static final int notification_action = 0x7f0c0046;
  public static final int notification_action_tombstone = 0x7f0c0047;
  public static final int notification_template_custom_big = 0x7f0c0048;
  public static final int notification_template_icon_group = 0x7f0c0049;
  public static final int notification_template_part_chronometer = 0x7f0c004a;
  public static final int notification_template_part_time = 0x7f0c004b;
  public static final int select_dialog_item_material = 0x7f0c004c;
  public static final int select_dialog_multichoice_material = 0x7f0c004d;
  public static final int select_dialog_singlechoice_material = 0x7f0c004e;
  public static final int support_simple_spinner_dropdown_item = 0x7f0c004f;
  /**
   * This is the last entry, at index 0x0050, so there are 81 layouts, numbered 0x0000 through
   * 0x0050.
   */
  public static final int widget_progressdialog = 0x7f0c0050;
}
