package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Helper used to attach emoji compat options to a TextView.
 *
 */
public final class EmojiTextViewHelper {
    /**
     * Every method casts target to ArgChecks, so TaggedHolder must hold one or each call throws
     * ClassCastException.
     */
    public final TaggedHolder helper;
    public final TextView textView;

    /**
     * creates an emoji text view helper for the provided textview.
     */
    public EmojiTextViewHelper(@NonNull TextView textView) {
        this.textView = textView;
        this.helper = new TaggedHolder(textView);
    }

    /**
     * apply emoji filters to the provided set of InputFilters.
     */
    @NonNull
    public final InputFilter[] filterInputs(@NonNull InputFilter[] filters) {
        return ((ArgChecks) helper.target).filterInputs(filters);
    }

    /**
     * enable emoji font loading if true.
     *
     * @see android.widget.TextView#setFilters(InputFilter[])
     */
    public final void setEnabled(final boolean enabled) {
        ((ArgChecks) this.helper.target).setEnabled(enabled);
    }

    /**
     * true if emojis should be loaded.
     */
    public final boolean isEnabled() {
        return ((ArgChecks) this.helper.target).isEnabled();
    }

    @SuppressLint("RestrictedApi")
    public final void init(AttributeSet attrs, int defStyleAttr) {
        // All attributes are defined in a single place, the AppCompatTextView.
        final Context context = textView.getContext();
        // The attributes come from the AppCompatTextView styleable, not a styleable of this
        // helper.
        final TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.AppCompatTextView, defStyleAttr, 0);
        final boolean enabled;
        try {
            final int idx = StyleableAttrs.AppCompatTextView_emojiCompatEnabled;
            // A missing attribute means enabled, matching the getBoolean default.
            if (a.hasValue(idx)) {
                enabled = a.getBoolean(idx, true);
            } else {
                enabled = true;
            }
        } finally {
            // Recycled in finally so the TypedArray is returned even when reading throws.
            a.recycle();
        }
        // call after processing attributes so that InputFilters are applied
        setEnabled(enabled);
    }

    /**
     * updates the enabled state of EmojiCompat.
     */
    public final void updateEnabled(boolean enabled) {
        ((ArgChecks) this.helper.target).updateEnabled(enabled);
    }
}
