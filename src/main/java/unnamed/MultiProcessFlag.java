/*
 * Feature flag whose multi-process check adds a MULTI_PROCESS feature test and a query to the
 * WebView provider's statics.
 */
package unnamed;

public final class MultiProcessFlag extends FeatureFlag {

    public MultiProcessFlag(String flag, String name, int defaultValue) {
        super(flag, name, defaultValue);
    }

    @Override
    public final boolean isMultiProcessSupported() {
        if (!super.isMultiProcessSupported()) {
            return false;
        }
        // Without the MULTI_PROCESS feature the answer is false; with it, an unsupported startup
        // feature throws instead of returning false.
        if (PermissionHelper.hasFeature("MULTI_PROCESS")) {
            int level = FeatureStatics.level;
            if (!WebViewSupport.startupFeature.isSupported()) {
                throw WebViewSupport.unsupportedException();
            }
            return WebViewProvider.factory.getStatics().isMultiProcessEnabled();
        }
        return false;
    }
}
