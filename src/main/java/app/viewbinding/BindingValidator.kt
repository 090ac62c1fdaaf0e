package app.viewbinding

import androidx.viewbinding.ViewBinding

// Callback that ignores the binding it receives.
object BindingValidator : (ViewBinding) -> Unit {
    /**
     * Single shared instance that keeps no state between calls.
     */
    override fun invoke(binding: ViewBinding) = Unit
}
