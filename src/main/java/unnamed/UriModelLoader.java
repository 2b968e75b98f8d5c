package unnamed;

import android.net.Uri;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class UriModelLoader implements FactoryResult {
  /**
   * Only these schemes are handled. Matching is exact and case-sensitive, and a null scheme is
   * rejected.
   */
  public static final Set SUPPORTED_SCHEMES =
      Collections.unmodifiableSet(
          new HashSet<>(
              Arrays.asList(new String[] {"file", "content", "android.resource"})));

  public final UriResolver fetcherFactory;

  public UriModelLoader(UriResolver fetcherFactory) {
    this.fetcherFactory = fetcherFactory;
  }

  @Override
  public final Request2 buildLoadData(Object model, int width, int height, Options options) {
    Uri uri = (Uri) model;
    return new Request2(new ModelKey(uri), fetcherFactory.resolve(uri));
  }

  @Override
  public final boolean handles(Object model) {
    Uri uri = (Uri) model;
    return SUPPORTED_SCHEMES.contains(uri.getScheme());
  }
}
