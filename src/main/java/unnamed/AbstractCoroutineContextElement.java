/*
 * Base for context elements that also act as interceptors; each instance is built with the shared
 * HANDLER_1 key. get and minusKey accept either HANDLER_1 itself or an ElementKey whose base is
 * this element's key. In the ElementKey case, the key's safeCast function decides whether this
 * element matches. Subclasses supply dispatch, and isDispatchNeeded returns false only for
 * UndispatchedElement instances.
 */
package unnamed;

public abstract class AbstractCoroutineContextElement extends ContextElementBase implements ContextInterceptor {

    /**
     * Polymorphic key with HANDLER_1 as its base and CoroutineElementFilter.INSTANCE as its cast
     * function, so lookups with Key take the ElementKey branch of get and minusKey.
     */
    public static final ElementKey Key =
            new ElementKey(DialogClickListener.HANDLER_1, CoroutineElementFilter.INSTANCE);

    public AbstractCoroutineContextElement() {
        super(DialogClickListener.HANDLER_1);
    }

    @Override
    public final KeyedItem get(CacheKey key)
    {
        TextViewDelegate.checkNotNull(key, "key");
        boolean isElementKey = key instanceof ElementKey;
        KeyedItem element = null;
        if (isElementKey) {
            ElementKey elementKey = (ElementKey) key;
            CacheKey ownKey = this.key;
            TextViewDelegate.checkNotNull(ownKey, "key");
            // Matches when the requested key is this element's own key or a polymorphic key built
            // on it; safeCast then returns this element or null.
            if (ownKey == elementKey || elementKey.baseKey == ownKey) {
                KeyedItem cast = (KeyedItem) elementKey.safeCast.invoke(this);
                // instanceof also rejects a null cast result, so a refused cast leaves element
                // null and get returns null.
                if (cast instanceof KeyedItem) {
                    element = cast;
                }
            }
        } else if (DialogClickListener.HANDLER_1 == key) {
            element = this;
        }
        return element;
    }

    @Override
    public final KeyedBase minusKey(CacheKey key)
    {
        TextViewDelegate.checkNotNull(key, "key");
        if (key instanceof ElementKey) {
            ElementKey elementKey = (ElementKey) key;
            CacheKey ownKey = this.key;
            TextViewDelegate.checkNotNull(ownKey, "key");
            // Removing a matching key leaves an empty context, and any other key leaves this
            // element in place, so the result is always EmptyContext.INSTANCE or this.
            if ((ownKey == elementKey || elementKey.baseKey == ownKey) && (KeyedItem) elementKey.safeCast.invoke(this) != null) {
                return EmptyContext.INSTANCE;
            }
        } else if (DialogClickListener.HANDLER_1 == key) {
            return EmptyContext.INSTANCE;
        }
        return this;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "@" + ScreenUtils.identityHex(this);
    }

    public boolean isDispatchNeeded() {
        return !(this instanceof UndispatchedElement);
    }

    public abstract void dispatch(KeyedBase context, Runnable block);
}
