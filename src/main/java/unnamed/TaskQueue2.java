/*
 * Task queue whose mode chooses the source createSource returns: 0 gives a ConfigKey, any other
 * value a SizeConfigKey, each bound to this queue.
 */
package unnamed;

import java.util.ArrayDeque;

public final class TaskQueue2 extends TaskQueueBase {
   public final int mode;

   public TaskQueue2(int mode) {
      this.mode = mode;
      char[] chars = Assert.CHARS;
      this.queue = new ArrayDeque(20);
   }

   public final SourceIterator createSource() {
      int mode = this.mode;
      switch(mode) {
      case 0:
         return new ConfigKey(this);
      default:
         return new SizeConfigKey(this);
      }
   }
}
