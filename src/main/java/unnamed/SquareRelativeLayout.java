package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A square photo cell of the gallery grid (width = height) carrying the photo path as its tag and
 * the selection-number badge countText (MultiClickListener kind 21 renumbers it).
 */
public class SquareRelativeLayout extends RelativeLayout {
    public TextView countText;

    public SquareRelativeLayout(Context context) {
        super(context);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
