package com.google.android.gms.internal.play_billing;

/**
 * Stand-in for the builder of the Play Billing library's log entry (zzhe; billing is not served):
 * zzn sets the client info, zzl the event, zzm the call details, zzf builds.
 */
public final class zzhd {
    private zzgu clientInfo;
    private zzga event;
    private zzge details;

    public zzhd zzn(zzgu clientInfo) {
        this.clientInfo = clientInfo;
        return this;
    }

    public zzhd zzl(zzga event) {
        this.event = event;
        return this;
    }

    public zzhd zzm(zzge details) {
        this.details = details;
        return this;
    }

    public zzhe zzf() {
        return new zzhe(clientInfo, event, details);
    }
}
