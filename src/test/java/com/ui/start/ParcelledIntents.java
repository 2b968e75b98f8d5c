package com.ui.start;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInstrumentation;

/**
 * The start host's device: as on a phone, a started screen gets a parcelled copy of the intent, made when
 * the program calls startActivity (Robolectric would hand on the very extras objects, which the caller goes on changing).
 */
@Implements(Instrumentation.class)
public class ParcelledIntents extends ShadowInstrumentation {

    @Implementation
    @Override
    protected Instrumentation.ActivityResult execStartActivity(Context who, IBinder thread, IBinder token, Activity target,
            Intent intent, int requestCode, Bundle options) {
        return super.execStartActivity(who, thread, token, target, copy(intent), requestCode, options);
    }

    @Implementation
    @Override
    protected Instrumentation.ActivityResult execStartActivity(Context who, IBinder thread, IBinder token, String target,
            Intent intent, int requestCode, Bundle options) {
        return super.execStartActivity(who, thread, token, target, copy(intent), requestCode, options);
    }

    public static Intent copy(Intent intent) {
        Parcel parcel = Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            Intent copy = Intent.CREATOR.createFromParcel(parcel);
            copy.setExtrasClassLoader(ParcelledIntents.class.getClassLoader());
            return copy;
        } finally {
            parcel.recycle();
        }
    }
}
