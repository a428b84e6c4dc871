/*
 * Declares a final class with no members, so it defines no constants.
 */
package aqua.dragon.zipper.lock.screen;

public final class EmptyResources {}
