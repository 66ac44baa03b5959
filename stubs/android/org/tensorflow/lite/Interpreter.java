// Stand-in for TensorFlow Lite's Interpreter (native code, absent here). It maps an input
// buffer of floats to embeddings the size of each output row: the input, less its mean, goes
// through a fixed sparse random projection (seeded by the model bytes) and is scaled to unit
// length. The same picture always gives the same embedding; different pictures give distant ones.
package org.tensorflow.lite;

import androidx.annotation.NonNull;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.util.zip.CRC32;

public final class Interpreter implements AutoCloseable {
    private static final int TAPS = 4;

    private final long seed;
    private boolean closed;

    public Interpreter(@NonNull ByteBuffer model) {
        ByteBuffer bytes = model.duplicate();
        bytes.rewind();
        byte[] content = new byte[bytes.remaining()];
        bytes.get(content);
        CRC32 crc = new CRC32();
        crc.update(content);
        seed = crc.getValue();
    }

    /** input: a ByteBuffer of floats (its whole content, in its byte order); output: float[batch][size]. */
    public void run(@NonNull Object input, @NonNull Object output) {
        if (closed) {
            throw new IllegalStateException("Interpreter is closed");
        }
        if (!(input instanceof ByteBuffer) || !(output instanceof float[][])) {
            throw new IllegalArgumentException("Expected a ByteBuffer input and a float[][] output");
        }
        ByteBuffer in = ((ByteBuffer) input).duplicate().order(((ByteBuffer) input).order());
        in.rewind();
        FloatBuffer floats = in.asFloatBuffer();
        float[] x = new float[floats.remaining()];
        floats.get(x);
        float[][] rows = (float[][]) output;
        int per = x.length / Math.max(1, rows.length);
        for (int r = 0; r < rows.length; r++) {
            embed(x, r * per, per, rows[r]);
        }
    }

    /** Writes into embedding the unit-length projection of x[from, from + count), less its mean. */
    private void embed(float[] x, int from, int count, float[] embedding) {
        double mean = 0;
        for (int i = from; i < from + count; i++) mean += x[i];
        mean /= Math.max(1, count);
        double[] e = new double[embedding.length];
        for (int i = 0; i < count; i++) {
            for (int t = 0; t < TAPS; t++) {
                long hash = mix(seed + (long) i * TAPS + t);
                e[(int) ((hash >>> 1) % e.length)] += ((hash & 1) == 0 ? 1 : -1) * (x[from + i] - mean);
            }
        }
        double norm = 0;
        for (double v : e) norm += v * v;
        norm = Math.sqrt(norm);
        for (int j = 0; j < e.length; j++) embedding[j] = norm == 0 ? 0f : (float) (e[j] / norm);
    }

    private static long mix(long z) {
        z = (z ^ (z >>> 33)) * 0xff51afd7ed558ccdL;
        z = (z ^ (z >>> 33)) * 0xc4ceb9fe1a85ec53L;
        return z ^ (z >>> 33);
    }

    @Override
    public void close() {
        closed = true;
    }
}
