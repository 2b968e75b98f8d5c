/*
 * Deferred action whose work is chosen by a kind code fixed in the constructor. Each constructor
 * stores a target, a payload and up to two ints, and run() casts them back according to the kind.
 * Kind 0 forwards an activity resize to a host callback, kinds 1 and 2 add a sticker to one of two
 * sticker views, and any other kind (the constructor sets 3) starts a foreground service with a
 * notification. The casts succeed because each constructor pairs its kind with the matching target
 * type.
 */
package unnamed;

import android.app.Notification;
import android.os.Build;
import android.os.Bundle;

import androidx.work.impl.foreground.SystemForegroundService;

import com.talrono.obshapecrop.ui.view.sticker.ObCShapeStickerView;
import com.ui.view.sticker.StickerView;

public final class ActionRunnable2 implements Runnable {
    public final int kind;
    public final Object target;
    public final int primaryValue;
    public final Object payload;
    public final int secondaryValue;

    /**
     * Kind 1: both ints are fixed at 1, so the shape sticker view always gets addSticker(payload,
     * 1, 1).
     */
    public ActionRunnable2(final ObCShapeStickerView target, final Sticker payload) {
        this.kind = 1;
        this.target = target;
        this.payload = payload;
        this.primaryValue = 1;
        this.secondaryValue = 1;
    }

    /**
     * Kind 0: the two ints and the Bundle go unchanged to the host callback's onActivityResized.
     */
    public ActionRunnable2(final ActivityHost target, final int primaryValue, final int secondaryValue, final Bundle payload) {
        this.kind = 0;
        this.target = target;
        this.primaryValue = primaryValue;
        this.secondaryValue = secondaryValue;
        this.payload = payload;
    }

    /**
     * Kind 3: primaryValue holds the notification id and secondaryValue the foreground service
     * type.
     */
    public ActionRunnable2(final SystemForegroundService systemForegroundService, final int primaryValue, final Notification notification, final int secondaryValue) {
        this.kind = 3;
        this.target = systemForegroundService;
        this.primaryValue = primaryValue;
        this.payload = notification;
        this.secondaryValue = secondaryValue;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Reached for kind 3, the only other value the constructors set.
            default:
                // The service-type argument exists only from API 29 on.
                if (Build.VERSION.SDK_INT >= 29) {
                    ((SystemForegroundService)this.target).startForeground(this.primaryValue, (Notification)this.payload, this.secondaryValue);
                    break;
                }
                ((SystemForegroundService)this.target).startForeground(this.primaryValue, (Notification)this.payload);
                break;
            case 2:
                final StickerView stickerView = (StickerView)this.target;
                final Sticker imageSticker = (Sticker)this.payload;
                final int primaryValue = this.primaryValue;
                final int secondaryValue = this.secondaryValue;
                stickerView.addSticker(imageSticker, primaryValue, secondaryValue);
                break;
            case 1:
                final ObCShapeStickerView obcShapeStickerView = (ObCShapeStickerView)this.target;
                final Sticker stickerData = (Sticker)this.payload;
                final int primaryValue2 = this.primaryValue;
                final int secondaryValue2 = this.secondaryValue;
                obcShapeStickerView.addSticker(stickerData, primaryValue2, secondaryValue2);
                break;
            case 0:
                ((ActivityHost)this.target).callback.onActivityResized(this.primaryValue, this.secondaryValue, (Bundle)this.payload);
                break;
        }
    }

    /**
     * Kind 2: the caller chooses primaryValue, while secondaryValue is fixed at 1.
     */
    public ActionRunnable2(final StickerView target, final Sticker payload, final int primaryValue) {
        this.kind = 2;
        this.target = target;
        this.payload = payload;
        this.primaryValue = primaryValue;
        this.secondaryValue = 1;
    }
}
