/*
 * Keeps per-ViewHolder animation info in pooled records keyed in infoMap, plus a list of hidden
 * views. Each record's type is a bit set: 8 marks post info in tail, 4 pre info in head, and bit 1
 * is cleared by clearAppearedFlag. popInfo returns one piece of info, clears its bit, and returns
 * the record to the pool once neither 4 nor 8 remains. removeViewInfo drops a holder from both
 * structures.
 */
package unnamed;

public final class ViewInfoStore {
   public final UriBufferMap infoMap = new UriBufferMap();
   public final SparseValueArray hiddenViews = new SparseValueArray();

   public final void recordPostInfo(androidx.recyclerview.widget.RecyclerView.ViewHolder vh, Node info) {
      // Reuses the holder's record or takes one from the pool, so a holder has at most one record.
      PooledNode record = (PooledNode)this.infoMap.getOrDefault(vh, (Object)null);
      if (record == null) {
         record = PooledNode.obtain();
         this.infoMap.put(vh, record);
      }

      record.tail = info;
      record.type |= 8;
   }

   public final Node popInfo(androidx.recyclerview.widget.RecyclerView.ViewHolder vh, int flag) {
      int index = this.infoMap.indexOfKey(vh);
      if (index < 0) {
         return null;
      } else {
         PooledNode record = (PooledNode)this.infoMap.valueAt(index);
         if (record != null) {
            int flags = record.type;
            // A flag whose bit is not set returns null and changes nothing.
            if ((flags & flag) != 0) {
               // E.g. type 12 popped with 4 leaves 8, so the record stays; popping 8 next leaves 0
               // and it is recycled.
               int remaining = flags & ~flag;
               record.type = remaining;
               Node info;
               if (flag == 4) {
                  info = record.head;
               } else {
                  if (flag != 8) {
                     // Any matching flag other than 4 or 8 ends here.
                     throw new IllegalArgumentException("Must provide flag PRE or POST");
                  }

                  info = record.tail;
               }

               // Neither PRE nor POST info left: recycle the record.
               if ((remaining & 12) == 0) {
                  this.infoMap.removeAt(index);
                  // Fields are reset before release so the pool keeps no old head, tail or flags.
                  record.type = 0;
                  record.head = null;
                  record.tail = null;
                  PooledNode.pool.release(record);
               }

               return info;
            }
         }

         return null;
      }
   }

   public final void clearAppearedFlag(androidx.recyclerview.widget.RecyclerView.ViewHolder vh) {
      PooledNode record = (PooledNode)this.infoMap.getOrDefault(vh, (Object)null);
      if (record == null) {
         return;
      }

      // -2 has every bit set except bit 1, so only flag 1 is cleared.
      record.type &= -2;
   }

   public final void removeViewInfo(androidx.recyclerview.widget.RecyclerView.ViewHolder vh) {
      // Scans from the end and marks only the first match found.
      int index = this.hiddenViews.size() - 1;

      // Mark the matching entry as deleted; the array is compacted later.
      while(index >= 0) {
         if (vh == this.hiddenViews.valueAt(index)) {
            Object[] values = this.hiddenViews.values;
            Object current = values[index];
            Object deleted = SparseValueArray.DELETED;
            if (current != deleted) {
               values[index] = deleted;
               this.hiddenViews.garbage = true;
            }
            break;
         }

         --index;
      }

      PooledNode record = (PooledNode)this.infoMap.remove(vh);
      if (record != null) {
         record.type = 0;
         record.head = null;
         record.tail = null;
         PooledNode.pool.release(record);
      }
   }
}
