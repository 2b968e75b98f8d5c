package unnamed;

/**
 * Simple model–key pair holder.
 */
public final class ModelKeyPair {

  /** Product details wrapper. */
  public final ProductDetails model;

  /** Associated key string. */
  public final String key;

  /**
   * First and second are cast when the object is built, so wrong types throw ClassCastException
   * here.
   */
  public ModelKeyPair(androidx.core.util.Pair launcher) {
    this.model = (ProductDetails) launcher.first;
    this.key = (String) launcher.second;
  }
}
