package unnamed;

/**
 * Subclasses must supply both a getter and a setter; every constructor only delegates to
 * BasePropertyRef.
 */
public abstract class FieldProperty extends BasePropertyRef {
    public FieldProperty() {
    }

    public FieldProperty(Object o) {
        super(o);
    }

    public FieldProperty(Object o, Class type, String name, String signature, int flags) {
        super(o, type, name, signature, flags);
    }

    @Override
    public abstract PropertyGetter getPropertyGetter();

    public abstract PropertySetter getPropertySetter();
}
