/*
 * Maps CSS font-size keywords to sizes in a static table of nine entries. The seven absolute sizes
 * run from 6.94 pt to 20.7 pt, each about 1.2 times the one before (12 × 1.2 = 14.4). The relative
 * keywords "smaller" and "larger" are 83.33 and 120 percent.
 */
package unnamed;

import java.util.HashMap;

public abstract class TextSizeTable {
    public static final HashMap fontSizes = new HashMap(9);

    static {
        TextSizeTable.fontSizes.put("xx-small", new ServiceBundle( 6.94f, FontUnit.pt));
        TextSizeTable.fontSizes.put("x-small", new ServiceBundle( 8.33f, FontUnit.pt));
        TextSizeTable.fontSizes.put("small", new ServiceBundle(10.0f, FontUnit.pt));
        TextSizeTable.fontSizes.put("medium", new ServiceBundle(12.0f, FontUnit.pt));
        TextSizeTable.fontSizes.put("large", new ServiceBundle(14.4f, FontUnit.pt));
        TextSizeTable.fontSizes.put("x-large", new ServiceBundle(17.3f, FontUnit.pt));
        TextSizeTable.fontSizes.put("xx-large", new ServiceBundle(20.7f, FontUnit.pt));
        TextSizeTable.fontSizes.put("smaller", new ServiceBundle(83.33f, FontUnit.percent));
        TextSizeTable.fontSizes.put("larger", new ServiceBundle(120.0f, FontUnit.percent));
    }
}
