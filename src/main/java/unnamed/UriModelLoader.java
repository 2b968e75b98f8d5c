/*
 * Glide ModelLoader for Uri models with the file, content or android.resource scheme. handles
 * filters by scheme, and buildLoadData keys the load on the Uri itself and takes its data fetcher
 * from the UriResolver.
 */
package unnamed;

import android.net.Uri;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.signature.ObjectKey;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class UriModelLoader implements ModelLoader {
  public static final Set SUPPORTED_SCHEMES =
      Collections.unmodifiableSet(
          new HashSet<>(
              Arrays.asList(new String[] {"file", "content", "android.resource"})));

  public final UriResolver fetcherFactory;

  public UriModelLoader(UriResolver fetcherFactory) {
    this.fetcherFactory = fetcherFactory;
  }

  @Override
  public final ModelLoader.LoadData buildLoadData(Object model, int width, int height, Options options) {
    Uri uri = (Uri) model;
    // Width, height and options are ignored, so the key is the Uri alone at any size; a non-Uri
    // model throws ClassCastException.
    return new ModelLoader.LoadData(new ObjectKey(uri), fetcherFactory.resolve(uri));
  }

  @Override
  public final boolean handles(Object model) {
    Uri uri = (Uri) model;
    // The scheme match is exact and case-sensitive, and a relative Uri has a null scheme, so it is
    // not handled.
    return SUPPORTED_SCHEMES.contains(uri.getScheme());
  }
}
