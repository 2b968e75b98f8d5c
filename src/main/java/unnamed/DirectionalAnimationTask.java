/*
 * Configures a FadeEdgeFilter for one of five fixed presets chosen by the type number.
 */
package unnamed;

public final class DirectionalAnimationTask extends BaseFilterTask {
   public final int type;

   /**
    * The type goes to the base class and is also kept here for applySettings.
    */
   public DirectionalAnimationTask(String path, int t) {
      super(path, t);
      this.type = t;
   }

   @Override
   public final void createFilter() {
      this.filter = new FadeEdgeFilter();
   }

   // Types 87-90 place the fade center on a corner; 91 places it in the middle.
   @Override
   public final void applySettings() {
      // Casts the current filter, so it relies on createFilter having stored a FadeEdgeFilter;
      // types outside 87-91 leave it unconfigured.
      switch(this.type) {
      case 87:
         ((FadeEdgeFilter)this.filter).setCenter(1.0F, 0.0F);
         ((FadeEdgeFilter)this.filter).setThreshold(2.0F);
         ((FadeEdgeFilter)this.filter).setDefaultFadeEdge();
         break;
      case 88:
         ((FadeEdgeFilter)this.filter).setCenter(0.0F, 1.0F);
         ((FadeEdgeFilter)this.filter).setThreshold(2.0F);
         ((FadeEdgeFilter)this.filter).setDefaultFadeEdge();
         break;
      case 89:
         ((FadeEdgeFilter)this.filter).setCenter(1.0F, 1.0F);
         ((FadeEdgeFilter)this.filter).setThreshold(2.0F);
         ((FadeEdgeFilter)this.filter).setDefaultFadeEdge();
         break;
      case 90:
         ((FadeEdgeFilter)this.filter).setCenter(0.0F, 0.0F);
         ((FadeEdgeFilter)this.filter).setThreshold(2.0F);
         ((FadeEdgeFilter)this.filter).setDefaultFadeEdge();
         break;
      // The centred preset uses threshold 1.0, against 2.0 for the corner presets.
      case 91:
         ((FadeEdgeFilter)this.filter).setCenter(0.5F, 0.5F);
         ((FadeEdgeFilter)this.filter).setThreshold(1.0F);
         ((FadeEdgeFilter)this.filter).setDefaultFadeEdge();
      }

   }
}
