package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Tooltip anchored to a view (the editors' "tap to repeat music" hint; the code's R8 name gy2.g is
 * this Builder). show() opens a small PopupWindow with the text next to the anchor, on the side
 * given by gravity (Gravity.BOTTOM shows it below). A tap on it closes it when dismissOnClick, and
 * dismissListener is told when it closes.
 */
public final class PopupOwner {

    public interface OnDismissListener {
        void onDismiss();
    }

    public static final class Builder {
        public final View anchor;
        public final int styleRes;
        public boolean dismissOnClick;
        public boolean showOverlay;
        public float textSize = 14.0F;
        public int gravity = Gravity.BOTTOM;
        public OnDismissListener dismissListener;
        public CharSequence text;
        public PopupWindow popupWindow;

        public Builder(View anchor, int styleRes) {
            this.anchor = anchor;
            this.styleRes = styleRes;
        }

        public PopupWindow show() {
            Context context = anchor.getContext();
            TextView textView = new TextView(context);
            textView.setText(text);
            textView.setTextSize(textSize);
            int background = Color.DKGRAY;
            int textColor = Color.WHITE;
            if (styleRes != 0) {
                // The tooltip styles set android:background and android:textColor (ids in ascending order).
                TypedArray values = context.obtainStyledAttributes(styleRes,
                        new int[]{android.R.attr.textColor, android.R.attr.background});
                textColor = values.getColor(0, textColor);
                background = values.getColor(1, background);
                values.recycle();
            }
            textView.setTextColor(textColor);
            int padding = Math.round(8 * context.getResources().getDisplayMetrics().density);
            textView.setPadding(padding, padding, padding, padding);
            popupWindow = new PopupWindow(textView, -2, -2, false);
            popupWindow.setBackgroundDrawable(new ColorDrawable(background));
            popupWindow.setOutsideTouchable(!showOverlay);
            popupWindow.setOnDismissListener(() -> {
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
            });
            if (dismissOnClick) {
                textView.setOnClickListener(v -> popupWindow.dismiss());
            }
            if (anchor.getWindowToken() != null) {
                showAtAnchor();
            } else {
                anchor.post(() -> {
                    if (anchor.getWindowToken() != null) {
                        showAtAnchor();
                    }
                });
            }
            return popupWindow;
        }

        private void showAtAnchor() {
            try {
                if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP) {
                    popupWindow.showAsDropDown(anchor, 0, -anchor.getHeight() * 2);
                } else {
                    popupWindow.showAsDropDown(anchor);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
}
