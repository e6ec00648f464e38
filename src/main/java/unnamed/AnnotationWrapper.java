/*
 * Holds one Annotation so it can be passed where a SharedHolder is expected.
 */
package unnamed;

import java.lang.annotation.Annotation;

public final class AnnotationWrapper implements SharedHolder {
  public final Annotation annotation;

  public AnnotationWrapper(Annotation annotation)
  {
    this.annotation = annotation;
  }
}
