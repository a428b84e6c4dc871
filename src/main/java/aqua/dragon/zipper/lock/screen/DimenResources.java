/*
 * Maps 149 names to distinct int identifiers as public static final compile-time constants, with
 * no methods or state. Together the values cover every number from 2131296256 to 2131296404
 * exactly once. The 120 values from 2131296285 upward rise by one in listing order, while the 29
 * values from 2131296256 to 2131296284 are scattered among them. Readers get each value copied in
 * at compile time, so a changed number reaches them only when they are recompiled.
 */
package aqua.dragon.zipper.lock.screen;

/**
 * All members are static, so the implicit public constructor builds an object with no state, and
 * each constant is read as DimenResources plus its name.
 */
public final class DimenResources {
  /**
   * Offsets 12 and 13 from the base 2131296256. Both belong to the scattered low block, although
   * they are listed first.
   */
  public static final int abc_action_bar_content_inset_material = 2131296268;
  public static final int abc_action_bar_content_inset_with_nav = 2131296269;
  /**
   * Offset 1, the second-lowest value, placed between two names that hold offsets 14 and 15.
   */
  public static final int abc_action_bar_default_height_material = 2131296257;
  public static final int abc_action_bar_default_padding_end_material = 2131296270;
  public static final int abc_action_bar_default_padding_start_material = 2131296271;
  /**
   * Starts the ascending series at 2131296285. Each later name outside the low block is exactly
   * one above the previous such name, up to 2131296404.
   */
  public static final int abc_action_bar_elevation_material = 2131296285;
  public static final int abc_action_bar_icon_vertical_padding_material = 2131296286;
  public static final int abc_action_bar_overflow_padding_end_material = 2131296287;
  public static final int abc_action_bar_overflow_padding_start_material = 2131296288;
  /**
   * Back in the low block at offset 2, interrupting the series, which resumes at 2131296289 on the
   * next line.
   */
  public static final int abc_action_bar_progress_bar_size = 2131296258;
  public static final int abc_action_bar_stacked_max_height = 2131296289;
  public static final int abc_action_bar_stacked_tab_max_width = 2131296290;
  public static final int abc_action_bar_subtitle_bottom_margin_material = 2131296291;
  public static final int abc_action_bar_subtitle_top_margin_material = 2131296292;
  public static final int abc_action_button_min_height_material = 2131296293;
  public static final int abc_action_button_min_width_material = 2131296294;
  public static final int abc_action_button_min_width_overflow_material = 2131296295;
  /**
   * Holds the base 2131296256 itself, the smallest value in the class, despite appearing
   * eighteenth in the list.
   */
  public static final int abc_alert_dialog_button_bar_height = 2131296256;
  public static final int abc_button_inset_horizontal_material = 2131296296;
  public static final int abc_button_inset_vertical_material = 2131296297;
  public static final int abc_button_padding_horizontal_material = 2131296298;
  public static final int abc_button_padding_vertical_material = 2131296299;
  public static final int abc_cascading_menus_min_smallest_width = 2131296300;
  /**
   * Offset 5 in the low block, while the series around it steps from 2131296300 above to
   * 2131296301 below with no missing number.
   */
  public static final int abc_config_prefDialogWidth = 2131296261;
  public static final int abc_control_corner_material = 2131296301;
  public static final int abc_control_inset_material = 2131296302;
  public static final int abc_control_padding_material = 2131296303;
  /**
   * These four take offsets 6 to 9 in a row, and the two abc_dialog_min_width names below take
   * offsets 10 and 11, so the low block is consecutive within this dialog group.
   */
  public static final int abc_dialog_fixed_height_major = 2131296262;
  public static final int abc_dialog_fixed_height_minor = 2131296263;
  public static final int abc_dialog_fixed_width_major = 2131296264;
  public static final int abc_dialog_fixed_width_minor = 2131296265;
  public static final int abc_dialog_list_padding_bottom_no_buttons = 2131296304;
  public static final int abc_dialog_list_padding_top_no_title = 2131296305;
  public static final int abc_dialog_min_width_major = 2131296266;
  public static final int abc_dialog_min_width_minor = 2131296267;
  public static final int abc_dialog_padding_material = 2131296306;
  public static final int abc_dialog_padding_top_material = 2131296307;
  public static final int abc_dialog_title_divider_material = 2131296308;
  public static final int abc_disabled_alpha_material_dark = 2131296309;
  public static final int abc_disabled_alpha_material_light = 2131296310;
  public static final int abc_dropdownitem_icon_width = 2131296311;
  public static final int abc_dropdownitem_text_padding_left = 2131296312;
  public static final int abc_dropdownitem_text_padding_right = 2131296313;
  public static final int abc_edit_text_inset_bottom_material = 2131296314;
  public static final int abc_edit_text_inset_horizontal_material = 2131296315;
  public static final int abc_edit_text_inset_top_material = 2131296316;
  public static final int abc_floating_window_z = 2131296317;
  public static final int abc_list_item_padding_horizontal_material = 2131296318;
  public static final int abc_panel_menu_list_width = 2131296319;
  public static final int abc_progress_bar_height_material = 2131296320;
  public static final int abc_search_view_preferred_height = 2131296321;
  public static final int abc_search_view_preferred_width = 2131296322;
  public static final int abc_seekbar_track_background_height_material = 2131296323;
  public static final int abc_seekbar_track_progress_height_material = 2131296324;
  public static final int abc_select_dialog_padding_start_material = 2131296325;
  /**
   * Offset 25, that is 2131296281, placed between 2131296325 above and 2131296326 below in the
   * ascending series.
   */
  public static final int abc_switch_padding = 2131296281;
  public static final int abc_text_size_body_1_material = 2131296326;
  public static final int abc_text_size_body_2_material = 2131296327;
  public static final int abc_text_size_button_material = 2131296328;
  public static final int abc_text_size_caption_material = 2131296329;
  public static final int abc_text_size_display_1_material = 2131296330;
  public static final int abc_text_size_display_2_material = 2131296331;
  public static final int abc_text_size_display_3_material = 2131296332;
  public static final int abc_text_size_display_4_material = 2131296333;
  public static final int abc_text_size_headline_material = 2131296334;
  public static final int abc_text_size_large_material = 2131296335;
  public static final int abc_text_size_medium_material = 2131296336;
  public static final int abc_text_size_menu_header_material = 2131296337;
  public static final int abc_text_size_menu_material = 2131296338;
  public static final int abc_text_size_small_material = 2131296339;
  public static final int abc_text_size_subhead_material = 2131296340;
  /**
   * The toolbar text sizes here and two lines down take offsets 3 and 4, while
   * abc_text_size_title_material between them continues the series at 2131296341.
   */
  public static final int abc_text_size_subtitle_material_toolbar = 2131296259;
  public static final int abc_text_size_title_material = 2131296341;
  public static final int abc_text_size_title_material_toolbar = 2131296260;
  /**
   * Thirty-one names from here to design_navigation_icon_size run unbroken from 2131296342 to
   * 2131296372.
   */
  public static final int cardview_compat_inset_shadow = 2131296342;
  public static final int cardview_default_elevation = 2131296343;
  public static final int cardview_default_radius = 2131296344;
  public static final int default_padding_side = 2131296345;
  public static final int default_preview_height = 2131296346;
  public static final int default_preview_image_height = 2131296347;
  public static final int default_slider_bar_height = 2131296348;
  public static final int default_slider_handler_radius = 2131296349;
  public static final int default_slider_height = 2131296350;
  public static final int default_slider_margin = 2131296351;
  public static final int design_appbar_elevation = 2131296352;
  public static final int design_bottom_navigation_active_item_max_width = 2131296353;
  public static final int design_bottom_navigation_active_text_size = 2131296354;
  public static final int design_bottom_navigation_elevation = 2131296355;
  public static final int design_bottom_navigation_height = 2131296356;
  public static final int design_bottom_navigation_item_max_width = 2131296357;
  public static final int design_bottom_navigation_item_min_width = 2131296358;
  public static final int design_bottom_navigation_margin = 2131296359;
  public static final int design_bottom_navigation_shadow_height = 2131296360;
  public static final int design_bottom_navigation_text_size = 2131296361;
  public static final int design_bottom_sheet_modal_elevation = 2131296362;
  public static final int design_bottom_sheet_peek_height_min = 2131296363;
  public static final int design_fab_border_width = 2131296364;
  public static final int design_fab_elevation = 2131296365;
  public static final int design_fab_image_size = 2131296366;
  public static final int design_fab_size_mini = 2131296367;
  public static final int design_fab_size_normal = 2131296368;
  public static final int design_fab_translation_z_pressed = 2131296369;
  public static final int design_navigation_elevation = 2131296370;
  public static final int design_navigation_icon_padding = 2131296371;
  public static final int design_navigation_icon_size = 2131296372;
  /**
   * Offset 16, and the first two design_snackbar names below take 17 and 18. The low block and the
   * series alternate through the snackbar group, and design_snackbar_elevation resumes the series
   * at 2131296375.
   */
  public static final int design_navigation_max_width = 2131296272;
  public static final int design_navigation_padding_bottom = 2131296373;
  public static final int design_navigation_separator_vertical_padding = 2131296374;
  public static final int design_snackbar_action_inline_max_width = 2131296273;
  public static final int design_snackbar_background_corner_radius = 2131296274;
  public static final int design_snackbar_elevation = 2131296375;
  /**
   * Offsets 19 to 21 for these three, after which the series continues at 2131296376.
   */
  public static final int design_snackbar_extra_spacing_horizontal = 2131296275;
  public static final int design_snackbar_max_width = 2131296276;
  public static final int design_snackbar_min_width = 2131296277;
  public static final int design_snackbar_padding_horizontal = 2131296376;
  public static final int design_snackbar_padding_vertical = 2131296377;
  /**
   * Offset 22, and design_tab_scrollable_min_width three lines down takes offset 23, with series
   * values 2131296378 and 2131296379 between them.
   */
  public static final int design_snackbar_padding_vertical_2lines = 2131296278;
  public static final int design_snackbar_text_size = 2131296378;
  public static final int design_tab_max_width = 2131296379;
  public static final int design_tab_scrollable_min_width = 2131296279;
  public static final int design_tab_text_size = 2131296380;
  public static final int design_tab_text_size_2line = 2131296381;
  /**
   * Fifteen names from here to notification_big_circle_margin take 2131296382 to 2131296396 in
   * order.
   */
  public static final int disabled_alpha_material_dark = 2131296382;
  public static final int disabled_alpha_material_light = 2131296383;
  public static final int highlight_alpha_material_colored = 2131296384;
  public static final int highlight_alpha_material_dark = 2131296385;
  public static final int highlight_alpha_material_light = 2131296386;
  public static final int hint_alpha_material_dark = 2131296387;
  public static final int hint_alpha_material_light = 2131296388;
  public static final int hint_pressed_alpha_material_dark = 2131296389;
  public static final int hint_pressed_alpha_material_light = 2131296390;
  public static final int item_touch_helper_max_drag_scroll_per_frame = 2131296391;
  public static final int item_touch_helper_swipe_escape_max_velocity = 2131296392;
  public static final int item_touch_helper_swipe_escape_velocity = 2131296393;
  public static final int notification_action_icon_size = 2131296394;
  public static final int notification_action_text_size = 2131296395;
  public static final int notification_big_circle_margin = 2131296396;
  /**
   * Offset 26. notification_main_column_padding_top and notification_media_narrow_margin below
   * take offsets 27 and 28, and 28 (2131296284) is the top of the low block.
   */
  public static final int notification_content_margin_start = 2131296282;
  public static final int notification_large_icon_height = 2131296397;
  public static final int notification_large_icon_width = 2131296398;
  public static final int notification_main_column_padding_top = 2131296283;
  public static final int notification_media_narrow_margin = 2131296284;
  public static final int notification_right_icon_size = 2131296399;
  /**
   * Offset 24, the last low-block value met in listing order, though it is not the block's
   * highest.
   */
  public static final int notification_right_side_padding_top = 2131296280;
  public static final int notification_small_icon_background_padding = 2131296400;
  public static final int notification_small_icon_size_as_large = 2131296401;
  public static final int notification_subtext_size = 2131296402;
  public static final int notification_top_pad = 2131296403;
  /**
   * Holds 2131296404, the highest value, which closes both the series and the whole run of 149
   * numbers.
   */
  public static final int notification_top_pad_large_text = 2131296404;
}
