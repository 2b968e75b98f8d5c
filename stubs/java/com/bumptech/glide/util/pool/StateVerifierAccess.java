// Access to package-private state of the served Glide 4.16 StateVerifier (not public API): the
// recycled flag that FactoryPools' pool sets on acquire/release, which the app's flattened copy of
// that pool (AudioBank.acquire/release) sets the same way.
package com.bumptech.glide.util.pool;

public final class StateVerifierAccess {
    private StateVerifierAccess() {
    }

    public static void setRecycled(StateVerifier verifier, boolean recycled) {
        verifier.setRecycled(recycled);
    }
}
