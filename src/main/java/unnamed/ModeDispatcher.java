/*
 * Packs many unrelated callbacks into one class. Each constructor stores a mode number and fills
 * the shared slots target, source, payload and flag with objects of its own kinds. Each method
 * then casts those slots to what it needs, so a method works only on an instance built for its
 * role. The roles cover billing setup and product-detail results, a Glide registry supplier, EGL
 * window surfaces, disk-cache editor calls, a premium-feature dialog and frame-download callbacks.
 * Only the two download callbacks switch on mode; a mismatched instance fails at a cast or on a
 * null slot.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.os.Trace;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.digitalmarketing.slideshowmaker.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public final class ModeDispatcher implements com.downloader.OnDownloadListener, com.bumptech.glide.util.GlideSuppliers.GlideSupplier {
    public Object target;
    /**
     * flag means something different in each role. It is a boolean passed through to the billing
     * calls, the reentrance guard in get, whether destroySurface releases the Surface, and the
     * return-versus-refresh choice after a download.
     */
    public boolean flag;
    // Chosen by the constructor; selects which role this instance plays.
    public final int mode;
    public Object source;
    public Object payload;

    public ModeDispatcher() {
        // Mode 5 leaves every slot null and flag false, so the slots must be filled before any
        // method that reads them is called.
        this.mode = 5;
    }

    public void commitEdit() throws IOException {
        // Requires the mode 2 constructor; target and source must be the cache and entry.
        // Glide disklrucache's Editor: completeEdit(editor, false) is its public abort().
        ((com.bumptech.glide.disklrucache.DiskLruCache.Editor) this.target).abort();
    }

    public void createWindowSurface2(Object obj) {
        try {
            EGLSurface surface = (EGLSurface) this.payload;
            // An existing surface is destroyed and payload reset first. If creation then throws,
            // payload stays at no-surface and makeCurrent does nothing, rather than using a
            // destroyed handle.
            if (surface != EGL14.EGL_NO_SURFACE) {
                EGL14.eglDestroySurface((EGLDisplay) ((AudioBank) this.source).source, surface);
                this.payload = EGL14.EGL_NO_SURFACE;
            }
            this.payload = ((AudioBank) this.source).createWindowSurface3(obj);
        } catch (Throwable th) {
            ActivityUtils.logException(new Throwable("EGLSurfaceBase:- createWindowSurface() " + th));
            th.printStackTrace();
        }
    }

    public File acquireFile() throws IOException {
        // Glide disklrucache's Editor.getFile(0) (R8 inlined it: current-editor check, written
        // flag, dirty file, directory creation).
        return ((com.bumptech.glide.disklrucache.DiskLruCache.Editor) this.target).getFile(0);
    }

    public void makeCurrent() {
        EGLSurface eGLSurface = (EGLSurface) this.payload;
        // With no surface there is nothing to bind. Otherwise the same surface serves for both
        // drawing and reading, with the display taken from AudioBank.source and the context from
        // AudioBank.target.
        if (eGLSurface != EGL14.EGL_NO_SURFACE) {
            AudioBank taskHolder2 = (AudioBank) this.source;
            EGLDisplay eGLDisplay = (EGLDisplay) taskHolder2.source;
            EGL14.eglMakeCurrent(eGLDisplay, eGLSurface, eGLSurface, (EGLContext) taskHolder2.target);
        }
    }

    public void retryConnection() {
        BillingManager billingManager = (BillingManager) this.target;
        long j = billingManager.reconnectMilliseconds;
        SyncTrigger syncTrigger = (SyncTrigger) this.payload;
        // Builds a multi-line trace of the current delay, trigger and request type. It hands that
        // trace, with the unchanged flag, request type and trigger, to handleConnectionRetry.
        String valueOf = String.valueOf(syncTrigger);
        BillingRequestType billingRequestType = (BillingRequestType) this.source;
        String str = "Flow: establishConnection() \n> onBillingServiceDisconnected()  \n> Current ReconnectMilliseconds: " + j + "\n> Action_Type: " + valueOf + " \n> RetryComeFrom: " + billingRequestType;
        billingManager.handleConnectionRetry(this.flag, billingRequestType, syncTrigger, str);
    }

    public void handleSetupResult(BillingResult billingResult) {
        int i = billingResult.responseCode;
        BillingManager billingManager = (BillingManager) this.target;
        // Setup is marked as no longer in progress whatever the response code.
        billingManager.setupInProgress = false;
        boolean z = this.flag;
        SyncTrigger syncTrigger = (SyncTrigger) this.payload;
        BillingRequestType billingRequestType = (BillingRequestType) this.source;
        // Response code 0 takes the success path: the reconnect delay returns to 1000 ms and the
        // original request resumes according to its type.
        if (i == 0) {
            billingManager.reconnectMilliseconds = 1000L;
            switch (billingRequestType) {
                case QUERY_INVENTORY:
                    billingManager.queryInventory(z, syncTrigger);
                    return;
                case QUERY_PURCHASE:
                    billingManager.queryPurchases(z, syncTrigger);
                    return;
                case PURCHASE_FLOW_IN_APP:
                    // A purchase flow goes on only when the trigger matches its product type and
                    // no details are cached. For example, PURCHASE_FLOW_IN_APP with trigger
                    // PURCHASE_IN_APP and a null or empty details map queries inventory. A
                    // mismatched trigger or a filled map just finishes the flow.
                    if (syncTrigger != SyncTrigger.PURCHASE_IN_APP) {
                        billingManager.finishFlow();
                        billingManager.setupInProgress = false;
                        return;
                    } else if (billingManager.productDetailsMap != null && !billingManager.productDetailsMap.isEmpty()) {
                        billingManager.finishFlow();
                        billingManager.setupInProgress = false;
                        return;
                    } else {
                        billingManager.setupInProgress = false;
                        billingManager.queryInventory(z, syncTrigger);
                        return;
                    }
                case PURCHASE_FLOW_SUBS:
                    if (syncTrigger != SyncTrigger.PURCHASE_SUBS) {
                        billingManager.finishFlow();
                        billingManager.setupInProgress = false;
                        return;
                    } else if (billingManager.productDetailsMap != null && !billingManager.productDetailsMap.isEmpty()) {
                        billingManager.finishFlow();
                        billingManager.setupInProgress = false;
                        return;
                    } else {
                        billingManager.setupInProgress = false;
                        billingManager.queryInventory(z, syncTrigger);
                        return;
                    }
                default:
                    // Any other request type resumes a pending inventory query, setting the
                    // pending type to NONE first so it runs once; otherwise the flow finishes.
                    if (billingManager.pendingRequestType == BillingRequestType.QUERY_INVENTORY) {
                        billingManager.pendingRequestType = BillingRequestType.NONE;
                        billingManager.queryInventory(z, syncTrigger);
                        return;
                    }
                    billingManager.finishFlow();
                    billingManager.setupInProgress = false;
                    return;
            }
        } else {
            // Any non-zero code goes to the retry handler with a trace of the trigger, request
            // type, current delay and the result's code and debug message.
            billingManager.handleConnectionRetry(z, billingRequestType, syncTrigger, "Flow: establishConnection() \n> onBillingSetupFinished()  \n> Action_Type: " + syncTrigger + "\n> RetryComeFrom: " + billingRequestType + "\n> Current ReconnectMilliseconds: " + billingManager.reconnectMilliseconds + "\n> BillingResult ResponseCode: " + billingResult.responseCode + "\n> BillingResult DebugMessage: " + billingResult.debugMessage);
        }
    }

    public void handleProductDetails(BillingResult billingResult, ArrayList arrayList) {
        Object obj = this.target;
        boolean z = this.flag;
        Object obj2 = this.payload;
        Object obj3 = this.source;
        if (billingResult.responseCode == 0) {
            if (((BillingManager) obj).productDetailsList == null) {
                ((BillingManager) obj).productDetailsList = StringUtils.newSynchronizedList();
            }
            // An empty result adds nothing, but the completion logic below still runs.
            if (arrayList.size() > 0 && ((BillingManager) obj).productDetailsList != null) {
                // The list is cleared before adding unless subscription products exist and
                // subsQueried is already set. In that state a call appends: 3 details kept from
                // before plus 2 new ones give 5.
                if (!((BillingManager) obj).hasSubscriptionProducts() || (((BillingManager) obj).hasSubscriptionProducts() && !((BillingManager) obj).subsQueried)) {
                    synchronized (((BillingManager) obj).productDetailsList) {
                        ((BillingManager) obj).productDetailsList.clear();
                    }
                }
                List list = ((BillingManager) obj).productDetailsList;
                synchronized (list) {
                    ((BillingManager) obj).productDetailsList.addAll(arrayList);
                }
            }
            // With no subscription products, or once subsQueried is set, the flow ends here.
            // Otherwise subsQueried is set, subscription details are requested with the same flag
            // and trigger, and no listener is told yet.
            if (!((BillingManager) obj).hasSubscriptionProducts() || ((BillingManager) obj).subsQueried) {
                ((BillingManager) obj).finishFlow();
                BillingManager billingManager = (BillingManager) obj;
                billingManager.setupInProgress = false;
                billingManager.productDetailsList.size();
                BillingManager billingManager2 = (BillingManager) obj;
                List list2 = billingManager2.productDetailsList;
                SyncTrigger syncTrigger = (SyncTrigger) obj2;
                // An empty list ends here without notifying the listener.
                if (list2 != null && list2.size() != 0) {
                    int i = 0;
                    if (billingManager2.productDetailsMap == null) {
                        billingManager2.productDetailsMap = new HashMap();
                    }
                    // Null entries are skipped, and a repeated product id keeps the later entry.
                    // The map survives between calls, so ids from earlier results stay until the
                    // failure path clears it.
                    while (i < list2.size()) {
                        ProductDetails productDetailsWrapper = (ProductDetails) list2.get(i);
                        if (productDetailsWrapper != null) {
                            billingManager2.productDetailsMap.put(productDetailsWrapper.getProductId(), productDetailsWrapper);
                        }
                        i++;
                    }
                    // The listener gets a synchronized copy, so changes it makes do not reach
                    // productDetailsList.
                    List synchronizedList = Collections.synchronizedList(new ArrayList(list2));
                    PurchaseEventListener purchaseEventListener = billingManager2.purchaseEventListener;
                    if (purchaseEventListener != null) {
                        purchaseEventListener.onProductDetailsResponse(synchronizedList, syncTrigger, z);
                        return;
                    }
                    return;
                }
                return;
            }
            BillingManager billingManager3 = (BillingManager) obj;
            billingManager3.subsQueried = Boolean.TRUE;
            billingManager3.queryProductDetails(z, "subs", billingManager3.subscriptionProductIds, (SyncTrigger) obj2);
            return;
        }
        ((BillingManager) obj).finishFlow();
        // On failure the flow ends and both the list and the map are emptied, so no stale details
        // survive. The listener then gets the result and a trace that includes the plan type held
        // in source.
        BillingManager billingManager4 = (BillingManager) obj;
        billingManager4.setupInProgress = false;
        if (billingManager4.productDetailsList == null) {
            billingManager4.productDetailsList = StringUtils.newSynchronizedList();
        }
        synchronized (((BillingManager) obj).productDetailsList) {
            ((BillingManager) obj).productDetailsList.clear();
        }
        HashMap hashMap = ((BillingManager) obj).productDetailsMap;
        if (hashMap != null && hashMap.size() > 0) {
            ((BillingManager) obj).productDetailsMap.clear();
        }
        PurchaseEventListener purchaseEventListener2 = ((BillingManager) obj).purchaseEventListener;
        if (purchaseEventListener2 != null) {
            purchaseEventListener2.onProductDetailsFailed(billingResult, "Flow: queryInventory() \n> queryProductDetailsAsync()\n> Action_Type: " + obj2 + "\n> Plan Type: " + ((String) obj3) + "\n> BillingResult ResponseCode: " + billingResult.responseCode + "\n> BillingResult DebugMessage: " + billingResult.debugMessage, (SyncTrigger) obj2);
        }
    }

    @Override
    public Object get() {
        // flag is set while the registry is being built, so a nested get on this instance throws
        // instead of recursing.
        if (this.flag) {
            throw new IllegalStateException("Recursive Registry initialization! In your AppGlideModule and LibraryGlideModules, Make sure you're using the provided Registry rather calling glide.getRegistry()!");
        }
        Trace.beginSection("Glide registry");
        this.flag = true;
        try {
            return ActivityUtils3.buildGlideRegistry((com.bumptech.glide.Glide) this.source, (List) this.payload, (com.bumptech.glide.module.AppGlideModule) this.target);
        } finally {
            // The finally clears the guard and closes the trace section even when building throws,
            // so a later get can try again.
            this.flag = false;
            Trace.endSection();
        }
    }

    public void destroySurface() {
        EGLSurface eGLSurface = (EGLSurface) this.payload;
        EGL14.eglDestroySurface((EGLDisplay) ((AudioBank) this.source).source, eGLSurface);
        this.payload = EGL14.EGL_NO_SURFACE;
        Surface surface = (Surface) this.target;
        if (surface != null) {
            // The Surface is released only when flag is set; the reference is dropped either way.
            if (this.flag) {
                surface.release();
            }
            this.target = null;
        }
    }

    public void showPremiumDialog(String str) {
        // source must be the Activity and payload a list of at least 25 drawables, since the
        // background index is drawn from 0 to 24. A shorter list throws inside the try, so no
        // dialog appears.
        Activity activity = (Activity) this.source;
        try {
            if (ActivityUtils.isActivityAlive(activity)) {
                LayoutInflater from = LayoutInflater.from(activity);
                View inflate = from.inflate(R.layout.dialog_premium_feature, null);
                LinearLayout layoutPremium = (LinearLayout) inflate.findViewById(R.id.layoutPremium);
                LinearLayout btnPremium = (LinearLayout) inflate.findViewById(R.id.btnPremium);
                TextView txtPurchaseNote = (TextView) inflate.findViewById(R.id.txtPurchaseNote);
                TextView btnNotNow = (TextView) inflate.findViewById(R.id.btnNotNow);
                ImageView btnCloseDialog = (ImageView) inflate.findViewById(R.id.btnCloseDialog);
                txtPurchaseNote.setText(str);
                layoutPremium.setBackground((Drawable) ((ArrayList) this.payload).get(new Random().nextInt(25)));
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity, R.style.CustomPremiumAlertDialogStyle);
                builder.setView(inflate);
                builder.setView(inflate);
                // Neither a back press nor a tap outside closes the dialog.
                builder.setCancelable(false);
                Object create = builder.create();
                // The dialog is stored in target before the click listeners, which receive this
                // instance, are attached.
                this.target = create;
                btnPremium.setOnClickListener(new MultiClickListener(this));
                btnNotNow.setOnClickListener(new DialogDismissClickListener2(this, 0));
                btnCloseDialog.setOnClickListener(new DialogDismissClickListener2(this, 1));
                ((androidx.appcompat.app.AlertDialog) create).setCanceledOnTouchOutside(false);
                ((androidx.appcompat.app.AlertDialog) this.target).show();
            }
        } catch (Throwable th) {
            // Any failure while building or showing the dialog is printed and ignored.
            th.printStackTrace();
        }
    }

    /**
     * Mode 3 targets FrameListFragment2 and every other mode FrameListFragment3. The name is set to
     * the downloaded file's path before the progress dialog closes; flag picks returning the
     * selection over refreshing the editor.
     */
    @Override
    public void onDownloadComplete() {
        switch (this.mode) {
            case 3:
                // The path joins the directory in source, a separator and the file name in
                // payload, then resolves it through getRealPath.
                String G = FileUtils2.getRealPath((String) this.source + File.separator + (String) this.payload);
                ProjectConfig.getInstance().name = G;
                FrameListFragment2 frameListFragment2 = (FrameListFragment2) this.target;
                // The dialog reference is cleared after dismissing, so a later callback will not
                // dismiss it again.
                Dialog dialog2 = frameListFragment2.progressDialog4;
                if (dialog2 != null) {
                    dialog2.dismiss();
                    frameListFragment2.progressDialog4 = null;
                }
                if (!this.flag) {
                    frameListFragment2.refreshEditorFragment();
                    return;
                } else {
                    frameListFragment2.returnSelectedImage();
                    return;
                }
            default:
                // The downloaded frame's real path (as when it was already stored).
                String G2 = FileUtils2.getRealPath((String) this.source + File.separator + (String) this.payload);
                ProjectConfig.getInstance().name = G2;
                FrameListFragment3 frameListFragment3 = (FrameListFragment3) this.target;
                Dialog dialog3 = frameListFragment3.progressDialog2;
                if (dialog3 != null) {
                    dialog3.dismiss();
                    frameListFragment3.progressDialog2 = null;
                }
                if (!this.flag) {
                    frameListFragment3.notifyEditorFragment();
                    return;
                } else {
                    frameListFragment3.returnSelectedFrame();
                    return;
                }
        }
    }

    @Override
    public void onError(com.downloader.Error requestResult) {
        switch (this.mode) {
            case 3:
                FrameListFragment2 frameListFragment2 = (FrameListFragment2) this.target;
                // Errors are ignored once the activity is gone or the fragment is detached,
                // because the fragment's strings and message display are needed.
                if (ActivityUtils.isActivityAlive(frameListFragment2.hostActivity) && frameListFragment2.isAdded()) {
                    Dialog dialog = frameListFragment2.progressDialog4;
                    if (dialog != null) {
                        dialog.dismiss();
                        frameListFragment2.progressDialog4 = null;
                    }
                    // Only connection and server errors show a message; any other error just
                    // closes the progress dialog.
                    if (requestResult.isConnectionError()) {
                        FrameListFragment2.showMessageIfAdded(frameListFragment2, frameListFragment2.getString(R.string.no_internet_error), frameListFragment2.getString(R.string.error));
                    } else if (requestResult.isServerError()) {
                        FrameListFragment2.showMessageIfAdded(frameListFragment2, frameListFragment2.getString(R.string.unable_to_connect_with_server), frameListFragment2.getString(R.string.error));
                    }
                }
                return;
            default:
                FrameListFragment3 frameListFragment3 = (FrameListFragment3) this.target;
                if (ActivityUtils.isActivityAlive(frameListFragment3.hostActivity) && frameListFragment3.isAdded()) {
                    Dialog dialog2 = frameListFragment3.progressDialog2;
                    if (dialog2 != null) {
                        dialog2.dismiss();
                        frameListFragment3.progressDialog2 = null;
                    }
                    if (requestResult.isConnectionError()) {
                        FrameListFragment3.showMessage(frameListFragment3, frameListFragment3.getString(R.string.no_internet_error), frameListFragment3.getString(R.string.error));
                    } else if (requestResult.isServerError()) {
                        FrameListFragment3.showMessage(frameListFragment3, frameListFragment3.getString(R.string.unable_to_connect_with_server), frameListFragment3.getString(R.string.error));
                    }
                }
                return;
        }
    }

    /**
     * Used for the download callbacks. source holds the directory and payload the file name.
     * target must be the fragment type that the given mode selects, or the callbacks fail at the
     * cast.
     */
    public ModeDispatcher(BaseProgressFragment baseProgressFragment, String str, String str2, boolean z, int i) {
        this.mode = i;
        this.target = baseProgressFragment;
        this.source = str;
        this.payload = str2;
        this.flag = z;
    }

    /**
     * Starts with no surface, so makeCurrent does nothing and createWindowSurface2 skips the
     * destroy step until a surface exists.
     */
    public ModeDispatcher(AudioBank taskHolder2) {
        this.mode = 9;
        this.payload = EGL14.EGL_NO_SURFACE;
        this.source = taskHolder2;
    }

    /**
     * Fills the three slots that get reads; flag starts false, so the first get is allowed.
     */
    public ModeDispatcher(com.bumptech.glide.Glide aVar, List list, com.bumptech.glide.module.AppGlideModule debugLog) {
        this.mode = 6;
        this.source = aVar;
        this.payload = list;
        this.target = debugLog;
    }

    /**
     * target holds a NetworkStateCallback created with this instance; payload holds the cache and
     * source the pool.
     */
    public ModeDispatcher(LazyDiskCache lazyDiskCache, Object taskPool) {
        this.mode = 7;
        this.target = new NetworkStateCallback(this, 1);
        this.payload = lazyDiskCache;
        this.source = taskPool;
    }

    public ModeDispatcher(Context context, String str, androidx.sqlite.db.SupportSQLiteOpenHelper.Callback complexColor, boolean z) {
        this.mode = 8;
        this.source = context;
        this.payload = str;
        this.target = complexColor;
        this.flag = z;
    }

    /**
     * Slots read by retryConnection and handleSetupResult: the request type in source and the
     * trigger in payload.
     */
    public ModeDispatcher(BillingManager billingManager, boolean z, BillingRequestType billingRequestType, SyncTrigger syncTrigger) {
        this.mode = 0;
        this.target = billingManager;
        this.flag = z;
        this.source = billingRequestType;
        this.payload = syncTrigger;
    }

    /**
     * Only target is set, and commitEdit and acquireFile read nothing else.
     */
    public ModeDispatcher(com.bumptech.glide.disklrucache.DiskLruCache.Editor editor) {
        this.mode = 2;
        this.target = editor;
    }

    /**
     * Slots read by handleProductDetails; source holds the plan type that appears in its failure
     * trace.
     */
    public ModeDispatcher(BillingManager billingManager, boolean z, SyncTrigger syncTrigger, String str) {
        this.mode = 1;
        this.target = billingManager;
        this.flag = z;
        this.payload = syncTrigger;
        this.source = str;
    }
}
