/*
 * Chooses which connection spec to apply to a TLS socket across repeated connection attempts. The
 * selector keeps a cursor, nextModeIndex, into the ordered spec list. Each configureSecureSocket
 * call resumes from that cursor, takes the first compatible spec and moves the cursor past it. It
 * then narrows the socket's enabled cipher suites and protocol versions to what that spec allows.
 * isFallback is only read here and adds the fallback signalling suite, while isFallbackPossible
 * records whether any compatible spec remains after the chosen one. The cursor is shared state, so
 * successive calls on one instance never return the same spec twice.
 */
package unnamed;

import java.net.UnknownServiceException;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLSocket;

public final class ConnectionSpecSelector {
  public final List connectionSpecs;
  public int nextModeIndex = 0;
  public boolean isFallback;
  public boolean isFallbackPossible;

  public ConnectionSpecSelector(List connectionSpecs) {
    this.connectionSpecs = connectionSpecs;
  }

  /**
   * Configures the supplied {@link SSLSocket} using an appropriate {@link ConnectionSpec}.
   *
   * <p>Returns the selected connection spec.
   *
   * @throws UnknownServiceException if no connection spec is compatible with the socket.
   */
  public final ConnectionSpec configureSecureSocket(SSLSocket sslSocket) throws UnknownServiceException {
    ConnectionSpec tlsConfiguration = null;
    // The scan starts at the cursor, so specs already used are skipped. With specs [A, B, C] and A
    // chosen on the first call, the next call starts at B.
    for (int i = nextModeIndex, size = connectionSpecs.size(); i < size; i++) {
      ConnectionSpec connectionSpec = (ConnectionSpec) connectionSpecs.get(i);
      if (connectionSpec.isCompatible(sslSocket)) {
        tlsConfiguration = connectionSpec;
        nextModeIndex = i + 1;
        break;
      }
    }

    // Reached when every remaining spec is incompatible or the cursor is already at the end of the
    // list.
    if (tlsConfiguration == null) {
      throw new UnknownServiceException(
          "Unable to find acceptable protocols. isFallback="
              + isFallback
              + ", modes="
              + connectionSpecs
              + ", supported protocols="
              + Arrays.toString(sslSocket.getEnabledProtocols()));
    }

    // Computed after the cursor has moved, so it only considers specs after the chosen one.
    isFallbackPossible = isFallbackPossible(sslSocket);

    String[] specCipherSuites = tlsConfiguration.cipherSuites;
    String[] cipherSuitesIntersection;
    // A null suite list in the spec means no restriction, so the socket's own enabled suites pass
    // through unchanged. The versions below follow the same rule.
    if (specCipherSuites != null) {
      cipherSuitesIntersection =
          NetUtil.intersect(
              CipherSuites.nameComparator, sslSocket.getEnabledCipherSuites(), specCipherSuites);
    } else {
      cipherSuitesIntersection = sslSocket.getEnabledCipherSuites();
    }
    String[] specTlsVersions = tlsConfiguration.tlsVersions;
    String[] tlsVersionsIntersection =
        specTlsVersions != null
            ? NetUtil.intersect(NetUtil.stringOrder, sslSocket.getEnabledProtocols(), specTlsVersions)
            : sslSocket.getEnabledProtocols();

    // On a fallback attempt, also enable TLS_FALLBACK_SCSV if the socket supports it.
    String[] supportedCipherSuites = sslSocket.getSupportedCipherSuites();
    CipherSuiteComparator comparator = CipherSuites.nameComparator;
    int fallbackScsvIndex = -1;
    // Finds the exact name the socket uses for TLS_FALLBACK_SCSV by comparing through the suite
    // comparator. The index stays -1 when the socket does not support that suite.
    for (int i = 0; i < supportedCipherSuites.length; i++) {
      if (comparator.compare(supportedCipherSuites[i], "TLS_FALLBACK_SCSV") == 0) {
        fallbackScsvIndex = i;
        break;
      }
    }
    // The signalling suite goes last, in a new array one element longer than the intersection.
    if (isFallback && fallbackScsvIndex != -1) {
      String fallbackScsv = supportedCipherSuites[fallbackScsvIndex];
      int length = cipherSuitesIntersection.length;
      String[] extended = new String[1 + length];
      System.arraycopy(cipherSuitesIntersection, 0, extended, 0, cipherSuitesIntersection.length);
      extended[length] = fallbackScsv;
      cipherSuitesIntersection = extended;
    }

    // The builder copies the chosen spec, then replaces its suites and versions with the
    // intersections before anything is applied to the socket.
    ConnectionSpecBuilder builder = new ConnectionSpecBuilder();
    builder.isTls = tlsConfiguration.isTls;
    builder.cipherSuites = specCipherSuites;
    builder.tlsVersions = specTlsVersions;
    builder.supportsTlsExtensions = tlsConfiguration.supportsTlsExtensions;
    builder.cipherSuites(cipherSuitesIntersection);
    builder.tlsVersions(tlsVersionsIntersection);
    ConnectionSpec specToApply = new ConnectionSpec(builder);
    String[] appliedTlsVersions = specToApply.tlsVersions;
    // A null list on the applied spec leaves that socket setting as it was.
    if (appliedTlsVersions != null) {
      sslSocket.setEnabledProtocols(appliedTlsVersions);
    }
    String[] appliedCipherSuites = specToApply.cipherSuites;
    if (appliedCipherSuites != null) {
      sslSocket.setEnabledCipherSuites(appliedCipherSuites);
    }

    // Returns the spec as listed, not the narrowed copy that was applied to the socket.
    return tlsConfiguration;
  }

  /**
   * Scans from the cursor to the end of the list. It returns false at once when the cursor already
   * equals the list size.
   */
  private boolean isFallbackPossible(SSLSocket socket) {
    for (int i = nextModeIndex; i < connectionSpecs.size(); i++) {
      if (((ConnectionSpec) connectionSpecs.get(i)).isCompatible(socket)) {
        return true;
      }
    }
    return false;
  }
}
