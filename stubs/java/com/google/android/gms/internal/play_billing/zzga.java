package com.google.android.gms.internal.play_billing;

/**
 * Stand-in for the Play Billing library's internal log message zzga (billing is not served):
 * a billing event (what happened, its result). The app's billing stand-ins never create one.
 */
public final class zzga {
    public final String description;

    public zzga(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return description;
    }
}
