// Stand-in for ML Kit face-detection's FaceDetector. It looks at the picture itself: the face is
// the largest connected region whose colour differs from the picture's border colour (none, or
// one too small, gives no face). Its box is the region's bounds; the head turn (Y) comes from how
// far the region's centre of mass sits from the box centre, the tilt (Z) from the direction of
// its long axis; eyes count as open, and a smile as present, when the eye band (upper part) or
// mouth band (lower part) of the region holds enough pixels that stand out from the face.
package com.google.mlkit.vision.face;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import androidx.annotation.NonNull;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;
import java.util.Collections;
import java.util.List;

public class FaceDetector {
    private static final int COLOUR_DIFFERENCE = 96;
    private static final int FEATURE_CONTRAST = 64;
    private static final float FULL_FEATURE_SHARE = 0.04f;

    private final FaceDetectorOptions options;

    FaceDetector(FaceDetectorOptions options) {
        this.options = options;
    }

    @NonNull
    public Task<List<Face>> process(@NonNull InputImage image) {
        Bitmap bitmap = image.getBitmapInternal();
        if (bitmap == null) {
            return Tasks.forException(new IllegalArgumentException("Only bitmap images can be read"));
        }
        if (image.getRotationDegrees() != 0) {
            Matrix upright = new Matrix();
            upright.postRotate(image.getRotationDegrees());
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), upright, true);
        }
        return Tasks.forResult(detect(bitmap));
    }

    /** Nothing is held between calls, so there is nothing to release. */
    public void close() {
    }

    private List<Face> detect(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int cells = options.performanceMode == FaceDetectorOptions.PERFORMANCE_MODE_ACCURATE ? 240 : 120;
        int step = Math.max(1, Math.max(w, h) / cells);
        int gw = (w + step - 1) / step, gh = (h + step - 1) / step, n = gw * gh;
        int[] all = new int[w * h];
        bitmap.getPixels(all, 0, w, 0, 0, w, h);
        int[] px = new int[n];
        long br = 0, bg = 0, bb = 0, borderCount = 0;
        for (int i = 0; i < n; i++) {
            int x = i % gw, y = i / gw;
            px[i] = all[y * step * w + x * step];
            if (x == 0 || y == 0 || x == gw - 1 || y == gh - 1) {
                br += Color.red(px[i]);
                bg += Color.green(px[i]);
                bb += Color.blue(px[i]);
                borderCount++;
            }
        }
        int border = Color.rgb((int) (br / borderCount), (int) (bg / borderCount), (int) (bb / borderCount));

        // Largest 4-connected region of cells that differ from the border colour.
        int[] label = new int[n];
        int[] queue = new int[n];
        int best = 0, bestSize = 0, regions = 0;
        for (int i = 0; i < n; i++) {
            if (label[i] != 0 || difference(px[i], border) <= COLOUR_DIFFERENCE) continue;
            label[i] = ++regions;
            int head = 0, tail = 0;
            queue[tail++] = i;
            while (head < tail) {
                int c = queue[head++], x = c % gw;
                int[] near = {x > 0 ? c - 1 : -1, x < gw - 1 ? c + 1 : -1, c - gw, c + gw};
                for (int m : near) {
                    if (m >= 0 && m < n && label[m] == 0 && difference(px[m], border) > COLOUR_DIFFERENCE) {
                        label[m] = regions;
                        queue[tail++] = m;
                    }
                }
            }
            if (tail > bestSize) {
                best = regions;
                bestSize = tail;
            }
        }
        if (bestSize == 0 || bestSize < n / 100) {
            return Collections.emptyList();
        }

        int minX = gw, maxX = -1, minY = gh, maxY = -1;
        double sx = 0, sy = 0, sxx = 0, syy = 0, sxy = 0, lum = 0;
        int[] rowMin = new int[gh], rowMax = new int[gh];
        for (int y = 0; y < gh; y++) {
            rowMin[y] = gw;
            rowMax[y] = -1;
        }
        for (int i = 0; i < n; i++) {
            if (label[i] != best) continue;
            int x = i % gw, y = i / gw;
            minX = Math.min(minX, x);
            maxX = Math.max(maxX, x);
            minY = Math.min(minY, y);
            maxY = Math.max(maxY, y);
            rowMin[y] = Math.min(rowMin[y], x);
            rowMax[y] = Math.max(rowMax[y], x);
            sx += x;
            sy += y;
            sxx += (double) x * x;
            syy += (double) y * y;
            sxy += (double) x * y;
            lum += luminance(px[i]);
        }
        double cx = sx / bestSize, cy = sy / bestSize, faceLum = lum / bestSize;
        double mu20 = sxx / bestSize - cx * cx, mu02 = syy / bestSize - cy * cy, mu11 = sxy / bestSize - cx * cy;
        double midX = (minX + maxX) / 2.0;
        float yaw = (float) Math.max(-90, Math.min(90, 90 * (cx - midX) / Math.max(1, (maxX - minX) / 2.0)));
        float roll = (float) Math.toDegrees(0.5 * Math.atan2(2 * mu11, mu02 - mu20));

        Float smile = null, leftEye = null, rightEye = null;
        if (options.classificationMode == FaceDetectorOptions.CLASSIFICATION_MODE_ALL) {
            int boxH = maxY - minY + 1;
            int eyeTop = minY + boxH / 5, eyeBottom = minY + boxH / 2;
            int mouthTop = minY + boxH * 13 / 20, mouthBottom = minY + boxH * 17 / 20;
            // The subject's right eye shows on the left of the picture.
            rightEye = featureShare(px, gw, rowMin, rowMax, eyeTop, eyeBottom, -1, midX, faceLum);
            leftEye = featureShare(px, gw, rowMin, rowMax, eyeTop, eyeBottom, midX, gw, faceLum);
            smile = featureShare(px, gw, rowMin, rowMax, mouthTop, mouthBottom, -1, gw, faceLum);
        }
        Rect box = new Rect(minX * step, minY * step, Math.min(w, (maxX + 1) * step), Math.min(h, (maxY + 1) * step));
        return Collections.singletonList(new Face(box, yaw, roll, smile, leftEye, rightEye));
    }

    /** How much of a band of the face (rows top..bottom, x within (fromX, toX)) stands out, as 0..1. */
    private static float featureShare(int[] px, int gw, int[] rowMin, int[] rowMax, int top, int bottom,
                                      double fromX, double toX, double faceLum) {
        int inside = 0, standOut = 0;
        for (int y = top; y < bottom; y++) {
            for (int x = rowMin[y]; x <= rowMax[y]; x++) {
                if (x <= fromX || x >= toX) continue;
                inside++;
                if (Math.abs(luminance(px[y * gw + x]) - faceLum) > FEATURE_CONTRAST) standOut++;
            }
        }
        return inside == 0 ? 0f : Math.min(1f, standOut / (inside * FULL_FEATURE_SHARE));
    }

    private static int difference(int a, int b) {
        return Math.abs(Color.red(a) - Color.red(b)) + Math.abs(Color.green(a) - Color.green(b))
                + Math.abs(Color.blue(a) - Color.blue(b));
    }

    private static double luminance(int c) {
        return 0.299 * Color.red(c) + 0.587 * Color.green(c) + 0.114 * Color.blue(c);
    }
}
