/*
 * Click listener that picks one of two actions by its type code and casts the stored target to
 * match. Type 0 treats the target as a ThemeAdapter and opens the transition store screen. Every
 * other type treats it as a TutorialVideoFragment and reloads its tutorial page.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.ui.fragment.TutorialVideoFragment;
import com.ui.videoeditor.activity.TransitionStoreActivityPortrait;

public final class ActionClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ActionClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ThemeAdapter themeAdapter = (ThemeAdapter) this.target;
                Intent intent = new Intent(themeAdapter.activity, TransitionStoreActivityPortrait.class);
                // Request code 1011 is what the adapter's activity receives back in
                // onActivityResult when the store screen finishes.
                themeAdapter.activity.startActivityForResult(intent, 1011);
                break;
            default:
                TutorialVideoFragment tutorialVideoFragment = (TutorialVideoFragment) this.target;
                tutorialVideoFragment.isShowErrorView = false;
                tutorialVideoFragment.showProgressBarWithoutHide();
                tutorialVideoFragment.webView.loadUrl(ApiUrls.TUTORIAL_VIDEO_URL);
                break;
        }
    }

}
