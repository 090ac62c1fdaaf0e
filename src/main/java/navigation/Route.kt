/*
 * Closed set of navigation destinations, so a when over Route can be exhaustive without else.
 */
package navigation

sealed class Route() {

    data class Back(
        val title: String
    ) : Route()

    data class Hidden(
        val hidden: Boolean
    ) : Route()

    data class Menu(
        val title: String
    ) : Route()
}
