package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Calls a private member of a served library by name: R8 merged some library lambdas and helpers into
 * the app's dispatchers (DispatchRunnable kinds 3, 5, 7, 15, 20); the library keeps them private (its
 * own copies run inside it), so the dispatcher reaches the same body through here.
 */
public final class LibraryLambdas {
    private LibraryLambdas() {
    }

    /** Invokes target's (or a superclass's) declared method of that name taking args.length arguments. */
    public static Object call(Object target, String name, Object... args) {
        return invoke(target.getClass(), target, name, args);
    }

    /** Invokes the static method of cls of that name taking args.length arguments. */
    public static Object callStatic(Class<?> cls, String name, Object... args) {
        return invoke(cls, null, name, args);
    }

    /** A Runnable that calls the static method when run. */
    public static Runnable runnable(final Class<?> cls, final String name, final Object... args) {
        return () -> callStatic(cls, name, args);
    }

    private static Object invoke(Class<?> cls, Object target, String name, Object[] args) {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.getName().equals(name) && method.getParameterTypes().length == args.length) {
                    try {
                        method.setAccessible(true);
                        return method.invoke(target, args);
                    } catch (InvocationTargetException e) {
                        Throwable cause = e.getCause();
                        if (cause instanceof RuntimeException) {
                            throw (RuntimeException) cause;
                        }
                        if (cause instanceof Error) {
                            throw (Error) cause;
                        }
                        throw new RuntimeException(cause);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        throw new IllegalArgumentException("No method " + name + "/" + args.length + " in " + cls.getName());
    }
}
