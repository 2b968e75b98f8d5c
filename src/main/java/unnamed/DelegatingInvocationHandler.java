package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** {@link InvocationHandler} that delegates to a same-named method in another class loader. */
public final class DelegatingInvocationHandler implements InvocationHandler {

  public final Object delegate;

  public DelegatingInvocationHandler(Object delegate) {
    this.delegate = delegate;
  }

  /**
   * Looks up the declaring type by name in the delegate's class loader, so the call reaches the
   * delegate's copy of the type even when the proxy's copy comes from another loader.
   */
  @Override
  public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
    ClassLoader delegateLoader = delegate.getClass().getClassLoader();
    try {
      Class<?> delegateClass = Class.forName(method.getDeclaringClass().getName(),
          true, delegateLoader);
      Class<?>[] parameterTypes = method.getParameterTypes();
      for (int i = 0; i < parameterTypes.length; i++) {
        if (!parameterTypes[i].isPrimitive()) {
          parameterTypes[i] = Class.forName(parameterTypes[i].getName(), false, delegateLoader);
        }
      }

      // getDeclaredMethod finds only methods declared directly on that class, matched by name and
      // by the parameter types as resolved in the delegate's class loader.
      Method delegateMethod = delegateClass.getDeclaredMethod(method.getName(), parameterTypes);
      return delegateMethod.invoke(delegate, args);
    } catch (InvocationTargetException e) {
      // Rethrows the delegate's own exception, so callers never see the reflection wrapper.
      throw e.getTargetException();
    } catch (ReflectiveOperationException e) {
      throw new RuntimeException("Reflection failed for method " + method, e);
    }
  }
}
