/*
 * Holds one SHA-256 MessageDigest for reuse through a Glide FactoryPools pool, along with the
 * StateVerifier the pool uses to check recycled instances. A missing SHA-256 provider becomes an
 * unchecked exception in the constructor.
 */
package unnamed;

import com.bumptech.glide.util.pool.FactoryPools;
import com.bumptech.glide.util.pool.StateVerifier;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * A pooled SHA-256 digest (Glide's SafeKeyGenerator container, private in the library).
 */
public final class DigestHolder implements FactoryPools.Poolable {
    public final MessageDigest digest;
    private final StateVerifier verifier = StateVerifier.newInstance();

    public DigestHolder() {
        try {
            this.digest = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public StateVerifier getVerifier() {
        return verifier;
    }
}
