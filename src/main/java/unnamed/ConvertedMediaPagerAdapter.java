package unnamed;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.l;
import androidx.fragment.app.t;
import androidx.fragment.app.v;

import com.ui.activity.BusinessCardMainActivity;
import com.ui.activity.ConvertedVideoActivity;
import com.ui.audiovideoeditor.activity.ConvertedAudioActivity;

/**
 * One adapter serves three host screens. The constructor used fixes hostType, and that decides
 * which activity fields every method reads.
 */
public final class ConvertedMediaPagerAdapter extends v {
    public l currentPrimaryItem;
    // 0 = business card screen, 1 = converted audio, 2 = converted video
    public final int hostType;
    /**
     * Each method casts this back to the host class matching hostType, so hostType must never
     * disagree with the constructor that set it.
     */
    public final HostActivity activity;
    /**
     * Keyed by page position. It holds each object returned by e until a removes it.
     */
    public final SparseArray cachedFragments;

    public ConvertedMediaPagerAdapter(final ConvertedVideoActivity activity, final t fragmentManager) {
        super(fragmentManager);
        this.cachedFragments = new SparseArray();
        this.hostType = 2;
        this.activity = activity;
    }

    public ConvertedMediaPagerAdapter(final ConvertedAudioActivity activity, final t fragmentManager) {
        super(fragmentManager);
        this.cachedFragments = new SparseArray();
        this.hostType = 1;
        this.activity = activity;
    }

    public ConvertedMediaPagerAdapter(final BusinessCardMainActivity activity, final t fragmentManager) {
        super(fragmentManager);
        this.cachedFragments = new SparseArray();
        this.hostType = 0;
        this.activity = activity;
    }

    @Override
    public final l l(final int n) {
        switch (this.hostType) {
            case 0: {
                return (l) ((BusinessCardMainActivity) this.activity).categoryFragments.get(n);
            }
            case 1: {
                return (l) ((ConvertedAudioActivity) this.activity).mediaFragmentPairs.get(n);
            }
            default: {
                return (l) ((ConvertedVideoActivity) this.activity).mediaFragmentPairs.get(n);
            }
        }
    }

    @Override
    public final int c() {
        switch (this.hostType) {
            case 0: {
                return ((BusinessCardMainActivity) this.activity).categories.size();
            }

            case 1: {
                final ConvertedAudioActivity audioActivity = (ConvertedAudioActivity) this.activity;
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
    public final CharSequence d(final int n) {
        switch (this.hostType) {
            case 0: {
                return ((CardCategory) ((BusinessCardMainActivity) this.activity).categories.get(n)).getName();
            }

            case 1: {
                return (CharSequence) ((ConvertedAudioActivity) this.activity).supportedFormats.get(n);
            }
            
            default: {
                return (CharSequence) ((ConvertedVideoActivity) this.activity).supportedFormats.get(n);
            }
        }
    }

    @Override
    public final Object e(final ViewGroup viewGroup, final int n) {
        final l fragment;
        switch (this.hostType) {
            case 0: {
                fragment = (l) super.e(viewGroup, n);
                this.cachedFragments.put(n, fragment);
                return fragment;
            }

            case 1: {
                fragment = (l) super.e(viewGroup, n);
                this.cachedFragments.put(n, fragment);
                return fragment;
            }
            
            default: {
                fragment = (l) super.e(viewGroup, n);
                this.cachedFragments.put(n, fragment);
                return fragment;
            }
        }
    }

    @Override
    public final void a(final ViewGroup viewGroup, final int n, final Object o) {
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
        super.a(viewGroup, n, o);
    }

    @Override
    public final void j(final ViewGroup viewGroup, final int n, final Object o) {
        switch (this.hostType) {
            case 0: {
                if (this.currentPrimaryItem != o) {
                    this.currentPrimaryItem = (l) o;
                    break;
                }
                break;
            }

            case 1: {
                if (this.currentPrimaryItem != o) {
                    this.currentPrimaryItem = (l) o;
                    break;
                }
                break;
            }
            
            default: {
                if (this.currentPrimaryItem != o) {
                    this.currentPrimaryItem = (l) o;
                    break;
                }
                break;
            }
        }
        super.j(viewGroup, n, o);
    }
}
