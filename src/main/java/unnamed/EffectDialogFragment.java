package unnamed;

import androidx.fragment.app.DialogFragment;

/**
 * The effect settings dialog TaggedHolder2's default kind opens for a non-zero effect (role of
 * another version; the effect is read back from ProjectConfig.selectedIndex).
 */
public class EffectDialogFragment extends DialogFragment {
}
