package unnamed;

/**
 * Passed with a request to show the purchase sheet (Navigator.showBottomExportSheet); kind names
 * the screen that asked (8 music panel, 20 video tools). The sheet reports purchases through
 * the billing state, so nothing is called back on it.
 */
public final class PurchaseCallback {
    public final int kind;

    public PurchaseCallback(int kind) {
        this.kind = kind;
    }
}
