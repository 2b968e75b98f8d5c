/*
 * Builds int lookup tables that turn enum ordinals into 1-based case numbers, so switch statements
 * over EncodeStrategy, LoadStage and DecodeStep can branch on a plain int. Each table has one slot
 * per enum constant, and slots not assigned below stay 0. Every assignment sits in its own
 * try/catch for NoSuchFieldError, so a constant missing at runtime leaves only its slot at 0 and
 * does not break static initialization.
 */
package unnamed;

import com.bumptech.glide.load.EncodeStrategy;

public abstract class EnumSwitchMaps2 {

    public static final int[] $SwitchMap$com$bumptech$glide$load$EncodeStrategy = new int[EncodeStrategy.values().length];
    /**
     * Sized and indexed by LoadStage ordinals; INITIALIZE maps to 5, after FINISHED.
     */
    public static final int[] $SwitchMap$unnamed$DecodeStage;
    public static final int[] $SwitchMap$unnamed$DecodeRunReason;

    static {
        try {
            $SwitchMap$com$bumptech$glide$load$EncodeStrategy[EncodeStrategy.SOURCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$bumptech$glide$load$EncodeStrategy[EncodeStrategy.TRANSFORMED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$DecodeStage = new int[LoadStage.values().length];
        try {
            $SwitchMap$unnamed$DecodeStage[LoadStage.RESOURCE_CACHE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$DecodeStage[LoadStage.DATA_CACHE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$DecodeStage[LoadStage.SOURCE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$DecodeStage[LoadStage.FINISHED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$DecodeStage[LoadStage.INITIALIZE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        // Sized and indexed by DecodeStep ordinals.
        $SwitchMap$unnamed$DecodeRunReason = new int[DecodeStep.values().length];
        try {
            $SwitchMap$unnamed$DecodeRunReason[DecodeStep.INITIALIZE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$DecodeRunReason[DecodeStep.SWITCH_TO_SOURCE_SERVICE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$DecodeRunReason[DecodeStep.DECODE_DATA.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
