/*
 * escapeBytes backslash-escapes quotes and the backslash, writes bytes 7, 10 and 11 as \a \n \v,
 * and writes 27 and -1 (255) as octal \033 and \377.
 */
package app.viewbinding

import org.junit.Assert.assertEquals
import org.junit.Test
import s9.o6_2

class EscapeBytesTest {
    @Test fun escapesQuotesControlsAndNonPrintableBytesAsOctal() {
        val bytes = byteArrayOf('a'.code.toByte(), '"'.code.toByte(), '\''.code.toByte(), '\\'.code.toByte(), 7, 10, 11, 27, -1, '~'.code.toByte())
        assertEquals("a\\\"\\'\\\\\\a\\n\\v\\033\\377~", CrashlyticsLogger.escapeBytes(o6_2(bytes)))
    }
}
