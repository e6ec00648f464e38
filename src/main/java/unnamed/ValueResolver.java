/*
 * Declares how a class id and an annotation wrapper resolve to a transition handler.
 */
package unnamed;

public interface ValueResolver {
    TransitionHandler resolve(ClassId unused, AnnotationWrapper unused2);
}
