// Local holder of the preferences file's PreferenceMap message for the app's R8-inlined copy of datastore's
// PreferencesSerializer (WebViewCompatHandler.readPreferences / writePreferences). Reading and writing go
// through the served androidx.datastore:datastore-preferences-core 1.0.0 PreferencesProto.PreferenceMap
// (parseFrom, getSerializedSize, writeTo); this holder exists because the caller puts entries into the
// map returned by the static mutablePreferencesMap(builder.instance) that R8 inlined from the builder,
// which the served PreferenceMap keeps private, and its values are the local PreferenceValue holders.
package unnamed;

import androidx.datastore.preferences.protobuf.CodedOutputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

public final class PreferencesProto implements ProtoMessage {
    public final LinkedHashMap<String, PreferenceValue> preferences = new LinkedHashMap<>();

    public static ProtoBuilder newBuilder() {
        return new ProtoBuilder(new PreferencesProto());
    }

    public Map getPreferencesMap() {
        return preferences;
    }

    public static Map mutablePreferencesMap(PreferencesProto proto) {
        return proto.preferences;
    }

    /** Parses with the served message; malformed bytes throw its InvalidProtocolBufferException. */
    public static PreferencesProto parse(InputStream input) throws IOException {
        PreferencesProto proto = new PreferencesProto();
        for (Map.Entry<String, androidx.datastore.preferences.PreferencesProto.Value> entry
                : androidx.datastore.preferences.PreferencesProto.PreferenceMap.parseFrom(input).getPreferencesMap().entrySet()) {
            proto.preferences.put(entry.getKey(), new PreferenceValue(entry.getValue()));
        }
        return proto;
    }

    /** The served message with these entries, in insertion order. */
    private androidx.datastore.preferences.PreferencesProto.PreferenceMap toProto() {
        androidx.datastore.preferences.PreferencesProto.PreferenceMap.Builder builder =
                androidx.datastore.preferences.PreferencesProto.PreferenceMap.newBuilder();
        for (Map.Entry<String, PreferenceValue> entry : preferences.entrySet()) {
            builder.putPreferences(entry.getKey(), entry.getValue().proto);
        }
        return builder.build();
    }

    @Override
    public int getSerializedSize() {
        return toProto().getSerializedSize();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        toProto().writeTo(output);
    }
}
