/*
 * Holds two LiveData values written through the setters. Each call replaces the current value,
 * which LiveData delivers to active observers, and setting value must happen on the main thread.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import navigation.Route

/**
 * The activity's state that its screens set: the toolbar (title with its action, or hidden) and
 * the camera screen's orientation.
 */
class ViewModelImpl : ViewModel() {
    val route = MutableLiveData<Route>()
    val portraitMode = MutableLiveData<Boolean>()

    fun hideToolbar() {
        route.value = Route.Hidden(true)
    }

    fun setPortraitMode(portrait: Boolean) {
        portraitMode.value = portrait
    }
}
