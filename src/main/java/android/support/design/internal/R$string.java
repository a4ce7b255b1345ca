/*
 * Holds int identifiers for string resources as static final fields, named after the strings they
 * refer to. Every field is assigned a literal at declaration. That makes each one a compile-time
 * constant that calling code may inline when it compiles.
 */
package android.support.design.internal;

public final class R$string {

   /**
    * The private constructor keeps the class from being instantiated, so it acts only as a
    * namespace for the constants below.
    */
   private R$string(){}

   /**
    * The abc_ entries run consecutively from 2131689473 to 2131689501, each one greater by exactly
    * one than the entry before it.
    */
   public static final int abc_action_bar_home_description = 2131689473;
   public static final int abc_action_bar_up_description = 2131689474;
   public static final int abc_action_menu_overflow_description = 2131689475;
   public static final int abc_action_mode_done = 2131689476;
   public static final int abc_activity_chooser_view_see_all = 2131689477;
   public static final int abc_activitychooserview_choose_application = 2131689478;
   public static final int abc_capital_off = 2131689479;
   public static final int abc_capital_on = 2131689480;
   public static final int abc_font_family_body_1_material = 2131689481;
   public static final int abc_font_family_body_2_material = 2131689482;
   public static final int abc_font_family_button_material = 2131689483;
   public static final int abc_font_family_caption_material = 2131689484;
   public static final int abc_font_family_display_1_material = 2131689485;
   public static final int abc_font_family_display_2_material = 2131689486;
   public static final int abc_font_family_display_3_material = 2131689487;
   public static final int abc_font_family_display_4_material = 2131689488;
   public static final int abc_font_family_headline_material = 2131689489;
   public static final int abc_font_family_menu_material = 2131689490;
   public static final int abc_font_family_subhead_material = 2131689491;
   public static final int abc_font_family_title_material = 2131689492;
   public static final int abc_search_hint = 2131689493;
   public static final int abc_searchview_description_clear = 2131689494;
   public static final int abc_searchview_description_query = 2131689495;
   public static final int abc_searchview_description_search = 2131689496;
   public static final int abc_searchview_description_submit = 2131689497;
   public static final int abc_searchview_description_voice = 2131689498;
   public static final int abc_shareactionprovider_share_with = 2131689499;
   public static final int abc_shareactionprovider_share_with_application = 2131689500;
   public static final int abc_toolbar_collapse_description = 2131689501;
   /**
    * The last three ids fall outside that consecutive run (2131689544, 2131689576, 2131689591).
    * These values can't be worked out as an offset from another field, so each must be read by
    * name.
    */
   public static final int hide_bottom_view_on_scroll_behavior = 2131689544;
   public static final int search_menu_title = 2131689576;
   public static final int status_bar_notification_info_overflow = 2131689591;
}
