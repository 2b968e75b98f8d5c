package com.google.android.gms.internal.play_billing;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the Play Billing library's internal log entry zzhe (billing is not served): the
 * client info plus either an event or the details of a call. zzy() starts a builder (zzhd);
 * toByteArray() is the entry in bytes for the transport.
 */
public final class zzhe {
    public final zzgu clientInfo;
    public final zzga event;
    public final zzge details;

    zzhe(zzgu clientInfo, zzga event, zzge details) {
        this.clientInfo = clientInfo;
        this.event = event;
        this.details = details;
    }

    public static zzhd zzy() {
        return new zzhd();
    }

    public byte[] toByteArray() {
        return toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public String toString() {
        return "client=" + clientInfo + " event=" + event + " details=" + details;
    }
}
