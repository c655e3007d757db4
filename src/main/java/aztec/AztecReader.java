/*
 * Implements the ZXing Reader contract for Aztec symbols. It builds a Detector over the image's
 * black matrix, runs detect(false), and passes the result to ZXing's Aztec Decoder. If that pass
 * yields nothing, it runs detect(true) on the same detector before giving up. The points from
 * whichever pass succeeded go to an optional callback hint and into the Result, together with byte
 * segments and the error-correction level when the decoder supplies them.
 */
package aztec;

import common.DecoderResult;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.aztec.decoder.Decoder;

import detector.Detector;

import java.util.List;
import java.util.Map;

public final class AztecReader implements Reader {
    @Override
    public Result decode(BinaryBitmap image, Map<DecodeHintType, ?> hints) throws NotFoundException, FormatException {
        // The black matrix is fetched once here, and this one detector serves both passes.
        Detector detector = new Detector(image.getBlackMatrix());
        DecoderResult decoderResult = null;
        ResultPoint[] resultPoints = null;
        // These record the first pass's failure. Exactly one is set when that pass throws one of
        // the two caught types, and both stay null when it succeeds.
        FormatException formatException;
        NotFoundException notFoundException;
        // Any exception other than NotFoundException or FormatException leaves decode at once, and
        // no second pass runs.
        try {
            ScanLayout detectorResult = detector.detect(false);
            resultPoints = detectorResult.getPoints();
            decoderResult = new Decoder().decode(detectorResult);
            formatException = null;
            notFoundException = null;
        } catch (NotFoundException e) {
            notFoundException = e;
            formatException = null;
        } catch (FormatException e) {
            formatException = e;
            notFoundException = null;
        }
        // Second attempt with detect(true); if it fails too, the first attempt's error is reported
        if (decoderResult == null) {
            try {
                ScanLayout detectorResult = detector.detect(true);
                resultPoints = detectorResult.getPoints();
                decoderResult = new Decoder().decode(detectorResult);
            } catch (NotFoundException | FormatException e) {
                // At most one of the first-pass errors is non-null. The second pass's own error e
                // is thrown only when the first pass recorded neither.
                if (notFoundException != null) {
                    throw notFoundException;
                }
                if (formatException != null) {
                    throw formatException;
                }
                throw e;
            }
        }
        if (hints != null) {
            // The hint value is cast without a check, so it must be a ResultPointCallback. Each
            // point is reported in array order.
            ResultPointCallback resultPointCallback = (ResultPointCallback) hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
            if (resultPointCallback != null) {
                for (ResultPoint point : resultPoints) {
                    resultPointCallback.foundPossibleResultPoint(point);
                }
            }
        }
        // The format is fixed to AZTEC, and the timestamp is the wall-clock time in milliseconds
        // when the Result is built.
        Result rawResult = new Result(decoderResult.getText(), decoderResult.getRawBytes(), decoderResult.getNumBits(), resultPoints, BarcodeFormat.AZTEC, System.currentTimeMillis());
        // Each metadata entry is added only when the decoder returned a non-null value, so callers
        // find the key absent rather than mapped to null.
        List byteSegments = decoderResult.getByteSegments();
        if (byteSegments != null) {
            rawResult.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
        }
        String ecLevel = decoderResult.getECLevel();
        if (ecLevel != null) {
            rawResult.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        return rawResult;
    }

    /**
     * Passing null hints means no result-point callback runs.
     */
    @Override
    public Result decode(BinaryBitmap image) throws NotFoundException, FormatException {
        return decode(image, null);
    }

    /**
     * There is nothing to clear, because each decode call creates its own Detector and Decoder.
     */
    @Override
    public void reset() {
    }
}
