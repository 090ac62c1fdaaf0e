package ca

import com.google.android.gms.tasks.Task

/** Stand-in for an obfuscated Play services Tasks helper: e(value) is a task already finished with value. */
object l_2 {
    @JvmStatic
    fun <T> e(value: T): Task<T> = object : Task<T>() {
        override fun isComplete() = true

        override fun getResult() = value
    }
}
