/*
 * Abstract base that extends com.google.common.collect.f and adds no members.
 */
package unnamed;

public abstract class MultimapBase extends com.google.common.collect.f {}
