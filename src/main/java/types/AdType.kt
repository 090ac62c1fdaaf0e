/*
 * Another name for AdFormat; both names refer to the same enum type.
 */
package types

typealias AdType = format.AdFormat
