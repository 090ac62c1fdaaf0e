/*
 * Marks a node that knows its heap and its slot in it.
 */
package util.heap

interface HeapNode {
    var index: Int
    var heap: PriorityHeap<*>?
}
