package androidx.camera.core;

import java.util.concurrent.Future;

/** Stand-in for an obfuscated camera-core item whose work is the future e (cancelled on release). */
public class l_2 {
    public final Future<?> e;

    public l_2(Future<?> e) {
        this.e = e;
    }
}
