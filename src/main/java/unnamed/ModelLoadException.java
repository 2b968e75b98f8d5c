/*
 * Exception carrying one of three messages for failed model-loader lookups: none registered for a
 * model and data class, some registered for the class but none accepting the instance, or none for
 * the model's runtime class.
 */
package unnamed;

import java.util.List;

/**
 * Thrown when no {@link Loader} is available for a given model.
 */
public final class ModelLoadException extends com.bumptech.glide.Registry.MissingComponentException {
  public ModelLoadException(Class<?> modelClass, Class<?> dataClass) {
    super("Failed to find any ModelLoaders for model: " + modelClass + " and data: " + dataClass);
  }

  public <M> ModelLoadException(M model, List<Loader> modelLoaders) {
    super(
        "Found ModelLoaders for model class: "
            + modelLoaders
            + ", but none that handle this specific model instance: "
            + model);
  }

  /**
   * model must be non-null, because getClass() is called on it.
   */
  public ModelLoadException(Object model) {
    super("Failed to find any ModelLoaders registered for model class: " + model.getClass());
  }
}
