// Local builder of StringSetProto (see ProtoBuilder: the served StringSet.Builder keeps its instance
// protected, and the caller reads it).
package unnamed;

public final class StringSetBuilder extends ProtoBuilder {
    public StringSetBuilder(StringSetProto instance) {
        super(instance);
    }
}
