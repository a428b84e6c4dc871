/*
 * Edit states of a crop highlight; Grow makes draw show resize handles.
 */
package aqua.dragon.zipper.lock.screen.crop;

enum ModifyMode {
    None, Move, Grow
}
