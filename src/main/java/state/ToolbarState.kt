/*
 * Titled("Records") returns Route.Back("Records"), which the toolbar observer shows with a back
 * arrow.
 */
package state

import navigation.Route

object ToolbarState {
    /**
     * A titled screen with the back action: the same toolbar state as [Route.Back].
     */
    @Suppress("FunctionName")
    fun Titled(title: String): Route = Route.Back(title)
}
