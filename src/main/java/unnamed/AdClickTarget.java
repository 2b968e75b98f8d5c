package unnamed;

import android.app.Activity;

/** Screen an in-house ad click opens its link from (TaggedListener kind 17, ObjectHandler kind 16). */
public class AdClickTarget {
    public Activity activity;
}
