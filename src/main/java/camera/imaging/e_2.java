package camera.imaging;

/** Null checks of decompiled Kotlin: h(value, name) rejects a null parameter, as Intrinsics.checkNotNullParameter. */
public final class e_2 {
    private e_2() {}

    public static void h(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }
}
