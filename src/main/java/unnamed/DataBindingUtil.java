package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.digitalmarketing.slideshowmaker.R;

/**
 * The app's data-binding lookup: MAPPER is the mapper generated for the app's <layout> files. Only
 * activity_video_trim is a bound layout; any other layout id gives null.
 */
public final class DataBindingUtil {
    public static final Mapper MAPPER = new Mapper();

    private DataBindingUtil() {
    }

    public static final class Mapper {
        public ViewDataBinding getDataBinder(Object bindingComponent, View view, int layoutId) {
            if (layoutId == R.layout.activity_video_trim) {
                return new ActivityVideoTrimBinding(bindingComponent, view);
            }
            return null;
        }

        /** Bindings of a layout with several root views use the first one as the root. */
        public ViewDataBinding getDataBinder(Object bindingComponent, View[] views, int layoutId) {
            if (views == null || views.length == 0) {
                return null;
            }
            return getDataBinder(bindingComponent, views[0], layoutId);
        }
    }
}
