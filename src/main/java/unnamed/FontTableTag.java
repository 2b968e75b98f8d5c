/*
 * Value type that names a font table with a string and offers two shared constants. Equality,
 * hashing and toString all use that string alone, so two separately built tags with the same name
 * are equal and interchangeable as map keys.
 */
package unnamed;

public final class FontTableTag {

    public static final FontTableTag TABLE_DIRECTORY = new FontTableTag("tableDirectory");
    public static final FontTableTag NAME = new FontTableTag("name");

    public final String tagName;

    public FontTableTag(String toString) {
        this.tagName = toString;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if(!(other instanceof FontTableTag)) return false;

        FontTableTag that =  (FontTableTag) other;
        return this.tagName.equals(that.tagName);
    }
    @Override
    public final int hashCode() {
        return this.tagName.hashCode();
    }

    @Override
    public final String toString() {
        return this.tagName;
    }
}
