package unnamed;

/**
 * Creates a new pooled session object (DispatchHolder kind 23: the factory of ComplexColor's pool).
 */
public interface SessionProvider {
    Object createSession();
}
