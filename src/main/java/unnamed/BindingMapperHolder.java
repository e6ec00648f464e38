/*
 * Holds one shared DataBinderMapperImpl, created once when the class initializes.
 */
package unnamed;

import androidx.databinding.DataBinderMapperImpl;

public abstract class BindingMapperHolder {
	public static final DataBinderMapperImpl mapper = new DataBinderMapperImpl();
}
