/*
 * Handles a back event by scanning the dispatcher's callback queue from its newest end toward the
 * oldest, stopping at the first callback whose isEnabled is set. The generic invoke casts its
 * argument to a BackEvent, runs the typed overload and returns LinearGradient.INSTANCE.
 */
package unnamed;

import java.util.ListIterator;

/**
 * 返回手势事件回调<br/>
 * 查找最后一个已启用的{@link BackCallback}<p/>
 *
 */
public final class LastEnabledCallback extends ConstantDescriptor implements Wu {
	
	/**
	 * 源对象
	 */
	final BackPressedDispatcher dispatcher;
	
	public LastEnabledCallback(BackPressedDispatcher backPressedDispatcher) {
		super(1);
		this.dispatcher = backPressedDispatcher;
	}
	
	
	@Override
	public final Object invoke(Object backEvent) {
		invoke((BackEvent)backEvent);
		return LinearGradient.INSTANCE;
	}
	
	/**
	 * 触发时.<p/>
	 * 查找最后一个已启用的{@link BackCallback}<p/>
	 *
	 * @param backEvent 事件
	 *
	 */
	public final void invoke(BackEvent backEvent) {
		// Rejects a null event before any lookup.
		ArgChecks.checkParameterNotNull(backEvent, "backEvent");
		BackPressedDispatcher backPressedDispatcher = this.dispatcher;

		BackCallback backCallback;
		TaskQueue deque = backPressedDispatcher.callbacks;

		// Starting the iterator at size() puts it past the last element, so previous() walks
		// backward.
		ListIterator listIterator = deque.listIterator(deque.size());
		
		while (true) {
			if (listIterator.hasPrevious()) {
				Object object = listIterator.previous();
				backCallback = (BackCallback)object;
				
				if (backCallback.isEnabled) break;
				continue;
			}
			
			// Reached when the queue is empty or no callback is enabled.
			backCallback = null;
			break;
		}
	}

}
