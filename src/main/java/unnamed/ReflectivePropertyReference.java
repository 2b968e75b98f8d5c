package unnamed;

import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.jvm.internal.PropertyReference0;
import kotlin.reflect.KClass;
import kotlin.reflect.KDeclarationContainer;

public class ReflectivePropertyReference extends PropertyReference0 {
    @Override
    public Object get() {
        getGetter();
        throw null;
    }

    /**
     * owner must be a ClassBasedDeclarationContainer, or the cast throws. The flag is 1 unless owner
     * is a KClass, in which case it is 0.
     */
    public ReflectivePropertyReference(KDeclarationContainer owner, String name, String signature) {
        super(CallableReference.NO_RECEIVER, ((ClassBasedDeclarationContainer) owner).getJClass(), name, signature, !(owner instanceof KClass) ? 1 :
                0);
    }

    public ReflectivePropertyReference(Class owner, String name, String signature, int flags) {
        super(CallableReference.NO_RECEIVER, owner, name, signature, flags);
    }

    public ReflectivePropertyReference(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
