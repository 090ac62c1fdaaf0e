/*
 * Severity levels in declaration order, so NONE ranks above ERROR.
 */
package logging

enum class Level { DEBUG, INFO, ERROR, NONE }
