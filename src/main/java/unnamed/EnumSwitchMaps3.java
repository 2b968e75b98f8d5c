/*
 * Lookup tables that turn an enum constant's ordinal into a fixed case number. This lets switches
 * over AdPlacement and Quantity branch on 1 to 5 regardless of declaration order. Each table is
 * sized to its enum's constant count, and constants not listed stay 0, which matches no case.
 * Example: Quantity.FIVE maps to 1 and Quantity.ONE maps to 5. Each entry is guarded against
 * NoSuchFieldError, so a constant absent at run time leaves its slot at 0 instead of failing class
 * initialisation.
 */
package unnamed;

public abstract class EnumSwitchMaps3 {
    public static final int[] $SwitchMap$unnamed$InterstitialPlacement = new int[AdPlacement.values().length];
    public static final int[] $SwitchMap$unnamed$OneToFive;

    static {
        try {
            $SwitchMap$unnamed$InterstitialPlacement[AdPlacement.SAVE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$unnamed$InterstitialPlacement[AdPlacement.INSIDE_EDITOR.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$unnamed$InterstitialPlacement[AdPlacement.CARD_CLICK.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$unnamed$InterstitialPlacement[AdPlacement.INTERSTITIAL_4.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$unnamed$InterstitialPlacement[AdPlacement.INTERSTITIAL_5.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }

        $SwitchMap$unnamed$OneToFive = new int[Quantity.values().length];

        try {
            $SwitchMap$unnamed$OneToFive[Quantity.FIVE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$unnamed$OneToFive[Quantity.FOUR.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$unnamed$OneToFive[Quantity.THREE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$unnamed$OneToFive[Quantity.TWO.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$unnamed$OneToFive[Quantity.ONE.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
