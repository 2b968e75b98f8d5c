package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Negotiates ALPN or NPN protocols on platforms that support it.
 */
public final class ProtocolSelector implements InvocationHandler {
  public final List<String> protocols;
  public boolean unsupported;
  public String selectedProtocol;

  public ProtocolSelector(ArrayList<String> protocols) {
    this.protocols = protocols;
  }

  /**
   * Every call on the proxy lands here. Methods are matched by name, return type and argument
   * count, not by interface.
   */
  @Override public final Object invoke(Object proxy, Method method, Object[] args)
      throws IllegalAccessException, InvocationTargetException {
    String methodName = method.getName();
    Class<?> returnType = method.getReturnType();
    // A call with no arguments arrives with null args. The replacement means the length checks
    // below never see null.
    args = args != null ? args : new Object[0];

    if (methodName.equals("supports") && boolean.class == returnType) {
      return true; // ALPN or NPN is supported.
    } else if (methodName.equals("unsupported") && void.class == returnType) {
      unsupported = true; // Neither ALPN or NPN is supported.
      return null;
    } else if (methodName.equals("protocols") && args.length == 0) {
      return protocols;
    } else if ((methodName.equals("selectProtocol") || methodName.equals("select"))
        && String.class == returnType
        && args.length == 1
        && args[0] instanceof List) {
      // Pick the first protocol the server advertised to us that we also support.
      List<String> serverProtocols = (List<String>) args[0];
      // The server's order decides. With server [h2, http/1.1] and ours [http/1.1], http/1.1 is
      // chosen. An empty list of ours makes the fallback below throw.
      for (int i = 0, size = serverProtocols.size(); i < size; i++) {
        if (protocols.contains(serverProtocols.get(i))) {
          return selectedProtocol = serverProtocols.get(i);
        }
      }
      // No common protocol: fall back to our first one.
      return selectedProtocol = protocols.get(0);
    } else if ((methodName.equals("protocolSelected") || methodName.equals("selected"))
        && args.length == 1) {
      selectedProtocol = (String) args[0];
      return null;
    } else {
      // Any other method, such as toString or equals, runs on this handler itself.
      return method.invoke(this, args);
    }
  }
}
