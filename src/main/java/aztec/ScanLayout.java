/*
 * Carries what the reader hands to the Aztec decoder: the bit matrix and points held by
 * DetectorResult, plus a compact flag and the data-block and layer counts. All of these are fixed
 * at construction and read through getters.
 */
package aztec;

import common.BitMatrix;
import common.DetectorResult;

import com.google.zxing.ResultPoint;

public final class ScanLayout extends DetectorResult {

    private final boolean compact;
    private final int dataBlocks;
    private final int layers;

    public ScanLayout(BitMatrix bits, ResultPoint[] points, boolean compact, int dataBlocks, int layers) {
        super(bits, points);
        this.compact = compact;
        this.dataBlocks = dataBlocks;
        this.layers = layers;
    }

    public int getDataBlocks() {
        return this.dataBlocks;
    }

    public int getLayers() {
        return this.layers;
    }

    public boolean isCompact() {
        return this.compact;
    }
}
