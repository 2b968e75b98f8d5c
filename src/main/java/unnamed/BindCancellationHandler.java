/*
 * One-argument function object that, when invoked, runs a stored function on a stored element and
 * routes any resulting exception to a handler with the stored coroutine context.
 */
package unnamed;

public final class BindCancellationHandler extends FunctionBase implements FunctionInvoke {
    final FunctionInvoke function;

    final Object element;

    final CoroutineContext context;

    public BindCancellationHandler(FunctionInvoke function, Object element, CoroutineContext context) {
        super(1);
        this.function = function;
        this.element = element;
        this.context = context;
    }

    @Override
    public Object invoke(Object p1) {
        // The generic entry casts its argument to Throwable, so another type fails with
        // ClassCastException; the result is always the unit instance.
        invoke((Throwable) p1);
        return UnitValue.INSTANCE;
    }


    public final void invoke(Throwable th) {
        FunctionInvoke function = this.function;
        Object element = this.element;
        CoroutineContext context = this.context;
        // The throwable argument is not used; a non-null result here is the only failure signal.
        DeliveryException exception = PriceFormatter.invokeCatching(function, element, null);
        if (exception != null) {
            DebugLog.handleException(context, exception);
        }
    }
}
