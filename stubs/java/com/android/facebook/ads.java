// Stand-in for com.android.facebook.ads (a foreign class found in the decompiled program, part of
// no served library or Facebook SDK): get(Context) does nothing.
package com.android.facebook;

import android.content.Context;

public class ads {
    public static void get(Context context) {
    }
}
