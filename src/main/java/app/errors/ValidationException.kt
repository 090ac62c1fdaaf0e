/*
 * Exception type for failed validation, carrying only a message.
 */
package app.errors

class ValidationException(
    msg: String,
) :
    Exception(msg)
