package unnamed;

import android.os.Bundle;
import android.view.View;

public final class TrimmerScreenClickListener implements View.OnClickListener
{

    public final int type;
    public final BaseToolbarActivity activity;

    public TrimmerScreenClickListener(BaseToolbarActivity activity, int type)
    {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        switch (type)
        {
            case 0:
                BaseToolbarActivity activity = this.activity;
                // The sheet is shown only while the activity is alive, with a bundle marking the
                // trimmer screen as its source and a PurchaseCallback created with 2.
                if (ActivityUtils.isActivityAlive(activity))
                {
                    Bundle bundleWith = StringUtils.newBundleWith(
                            "come_from", "trimmer_screen");
                    Navigator.getInstance().showBottomExportSheet(
                            activity, bundleWith, new PurchaseCallback(
                                    2));
                }
                break;
            case 1:
            default:
                this.activity.finish();
                break;
        }
    }
}
