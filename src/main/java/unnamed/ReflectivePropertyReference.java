package unnamed;

public class ReflectivePropertyReference extends ReflectivePropertyBase {
    @Override
    public Object get() {
        getGetter();
        throw null;
    }

    /**
     * owner must be a ReflectionClass, or the cast throws. The flag is 1 unless owner is a
     * MutableReflectiveMarker, in which case it is 0.
     */
    public ReflectivePropertyReference(ReflectiveCallable owner, String name, String signature) {
        super(CallableReceiver.NO_RECEIVER, ((ReflectionClass) owner).getJavaClass(), name, signature, !(owner instanceof MutableReflectiveMarker) ? 1 :
                0);
    }

    public ReflectivePropertyReference(Class owner, String name, String signature, int flags) {
        super(CallableReceiver.NO_RECEIVER, owner, name, signature, flags);
    }

    public ReflectivePropertyReference(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
