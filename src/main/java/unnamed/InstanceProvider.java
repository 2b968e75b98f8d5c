package unnamed;

/** Supplies an object built from the holder's inputs (TaggedHolder.provide). */
public interface InstanceProvider {
    Object provide();
}
