/*
 * Holds an Android Context as a public field for Java callers.
 */
package app.stabilizer

import android.content.Context

class ContextHolder(@JvmField val context: Context)
