/*
 * Holds int identifiers for layout resources as static final fields, grouped by name prefix, for
 * code that needs a layout id. Most fields are compile-time constants assigned where they are
 * declared. Seven are blank finals filled in by the static block instead. Those seven values are
 * read from this class when it is initialized, rather than copied into calling code when that code
 * compiles.
 */
package android.support.design.internal;

public final class R$layout {

   /**
    * The private constructor means the class is never instantiated and serves only as a holder for
    * its static constants.
    */
   private R$layout(){}

   /**
    * Within each run, values rise by one in declaration order, e.g. 2131492864 here to 2131492890
    * at abc_tooltip. Numbers between runs are skipped, and no two fields share a value.
    */
   public static final int abc_action_bar_title_item = 2131492864;
   public static final int abc_action_bar_up_container = 2131492865;
   public static final int abc_action_menu_item_layout = 2131492866;
   public static final int abc_action_menu_layout = 2131492867;
   public static final int abc_action_mode_bar = 2131492868;
   public static final int abc_action_mode_close_item_material = 2131492869;
   public static final int abc_activity_chooser_view = 2131492870;
   public static final int abc_activity_chooser_view_list_item = 2131492871;
   public static final int abc_alert_dialog_button_bar_material = 2131492872;
   public static final int abc_alert_dialog_material = 2131492873;
   public static final int abc_alert_dialog_title_material = 2131492874;
   public static final int abc_dialog_title_material = 2131492875;
   public static final int abc_expanded_menu_layout = 2131492876;
   public static final int abc_list_menu_item_checkbox = 2131492877;
   public static final int abc_list_menu_item_icon = 2131492878;
   public static final int abc_list_menu_item_layout = 2131492879;
   public static final int abc_list_menu_item_radio = 2131492880;
   public static final int abc_popup_menu_header_item_layout = 2131492881;
   public static final int abc_popup_menu_item_layout = 2131492882;
   public static final int abc_screen_content_include = 2131492883;
   public static final int abc_screen_simple = 2131492884;
   public static final int abc_screen_simple_overlay_action_mode = 2131492885;
   public static final int abc_screen_toolbar = 2131492886;
   public static final int abc_search_dropdown_item_icons_2line = 2131492887;
   public static final int abc_search_view = 2131492888;
   public static final int abc_select_dialog_material = 2131492889;
   public static final int abc_tooltip = 2131492890;
   /**
    * This is a blank final: it is left unassigned here and set in the static initializer below.
    * Java requires exactly one assignment there, or the class does not compile.
    */
   public static final int design_bottom_navigation_item;
   public static final int design_menu_item_action_area = 2131492908;
   public static final int design_navigation_item;
   public static final int design_navigation_item_header;
   public static final int design_navigation_item_separator;
   public static final int design_navigation_item_subheader;
   public static final int design_navigation_menu;
   public static final int design_navigation_menu_item;
   /**
    * The notification and select-dialog ids continue the ascending sequence after the design
    * block, from 2131492934 to 2131492943 at the end.
    */
   public static final int notification_action = 2131492934;
   public static final int notification_action_tombstone = 2131492935;
   public static final int notification_template_custom_big = 2131492936;
   public static final int notification_template_icon_group = 2131492937;
   public static final int notification_template_part_chronometer = 2131492938;
   public static final int notification_template_part_time = 2131492939;
   public static final int select_dialog_item_material = 2131492940;
   public static final int select_dialog_multichoice_material = 2131492941;
   public static final int select_dialog_singlechoice_material = 2131492942;
   public static final int support_simple_spinner_dropdown_item = 2131492943;

   static {
      // These assignments run once, when the class is initialized. The fields are not constant
      // expressions, so other classes read the current value at run time. Unlike
      // design_menu_item_action_area, which is a constant, a changed value here reaches them
      // without recompiling them.
      design_bottom_navigation_item = 2131492902;
      design_navigation_item = 2131492909;
      design_navigation_item_header = 2131492910;
      design_navigation_item_separator = 2131492911;
      design_navigation_item_subheader = 2131492912;
      design_navigation_menu = 2131492913;
      design_navigation_menu_item = 2131492914;
   }
}
