// Access to package-private state of the served androidx.fragment 1.6.2 FragmentManager (not public API):
// the queue of fragments waiting for an activity result (mLaunchedFragments) and the active-fragment lookup.
// The app's R8-flattened copy of FragmentManager's launcher callback reads them (MultiTypeHandler, TaggedHolder, DispatchHolder).
package androidx.fragment.app;

import unnamed.PageInfo;

public final class FragmentLaunchAccess {
    private FragmentLaunchAccess() {
    }

    /** Oldest pending launch (who + request code), removed from the queue; null when none is pending. */
    public static PageInfo pollLaunchedFragment(FragmentManager fragmentManager) {
        FragmentManager.LaunchedFragmentInfo info = fragmentManager.mLaunchedFragments.pollFirst();
        return info == null ? null : new PageInfo(info.mWho, info.mRequestCode);
    }

    public static Fragment findActiveFragment(FragmentManager fragmentManager, String who) {
        return fragmentManager.findActiveFragment(who);
    }
}
