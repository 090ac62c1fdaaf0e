/*
 * Puts ten nodes into PriorityHeap and removes two from the middle by their stored index. It
 * checks that a removed node is unlinked and that polling the rest yields ascending keys until the
 * heap is empty.
 */
package util.heap

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class PriorityHeapTest {
    private class Node(val key: Int) : HeapNode, Comparable<Node> {
        /**
         * The heap sets index and heap; -1 and null mean the node is in no heap.
         */
        override var index = -1
        override var heap: PriorityHeap<*>? = null
        override fun compareTo(other: Node) = key.compareTo(other.key)
    }

    @Test fun pollsInOrderAfterGrowthAndRemovalsFromTheMiddle() {
        val heap = PriorityHeap<Node>()
        val nodes = listOf(9, 4, 7, 1, 8, 2, 6, 3, 5, 0).map(::Node)
        nodes.forEach(heap::add)
        // nodes[4] has key 8; its index is read at call time because adds move nodes around.
        val removed = heap.removeAt(nodes[4].index) // 8
        assertEquals(8, removed.key)
        assertEquals(-1, removed.index)
        assertNull(removed.heap)
        heap.removeAt(nodes[1].index) // 4
        val order = generateSequence { heap.poll() }.map { it.key }.toList()
        assertEquals(listOf(0, 1, 2, 3, 5, 6, 7, 9), order)
        assertEquals(true, heap.isEmpty())
    }
}
