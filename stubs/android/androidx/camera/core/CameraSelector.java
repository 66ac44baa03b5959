// Stand-in for CameraX's CameraSelector: names which camera a use case binds to. The stand-in has
// one camera, so every selector picks it.
package androidx.camera.core;

public final class CameraSelector {
    public static final CameraSelector DEFAULT_FRONT_CAMERA = new CameraSelector();

    private CameraSelector() {
    }
}
