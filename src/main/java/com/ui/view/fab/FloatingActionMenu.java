package com.ui.view.fab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import unnamed.FabMenuStateSetter;

/**
 * Expandable menu of floating action buttons (the app's copy of the Clans FAB menu): a vertical
 * column whose last view is menuButton; a tap on it shows or hides the other buttons (the menu's
 * children from the layout). isOpened tells the state (FabMenuStateSetter sets it once a toggle
 * has been applied).
 */
public class FloatingActionMenu extends LinearLayout {
    public FloatingActionButton menuButton;
    public boolean isOpened;

    public FloatingActionMenu(Context context) {
        this(context, null);
    }

    public FloatingActionMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.END | Gravity.BOTTOM);
        this.menuButton = new FloatingActionButton(context);
        this.menuButton.setImageResource(android.R.drawable.ic_menu_share);
        this.menuButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                toggle();
            }
        });
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The buttons from the layout stay hidden until the menu opens; the menu button goes last.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(GONE);
        }
        addView(this.menuButton);
    }

    public boolean isOpened() {
        return this.isOpened;
    }

    public void open() {
        setButtonsVisible(true);
        post(new FabMenuStateSetter(this, 0));
    }

    public void close() {
        setButtonsVisible(false);
        post(new FabMenuStateSetter(this, 1));
    }

    public void toggle() {
        if (this.isOpened) {
            close();
        } else {
            open();
        }
    }

    private void setButtonsVisible(boolean visible) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != this.menuButton) {
                child.setVisibility(visible ? VISIBLE : GONE);
            }
        }
    }
}
