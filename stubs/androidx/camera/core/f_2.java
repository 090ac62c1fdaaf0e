package androidx.camera.core;

/** Stand-in for obfuscated camera-core nesting; g_2.b_2 is the listener-event type a callback may also serve as. */
public final class f_2 {
    private f_2() {}

    public static final class g_2 {
        private g_2() {}

        public interface b_2 {
            void a(Object listener);
        }
    }
}
