// Stand-in for CameraX's ImageInfo: a frame's metadata. The stand-in's camera reads its pictures
// upright, so no frame needs turning.
package androidx.camera.core;

public final class ImageInfo {
    ImageInfo() {
    }

    public int getRotationDegrees() {
        return 0;
    }
}
