// Local holder of the preferences proto's StringSet message for the app's R8-inlined copy of datastore's
// PreferencesSerializer (WebViewCompatHandler.writePreferences / readPreferences). The message itself is
// the served androidx.datastore:datastore-preferences-core 1.0.0 PreferencesProto.StringSet (field proto);
// this holder exists because the caller adds the strings through the static addAllStrings(builder.instance,
// values) R8 inlined from the builder, which the served StringSet keeps private.
package unnamed;

import java.util.List;

public final class StringSetProto {
    public androidx.datastore.preferences.PreferencesProto.StringSet proto =
            androidx.datastore.preferences.PreferencesProto.StringSet.getDefaultInstance();

    public StringSetProto() {
    }

    public StringSetProto(androidx.datastore.preferences.PreferencesProto.StringSet proto) {
        this.proto = proto;
    }

    public List<String> getStringsList() {
        return proto.getStringsList();
    }

    public static StringSetBuilder newBuilder() {
        return new StringSetBuilder(new StringSetProto());
    }

    public static void addAllStrings(StringSetProto set, Iterable values) {
        set.proto = androidx.datastore.preferences.PreferencesProto.StringSet.newBuilder(set.proto)
                .addAllStrings((Iterable<String>) values).build();
    }
}
