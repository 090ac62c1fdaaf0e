/*
 * Exception that carries a message and wraps an underlying exception as its cause.
 */
package app.errors

class WrappedException(
    msg: String,
    e: Exception,
) :
    Exception(msg, e)
