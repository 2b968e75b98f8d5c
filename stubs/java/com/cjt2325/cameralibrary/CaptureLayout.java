// Stand-in for cjt2325 CameraView's CaptureLayout (not served; a device/camera widget): a plain
// FrameLayout holding the capture listener and four button views, under the R8 names the app
// uses (a listener, b/c/d/f buttons, o layout width, a() hides the tip).
package com.cjt2325.cameralibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cjt2325.cameralibrary.listener.CaptureListener;

public class CaptureLayout extends FrameLayout {
    public CaptureListener a;
    public View b;
    public View c;
    public View d;
    public View f;
    public int o;
    private final TextView tip;

    public CaptureLayout(Context context) {
        this(context, null);
    }

    public CaptureLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        o = context.getResources().getDisplayMetrics().widthPixels;
        b = new View(context);
        c = new View(context);
        d = new View(context);
        f = new View(context);
        tip = new TextView(context);
        c.setVisibility(GONE);
        d.setVisibility(GONE);
        addView(b);
        addView(c);
        addView(d);
        addView(f);
        addView(tip);
    }

    public void a() {
        tip.setVisibility(INVISIBLE);
    }
}
