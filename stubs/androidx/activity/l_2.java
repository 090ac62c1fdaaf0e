package androidx.activity;

import java.io.Closeable;

/** Stand-in for an obfuscated helper (Kotlin's closeFinally): closes quietly when a failure is already on its way. */
public final class l_2 {
    private l_2() {}

    public static void k(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
