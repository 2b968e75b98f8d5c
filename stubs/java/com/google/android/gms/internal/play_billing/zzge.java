package com.google.android.gms.internal.play_billing;

/**
 * Stand-in for the Play Billing library's internal log message zzge (billing is not served):
 * details of a billing call. The app's billing stand-ins never create one.
 */
public final class zzge {
    public final String description;

    public zzge(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return description;
    }
}
