// A stand-in for the phone's camera, written for this project: preview frames showing a Data Matrix decal.
package machine;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.datamatrix.DataMatrixWriter;
import com.google.zxing.datamatrix.encoder.SymbolShapeHint;

import org.robolectric.shadows.ShadowCamera;

import java.util.Arrays;
import java.util.Collections;

import me.dm7.barcodescanner.core.DisplayUtils;
import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * Holds a decal in front of the phone's camera: a preview frame (NV21) showing the Data Matrix code of
 * the text, drawn with zxing's own writer, goes to the showing ZXingScannerView on the main looper.
 */
public final class DecalCamera {

    private DecalCamera() {
    }

    /** Delivers one preview frame with the decal to the activity's ZXingScannerView (when the main looper runs). */
    public static void show(Activity activity, String decal) {
        ZXingScannerView view = find(activity.getWindow().getDecorView());
        if (view == null) throw new IllegalStateException("no ZXingScannerView in " + activity);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (Camera.getNumberOfCameras() == 0) {
                // the phone's back camera, mounted for portrait use
                Camera.CameraInfo info = new Camera.CameraInfo();
                info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
                info.orientation = 90;
                ShadowCamera.addCameraInfo(0, info);
            }
            Camera camera = Camera.open(ShadowCamera.getLastOpenedCameraId());
            Camera.Size size = camera.getParameters().getPreviewSize();
            view.onPreviewFrame(frame(view, decal, size.width, size.height), camera);
            camera.release();
        });
    }

    private static ZXingScannerView find(View view) {
        if (view instanceof ZXingScannerView) return (ZXingScannerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ZXingScannerView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static byte[] frame(ZXingScannerView view, String decal, int width, int height) {
        // The view turns portrait frames upright (by 90 degrees, rotation times) and reads the part
        // inside its framing rectangle: the code is drawn upright in the middle of that part.
        int rotation = DisplayUtils.getScreenOrientation(view.getContext()) == Configuration.ORIENTATION_PORTRAIT
                ? view.getRotationCount() : 0;
        if (rotation != 1 && rotation != 3) rotation = 0;
        int w = rotation == 0 ? width : height;
        int h = rotation == 0 ? height : width;
        Rect rect = view.getFramingRectInPreview(w, h);
        if (rect == null) rect = new Rect(0, 0, w, h);
        // square symbols: the module is sized from the longer side
        BitMatrix code = new DataMatrixWriter().encode(decal, BarcodeFormat.DATA_MATRIX, 0, 0,
                Collections.singletonMap(EncodeHintType.DATA_MATRIX_SHAPE, SymbolShapeHint.FORCE_SQUARE));
        int module = Math.max(1, Math.min(rect.width(), rect.height()) * 3 / 4 / Math.max(code.getWidth(), code.getHeight()));
        int left = rect.centerX() - code.getWidth() * module / 2;
        int top = rect.centerY() - code.getHeight() * module / 2;
        byte[] luminance = new byte[w * h];
        Arrays.fill(luminance, (byte) 255);
        for (int y = 0; y < code.getHeight() * module; y++) {
            for (int x = 0; x < code.getWidth() * module; x++) {
                if (code.get(x / module, y / module)) luminance[(top + y) * w + left + x] = 0;
            }
        }
        // back to the camera's own orientation: four turns make a full circle
        for (int i = 0; i < (4 - rotation) % 4; i++) {
            luminance = turn(luminance, w, h);
            int swap = w;
            w = h;
            h = swap;
        }
        // NV21: the Y plane, then neutral chroma
        byte[] frame = Arrays.copyOf(luminance, width * height * 3 / 2);
        Arrays.fill(frame, width * height, frame.length, (byte) 128);
        return frame;
    }

    // The same 90 degree turn as BarcodeScannerView.getRotatedData.
    private static byte[] turn(byte[] data, int width, int height) {
        byte[] turned = new byte[data.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                turned[x * height + height - y - 1] = data[x + y * width];
            }
        }
        return turned;
    }
}
