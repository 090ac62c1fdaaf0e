/*
 * Groups a destination with its serializer, two argument-producing functions, and its
 * ViewModelStore and SavedStateRegistry.
 */
package app.nav

import android.os.Bundle
import androidx.lifecycle.ViewModelStore
import androidx.savedstate.SavedStateRegistry
import yf.a_2

class StateHolder<T>(
    val destination: le.b_2<T>,
    val serializer: a_2,
    val initialArgs: () -> Bundle,
    val argsFactory: () -> xf.a_2,
    val viewModelStore: ViewModelStore,
    val savedStateRegistry: SavedStateRegistry,
)
