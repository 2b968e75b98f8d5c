/*
 * Callback with one method taking a result object and another signalling completion.
 */
package unnamed;

public interface ResultCallback3
{
    void onResult(final Object p0);
    
    void onComplete();
}
