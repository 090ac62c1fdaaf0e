/*
 * Array-based binary min-heap of nodes that track their own position. Each node stores its array
 * index and owning heap. This lets removeAt take out any node directly by its index. Swaps keep
 * those indexes current, while add and removeAt keep the parent-not-greater-than-children order.
 */
package util.heap

class PriorityHeap<T> where T : HeapNode, T : Comparable<T> {
    @Volatile
    private var size = 0

    @JvmField
    var items: Array<T?>? = null

    @Suppress("UNCHECKED_CAST")
    fun add(node: T) {
        node.heap = this
        // The array starts at 4 slots and doubles when full, so a fifth add grows it from 4 to 8.
        val array = if (items == null) {
            items = arrayOfNulls<HeapNode>(4) as Array<T?>
            items!!
        } else if (size >= items!!.size) {
            items = items!!.copyOf(size * 2)
            items!!
        } else {
            items!!
        }
        // The node goes into the first free slot at the end and then moves up past any larger
        // parents.
        val slot = size
        size = slot + 1
        array[slot] = node
        node.index = slot
        siftUp(slot)
    }

    /**
     * The root at index 0 is the smallest node, or null when the heap is empty.
     */
    fun peek(): T? = items?.get(0)

    fun isEmpty() = size == 0

    /**
     * Removes the node at index. It swaps that node with the last one, trims the end, and then
     * moves the moved node up or down.
     */
    fun removeAt(index: Int): T {
        var i = index
        val array = items!!
        // When index was the last slot, i equals the new size, so no reordering is needed.
        size--
        if (i < size) {
            // Move the last node into the freed slot, then restore the heap order
            swap(i, size)
            // If the moved node is smaller than its parent, it can only move up. Otherwise it can
            // only move down.
            val parent = (i - 1) / 2
            if (i > 0 && array[i]!! < array[parent]!!) {
                swap(i, parent)
                siftUp(parent)
            } else {


                while (true) {
                    // The children of i are at 2i+1 and 2i+2. For example, the children of 1 are 3
                    // and 4.
                    var child = i * 2 + 1
                    if (child >= size) {
                        break
                    }
                    val right = child + 1
                    if (right < size && array[right]!! < array[child]!!) {
                        child = right
                    }
                    if (array[i]!! <= array[child]!!) {
                        break
                    }
                    swap(i, child)
                    i = child
                }


            }
        }

        // The removed node now sits past the end. It is detached so it no longer points into this
        // heap.
        val last = array[size]!!
        last.heap = null
        last.index = -1
        array[size] = null
        return last
    }

    /**
     * Returns null on an empty heap instead of throwing.
     */
    @Synchronized
    fun poll(): T? {

        return if (size > 0)
            removeAt(0)
        else
            null
    }

    fun swap(
        i: Int,
        j: Int,
    ) {
        val array = items!!
        val first = array[j]!!
        val second = array[i]!!

        array[i] = first
        array[j] = second

        // Each node's index is updated, so later removeAt calls find the right slot.
        first.index = i
        second.index = j
    }

    fun siftUp(index: Int) {
        var i = index
        while (i > 0) {
            val array = items!!
            val parent = (i - 1) / 2
            // Equal keys stop the climb, so ties are never swapped.
            if (array[parent]!! <= array[i]!!) {
                break
            }

            swap(i, parent)
            i = parent
        }
    }
}
