/*
 * Pins the behaviour of three helpers: SetUtils.plus, the take imported from app.text2 and
 * TextLog.appendPair. Kotlin prefers the explicit import of take over the standard library's.
 */
package app.collections

import app.text.TextLog
import app.text2.take
import org.junit.Assert.assertEquals
import org.junit.Test

class CollectionTextRulesTest {
    @Test fun plusKeepsOrderAndLeavesTheInputUnchanged() {
        val input = linkedSetOf("c", "a", "b")
        assertEquals(listOf("c", "a", "b", "d"), SetUtils.plus(input, "d").toList())
        // Adding an element that is already present keeps the original order and size instead of
        // moving it to the end.
        assertEquals(listOf("c", "a", "b"), SetUtils.plus(input, "a").toList())
        assertEquals(3, input.size)
    }

    @Test fun takeClampsToTheLengthAndRejectsNegatives() {
        assertEquals("abc", "abc".take(5))
        assertEquals("ab", "abc".take(2))
        assertEquals("", "abc".take(0))
        val error = runCatching { "abc".take(-1) }.exceptionOrNull()
        assertEquals("Requested character count -1 is less than zero.", error?.message)
    }

    @Test fun appendPairReturnsTheWholeBuilder() {
        val builder = StringBuilder("k=")
        assertEquals("k=ab", TextLog.appendPair(builder, "a", "b"))
        assertEquals("k=ab", builder.toString())
    }
}
