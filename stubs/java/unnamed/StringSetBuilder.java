// Stand-in for androidx.datastore:datastore-preferences (not served): the builder of StringSetProto.
package unnamed;

public final class StringSetBuilder extends ProtoBuilder {
    public StringSetBuilder(StringSetProto instance) {
        super(instance);
    }
}
