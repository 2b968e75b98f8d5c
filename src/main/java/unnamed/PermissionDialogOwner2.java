package unnamed;

/**
 * Same role as PermissionDialogOwner for MultiClickListener2's other kinds (its default branch).
 */
public interface PermissionDialogOwner2 {
    void retryWithRequestCode(int requestCode);
}
