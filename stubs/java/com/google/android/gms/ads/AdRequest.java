// Stand-in for Google Mobile Ads SDK (play-services-ads, not served): an ad request; isTestDevice
// compares this device's hashed id (MD5 of ANDROID_ID, or of "emulator" when there is none) with
// the configured test ids.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;

import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;
    /**
     * Extras are never read back, since this stub lacks the SDK's getNetworkExtrasBundle.
     */
    private final Map<Class<?>, Bundle> networkExtras;

    private AdRequest(Map<Class<?>, Bundle> networkExtras) {
        this.networkExtras = networkExtras;
    }

    public boolean isTestDevice(Context context) {
        String androidId = context == null ? null : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String hashed;
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest((androidId == null ? "emulator" : androidId).getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format(Locale.US, "%02X", b));
            }
            hashed = sb.toString();
        } catch (Exception e) {
            return false;
        }
        return MobileAds.getRequestConfiguration().getTestDeviceIds().contains(hashed);
    }

    public static class Builder {
        private final Map<Class<?>, Bundle> networkExtras = new HashMap<>();

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            networkExtras.put(adapterClass, extras);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(new HashMap<>(networkExtras));
        }
    }
}
