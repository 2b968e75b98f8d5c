/*
 * Popup dismiss listener that sets tooltipShown to false on the EditorFragment2 given at
 * construction.
 */
package unnamed;

public final class DismissCallback implements PopupOwner.OnDismissListener {
  public final EditorFragment2 owner;

  public DismissCallback(EditorFragment2 fragment) {
    this.owner = fragment;
  }

  @Override public void onDismiss() {
    owner.tooltipShown = false;
  }
}
