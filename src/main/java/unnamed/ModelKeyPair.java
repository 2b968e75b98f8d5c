package unnamed;

/**
 * Simple model–key pair holder.
 */
public final class ModelKeyPair {

  /** Product details wrapper. */
  public final ProductDetailsWrapper model;

  /** Associated key string. */
  public final String key;

  /**
   * First and second are cast when the object is built, so wrong types throw ClassCastException
   * here.
   */
  public ModelKeyPair(CustomTabsLauncher launcher) {
    this.model = (ProductDetailsWrapper) launcher.first;
    this.key = (String) launcher.second;
  }
}
