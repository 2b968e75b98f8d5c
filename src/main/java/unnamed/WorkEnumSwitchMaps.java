/*
 * Holds lookup tables for four WorkManager enums: out-of-quota policy, network type, backoff
 * policy and work state. Each table maps a constant's ordinal to a small case number, so a switch
 * can index the array by ordinal() and branch on the number. The tables are filled once, in the
 * static initializer. Each assignment sits in its own try, so a constant missing from the library
 * at runtime throws NoSuchFieldError for that one slot only, and the remaining slots are still
 * filled.
 */
package unnamed;

import androidx.work.BackoffPolicy;
import androidx.work.NetworkType;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.WorkInfo;

/**
 * Each array maps an enum ordinal to a fixed case number starting at 1. For example,
 * WorkInfo.State.CANCELLED always maps to 6, whatever its ordinal is. Slots left at 0 match no case.
 * Sizing each array from values().length keeps it valid if constants are reordered or added.
 */
public abstract class WorkEnumSwitchMaps {
    /**
     * The only table sized in its declaration; the other three are created inside the static
     * block, just before their slots are set.
     */
    public static final int[] $SwitchMap$androidx$work$OutOfQuotaPolicy = new int[OutOfQuotaPolicy.values().length];
    public static final int[] $SwitchMap$androidx$work$NetworkType;
    public static final int[] $SwitchMap$androidx$work$BackoffPolicy;
    public static final int[] $SwitchMap$androidx$work$WorkInfo$State;

    static {
        try {
            // If this constant is absent at runtime, the error is swallowed and only this slot
            // stays unset.
            $SwitchMap$androidx$work$OutOfQuotaPolicy[OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$androidx$work$OutOfQuotaPolicy[OutOfQuotaPolicy.DROP_WORK_REQUEST.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$androidx$work$NetworkType = new int[NetworkType.values().length];
        try {
            // Numbers run from NOT_REQUIRED as 1 to METERED as 5, so a switch on METERED reads 5
            // whatever its ordinal. Any other NetworkType constant the library defines keeps 0.
            $SwitchMap$androidx$work$NetworkType[NetworkType.NOT_REQUIRED.ordinal()] = 1;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            $SwitchMap$androidx$work$NetworkType[NetworkType.CONNECTED.ordinal()] = 2;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            $SwitchMap$androidx$work$NetworkType[NetworkType.UNMETERED.ordinal()] = 3;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            $SwitchMap$androidx$work$NetworkType[NetworkType.NOT_ROAMING.ordinal()] = 4;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            $SwitchMap$androidx$work$NetworkType[NetworkType.METERED.ordinal()] = 5;
        } catch (NoSuchFieldError unused7) {
        }
        $SwitchMap$androidx$work$BackoffPolicy = new int[BackoffPolicy.values().length];
        try {
            // Two cases, EXPONENTIAL as 1 and LINEAR as 2; any other ordinal reads 0.
            $SwitchMap$androidx$work$BackoffPolicy[BackoffPolicy.EXPONENTIAL.ordinal()] = 1;
        } catch (NoSuchFieldError unused8) {
        }
        try {
            $SwitchMap$androidx$work$BackoffPolicy[BackoffPolicy.LINEAR.ordinal()] = 2;
        } catch (NoSuchFieldError unused9) {
        }
        $SwitchMap$androidx$work$WorkInfo$State = new int[WorkInfo.State.values().length];
        try {
            // States are numbered in the order written here, ENQUEUED 1, RUNNING 2, SUCCEEDED 3,
            // FAILED 4, BLOCKED 5, CANCELLED 6, independent of the enum's own order.
            $SwitchMap$androidx$work$WorkInfo$State[WorkInfo.State.ENQUEUED.ordinal()] = 1;
        } catch (NoSuchFieldError unused10) {
        }
        try {
            $SwitchMap$androidx$work$WorkInfo$State[WorkInfo.State.RUNNING.ordinal()] = 2;
        } catch (NoSuchFieldError unused11) {
        }
        try {
            $SwitchMap$androidx$work$WorkInfo$State[WorkInfo.State.SUCCEEDED.ordinal()] = 3;
        } catch (NoSuchFieldError unused12) {
        }
        try {
            $SwitchMap$androidx$work$WorkInfo$State[WorkInfo.State.FAILED.ordinal()] = 4;
        } catch (NoSuchFieldError unused13) {
        }
        try {
            $SwitchMap$androidx$work$WorkInfo$State[WorkInfo.State.BLOCKED.ordinal()] = 5;
        } catch (NoSuchFieldError unused14) {
        }
        try {
            $SwitchMap$androidx$work$WorkInfo$State[WorkInfo.State.CANCELLED.ordinal()] = 6;
        } catch (NoSuchFieldError unused15) {
        }
    }
}
