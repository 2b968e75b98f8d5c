package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The row adapter of the audio-picker list pages of another version (audio, recordings, speech;
 * built nowhere): items holds the rows shown, in order.
 */
public abstract class MediaCallbackHolder extends RecyclerView.Adapter {
    public final List items = new ArrayList();

    @Override
    public int getItemCount() {
        return items.size();
    }
}
