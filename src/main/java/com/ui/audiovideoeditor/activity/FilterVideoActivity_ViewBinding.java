/*
 * Binds views from a FilterVideoActivity layout onto the activity's fields, sends clicks on four
 * of them to the activity's onClick, and undoes all of it in unbind. The constructor looks up each
 * view by resource id under the given root and casts it to the field's type. The quoted strings
 * name the field in the error raised when a required view is absent or has a different type. The
 * four clickable views are also kept in this object's own fields so that unbind can detach their
 * listeners. unbind may run only once, and afterwards every bound field is null.
 */
package com.ui.audiovideoeditor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.digitalmarketing.slideshowmaker.R;
import com.marvhong.videoeffect.GlVideoView;

public class FilterVideoActivity_ViewBinding implements Unbinder {
    /**
     * The activity being filled in. unbind sets it to null, and a null value is how a second
     * unbind call is detected.
     */
    public FilterVideoActivity target;
    /**
     * These four fields hold the clickable views only so unbind can remove their listeners. The
     * activity's own fields for the same views are cleared separately.
     */
    public View viewFilter;
    public View viewPlayPause;
    public View viewPro;
    public View viewBack;

    /**
     * The root view must contain every id used below. All lookups happen here, so a layout missing
     * any of them fails at bind time rather than on first use.
     */
    public FilterVideoActivity_ViewBinding(final FilterVideoActivity filterVideoActivity, View view) {
        this.target = filterVideoActivity;
        filterVideoActivity.mSurfaceView = Utils.findRequiredViewAsType(view, R.id.glsurfaceview, "field 'mSurfaceView'", GlVideoView.class);
        filterVideoActivity.mRlVideo = Utils.findRequiredViewAsType(view, R.id.layout_surface_view, "field 'mRlVideo'", RelativeLayout.class);
        filterVideoActivity.mHsvEffect = Utils.findRequiredViewAsType(view, R.id.hsv_effect, "field 'mHsvEffect'", HorizontalScrollView.class);
        filterVideoActivity.mLlEffectContainer = Utils.findRequiredViewAsType(view, R.id.ll_effect_container, "field 'mLlEffectContainer'", LinearLayout.class);
        // A single lookup supplies both the typed field and the view that gets the listener. That
        // is why the description mentions both the field and the method.
        View findRequiredView = Utils.findRequiredView(view, R.id.btnfilter, "field 'filter' and method 'onClick'");
        filterVideoActivity.filter = Utils.castView(findRequiredView, R.id.btnfilter, "field 'filter'", Button.class);
        this.viewFilter = findRequiredView;
        // The debouncing listener drops repeated clicks that arrive in quick succession. All four
        // listeners call the same onClick, so the activity must tell the buttons apart by the view
        // passed in.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                filterVideoActivity.onClick(view2);
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.filter_PlayPause, "field 'filterPlayPause' and method 'onClick'");
        filterVideoActivity.filterPlayPause = Utils.castView(findRequiredView2, R.id.filter_PlayPause, "field 'filterPlayPause'", ImageView.class);
        this.viewPlayPause = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                filterVideoActivity.onClick(view2);
            }
        });
        filterVideoActivity.textTime = Utils.findRequiredViewAsType(view, R.id.textTime, "field 'textTime'", TextView.class);
        filterVideoActivity.textTimeSelection = Utils.findRequiredViewAsType(view, R.id.textTimeSelection, "field 'textTimeSelection'", TextView.class);
        filterVideoActivity.textSize = Utils.findRequiredViewAsType(view, R.id.textSize, "field 'textSize'", TextView.class);
        // The field named frameLayout is bound to the bannerAdView id.
        filterVideoActivity.frameLayout = Utils.findRequiredViewAsType(view, R.id.bannerAdView, "field 'frameLayout'", FrameLayout.class);
        View findRequiredView3 = Utils.findRequiredView(view, R.id.btnPro, "field 'btnPro' and method 'onClick'");
        filterVideoActivity.btnPro = Utils.castView(findRequiredView3, R.id.btnPro, "field 'btnPro'", ImageView.class);
        this.viewPro = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                filterVideoActivity.onClick(view2);
            }
        });
        View findRequiredView4 = Utils.findRequiredView(view, R.id.btnBack, "field 'btnBack' and method 'onClick'");
        filterVideoActivity.btnBack = Utils.castView(findRequiredView4, R.id.btnBack, "field 'btnBack'", ImageView.class);
        this.viewBack = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                filterVideoActivity.onClick(view2);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read into a local first, because the field is nulled before the activity's
        // fields are cleared.
        FilterVideoActivity filterVideoActivity = this.target;
        if (filterVideoActivity != null) {
            this.target = null;
            filterVideoActivity.mSurfaceView = null;
            filterVideoActivity.mRlVideo = null;
            filterVideoActivity.mHsvEffect = null;
            filterVideoActivity.mLlEffectContainer = null;
            filterVideoActivity.filter = null;
            filterVideoActivity.filterPlayPause = null;
            filterVideoActivity.textTime = null;
            filterVideoActivity.textTimeSelection = null;
            filterVideoActivity.textSize = null;
            filterVideoActivity.frameLayout = null;
            filterVideoActivity.btnPro = null;
            filterVideoActivity.btnBack = null;
            // Each anonymous listener captures the activity through the constructor parameter.
            // Clearing the listeners removes that reference from the views, and nulling the
            // activity's fields removes the reference the other way.
            this.viewFilter.setOnClickListener(null);
            this.viewFilter = null;
            this.viewPlayPause.setOnClickListener(null);
            this.viewPlayPause = null;
            this.viewPro.setOnClickListener(null);
            this.viewPro = null;
            this.viewBack.setOnClickListener(null);
            this.viewBack = null;
            return;
        }
        // Reached when target is already null, which means unbind has been called before.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
