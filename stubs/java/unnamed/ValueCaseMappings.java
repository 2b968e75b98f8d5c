// Local copy of the switch map of the served androidx.datastore:datastore-preferences-core 1.0.0
// PreferencesSerializer (its synthetic class PreferencesSerializer$WhenMappings, which javac cannot name),
// as the app's R8-inlined readPreferences (WebViewCompatHandler) indexes it: ordinal of the served
// PreferencesProto.Value.ValueCase -> case label (1 boolean, 2 float, 3 double, 4 integer, 5 long,
// 6 string, 7 string set, 8 not set). The field keeps the caller's name.
package unnamed;

import androidx.datastore.preferences.PreferencesProto.Value.ValueCase;

public final class ValueCaseMappings {
    public static final int[] $SwitchMap$unnamed$ValueCase = new int[ValueCase.values().length];

    static {
        $SwitchMap$unnamed$ValueCase[ValueCase.BOOLEAN.ordinal()] = 1;
        $SwitchMap$unnamed$ValueCase[ValueCase.FLOAT.ordinal()] = 2;
        $SwitchMap$unnamed$ValueCase[ValueCase.DOUBLE.ordinal()] = 3;
        $SwitchMap$unnamed$ValueCase[ValueCase.INTEGER.ordinal()] = 4;
        $SwitchMap$unnamed$ValueCase[ValueCase.LONG.ordinal()] = 5;
        $SwitchMap$unnamed$ValueCase[ValueCase.STRING.ordinal()] = 6;
        $SwitchMap$unnamed$ValueCase[ValueCase.STRING_SET.ordinal()] = 7;
        $SwitchMap$unnamed$ValueCase[ValueCase.VALUE_NOT_SET.ordinal()] = 8;
    }

    private ValueCaseMappings() {
    }
}
