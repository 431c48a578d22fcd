package com.welcu.android.zxingfragmentlib;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;

/**
 * Stand-in for the zxing fragment library's BarCodeScannerFragment. There is no camera here: the
 * fragment shows the app's layout fragment_bar_code_scanner and decodes each frame handed to
 * decodeFrame with zxing core, looking for the formats switched on in the default preferences
 * (preferences_decode_QR, preferences_decode_1D, preferences_decode_Data_Matrix). Every code
 * found goes to the callback; a frame without a code is passed over, as a camera frame would be.
 */
public class BarCodeScannerFragment extends Fragment {

    public interface IResultCallback {
        void result(Result lastResult);
    }

    private IResultCallback mCallBack;

    public void setmCallBack(IResultCallback callBack) {
        mCallBack = callBack;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout comes from the app, as a library layout the app overrides would.
        int layout = getResources().getIdentifier("fragment_bar_code_scanner", "layout", getContext().getPackageName());
        return inflater.inflate(layout, container, false);
    }

    /**
     * Decodes one camera frame.
     */
    public void decodeFrame(Bitmap frame) {
        int width = frame.getWidth();
        int height = frame.getHeight();
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));

        MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(decodeHints());
        Result result;
        try {
            result = reader.decodeWithState(bitmap);
        } catch (NotFoundException e) {
            return;
        }
        if (mCallBack != null) {
            mCallBack.result(result);
        }
    }

    private Map<DecodeHintType, Object> decodeHints() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        EnumSet<BarcodeFormat> formats = EnumSet.noneOf(BarcodeFormat.class);
        if (prefs.getBoolean("preferences_decode_QR", true)) {
            formats.add(BarcodeFormat.QR_CODE);
        }
        if (prefs.getBoolean("preferences_decode_1D", true)) {
            formats.addAll(EnumSet.of(BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.EAN_13,
                    BarcodeFormat.EAN_8, BarcodeFormat.CODE_39, BarcodeFormat.CODE_93,
                    BarcodeFormat.CODE_128, BarcodeFormat.ITF, BarcodeFormat.CODABAR));
        }
        if (prefs.getBoolean("preferences_decode_Data_Matrix", true)) {
            formats.add(BarcodeFormat.DATA_MATRIX);
        }
        Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        return hints;
    }
}
