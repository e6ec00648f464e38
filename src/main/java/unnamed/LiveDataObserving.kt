package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** Observes the value while the owner is started, as the line-up's screens read their choices. */
@Suppress("UNCHECKED_CAST")
fun LiveData<*>.e(owner: LifecycleOwner, observer: Observer<Any?>) = (this as LiveData<Any?>).observe(owner, observer)
