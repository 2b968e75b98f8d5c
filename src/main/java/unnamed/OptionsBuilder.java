package unnamed;

/** Gives the request options to use, a default one when none was set (TaggedHolder.buildOrDefault). */
public interface OptionsBuilder {
    TypedEqualityBase buildOrDefault();
}
