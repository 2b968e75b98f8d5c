/*
 * Holds four flags, a NetworkType status, a start and an end offset and an ItemSet config, with
 * value equality over all of them. DEFAULT and the no-argument constructor both begin with status
 * NOT_REQUIRED, both offsets at -1 and a fresh ItemSet, while the int constructor leaves status
 * and config null and the offsets 0.
 */
package unnamed;

import java.util.HashSet;

public final class AppState {

    public boolean enabled;
    public boolean paused;
    public NetworkType status;
    public boolean muted;
    public boolean hidden;

    /**
     * Both initialisers set this and endOffset to -1.
     */
    public long startOffset;

    public long endOffset;

    public ItemSet config;


    public static final AppState DEFAULT;

    static {
        ItemSet config = new ItemSet();
        // Built with the int constructor, so status, offsets and config must all be assigned here
        // or they would stay null and 0.
        AppState state = new AppState(0);
        state.status = NetworkType.NOT_REQUIRED;
        state.startOffset = -1;
        state.endOffset = -1;
        // result is discarded
        new HashSet<>();
        state.config = config;
        DEFAULT = state;
    }

    public AppState() {
        this.status = NetworkType.NOT_REQUIRED;
        this.startOffset = -1;
        this.endOffset = -1;
        this.config = new ItemSet();
    }

    // Leaves every field at its default value.
    public AppState(int i) {
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || AppState.class != o.getClass()) {
            return false;
        }

        final AppState that = (AppState) o;

        if (this.enabled != that.enabled) {
            return false;
        }

        if (this.paused != that.paused) {
            return false;
        }

        if (this.muted != that.muted) {
            return false;
        }

        if (this.hidden != that.hidden) {
            return false;
        }

        if (this.startOffset != that.startOffset) {
            return false;
        }

        if (this.endOffset != that.endOffset) {
            return false;
        }

        if (this.status != that.status) {
            return false;
        }

        // this.config must be non-null here; DEFAULT and the no-argument constructor guarantee
        // that, the int constructor alone does not.
        return this.config.equals(that.config);
    }

    @Override
    public final int hashCode() {
        // Starts from status, so status must be non-null; each later field is folded in as 31
        // times the running result plus its own hash.
        int result = this.status.hashCode();
        result = 31 * result + (this.enabled ? 1 : 0);
        result = 31 * result + (this.paused ? 1 : 0);
        result = 31 * result + (this.muted ? 1 : 0);
        result = 31 * result + (this.hidden ? 1 : 0);
        // A long is folded into an int by xoring its two halves: -1 gives 0xFFFFFFFF00000000 after
        // the xor, which truncates to 0.
        result = 31 * result + (int) (this.startOffset ^ (this.startOffset >>> 32));
        result = 31 * result + (int) (this.endOffset ^ (this.endOffset >>> 32));
        result = 31 * result + this.config.items.hashCode();
        return result;
    }
}
