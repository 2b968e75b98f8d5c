/*
 * Action mode shown in an ActionBarImpl's context bar. Title, subtitle, custom view and the
 * optional-title flag are written to that bar's contextView, while the menu is a MenuBuilder owned
 * here. Menu item selections and menu mode changes come back through the ActionModeCallback
 * methods and are forwarded to the ModeCallback. finish and invalidate first check that the bar's
 * actionMode is still this instance, so a stale mode does nothing. finish clears the callback,
 * after which menu selections return false and mode changes are ignored.
 */
package unnamed;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public final class ActionModeImpl
extends ActionMode2
implements ActionModeCallback {
    public final Context context;
    /**
     * Set to null by finish; onMenuItemSelected and onMenuModeChange test for null to tell that
     * the mode has ended.
     */
    public ModeCallback callback;
    public final MenuBuilder menu;
    public final ActionBarImpl actionModeBar;
    /**
     * Held weakly so this mode does not keep the custom view alive; getCustomView returns null
     * before setCustomView is called or once the view is collected.
     */
    public WeakReference customViewRef;

    public ActionModeImpl(ActionBarImpl actionBar, Context context, CustomTabIntent customTabIntent) {
        this.actionModeBar = actionBar;
        this.context = context;
        this.callback = customTabIntent;
        MenuBuilder menuBuilder = new MenuBuilder(context).setDefaultShowAsAction(1);
        this.menu = menuBuilder;
        // Registering this as the menu's callback routes item selections and mode changes to
        // onMenuItemSelected and onMenuModeChange.
        menuBuilder.setCallback(this);
    }

    @Override
    public final void finish() {
        ActionBarImpl actionBar = this.actionModeBar;
        // Only the bar's current mode may finish; a second call after actionMode was set to null
        // returns here.
        if (actionBar.actionMode != this) {
            return;
        }
        // while the bar is hidden, the mode's teardown is deferred to the action bar
        if (!actionBar.hiddenByApp && !actionBar.hiddenBySystem) {
            this.callback.onDestroyMode(this);
        } else {
            actionBar.deferredMode = this;
            actionBar.deferredCallback = this.callback;
        }
        // Cleared only after the callback was either notified or handed to the bar, so later menu
        // events on this mode are dropped.
        this.callback = null;
        actionBar.animateToMode(false);
        ActionBarContextView actionBarContextView = actionBar.contextView;
        if (actionBarContextView.r == null) {
            actionBarContextView.e();
        }
        // Restores the overlay's hide-on-scroll setting from the bar's own flag before the bar
        // forgets this mode.
        actionBar.overlayLayout.setHideOnContentScrollEnabled(actionBar.hideOnContentScroll);
        actionBar.actionMode = null;
    }

    @Override
    public final View getCustomView() {
        WeakReference weakReference = this.customViewRef;
        return weakReference != null ? (View)weakReference.get() : null;
    }

    @Override
    public final MenuBuilder getMenu() {
        return this.menu;
    }

    @Override
    public final MenuInflater getMenuInflater() {
        return new ActionMenuInflater(this.context);
    }

    @Override
    public final CharSequence getSubtitle() {
        return this.actionModeBar.contextView.getSubtitle();
    }

    @Override
    public final CharSequence getTitle() {
        return this.actionModeBar.contextView.getTitle();
    }

    @Override
    public final void invalidate() {
        if (this.actionModeBar.actionMode != this) {
            return;
        }
        // The finally block resumes item-change dispatch even if onPrepareMode throws, so the menu
        // is never left paused.
        MenuBuilder menuBuilder = this.menu;
        menuBuilder.stopDispatchingItemsChanged();
        try {
            this.callback.onPrepareMode(this, menuBuilder);
        }
        finally {
            menuBuilder.startDispatchingItemsChanged();
        }
    }

    @Override
    public final boolean isTitleOptional() {
        return this.actionModeBar.contextView.A;
    }

    @Override
    public final void setCustomView(View view) {
        this.actionModeBar.contextView.setCustomView(view);
        this.customViewRef = new WeakReference<View>(view);
    }

    @Override
    public final void setSubtitleRes(int resId) {
        this.setSubtitle(this.actionModeBar.context.getResources().getString(resId));
    }

    @Override
    public final void setSubtitle(CharSequence charSequence) {
        this.actionModeBar.contextView.setSubtitle(charSequence);
    }

    @Override
    public final void setTitleRes(int resId) {
        this.setTitle(this.actionModeBar.context.getResources().getString(resId));
    }

    @Override
    public final void setTitle(CharSequence charSequence) {
        this.actionModeBar.contextView.setTitle(charSequence);
    }

    @Override
    public final void setTitleOptional(boolean z) {
        // Stored both on this mode and on the context view; isTitleOptional reads the context
        // view's flag, not this field.
        this.titleOptional = z;
        this.actionModeBar.contextView.setTitleOptional(z);
    }

    @Override
    public final boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem menuItem) {
        ModeCallback modeCallback = this.callback;
        if (modeCallback != null) {
            // Returns false once finish has cleared the callback.
            return modeCallback.onItemClicked(this, menuItem);
        }
        return false;
    }

    @Override
    public final void onMenuModeChange(MenuBuilder menuBuilder) {
        // After finish, mode changes are ignored; otherwise the menu is prepared again and, when
        // the context view has an overflow presenter, its menu is shown.
        if (this.callback == null) {
            return;
        }
        this.invalidate();
        OverflowPresenter presenter = this.actionModeBar.contextView.d;
        if (presenter != null) {
            presenter.showMenu();
        }
    }
}
