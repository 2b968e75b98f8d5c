package com.google.android.gms.internal.play_billing;

/**
 * Stand-in for the Play Billing library's internal log message zzgu (billing is not served):
 * the client info (library version, package) every log entry carries. The app's billing stand-ins never create one.
 */
public final class zzgu {
    public final String description;

    public zzgu(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return description;
    }
}
