package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Screen of value 21 in BaseFragmentActivity's switch. No code in the tree opens value 21 and
 * nothing in it describes this screen's content, so it hosts an empty page.
 */
public class OptionTwentyOneFragment extends BaseFragment2 {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }
}
