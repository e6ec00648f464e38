/*
 * Picks a Gson adapter for a requested type by testing its raw class against a fixed sequence of
 * classes and returning the adapter of the first class that matches. Most branches call that
 * class's static typeAdapter(gson). Two branches instead construct a nested adapter class directly
 * with the Gson instance. The factory keeps no state of its own, so each call depends only on the
 * Gson instance and the type passed in. It returns null when nothing matches.
 */
package com.mapbox.api.directionsrefresh.v1.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import d.i.b.a.a.d.i0;
import d.i.b.a.a.d.j0;
import d.i.b.a.a.d.k0;
import d.i.b.a.a.d.l0;
import d.i.b.a.a.d.m0;
import d.i.b.a.a.d.o0;
import d.i.b.a.a.d.p0;
import d.i.b.a.a.d.q0;
import d.i.b.a.a.d.r0;
import d.i.b.a.a.d.s0;
import d.i.b.a.a.d.t0;
import d.i.b.a.a.d.u0;
import d.i.b.a.a.d.v0;
import d.i.b.a.a.d.w0;
import d.i.b.a.a.d.x0;
import d.i.b.a.a.d.y0;
import d.i.b.a.a.d.z0;
import d.i.b.b.a.a.c_2;
import d.i.b.c.a.a.g_2;
import d.i.b.c.a.a.h_2;
import d.i.b.c.a.a.i_2;
import d.i.b.d.a.a.j_2;
import d.i.b.d.a.a.l;
import d.i.b.f.a.a.e_2;
import d.i.b.f.a.a.f_2;
import d.i.b.g.a.a.a.b_2;

public final class AutoValueGson_DirectionsRefreshAdapterFactory extends DirectionsRefreshAdapterFactory {

  /**
   * The casts are unchecked because the compiler cannot relate T to the class matched at run time;
   * each branch returns the adapter for its matched class typed as TypeAdapter<T>.
   */
  @SuppressWarnings("unchecked")
  @Override
  public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
    // getRawType drops generic parameters, so a request for a parameterized type is tested only by
    // its erased class.
    Class<? super T> rawType = type.getRawType();
    // isAssignableFrom is true when rawType is this class or a subtype of it, so a request for a
    // concrete subtype is matched by its supertype's check. Where two listed classes are related,
    // the earlier check wins, so reordering the branches can change which adapter is returned.
    if (i0.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) i0.typeAdapter(gson);
    }
    if (j0.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) j0.typeAdapter(gson);
    }
    if (k0.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) k0.typeAdapter(gson);
    }
    if (l0.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) l0.typeAdapter(gson);
    }
    if (g_2.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) g_2.typeAdapter(gson);
    }
    if (h_2.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) h_2.typeAdapter(gson);
    }
    if (m0.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) m0.typeAdapter(gson);
    }
    if (c_2.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) c_2.typeAdapter(gson);
    }
    if (o0.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) o0.typeAdapter(gson);
    }
    if (p0.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) p0.typeAdapter(gson);
    }
    if (q0.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) q0.typeAdapter(gson);
    }
    if (i_2.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) i_2.typeAdapter(gson);
    }
    if (r0.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) r0.typeAdapter(gson);
    }
    if (s0.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) s0.typeAdapter(gson);
    }
    if (t0.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) t0.typeAdapter(gson);
    }
    // Written fully qualified because the imported i_2 is a different class from another package.
    // The same holds for the k_2, c_2 and b_2 branches further down.
    if (d.i.b.d.a.a.i_2.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) d.i.b.d.a.a.i_2.typeAdapter(gson);
    }
    if (j_2.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) j_2.typeAdapter(gson);
    }
    if (d.i.b.d.a.a.k_2.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) d.i.b.d.a.a.k_2.typeAdapter(gson);
    }
    if (l.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) l.typeAdapter(gson);
    }
    if (d.i.b.e.a.a.c_2.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) d.i.b.e.a.a.c_2.typeAdapter(gson);
    }
    if (u0.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) u0.typeAdapter(gson);
    }
    if (e_2.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) e_2.typeAdapter(gson);
    }
    if (f_2.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) f_2.typeAdapter(gson);
    }
    if (v0.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) v0.typeAdapter(gson);
    }
    if (w0.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) w0.typeAdapter(gson);
    }
    // Here the class being tested differs from the one supplying the adapter: a match on c_2
    // builds b_2's nested a_2 with the Gson instance.
    if (d.i.b.g.a.a.a.c_2.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new b_2.a_2(gson);
    }
    if (x0.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) x0.typeAdapter(gson);
    }
    if (y0.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) y0.typeAdapter(gson);
    }
    if (z0.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) z0.typeAdapter(gson);
    }
    // Same pattern as above, using this package's own c_2 and b_2, which differ from the imported
    // ones.
    if (d.i.b.a.a.c_2.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new d.i.b.a.a.b_2.a_2(gson);
    }
    // Returning null tells Gson this factory does not handle the type, and Gson then asks its next
    // registered factory.
    return null;
  }
}
