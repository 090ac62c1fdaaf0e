/*
 * Holds parallel value and ThreadContextElement arrays of a fixed size, plus an index cursor.
 */
package util.heap

class SlotPool(
    @JvmField
    val context: kotlin.coroutines.CoroutineContext,
    size: Int,
) {

    @JvmField
    var index = 0

    @JvmField
    val values = arrayOfNulls<Any>(size)

    @JvmField
    val elements = arrayOfNulls<kotlinx.coroutines.ThreadContextElement<Any?>>(size)
}
