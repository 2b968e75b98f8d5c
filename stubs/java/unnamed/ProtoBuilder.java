// Local builder for the preferences messages of the app's R8-inlined copy of datastore's PreferencesSerializer
// (WebViewCompatHandler.writePreferences), playing GeneratedMessageLite.Builder: the caller reads the
// builder's instance and calls prepareForWrite (copyOnWrite) itself, and the served
// datastore-preferences-core 1.0.0 (shaded protobuf-javalite) GeneratedMessageLite.Builder keeps both
// protected; its instances are the local holders (PreferenceValue, StringSetProto, PreferencesProto) whose
// setters the served messages keep private. The instance is never shared before build, so
// prepareForWrite copies nothing; build returns it.
package unnamed;

public class ProtoBuilder {
    public final Object instance;

    public ProtoBuilder(Object instance) {
        this.instance = instance;
    }

    public void prepareForWrite() {
    }

    public Object build() {
        return instance;
    }
}
