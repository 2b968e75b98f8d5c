package com.google.android.gms.internal.play_billing;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Play Billing library's internal immutable list zzai (billing is not served):
 * zzk() is the empty list a failed call hands its listener.
 */
public final class zzai {
    private zzai() {
    }

    public static List zzk() {
        return Collections.emptyList();
    }
}
