/*
 * Supplies the pages and tab titles of a fragment pager for one of three host activities, chosen
 * by the constructor that fixes hostType. Every override switches on hostType and casts activity
 * to the matching class to read its fragment list, its label list and the page count. For the
 * audio and video hosts the count and titles come from supportedFormats while pages come from
 * mediaFragmentPairs, so those lists must line up by index. instantiateItem and destroyItem keep
 * cachedFragments in step with the attached pages, and setPrimaryItem tracks the visible one.
 */
package unnamed;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ui.activity.BusinessCardMainActivity;
import com.ui.activity.ConvertedVideoActivity;
import com.ui.audiovideoeditor.activity.ConvertedAudioActivity;

public final class ConvertedMediaPagerAdapter extends FragmentPagerAdapter {
    /**
     * Last object passed to setPrimaryItem; null until the pager first reports a primary page.
     */
    public Fragment currentPrimaryItem;
    // 0 = business card screen, 1 = converted audio, 2 = converted video
    public final int hostType;
    /**
     * Set once by a constructor; every override casts it to the class that hostType names, so the
     * two must always agree.
     */
    public final HostActivity activity;
    /**
     * Keyed by page position. It holds each object returned by instantiateItem until destroyItem removes it.
     */
    public final SparseArray cachedFragments;

    public ConvertedMediaPagerAdapter(final ConvertedVideoActivity activity, final FragmentManager fragmentManager) {
        super(fragmentManager);
        this.cachedFragments = new SparseArray();
        this.hostType = 2;
        this.activity = activity;
    }

    public ConvertedMediaPagerAdapter(final ConvertedAudioActivity activity, final FragmentManager fragmentManager) {
        super(fragmentManager);
        this.cachedFragments = new SparseArray();
        this.hostType = 1;
        this.activity = activity;
    }

    public ConvertedMediaPagerAdapter(final BusinessCardMainActivity activity, final FragmentManager fragmentManager) {
        super(fragmentManager);
        this.cachedFragments = new SparseArray();
        this.hostType = 0;
        this.activity = activity;
    }

    @Override
    public final Fragment getItem(final int n) {
        switch (this.hostType) {
            case 0: {
                return (Fragment) ((BusinessCardMainActivity) this.activity).categoryFragments.get(n);
            }
            case 1: {
                return (Fragment) ((ConvertedAudioActivity) this.activity).mediaFragmentPairs.get(n);
            }
            // Any hostType other than 0 or 1 is treated as the video host; the constructors only
            // ever set 0, 1 or 2.
            default: {
                return (Fragment) ((ConvertedVideoActivity) this.activity).mediaFragmentPairs.get(n);
            }
        }
    }

    @Override
    public final int getCount() {
        switch (this.hostType) {
            case 0: {
                return ((BusinessCardMainActivity) this.activity).categories.size();
            }

            case 1: {
                final ConvertedAudioActivity audioActivity = (ConvertedAudioActivity) this.activity;
                // A null or empty format list gives zero pages and an empty pager;
                // mediaFragmentPairs is never checked, so it must be at least as long as
                // supportedFormats.
                if (audioActivity.supportedFormats == null || audioActivity.supportedFormats.size() <= 0) {
                    return 0;
                }
                return audioActivity.supportedFormats.size();
            }
            
            default: {
                final ConvertedVideoActivity videoActivity = (ConvertedVideoActivity) this.activity;
                if (videoActivity.supportedFormats == null || videoActivity.supportedFormats.size() <= 0) {
                    return 0;
                }
                return videoActivity.supportedFormats.size();
            }
        }
    }

    @Override
    public final CharSequence getPageTitle(final int n) {
        switch (this.hostType) {
            case 0: {
                return ((CardCategory) ((BusinessCardMainActivity) this.activity).categories.get(n)).getName();
            }

            case 1: {
                // The tab label for page n is the format entry at the same index.
                return (CharSequence) ((ConvertedAudioActivity) this.activity).supportedFormats.get(n);
            }
            
            default: {
                return (CharSequence) ((ConvertedVideoActivity) this.activity).supportedFormats.get(n);
            }
        }
    }

    @Override
    public final Object instantiateItem(final ViewGroup viewGroup, final int n) {
        final Fragment fragment;
        switch (this.hostType) {
            case 0: {
                fragment = (Fragment) super.instantiateItem(viewGroup, n);
                this.cachedFragments.put(n, fragment);
                return fragment;
            }

            case 1: {
                fragment = (Fragment) super.instantiateItem(viewGroup, n);
                this.cachedFragments.put(n, fragment);
                return fragment;
            }
            
            default: {
                fragment = (Fragment) super.instantiateItem(viewGroup, n);
                this.cachedFragments.put(n, fragment);
                return fragment;
            }
        }
    }

    @Override
    public final void destroyItem(final ViewGroup viewGroup, final int n, final Object o) {
        switch (this.hostType) {
            case 0: {
                this.cachedFragments.remove(n);
                break;
            }

            case 1: {
                this.cachedFragments.remove(n);
                break;
            }
            
            default: {
                this.cachedFragments.remove(n);
                break;
            }
        }
        super.destroyItem(viewGroup, n, o);
    }

    @Override
    public final void setPrimaryItem(final ViewGroup viewGroup, final int n, final Object o) {
        switch (this.hostType) {
            case 0: {
                if (this.currentPrimaryItem != o) {
                    this.currentPrimaryItem = (Fragment) o;
                    break;
                }
                break;
            }

            case 1: {
                if (this.currentPrimaryItem != o) {
                    this.currentPrimaryItem = (Fragment) o;
                    break;
                }
                break;
            }
            
            default: {
                if (this.currentPrimaryItem != o) {
                    this.currentPrimaryItem = (Fragment) o;
                    break;
                }
                break;
            }
        }
        super.setPrimaryItem(viewGroup, n, o);
    }
}
