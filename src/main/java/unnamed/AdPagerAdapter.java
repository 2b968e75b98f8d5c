/*
 * Pages a list of MarketingAd cards in a view pager. getCount reports the list size.
 * instantiateItem inflates a card for an index, picks its image by content type, starts loading it
 * with the progress bar shown, and adds the view to the container. The inflated view itself is the
 * page key, so isViewFromObject compares identity and destroyItem removes that same view. Taps on
 * the card and on its inner container both go to AdCardClickListener with the page index, told
 * apart by a third argument of 0 or 1.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import java.util.ArrayList;

public final class AdPagerAdapter extends ViewPagerAdapter {
    public final ArrayList items = new ArrayList();
    public final ImageLoader2 imageLoader;
    public final Activity activity;

    public AdPagerAdapter(Activity activity, ArrayList arrayList, ImageLoader imageLoader) {
        // Copies the caller's entries into this adapter's own list, so later changes to the
        // caller's list do not change the page count.
        this.items.addAll(arrayList);
        this.imageLoader = imageLoader;
        this.activity = activity;
    }

    @Override
    public final void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        // Remove the view for `obj`
        viewGroup.removeView((View) obj);
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int i) {
        // Create view for the current index
        View adView = LayoutInflater.from(viewGroup.getContext()).inflate(AdsLayout.ob_ads_view_marketing_card, viewGroup, false);
        MarketingAd card = (MarketingAd) this.items.get(i);
        ImageView imgBannerView = (ImageView) adView.findViewById(AdsId.imgBanner);
        ProgressBar progressBar = (ProgressBar) adView.findViewById(AdsId.progressBar2);
        // Stays null when the chosen field is null or empty, and the loader is still called with
        // that null.
        String str = null;
        // Content type 2 shows the GIF graphic, anything else the compressed image
        if (card.getContentType() == null || card.getContentType().intValue() != 2) {
            if (!(card.getFgCompressedImg() == null || card.getFgCompressedImg().length() <= 0)) {
                str = card.getFgCompressedImg();
            }
        } else if (!(card.getFeatureGraphicGif() == null || card.getFeatureGraphicGif().length() <= 0)) {
            str = card.getFeatureGraphicGif();
        }

        // 0 is View.VISIBLE; the spinner shows while loading and is handed to the callback.
        progressBar.setVisibility(0);
        ImageLoadCallback3 loadCallback = new ImageLoadCallback3(progressBar, 17);
        ((ImageLoader) this.imageLoader).loadImage(imgBannerView, str, loadCallback);
        // The pager expects instantiateItem to attach the view itself before returning it, and
        // destroyItem later removes this same object.
        viewGroup.addView(adView);
        adView.setOnClickListener(new AdCardClickListener(this, i, 0));
        ((LinearLayout) adView.findViewById(AdsId.adContainer)).setOnClickListener(new AdCardClickListener(this, i, 1));
        return adView;
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }
}
