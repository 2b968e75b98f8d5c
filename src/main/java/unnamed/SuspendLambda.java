package unnamed;

public abstract class SuspendLambda extends BaseContinuation implements ArityProvider {
	public SuspendLambda(int arity, Continuation completion) {
		super(completion);
		this.arity = arity;
	}

	private final int arity;

	/**
	 * This constructor leaves the completion null.
	 */
	public SuspendLambda(int i) {
		this(i, null);
	}

	public int getArity() {
		return this.arity;
	}

	public String toString() {
		// Without a completion, the lambda renders itself.
		return getCompletion() == null ? LambdaRenderer.render(this) : super.toString();
	}
}
