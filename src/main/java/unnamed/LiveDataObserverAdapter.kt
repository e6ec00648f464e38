package unnamed

import androidx.lifecycle.Observer

/**
 * An observer of a screen's live value that hands each value to the screen's block.
 */
class LiveDataObserverAdapter(val kind: Int, val block: (Any?) -> kotlin.Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        block(value)
    }
}
