package ca

/** Play services' Task (stand-in in com.google.android.gms.tasks) under its obfuscated name. */
typealias i_2 = com.google.android.gms.tasks.Task<*>
