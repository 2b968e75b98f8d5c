/*
 * Wraps EventEmitter.emit as a three-argument Kotlin function reference, so INSTANCE can be passed
 * wherever a Function3 is expected; the untyped invoke casts its arguments and calls emit
 * directly.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

// Generic invoker for emit(T, Continuation)
public final class EmitInvoker extends kotlin.jvm.internal.FunctionReferenceImpl implements Function3 {
	public static final EmitInvoker INSTANCE = new EmitInvoker();

	public EmitInvoker() {
		super(3, EventEmitter.class, "emit", "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
	}

	public final Object invoke(EventEmitter p1, Object p2, kotlin.coroutines.Continuation p3) {
		return p1.emit(p2, p3);
	}

	@Override
	public Object invoke(Object p1, Object p2, Object p3) {
		return invoke((EventEmitter) p1, p2, (kotlin.coroutines.Continuation) p3);
	}
}
