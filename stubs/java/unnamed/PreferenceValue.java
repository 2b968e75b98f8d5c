// Local holder of the preferences proto's Value message for the app's R8-inlined copy of datastore's
// PreferencesSerializer (WebViewCompatHandler.readPreferences / writePreferences). The message itself is
// the served androidx.datastore:datastore-preferences-core 1.0.0 PreferencesProto.Value (field proto);
// this holder exists because the caller sets a value through the static setters R8 inlined from the
// builder (setBoolean(builder.instance, v) ...), and the served Value keeps those setters private (its
// builder's instance is protected). Each setter here builds the served message with its public builder.
package unnamed;

import androidx.datastore.preferences.PreferencesProto.Value.ValueCase;

public final class PreferenceValue {
    public androidx.datastore.preferences.PreferencesProto.Value proto =
            androidx.datastore.preferences.PreferencesProto.Value.getDefaultInstance();

    public PreferenceValue() {
    }

    public PreferenceValue(androidx.datastore.preferences.PreferencesProto.Value proto) {
        this.proto = proto;
    }

    public static ProtoBuilder newBuilder() {
        return new ProtoBuilder(new PreferenceValue());
    }

    public ValueCase getValueCase() {
        return proto.getValueCase();
    }

    public boolean getBoolean() {
        return proto.getBoolean();
    }

    public float getFloat() {
        return proto.getFloat();
    }

    public double getDouble() {
        return proto.getDouble();
    }

    public int getInteger() {
        return proto.getInteger();
    }

    public long getLong() {
        return proto.getLong();
    }

    public String getString() {
        return proto.getString();
    }

    public StringSetProto getStringSet() {
        return new StringSetProto(proto.getStringSet());
    }

    private static androidx.datastore.preferences.PreferencesProto.Value.Builder builder() {
        return androidx.datastore.preferences.PreferencesProto.Value.newBuilder();
    }

    public static void setBoolean(PreferenceValue target, boolean value) {
        target.proto = builder().setBoolean(value).build();
    }

    public static void setFloat(PreferenceValue target, float value) {
        target.proto = builder().setFloat(value).build();
    }

    public static void setDouble(PreferenceValue target, double value) {
        target.proto = builder().setDouble(value).build();
    }

    public static void setInteger(PreferenceValue target, int value) {
        target.proto = builder().setInteger(value).build();
    }

    public static void setLong(PreferenceValue target, long value) {
        target.proto = builder().setLong(value).build();
    }

    public static void setString(PreferenceValue target, String value) {
        target.proto = builder().setString(value).build();
    }

    public static void setStringSet(PreferenceValue target, StringSetBuilder setBuilder) {
        target.proto = builder().setStringSet(((StringSetProto) setBuilder.build()).proto).build();
    }
}
