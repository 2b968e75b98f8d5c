package unnamed;

public final class CoroutineElementFilter extends FunctionBase implements FunctionInvoke
{
    public static final CoroutineElementFilter INSTANCE;
    
    static {
        INSTANCE = new CoroutineElementFilter();
    }
    
    public CoroutineElementFilter() {
        super(1);
    }
    
    /**
     * Returns the element as a ContextDispatcher, or null for any other element type.
     */
    public final ContextDispatcher invoke(final ContextElement element) {
        return (element instanceof ContextDispatcher) ? ((ContextDispatcher)element) : null;
    }
    
    @Override
    public Object invoke(final Object o) {
        return invoke((ContextElement)o);
    }
}
