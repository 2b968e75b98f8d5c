// Stand-in for protobuf-javalite GeneratedMessageLite.Builder (not served): the builder of the
// preferences messages. instance is the message being built; prepareForWrite is the copy-on-write
// step (the instance is never shared before build, so nothing is copied); build returns it.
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
