package unnamed;

import android.view.View;

/**
 * Taps on a My Videos card: the tapped draft becomes the one to reopen, and the editor opens
 * after the interstitial step (MyDraftFragment.showAd).
 */
public final class CardClickHandler implements ItemClickListener4 {
    public final MyDraftFragment fragment;
    public final int kind;

    public CardClickHandler(MyDraftFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onItemClick(int position, Object item) {
        if (!(item instanceof SlideShowJson)) {
            return;
        }
        SlideShowJson draft = (SlideShowJson) item;
        this.fragment.selectedJson = draft;
        this.fragment.sampleJson = draft;
        this.fragment.selectedPosition = position;
        this.fragment.showAd();
    }

    @Override
    public final void onItemClick(int position) {
    }

    @Override
    public final void onItemClick(int position, int value) {
    }

    @Override
    public final void onItemClick(int position, String value) {
    }

    @Override
    public final void onItemClick(View view, int position) {
    }

    @Override
    public final void onItemChecked(int position, Boolean checked) {
    }
}
