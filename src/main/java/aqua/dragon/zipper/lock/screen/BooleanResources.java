/*
 * Names six int identifiers as compile-time constants. Their values rise by one per line, from
 * 2131427328 to 2131427333.
 */
package aqua.dragon.zipper.lock.screen;

public final class BooleanResources {
  public static final int abc_action_bar_embed_tabs = 2131427328;
  public static final int abc_allow_stacked_button_bar = 2131427329;
  public static final int abc_config_actionMenuItemAllCaps = 2131427330;
  public static final int abc_config_closeDialogWhenTouchOutside = 2131427331;
  public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 2131427332;
  public static final int isAdVisible = 2131427333;
}
