package unnamed;

/** A font file's name as read by FontNameHelper (the name table's full name, else family). */
public class Font2 {
    public Object name;
    public String family;
    public String path;
}
