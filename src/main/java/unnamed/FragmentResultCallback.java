/*
 * Result callback that casts its argument to Boolean, posts a MultiTypeHandler task (kind 21) to
 * the main handler, then runs the kind-25 SwitchRunnable2 on the UI thread only while the
 * fragment's activity is valid and the fragment is added.
 */
package unnamed;

public final class FragmentResultCallback implements ResultCallback7 {
    public final ImageSequenceFragment host;

    public FragmentResultCallback(ImageSequenceFragment fragment) {
        this.host = fragment;
    }

    @Override
    public void onResult(Object o) {
        Boolean granted = (Boolean) o;
        MultiTypeHandler mtHandler = new MultiTypeHandler(this, 21);
        HandlerHolder.mainHandler.post(new SwitchRunnable2(mtHandler, 4));
        ImageSequenceFragment fragment = this.host;
        if (!ActivityUtils.isActivityValid(fragment.activity)) {
            return;
        }
        if (!fragment.isAdded()) {
            return;
        }
        SwitchRunnable2 r = new SwitchRunnable2(fragment, 25);
        fragment.activity.runOnUiThread(r);
    }
}
