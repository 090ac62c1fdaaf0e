/*
 * Holds an optional close callback that takes a value of type T.
 */
package definition

data class Callbacks<T>(
    val onClose: ((T)->Unit)? = null
)
