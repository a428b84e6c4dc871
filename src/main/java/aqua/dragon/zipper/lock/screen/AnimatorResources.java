/*
 * Holds one named int identifier as a compile-time constant, with no methods or state.
 */
package aqua.dragon.zipper.lock.screen;

public final class AnimatorResources {
  public static final int design_appbar_state_list_animator = 2131099648;
}
