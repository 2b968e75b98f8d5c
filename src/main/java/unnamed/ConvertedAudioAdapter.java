package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.digitalmarketing.slideshowmaker.R;

import java.util.ArrayList;

/**
 * Rows of the audio folder: one ConvertedAudio (saved output of one audio tool) per row, with its
 * title and duration. A tap hands the file path to the handler, which opens the player (after the
 * storage permission where the platform needs one). Written from its callers
 * (ConvertedAudioFragment, ItemClickListener2, AudioItemListener).
 */
public final class ConvertedAudioAdapter extends RecyclerView.Adapter<ConvertedAudioAdapter.Holder> {

    /** What the list's owner does for the adapter. */
    public interface Handler {
        void updateEmptyState();

        void requestStoragePermission(String filePath);
    }

    public final int type;
    public Activity activity;
    public Context context;
    public ArrayList items = new ArrayList();
    public ArrayList filteredItems = new ArrayList();
    public ArrayList ids = new ArrayList();
    public ImageLoader imageLoader;
    public StorageHelper storageHelper;
    public Handler handler;
    public Object listener;
    public Object itemCallback;
    public Dialog dialog;

    public ConvertedAudioAdapter(int type) {
        this.type = type;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.audio_converted_item, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ConvertedAudio audio = (ConvertedAudio) items.get(position);
        String title = audio.getAudioTitle();
        if (title == null || title.isEmpty()) {
            title = FileUtils2.getFileName(audio.getAudioPath());
        }
        holder.title.setText(title);
        holder.duration.setText(audio.getAudioDuration() != null ? audio.getAudioDuration() : "");
        holder.itemView.setOnClickListener(v -> {
            if (handler != null) {
                handler.requestStoragePermission(audio.getAudioPath());
            }
        });
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView duration;

        public Holder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.txtAudioTitle);
            duration = itemView.findViewById(R.id.txtAudioDuration);
        }
    }
}
