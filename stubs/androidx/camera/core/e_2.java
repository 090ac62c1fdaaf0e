package androidx.camera.core;

import cameracore.DeferrableSurface;

/** Stand-in for an obfuscated camera-core use case that holds the surface o of its session. */
public class e_2 {
    public DeferrableSurface o;
}
