package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.digitalmarketing.slideshowmaker.R;
import com.ui.videotrim.widget.VideoTrimmerView;

/**
 * The binding generated for layout activity_video_trim: its one bound view, the trimmer.
 */
public class ActivityVideoTrimBinding extends ViewDataBinding {
    public final VideoTrimmerView trimmerView;

    public ActivityVideoTrimBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.trimmerView = root.findViewById(R.id.trimmerView);
    }

    // The layout binds no variables: nothing to execute, observe or invalidate.
    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
