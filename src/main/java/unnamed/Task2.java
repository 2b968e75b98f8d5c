/*
 * Base task with an onPrepare hook, empty by default, and an abstract execute.
 */
package unnamed;

public abstract class Task2 {
    public void onPrepare() { }

    public abstract void execute();
}
