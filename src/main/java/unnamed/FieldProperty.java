package unnamed;

/**
 * Subclasses must supply both a getter and a setter; every constructor only delegates to
 * PropertyReference.
 */
public abstract class FieldProperty extends kotlin.jvm.internal.PropertyReference {
    public FieldProperty() {
    }

    public FieldProperty(Object o) {
        super(o);
    }

    public FieldProperty(Object o, Class type, String name, String signature, int flags) {
        super(o, type, name, signature, flags);
    }

    @Override
    public abstract kotlin.reflect.KProperty.Getter getGetter();

    public abstract kotlin.reflect.KMutableProperty.Setter getSetter();
}
