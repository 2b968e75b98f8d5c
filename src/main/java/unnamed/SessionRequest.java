package unnamed;

import androidx.core.util.Pools;

import com.bumptech.glide.util.pool.FactoryPools;
import com.bumptech.glide.util.pool.StateVerifier;

/**
 * A pooled job of ComplexColor's pool (Glide's DecodeJob role as its DecodeJobFactory creates it):
 * the disk cache provider it writes through and the pool it returns to.
 */
public final class SessionRequest implements FactoryPools.Poolable {
    public final LazyDiskCache diskCacheProvider;
    public final Pools.Pool pool;
    private final StateVerifier verifier = StateVerifier.newInstance();

    public SessionRequest(LazyDiskCache diskCacheProvider, Pools.Pool pool) {
        this.diskCacheProvider = diskCacheProvider;
        this.pool = pool;
    }

    @Override
    public StateVerifier getVerifier() {
        return verifier;
    }
}
