/*
 * Exception type for network failures, carrying only a message.
 */
package app.errors

class NetworkException(
    msg: String,
) :
    Exception(msg)
