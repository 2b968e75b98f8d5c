// Stand-in for androidx.browser:browser CustomTabsIntent (not served): builds the same VIEW intent with the
// Custom Tabs extras (session, title visibility, toolbar colour) and starts it; without a Custom Tabs
// browser the intent opens in the default handler, as the real class does.
package androidx.browser.customtabs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

public final class CustomTabsIntent {
    public static final String EXTRA_SESSION = "android.support.customtabs.extra.SESSION";
    public static final String EXTRA_TITLE_VISIBILITY_STATE = "android.support.customtabs.extra.TITLE_VISIBILITY";
    public static final String EXTRA_TOOLBAR_COLOR = "android.support.customtabs.extra.TOOLBAR_COLOR";
    public static final int NO_TITLE = 0;
    public static final int SHOW_PAGE_TITLE = 1;

    public final Intent intent;
    public final Bundle startAnimationBundle;

    CustomTabsIntent(Intent intent, Bundle startAnimationBundle) {
        this.intent = intent;
        this.startAnimationBundle = startAnimationBundle;
    }

    public void launchUrl(Context context, Uri url) {
        intent.setData(url);
        ContextCompat.startActivity(context, intent, startAnimationBundle);
    }

    public static final class Builder {
        private final Intent mIntent = new Intent(Intent.ACTION_VIEW);
        private Integer mToolbarColor;

        public Builder() {
        }

        public Builder setShowTitle(boolean showTitle) {
            mIntent.putExtra(EXTRA_TITLE_VISIBILITY_STATE, showTitle ? SHOW_PAGE_TITLE : NO_TITLE);
            return this;
        }

        public Builder setToolbarColor(int color) {
            mToolbarColor = color | 0xff000000;
            return this;
        }

        public CustomTabsIntent build() {
            if (!mIntent.hasExtra(EXTRA_SESSION)) {
                Bundle bundle = new Bundle();
                bundle.putBinder(EXTRA_SESSION, null);
                mIntent.putExtras(bundle);
            }
            if (mToolbarColor != null) {
                mIntent.putExtra(EXTRA_TOOLBAR_COLOR, mToolbarColor.intValue());
            }
            return new CustomTabsIntent(mIntent, null);
        }
    }
}
