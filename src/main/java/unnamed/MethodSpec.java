package unnamed;

/**
 * A method signature as ReflectionHelper builds it (the AspectJ method signature role): modifiers,
 * name, declaring type, parameter, exception and return types. describe() gives the short form
 * printed by MixedHandler kind 4, e.g. "void MyClass.run(String,int)".
 */
public final class MethodSpec {
    public int modifiers;
    public String name;
    public Class declaringType;
    public Class[] parameterTypes;
    public Class[] exceptionTypes;
    public Class returnType;

    private static String shortName(Class cls) {
        return ClassNameFormat.formatClassName(cls == null ? null : cls.getName(), cls, true);
    }

    public String describe() {
        StringBuilder sb = new StringBuilder();
        sb.append(shortName(this.returnType));
        sb.append(' ');
        sb.append(shortName(this.declaringType));
        sb.append('.');
        sb.append(this.name);
        sb.append('(');
        if (this.parameterTypes != null) {
            for (int i = 0; i < this.parameterTypes.length; i++) {
                if (i > 0) {
                    sb.append(',');
                }
                sb.append(shortName(this.parameterTypes[i]));
            }
        }
        sb.append(')');
        return sb.toString();
    }
}
