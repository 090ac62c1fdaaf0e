package util.heap

/**
 * values and elements share the length given at construction; index starts at 0.
 */
class SlotPool(
    @JvmField
    val context: xd.f_2,
    size: Int,
) {

    @JvmField
    var index = 0

    @JvmField
    val values = arrayOfNulls<Any>(size)

    @JvmField
    val elements = arrayOfNulls<oe.p1_2<Any?>>(size)
}
