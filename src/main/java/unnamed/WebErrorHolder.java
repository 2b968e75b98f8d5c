package unnamed;

import android.webkit.WebResourceError;

import org.chromium.support_lib_boundary.WebResourceErrorBoundaryInterface;

/**
 * Holds a framework web resource error and a support-library boundary error.
 */
public final class WebErrorHolder extends WebErrorBase {
    /**
     * Neither field is set here; both stay null until assigned.
     */
    public WebResourceError frameworkError;
    public WebResourceErrorBoundaryInterface supportError;
}
