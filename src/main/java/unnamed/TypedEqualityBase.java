/*
 * Glide request options that are equal only to other TypedEqualityBase instances whose base
 * options are equal; hashing is left to the base class.
 */
package unnamed;

public class TypedEqualityBase extends com.bumptech.glide.request.BaseRequestOptions<TypedEqualityBase> {
	@Override
   public final boolean equals(Object obj) {
      return obj instanceof TypedEqualityBase && super.equals(obj);
   }

   @Override
   public final int hashCode() {
      return super.hashCode();
   }
}
