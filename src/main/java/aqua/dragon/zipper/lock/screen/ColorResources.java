/*
 * Maps 120 names to distinct int identifiers, held as public static final compile-time constants
 * with no methods or state. The values cover every number from 2131558400 to 2131558519 exactly
 * once. The names are listed in character order, and the numbers jump about within that order.
 * Because the constants are compile-time, javac copies their values into any class that reads
 * them, so a changed value reaches that class only when it is recompiled.
 */
package aqua.dragon.zipper.lock.screen;

/**
 * Every member is static, so the implicit public no-argument constructor yields an object with no
 * state, and the constants are read through the class name alone.
 */
public final class ColorResources {
  /**
   * The first seven names, down to abc_hint_foreground_material_light, take 2131558492 to
   * 2131558498, near the top of the run rather than its bottom, so a lookup by value cannot rely
   * on the listing order.
   */
  public static final int abc_background_cache_hint_selector_material_dark = 2131558492;
  public static final int abc_background_cache_hint_selector_material_light = 2131558493;
  public static final int abc_btn_colored_borderless_text_material = 2131558494;
  public static final int abc_btn_colored_text_material = 2131558495;
  public static final int abc_color_highlight_material = 2131558496;
  public static final int abc_hint_foreground_material_dark = 2131558497;
  public static final int abc_hint_foreground_material_light = 2131558498;
  /**
   * Offset 1 from the run's base of 2131558400, sitting between names from the upper block, which
   * makes it the second-lowest value in the class.
   */
  public static final int abc_input_method_navigation_guard = 2131558401;
  public static final int abc_primary_text_disable_only_material_dark = 2131558499;
  public static final int abc_primary_text_disable_only_material_light = 2131558500;
  public static final int abc_primary_text_material_dark = 2131558501;
  public static final int abc_primary_text_material_light = 2131558502;
  public static final int abc_search_url_text = 2131558503;
  /**
   * This name and the next two take 2131558402 to 2131558404, while abc_search_url_text just above
   * holds 2131558503, so names sharing a prefix need not have neighbouring values.
   */
  public static final int abc_search_url_text_normal = 2131558402;
  public static final int abc_search_url_text_pressed = 2131558403;
  public static final int abc_search_url_text_selected = 2131558404;
  public static final int abc_secondary_text_material_dark = 2131558504;
  public static final int abc_secondary_text_material_light = 2131558505;
  public static final int abc_tint_btn_checkable = 2131558506;
  public static final int abc_tint_default = 2131558507;
  public static final int abc_tint_edittext = 2131558508;
  public static final int abc_tint_seek_thumb = 2131558509;
  public static final int abc_tint_spinner = 2131558510;
  public static final int abc_tint_switch_thumb = 2131558511;
  public static final int abc_tint_switch_track = 2131558512;
  /**
   * From here to colorPrimaryDark, 27 names in a row take 2131558405 to 2131558431 with no gap,
   * one step per line.
   */
  public static final int accent_material_dark = 2131558405;
  public static final int accent_material_light = 2131558406;
  public static final int actionbar_color_soft = 2131558407;
  public static final int background_floating_material_dark = 2131558408;
  public static final int background_floating_material_light = 2131558409;
  public static final int background_material_dark = 2131558410;
  public static final int background_material_light = 2131558411;
  public static final int bright_foreground_disabled_material_dark = 2131558412;
  public static final int bright_foreground_disabled_material_light = 2131558413;
  public static final int bright_foreground_inverse_material_dark = 2131558414;
  public static final int bright_foreground_inverse_material_light = 2131558415;
  public static final int bright_foreground_material_dark = 2131558416;
  public static final int bright_foreground_material_light = 2131558417;
  public static final int btnBgColor = 2131558418;
  public static final int button_material_dark = 2131558419;
  public static final int button_material_light = 2131558420;
  public static final int cBlack = 2131558421;
  public static final int cWhite = 2131558422;
  public static final int cardview_dark_background = 2131558423;
  public static final int cardview_light_background = 2131558424;
  public static final int cardview_shadow_end_color = 2131558425;
  public static final int cardview_shadow_start_color = 2131558426;
  public static final int colorAccent = 2131558427;
  public static final int colorBg = 2131558428;
  public static final int colorFont = 2131558429;
  public static final int colorPrimary = 2131558430;
  public static final int colorPrimaryDark = 2131558431;
  /**
   * Values alternate between blocks here: this name takes 2131558513, the next four continue the
   * lower run at 2131558432 to 2131558435, and common_google_signin_btn_text_light jumps back up
   * to 2131558514.
   */
  public static final int common_google_signin_btn_text_dark = 2131558513;
  public static final int common_google_signin_btn_text_dark_default = 2131558432;
  public static final int common_google_signin_btn_text_dark_disabled = 2131558433;
  public static final int common_google_signin_btn_text_dark_focused = 2131558434;
  public static final int common_google_signin_btn_text_dark_pressed = 2131558435;
  public static final int common_google_signin_btn_text_light = 2131558514;
  public static final int common_google_signin_btn_text_light_default = 2131558436;
  public static final int common_google_signin_btn_text_light_disabled = 2131558437;
  public static final int common_google_signin_btn_text_light_focused = 2131558438;
  public static final int common_google_signin_btn_text_light_pressed = 2131558439;
  /**
   * 2131558515 here. Seven scattered names fill 2131558513 to 2131558519, the top of the run: the
   * two signin text names, this one, design_error, design_tint_password_toggle and the two
   * switch_thumb_material entries.
   */
  public static final int common_google_signin_btn_tint = 2131558515;
  public static final int design_bottom_navigation_shadow_color = 2131558440;
  public static final int design_error = 2131558516;
  public static final int design_fab_shadow_end_color = 2131558441;
  public static final int design_fab_shadow_mid_color = 2131558442;
  public static final int design_fab_shadow_start_color = 2131558443;
  public static final int design_fab_stroke_end_inner_color = 2131558444;
  public static final int design_fab_stroke_end_outer_color = 2131558445;
  public static final int design_fab_stroke_top_inner_color = 2131558446;
  public static final int design_fab_stroke_top_outer_color = 2131558447;
  public static final int design_snackbar_background_color = 2131558448;
  public static final int design_textinput_error_color_dark = 2131558449;
  public static final int design_textinput_error_color_light = 2131558450;
  public static final int design_tint_password_toggle = 2131558517;
  /**
   * Twenty names from here to material_grey_900 take 2131558451 to 2131558470 in listing order,
   * and material_grey_50 comes after material_grey_300 because names compare by character, not by
   * the number inside them.
   */
  public static final int dim_foreground_disabled_material_dark = 2131558451;
  public static final int dim_foreground_disabled_material_light = 2131558452;
  public static final int dim_foreground_material_dark = 2131558453;
  public static final int dim_foreground_material_light = 2131558454;
  public static final int foreground_material_dark = 2131558455;
  public static final int foreground_material_light = 2131558456;
  public static final int highlighted_text_material_dark = 2131558457;
  public static final int highlighted_text_material_light = 2131558458;
  public static final int material_blue_grey_800 = 2131558459;
  public static final int material_blue_grey_900 = 2131558460;
  public static final int material_blue_grey_950 = 2131558461;
  public static final int material_deep_teal_200 = 2131558462;
  public static final int material_deep_teal_500 = 2131558463;
  public static final int material_grey_100 = 2131558464;
  public static final int material_grey_300 = 2131558465;
  public static final int material_grey_50 = 2131558466;
  public static final int material_grey_600 = 2131558467;
  public static final int material_grey_800 = 2131558468;
  public static final int material_grey_850 = 2131558469;
  public static final int material_grey_900 = 2131558470;
  /**
   * Holds the base value 2131558400, the lowest in the class, even though it sits near the end of
   * the list, so the first name listed is not the one with the lowest value.
   */
  public static final int notification_action_color_filter = 2131558400;
  public static final int notification_icon_bg_color = 2131558471;
  public static final int notification_material_background_media_default_color = 2131558472;
  public static final int primary_dark_material_dark = 2131558473;
  public static final int primary_dark_material_light = 2131558474;
  public static final int primary_material_dark = 2131558475;
  public static final int primary_material_light = 2131558476;
  public static final int primary_text_default_material_dark = 2131558477;
  public static final int primary_text_default_material_light = 2131558478;
  public static final int primary_text_disabled_material_dark = 2131558479;
  public static final int primary_text_disabled_material_light = 2131558480;
  public static final int ripple_material_dark = 2131558481;
  public static final int ripple_material_light = 2131558482;
  public static final int secondary_text_default_material_dark = 2131558483;
  public static final int secondary_text_default_material_light = 2131558484;
  public static final int secondary_text_disabled_material_dark = 2131558485;
  public static final int secondary_text_disabled_material_light = 2131558486;
  public static final int switch_thumb_disabled_material_dark = 2131558487;
  public static final int switch_thumb_disabled_material_light = 2131558488;
  /**
   * These two take 2131558518 and 2131558519, the highest values. They interrupt the lower run,
   * which ends at 2131558488 just above and resumes at 2131558489 just below.
   */
  public static final int switch_thumb_material_dark = 2131558518;
  public static final int switch_thumb_material_light = 2131558519;
  public static final int switch_thumb_normal_material_dark = 2131558489;
  public static final int switch_thumb_normal_material_light = 2131558490;
  /**
   * Closes the lower run at 2131558491, and the next value, 2131558492, belongs to the first name
   * in the class, joining both halves into one gapless run.
   */
  public static final int transparent_color = 2131558491;
}
