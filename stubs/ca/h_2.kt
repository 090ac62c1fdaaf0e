package ca

import com.google.android.gms.tasks.Task

/** Stand-in for an obfuscated Play services SuccessContinuation: maps a result to a next task. */
interface h_2 {
    fun a(result: Any?): Task<*>
}
