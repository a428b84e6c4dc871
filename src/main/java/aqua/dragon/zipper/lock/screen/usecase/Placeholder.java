/*
 * Empty package-private class with no fields or methods.
 */
package aqua.dragon.zipper.lock.screen.usecase;

class Placeholder {}
