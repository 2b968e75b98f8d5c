/*
 * Turns a class into a printable name, with or without its package, and keeps a shared DEFAULT
 * option set whose flags match the field initializers: A and B on, C and D off.
 */
package unnamed;

public final class ClassNameFormat {
    public static final ClassNameFormat DEFAULT;

    public boolean optionA = true;
    public boolean optionB = true;
    public boolean optionC = false;
    public boolean optionD = false;
    public int level;

    static {
        ClassNameFormat brief = new ClassNameFormat();
        brief.optionA = true;
        brief.optionB = false;
        brief.optionC = false;
        brief.optionD = true;
        DEFAULT = new ClassNameFormat();
        DEFAULT.optionA = true;
        DEFAULT.optionB = true;
        DEFAULT.optionC = false;
        DEFAULT.optionD = false;
        brief.level = 1;
        ClassNameFormat full = new ClassNameFormat();
        full.optionA = false;
        full.optionB = true;
        full.optionC = true;
        full.optionD = false;
        full.level = 2;
    }

    /**
     * A null cls gives ANONYMOUS. An array recurses on its component's getName, ignoring name, and
     * adds "[]" per level, so String[][] with shortName gives String[][]. Otherwise name is cut
     * after its last '.' (char 46) when shortName is set, then '$' becomes '.', so
     * java.util.Map$Entry gives Map.Entry. name must be non-null for a non-array class.
     */
    public static String formatClassName(String name, Class cls, boolean shortName) {
        if (cls == null) {
            return "ANONYMOUS";
        }
        if (cls.isArray()) {
            Class componentType = cls.getComponentType();

            return new StringBuffer().append(formatClassName(componentType.getName(), componentType, shortName)).append("[]").toString();
        } else if (shortName) {
            int lastIndexOf = name.lastIndexOf(46);
            if (lastIndexOf != -1) {
                name = name.substring(lastIndexOf + 1);
            }
            return name.replace('$', '.');
        } else {
            return name.replace('$', '.');
        }
    }
}
