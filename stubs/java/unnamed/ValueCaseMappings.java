// Stand-in for androidx.datastore:datastore-preferences (not served): the switch map javac generates for
// "switch (valueCase)" in the preferences serializer: ordinal -> case label (1 boolean, 2 float,
// 3 double, 4 integer, 5 long, 6 string, 7 string set, 8 not set).
package unnamed;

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
