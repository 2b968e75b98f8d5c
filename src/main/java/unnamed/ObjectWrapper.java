package unnamed;

/**
 * The static part of a method join point (its kind and signature), as ReflectionHelper builds it
 * (MixedHandler kind 4) and TaskHolder kind 7 wraps it. Callers only pass it around and print it.
 */
public interface ObjectWrapper {
}
