/*
 * Returns at most the first n characters; a negative n throws IllegalArgumentException.
 */
package app.text2

public fun String.take(n: Int): String {
    require(n >= 0) { "Requested character count $n is less than zero." }
    return substring(0, if (n > length) length else n)
}
