package unnamed;

import android.view.View;

/**
 * The background catalogs request failed (400: log in again); otherwise, with nothing listed yet,
 * the error view shows; see CatalogPageErrorListener.
 */
public final class AuthCatalogErrorListener extends CatalogPageErrorListener {
    public AuthCatalogErrorListener(BackgroundCategoryFragment page, Boolean showProgress) {
        super(page, () -> page.progressText, () -> page.hostActivity2, () -> page.loadCatalogs(showProgress),
                page::loadCatalogUnauthenticated, error -> {
                    if (page.catalogItems == null || page.catalogItems.isEmpty()) {
                        if (page.errorView != null) {
                            page.errorView.setVisibility(View.VISIBLE);
                        }
                        if (page.errorProgress != null) {
                            page.errorProgress.setVisibility(View.GONE);
                        }
                    }
                });
    }
}
