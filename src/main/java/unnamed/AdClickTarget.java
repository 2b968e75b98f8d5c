package unnamed;

import android.app.Activity;
import android.os.Handler;

import androidx.viewpager.widget.ViewPager;

/**
 * Host of an in-house ads pager: the screen an ad click opens its link from (TaggedListener kind 17),
 * and the pager DelayedAction kinds 1-3 advance (currentIndex) and repost on handler. Built nowhere
 * in the first commit.
 */
public class AdClickTarget {
    public Activity activity;
    public Handler handler;
    public ViewPager viewPager;
    public int currentIndex;
}
