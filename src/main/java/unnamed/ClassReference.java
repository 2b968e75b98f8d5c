/*
 * Wraps a Java Class as a Kotlin class-based declaration container for use where Kotlin reflection
 * is unavailable. Equality and hashing follow the wrapped class, and asking for members throws.
 */
package unnamed;

/**
 * An implementation of {@link kotlin.jvm.internal.ClassBasedDeclarationContainer} which wraps a regular
 * Java [Class] instance.
 */
public final class ClassReference implements kotlin.jvm.internal.ClassBasedDeclarationContainer {

    public final Class jClass;

    public ClassReference(final Class _jClass) {
        ArgChecks.checkNotNull(_jClass, "jClass");
        jClass = _jClass;
    }

    @Override
    public final Class getJClass() {
        return jClass;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof ClassReference &&
               ArgChecks.areEqual(jClass, ((ClassReference)obj).jClass);
    }

    @Override
    public final int hashCode() {
        return jClass.hashCode();
    }

    @Override
    public final String toString() {
        // For String.class this gives "class java.lang.String (Kotlin reflection is not
        // available)".
        return jClass.toString() + " (Kotlin reflection is not available)";
    }

    @Override
    public java.util.Collection<kotlin.reflect.KCallable<?>> getMembers() {
        // Members cannot be listed without Kotlin reflection, so this always throws.
        throw new kotlin.jvm.KotlinReflectionNotSupportedError();
    }

}
