package unnamed;

import androidx.fragment.app.Fragment;

/** Role type of TaskRunner kind 27: an audio page whose selection gate the posted runnable sets. Built nowhere. */
public abstract class AudioSelectionFragment extends Fragment {
    public boolean selectionInProgress;
}
