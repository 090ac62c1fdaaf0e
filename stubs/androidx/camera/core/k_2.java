package androidx.camera.core;

/** Stand-in for an obfuscated camera-core closeable resource; b() releases it. */
public interface k_2 {
    void b();
}
