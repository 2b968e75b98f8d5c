/*
 * Accessor for list-typed fields addressed by an object and an offset, reading and writing them
 * through FieldAccessor. getMutableList makes sure the field holds a list that can be appended to:
 * it replaces an empty or immutable list with a mutable one and writes it back. readListField and
 * putObjectField build on it, while clearField does the reverse and leaves the field read-only.
 * The write-back matters because callers mutate the returned list, so it has to be the list the
 * field now holds.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListFieldHelper extends ReflectionAccessor {
   /**
    * Runtime class of the JDK unmodifiable wrapper around a random-access list; isAssignableFrom
    * checks below match that class and its subclasses.
    */
   public static final Class UNMODIFIABLE_LIST_CLASS = Collections.unmodifiableList(Collections.emptyList()).getClass();

   public static List getMutableList(Object target, long offset, int extraCapacity) {
      List list = (List)FieldAccessor.accessor.getObject(target, offset);
      // An empty list is always replaced, whatever its kind, with a new list sized to
      // extraCapacity; extraCapacity 10 gives an ArrayList of capacity 10 unless a marker type
      // calls for another list kind.
      if (list.isEmpty()) {
         if (list instanceof UnmodifiableListMarker) {
            list = new CopyOnWriteList(extraCapacity);
         } else if (list instanceof ProtoListMarker && list instanceof MutableListMarker) {
            list = ((MutableListMarker)list).mutableCopyWithCapacity(extraCapacity);
         } else {
            list = new ArrayList(extraCapacity);
         }

         FieldAccessor.putObject(target, offset, list);
      } else {
         boolean isUnmodifiable = UNMODIFIABLE_LIST_CLASS.isAssignableFrom(list.getClass());
         if (isUnmodifiable) {
            // The copy is sized for the current elements plus the expected additions: 3 elements
            // and extraCapacity 5 give capacity 8.
            ArrayList copy = new ArrayList(list.size() + extraCapacity);
            copy.addAll(list);
            list = copy;
            FieldAccessor.putObject(target, offset, copy);
         } else {
            if (list instanceof FrozenList) {
               CopyOnWriteList copy = new CopyOnWriteList(list.size() + extraCapacity);
               copy.addAll((FrozenList)list);
               list = copy;
               FieldAccessor.putObject(target, offset, copy);
            } else if (list instanceof ProtoListMarker && list instanceof MutableListMarker) {
               MutableListMarker mutableList = (MutableListMarker)list;
               boolean isMutable = ((AbstractProtoList)mutableList).isMutable;
               // A proto list that is already mutable is returned as it is; a frozen one is
               // swapped for a mutable copy, which is then stored.
               if (!isMutable) {
                  list = mutableList.mutableCopyWithCapacity(list.size() + extraCapacity);
                  FieldAccessor.putObject(target, offset, list);
               }
            }

         }
      }

      return list;
   }

   @Override
   public final void clearField(Object target, long offset) {
      // clearField leaves the field read-only: a marker list swaps in its unmodifiable view, an
      // existing unmodifiable wrapper stays, a proto list is flagged immutable in place, and any
      // other list is wrapped.
      List list = (List)FieldAccessor.accessor.getObject(target, offset);
      if (list instanceof UnmodifiableListMarker) {
         list = ((UnmodifiableListMarker)list).getUnmodifiableView();
      } else {
         Class listClass = list.getClass();
         if (UNMODIFIABLE_LIST_CLASS.isAssignableFrom(listClass)) {
            return;
         }

         if (list instanceof ProtoListMarker && list instanceof MutableListMarker) {
            AbstractProtoList protoList = (AbstractProtoList)((MutableListMarker)list);
            if (protoList.isMutable) {
               protoList.isMutable = false;
            }

            return;
         }

         list = Collections.unmodifiableList(list);
      }

      FieldAccessor.putObject(target, offset, list);
   }

   @Override
   public final void putObjectField(Object target, Object source, long offset) {
      List sourceList = (List)FieldAccessor.accessor.getObject(source, offset);
      List targetList = getMutableList(target, offset, sourceList.size());
      // An empty target takes the source list object itself, so target and source then share one
      // list. Elements are appended only when both sides have some.
      int targetSize = targetList.size();
      int sourceSize = sourceList.size();
      if (targetSize > 0 && sourceSize > 0) {
         targetList.addAll(sourceList);
      }

      if (targetSize > 0) {
         sourceList = targetList;
      }

      FieldAccessor.putObject(target, offset, sourceList);
   }

   @Override
   public final List readListField(Object target, long offset) {
      // Reading makes sure the field holds a mutable list with room for 10 more elements.
      return getMutableList(target, offset, 10);
   }
}
