package com.ui.how_to_use;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * A WebView whose context comes from createConfigurationContext instead of the inflating context.
 */
public class LollipopFixedWebView extends WebView {

    // Creates the WebView with a context built from a default configuration
    public LollipopFixedWebView(Context context, AttributeSet attrs) {
        super(context.createConfigurationContext(new Configuration()), attrs);
    }


}
