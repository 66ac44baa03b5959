// Stand-in for ML Kit face-detection's Face: one face FaceDetector found, with its box in image
// pixels, head angles in degrees, and probabilities (null unless classification was asked for).
package com.google.mlkit.vision.face;

import android.graphics.Rect;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class Face {
    private final Rect boundingBox;
    private final float headEulerAngleY;
    private final float headEulerAngleZ;
    private final Float smilingProbability;
    private final Float leftEyeOpenProbability;
    private final Float rightEyeOpenProbability;

    Face(Rect boundingBox, float headEulerAngleY, float headEulerAngleZ, Float smilingProbability,
         Float leftEyeOpenProbability, Float rightEyeOpenProbability) {
        this.boundingBox = boundingBox;
        this.headEulerAngleY = headEulerAngleY;
        this.headEulerAngleZ = headEulerAngleZ;
        this.smilingProbability = smilingProbability;
        this.leftEyeOpenProbability = leftEyeOpenProbability;
        this.rightEyeOpenProbability = rightEyeOpenProbability;
    }

    @NonNull
    public Rect getBoundingBox() {
        return boundingBox;
    }

    /** Turn to the side: 0 when the face is left-right symmetric. */
    public float getHeadEulerAngleY() {
        return headEulerAngleY;
    }

    /** Tilt in the image plane: 0 when the face's long axis is upright. */
    public float getHeadEulerAngleZ() {
        return headEulerAngleZ;
    }

    @Nullable
    public Float getSmilingProbability() {
        return smilingProbability;
    }

    @Nullable
    public Float getLeftEyeOpenProbability() {
        return leftEyeOpenProbability;
    }

    @Nullable
    public Float getRightEyeOpenProbability() {
        return rightEyeOpenProbability;
    }
}
