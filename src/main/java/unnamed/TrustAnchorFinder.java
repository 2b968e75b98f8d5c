/*
 * Finds the trusted issuer certificate for a given certificate. It reflectively calls a method on
 * an X509TrustManager that returns a TrustAnchor and unwraps that anchor's certificate. Equality
 * and hashing use the trust manager and the method together, so two finders built from the same
 * pair compare equal.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.cert.TrustAnchor;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

public final class TrustAnchorFinder implements CertificateTransformer {
    public final Method findByIssuerAndSignatureMethod;
    public final X509TrustManager trustManager;

    public TrustAnchorFinder(X509TrustManager trustManager, Method findByIssuerAndSignatureMethod) {
        this.findByIssuerAndSignatureMethod = findByIssuerAndSignatureMethod;
        this.trustManager = trustManager;
    }

    @Override
    public X509Certificate transform(X509Certificate cert) {
        try {
            // The certificate is passed as the method's only argument; a null anchor means no
            // trusted issuer was found, and null is returned.
            Object trustAnchor = findByIssuerAndSignatureMethod.invoke(trustManager, cert);
            return trustAnchor != null ? ((TrustAnchor) trustAnchor).getTrustedCert() : null;
        } catch (IllegalAccessException e) {
            // An access failure means the method cannot be used at all, so it is raised as an
            // AssertionError rather than treated as not found.
            throw new AssertionError("unable to get issues and signature", e);
        } catch (InvocationTargetException e) {
            // Exceptions thrown by the invoked method itself are treated as no anchor found.
            return null;
        }
    }

    @Override public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof TrustAnchorFinder)) {
            return false;
        } else {
            TrustAnchorFinder that = (TrustAnchorFinder) obj;
            return this.trustManager.equals(that.trustManager)
                    && this.findByIssuerAndSignatureMethod.equals(that.findByIssuerAndSignatureMethod);
        }
    }

    @Override public int hashCode() {
        int result = trustManager.hashCode();
        // Combines both hashes with the usual multiplier of 31, consistent with equals.
        result = 31 * result + findByIssuerAndSignatureMethod.hashCode();
        return result;
    }
}
