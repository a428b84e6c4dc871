/*
 * Keys for LockManager string preferences, each paired with the default value written the first
 * time it is read.
 */
package aqua.dragon.zipper.lock.screen.usecase.lockstate;

//Global Settings enum
public enum LockKey {
    INIT("null");

    private String value;

    LockKey(String item) {
        this.value = item;
    }

    public String getValue() {
        return value;
    }
}
