/*
 * Sets and reads the TLS ALPN protocol list on an SSLSocket through two reflected methods supplied
 * by the caller. The setter is invoked on SSLParameters and the getter on the socket. configureTls
 * offers the protocols, which has to happen before the handshake, and getSelectedProtocol reads
 * the agreed one afterwards. Reflection failures are turned into assertion errors built by
 * ByteUtils.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

public final class AlpnSocketAdapter extends SocketAdapter {

    public final Method setAlpnProtocolsMethod;
    public final Method getAlpnSelectedProtocolMethod;

    public AlpnSocketAdapter(Method setAlpnProtocolsMethod, Method getAlpnSelectedProtocolMethod) {
        this.setAlpnProtocolsMethod = setAlpnProtocolsMethod;
        this.getAlpnSelectedProtocolMethod = getAlpnSelectedProtocolMethod;
    }

    @Override
    public void configureTls(SSLSocket socket, String hostname, List protocols) {
        try {
            // Changes to these parameters reach the socket only when they are passed back through
            // setSSLParameters below.
            SSLParameters sslParameters = socket.getSSLParameters();
            ArrayList names = SocketAdapter.alpnProtocolNames(protocols);
            // The String array is wrapped in an Object array so that invoke passes it as one
            // argument instead of spreading its elements.
            this.setAlpnProtocolsMethod.invoke(sslParameters, new Object[]{names.toArray(new String[names.size()])});
            socket.setSSLParameters(sslParameters);
        } catch (IllegalAccessException e) {
            throw ByteUtils.assertionError("unable to set ssl parameters", e);
        } catch (InvocationTargetException e) {
            throw ByteUtils.assertionError("unable to set ssl parameters", e);
        }
    }

    @Override
    public String getSelectedProtocol(SSLSocket socket) {
        try {
            String name = (String) this.getAlpnSelectedProtocolMethod.invoke(socket, null);
            if (name != null) {
                // An empty name means no protocol was agreed, so it is returned as null, the same
                // as the unsupported case.
                return name.equals("") ? null : name;
            }
        } catch (InvocationTargetException e) {
            // A cause of UnsupportedOperationException falls through and returns null; any other
            // failure becomes an assertion error.
            if (!(e.getCause() instanceof UnsupportedOperationException)) {
                throw ByteUtils.assertionError("failed to get ALPN selected protocol", e);
            }
        } catch (IllegalAccessException e) {
            throw ByteUtils.assertionError("failed to get ALPN selected protocol", e);
        }

        return null;
    }
}
