package unnamed;

/**
 * Base of the new editor's transitions (createTransition maps a catalog transition id to one). A
 * transition is identified by its class name and its id; several ids of one class are variants of
 * the same GL program with other parameters. The GL programs are the device renderer's part: the
 * preview stand-in (VideoPreviewManager) only uses the transition's window between two clips.
 */
public abstract class AbstractTransition {
    public final String name;
    public final int id;

    protected AbstractTransition(String name, int id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    @Override
    public String toString() {
        return name + "#" + id;
    }
}
