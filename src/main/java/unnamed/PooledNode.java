/*
 * A reusable record with a type and two ItemHolderInfo values, drawn from a shared pool that holds
 * up to 20 nodes.
 */
package unnamed;

public final class PooledNode {
    public static final androidx.core.util.Pools.SimplePool pool = new androidx.core.util.Pools.SimplePool(20);
    public int type;
    public androidx.recyclerview.widget.RecyclerView.ItemAnimator.ItemHolderInfo edge;
    public androidx.recyclerview.widget.RecyclerView.ItemAnimator.ItemHolderInfo node;

    public static PooledNode obtain() {
        // acquire returns null when the pool is empty, so a new node is made. A pooled node comes
        // back with its old field values, because obtain resets nothing.
        PooledNode pooledNode = (PooledNode) pool.acquire();
        if (pooledNode == null) {
            return new PooledNode();
        } else {
            return pooledNode;
        }
    }
}
