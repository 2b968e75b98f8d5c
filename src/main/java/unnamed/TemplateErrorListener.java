/*
 * Handles a failed template request from Volley on behalf of a CategoryFragment2. Errors are
 * ignored once the fragment has no valid activity or is not added. Other error types count as no
 * connection. A 400 starts a featured-templates fallback, and a 401 carrying a catalog stores it
 * and reloads by catalog. Other statuses show the error message and mark the templates loaded.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.digitalmarketing.slideshowmaker.R;

public final class TemplateErrorListener implements Response.ErrorListener {
    public final CategoryFragment2 hostFragment;
    public final Integer templateId;
    public final Boolean forceReload;
    public final int requestId;

    public TemplateErrorListener(CategoryFragment2 hostFragment, Integer templateId,
                                 Boolean forceReload, int requestId) {
        this.hostFragment = hostFragment;
        this.templateId = templateId;
        this.forceReload = forceReload;
        this.requestId = requestId;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        CategoryFragment2 self = hostFragment;
        // Drops the error once the fragment has no valid activity or is detached, since every
        // branch below calls getString or fragment methods.
        if (!ActivityUtils.isContextValid(self.activity) || !self.isAdded())
            return;

        // Any error that is not a VolleyRequestError is reported as a connectivity failure.
        if (!(error instanceof VolleyRequestError)) {
            ActivityUtils.logException(error);
            self.showErrorSnackbar(self.getString(R.string.err_no_internet_templates),
                    self.getString(R.string.alert));
            // The true flag is passed on every completion call in this class.
            CategoryFragment2.onTemplatesLoaded(self, templateId, true);
            return;
        }

        VolleyRequestError apiError = (VolleyRequestError) error;
        int statusCode = MiscUtils.codeOf(apiError);

        if (statusCode == 400) {
            // There is no return here: after starting the fallback, execution also reaches the
            // snackbar and completion call below.
            self.loadFeaturedFallback(templateId, requestId, forceReload);
        } else if (statusCode == 401) {
            String catalog = apiError.getErrCause();
            // A 401 without an error cause returns here with no snackbar and no completion call.
            if (catalog == null || catalog.isEmpty())
                return;
            AppPreferences.getInstance().setCatalog(catalog);
            self.loadTemplatesByCatalog(templateId, forceReload, requestId);
            return;
        }

        apiError.getMessage();
        // Also reached for a 400 after its fallback, and for any status other than 400 and 401.
        self.showErrorSnackbar(error.getMessage(), self.getString(R.string.alert));
        CategoryFragment2.onTemplatesLoaded(self, templateId, true);
    }
}
