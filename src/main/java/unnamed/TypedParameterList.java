/*
 * Represents an authentication scheme with named parameters. The constructor rejects any parameter
 * name that is not a token. formatScheme renders the scheme followed by the parameters through the
 * given formatter. Equality ignores the case of the scheme and compares the parameter lists with
 * ut3.i, and hashCode lowercases the scheme to match that equality.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class TypedParameterList extends AuthScheme {
   public final List parameters;
   public final Formatter renderer;

   public TypedParameterList(String scheme, List parameters, Formatter renderer) {
      super(scheme);

      this.parameters = parameters;
      this.renderer = renderer;
      Iterator iterator = parameters.iterator();

      while(iterator.hasNext()) {
         Parameter parameter = (Parameter)iterator.next();
         String name = parameter.name;
         // Construction stops at the first name that does not match TokenCharacters.emptySplitter,
         // with an IllegalArgumentFailure.
         if (!TokenCharacters.emptySplitter.matches(name)) {
            throw new IllegalArgumentFailure("Parameter name should be a token", null, 2, null);
         }
      }

   }

   @Override
   public final String formatScheme() {
      Formatter renderer = this.renderer;
      // With no parameters, the result is the bare scheme. Otherwise it is the scheme, a space,
      // and the rendered parameters joined by ", ".
      if (parameters.isEmpty()) {
         return scheme;
      }

      return KotlinCollections.v0((Iterable)parameters, ", ", scheme.concat(" "), null, new ProviderFactory(this, renderer), 28);
   }

   @Override
   public final boolean equals(Object other) {
      if(other instanceof TypedParameterList) {
         TypedParameterList that = (TypedParameterList)other;
         if(that.scheme.equalsIgnoreCase(this.scheme) && ut3.i(that.parameters, this.parameters)) {
            return true;
         }
      }
      return false;
   }

   @Override
   public final int hashCode() {
      Object[] elements = new Object[2];
      // The scheme is lowercased with Locale.ROOT, so schemes that are equal ignoring case also
      // hash alike, as equals requires.
      elements[0] = this.scheme.toLowerCase(Locale.ROOT);
      elements[1] = parameters;
      return nt.B0(elements).hashCode();
   }
}
