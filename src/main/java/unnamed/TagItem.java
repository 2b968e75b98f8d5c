package unnamed;

/** A selected-photo thumbnail's tag in MultiClickListener kind 21: the photo's path. */
public class TagItem {
    public String path;
}
