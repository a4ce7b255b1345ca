/*
 * Holds int constants, each naming one string resource by a number, so code in this package can
 * refer to a string through a field instead of a raw literal. The class is only a holder: it has
 * no state or logic, and its private constructor stops anyone from making an instance.
 */
package android.support.design.textfield;

/**
 * <p>This class contains constant values pointing to string resources.
 */
public final class R$string {

  /**
   * Private so no object can be made, since every member is static and is read through the class
   * name.
   */
  private R$string() {
    // Non-instantiable scope pattern.
  }

  /**
   * Each field is a static final int set from a literal, so it is a compile-time constant that
   * javac copies into any class that reads it. Changing a number here has no effect on those
   * classes until they are recompiled.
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
   * Every value in the class is distinct, so each name points to exactly one resource. Two fields
   * sharing a number would make both names resolve to the same string.
   */
  public static final int character_counter_pattern = 2131689517;

  public static final int password_toggle_content_description = 2131689556;

  public static final int path_password_eye = 2131689557;

  public static final int path_password_eye_mask_strike_through = 2131689558;

  public static final int path_password_eye_mask_visible = 2131689559;

  public static final int path_password_strike_through = 2131689560;

  public static final int search_menu_title = 2131689576;

  /**
   * The fields are listed in alphabetical order by name, and their numbers also rise in that
   * order, from the first abc entry up to this last one.
   */
  public static final int status_bar_notification_info_overflow = 2131689591;
}
