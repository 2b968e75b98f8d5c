package unnamed;

public final class PooledNode {
    public static final Pool pool = new Pool(20);
    public int type;
    public Node edge;
    public Node node;

    /**
     * Reuses a pooled instance when one is free, else allocates. Fields are not reset here.
     */
    public static PooledNode obtain() {
        PooledNode pooledNode = (PooledNode) pool.acquire();
        if (pooledNode == null) {
            return new PooledNode();
        } else {
            return pooledNode;
        }
    }
}
