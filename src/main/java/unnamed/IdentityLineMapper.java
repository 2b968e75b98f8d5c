/*
 * A one-argument Kotlin function object that rejects a null line through
 * ArgChecks.checkNotNullParameter and otherwise returns it unchanged. The bridging invoke(Object)
 * casts its argument to String, and INSTANCE holds one shared instance.
 */
package unnamed;

public final class IdentityLineMapper extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final IdentityLineMapper INSTANCE;

    public IdentityLineMapper(){
        super(1);
    }

    public final String invoke(String line) {
        ArgChecks.checkNotNullParameter(line, "line");
        return line;
    }

    @Override
    public Object invoke(Object o) {
        return invoke((String) o);
    }

    static {
        IdentityLineMapper instance = new IdentityLineMapper();
        INSTANCE = instance;
    }
}
