/*
 * Supplies an object built by one of six static ExoPlayer.Builder methods, each given the stored
 * context. The switchId fixed at construction picks which method runs on every get call.
 */
package unnamed;

import android.content.Context;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.common.base.Supplier;

public final class ExoPlayerBuilderSupplier implements Supplier {

    public final Context context;
    public final int switchId;

    public ExoPlayerBuilderSupplier(Context context, int switchId) {
        this.switchId = switchId;
        this.context = context;
    }

    @Override
    public final Object get() {
        // Ids 0 to 4 each have their own method, and any other id, including negatives, reaches
        // the default branch.
        switch (this.switchId) {
            case 0:
                return ExoPlayer.Builder.m(this.context);
            case 1:
                return ExoPlayer.Builder.i(this.context);
            case 2:
                return ExoPlayer.Builder.p(this.context);
            case 3:
                return ExoPlayer.Builder.k(this.context);
            case 4:
                return ExoPlayer.Builder.b(this.context);
            default:
                return ExoPlayer.Builder.j(this.context);
        }
    }
}
