package app.nav

import android.os.Bundle
import androidx.lifecycle.ViewModelStore as p0_2
import androidx.savedstate.SavedStateRegistry as c_2
import yf.a_2

/**
 * Groups a destination with its serializer, argument sources and state stores.
 */
class StateHolder<T>(
    val destination: le.b_2<T>,
    val serializer: a_2,
    val initialArgs: () -> Bundle,
    val argsFactory: () -> xf.a_2,
    val viewModelStore: p0_2,
    val savedStateRegistry: c_2,
)
