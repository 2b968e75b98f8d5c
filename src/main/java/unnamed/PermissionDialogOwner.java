package unnamed;

/**
 * A screen that asks again for a permission (opens the app settings) under a request code
 * (MultiClickListener2 kind 10).
 */
public interface PermissionDialogOwner {
    void retryWithRequestCode(int requestCode);
}
