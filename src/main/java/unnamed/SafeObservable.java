/*
 * Observable wrapping a ResultCallback4. Each subscription hands a new Emitter to the observer,
 * then runs the source; any throwable is reported and sent as an error.
 */
package unnamed;

public final class SafeObservable extends LogConstants
{
    public final ResultCallback4 source;
    
    public SafeObservable(final ResultCallback4 source) {
        this.source = source;
    }
    
    @Override
    public final void subscribeActual(final Observer observer) {
        final Emitter emitter = new Emitter(observer);
        observer.onSubscribe(emitter);
        try {
            this.source.subscribe(emitter);
        }
        catch (Throwable t) {
            PriceFormatter.report(t);
            emitter.onError(t);
        }
    }
}
