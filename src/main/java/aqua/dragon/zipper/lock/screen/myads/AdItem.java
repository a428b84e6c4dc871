/*
 * Holds one ad's name behind a plain getter and setter.
 */
package aqua.dragon.zipper.lock.screen.myads;

public class AdItem
{

    String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
