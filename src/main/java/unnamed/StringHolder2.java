package unnamed;

/**
 * One entry of the filter screen's effect strip: its label.
 */
public class StringHolder2 {
    public String text;
}
