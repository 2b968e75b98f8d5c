/*
 * Base for suspend lambdas that records a fixed arity and an optional completion continuation.
 * toString renders the lambda form only while no completion is attached.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Reflection;

public abstract class SuspendLambda extends ContinuationImpl implements FunctionBase {
	public SuspendLambda(int arity, Continuation completion) {
		super(completion);
		this.arity = arity;
	}

	private final int arity;

	/**
	 * Creates the lambda without a completion.
	 */
	public SuspendLambda(int i) {
		this(i, null);
	}

	public int getArity() {
		return this.arity;
	}

	public String toString() {
		return getCompletion() == null ? Reflection.renderLambdaToString(this) : super.toString();
	}
}
