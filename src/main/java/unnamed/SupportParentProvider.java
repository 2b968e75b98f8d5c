package unnamed;

import android.content.Intent;

/**
 * One-method contract: implementers supply the up-navigation Intent.
 */
public interface SupportParentProvider {
    /**
     * 返回用于向上导航到父活动的Intent。
     */
    Intent getSupportParentActivityIntent();
}
