package com.google.android.gms.internal.play_billing;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import unnamed.BillingResult;

/**
 * Stand-in for the Play Billing library's internal logger/helper zzb (billing is not served):
 * the log calls the app makes through it, the response-code name, and the billing result carried
 * by a billing activity's result intent.
 */
public final class zzb {

    /** Warning log. */
    public static void zzj(String tag, String message) {
        Log.w(tag, message);
    }

    /** Debug log. */
    public static void zzk(String tag, String message) {
        Log.d(tag, message);
    }

    /** Warning log with the exception. */
    public static void zzl(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }

    /** Name of a BillingResponseCode value. */
    public static String zzh(int responseCode) {
        switch (responseCode) {
            case -3: return "SERVICE_TIMEOUT";
            case -2: return "FEATURE_NOT_SUPPORTED";
            case -1: return "SERVICE_DISCONNECTED";
            case 0: return "OK";
            case 1: return "USER_CANCELED";
            case 2: return "SERVICE_UNAVAILABLE";
            case 3: return "BILLING_UNAVAILABLE";
            case 4: return "ITEM_UNAVAILABLE";
            case 5: return "DEVELOPER_ERROR";
            case 6: return "ERROR";
            case 7: return "ITEM_ALREADY_OWNED";
            case 8: return "ITEM_NOT_OWNED";
            case 12: return "NETWORK_ERROR";
            default: return "RESPONSE_CODE_UNSPECIFIED";
        }
    }

    /**
     * The billing result in a billing activity's result intent (RESPONSE_CODE / DEBUG_MESSAGE
     * extras); an intent without extras is an error (6).
     */
    public static BillingResult zze(Intent intent, String tag) {
        BillingResult result = new BillingResult();
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null) {
            zzj(tag, "Got null intent!");
            result.responseCode = 6;
            result.debugMessage = "An internal error occurred.";
            return result;
        }
        result.responseCode = extras.getInt("RESPONSE_CODE", 6);
        String message = extras.getString("DEBUG_MESSAGE");
        result.debugMessage = message == null ? "" : message;
        return result;
    }
}
