/*
 * Reads the whole body of an OkHttp response and decodes it into a Bitmap, wrapped in a
 * RequestResult that holds an ANError when decoding fails. With a requested size, decode first
 * reads only the bounds, then asks computeTargetSize for each side, decodes with a power-of-two
 * sample size, and finally scales down any result still larger than the target. A static table
 * also maps RxJava BackpressureStrategy ordinals to small case numbers.
 */
package o;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.androidnetworking.error.ANError;

import io.reactivex.BackpressureStrategy;

import okhttp3.Response;

import okio.Okio;

import java.io.IOException;

/**
 * Utility class for creating the bitmap out of a response.
 */

public final class BitmapDecoder {

    // Ordinal lookup table for switches over BackpressureStrategy.
    public static final int[] $SwitchMap$io$reactivex$BackpressureStrategy = new int[BackpressureStrategy.values().length];

    public int count;

    static {
        // Each entry has its own try, so a constant missing at run time leaves only that slot at 0
        // and does not stop class initialisation.
        try {
            $SwitchMap$io$reactivex$BackpressureStrategy[BackpressureStrategy.MISSING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$io$reactivex$BackpressureStrategy[BackpressureStrategy.ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$io$reactivex$BackpressureStrategy[BackpressureStrategy.DROP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$io$reactivex$BackpressureStrategy[BackpressureStrategy.LATEST.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
    }

    public BitmapDecoder() {

    }

    public static RequestResult<Bitmap> decode(Response response, int reqWidth, int reqHeight,
                                              Bitmap.Config decodeConfig, BitmapFactory.Options options, ImageView.ScaleType scaleType) {

        // If reading fails, the empty array is kept, decoding yields null, and an ANError result
        // is returned.
        byte[] body = new byte[0];
        try {
            body = Okio.buffer(response.body().source()).readByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        }

        Bitmap bitmap = null;

        // Both sizes zero means no resizing, so the stored decodeConfig is applied and the image
        // is decoded at full size.
        if (reqWidth == 0 && reqHeight == 0) {
            options.inPreferredConfig = decodeConfig;
            bitmap = BitmapFactory.decodeByteArray(body, 0, body.length, options);

        } else {

            // If we have to resize this image, first get the natural bounds.
            options.inJustDecodeBounds = true;
            // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels
            // are allocated.
            BitmapFactory.decodeByteArray(body, 0, body.length, options);
            int actualWidth = options.outWidth;
            int actualHeight = options.outHeight;

            // Then compute the dimensions we would ideally like to decode to.
            int desiredWidth = computeTargetSize(reqWidth, reqHeight, actualWidth, actualHeight, scaleType);
            // The arguments are swapped so the same routine computes the height.
            int desiredHeight = computeTargetSize(reqHeight, reqWidth, actualHeight, actualWidth, scaleType);

            // Decode to the nearest power of two scaling factor.
            options.inJustDecodeBounds = false;

            double widthRatio = (double) actualWidth / (double) desiredWidth;
            double heightRatio = (double) actualHeight / (double) desiredHeight;
            double sampleSize = Math.min(widthRatio, heightRatio);
            float n = 1.0f;
            // Example: actual 1000x800 and desired 300x200 give ratios 3.33 and 4, so the minimum
            // is 3.33 and n grows 1 to 2, then stops because 4 exceeds 3.33.
            while ((n * 2) <= sampleSize) {
                n *= 2;
            }
            // Taking the largest power of two not above the smaller ratio keeps both decoded sides
            // at least as large as the desired ones.
            options.inSampleSize = (int) n;

            Bitmap tempBitmap = BitmapFactory.decodeByteArray(body, 0, body.length, options);

            // If necessary, scale down to the maximal acceptable size.
            if (tempBitmap != null && (tempBitmap.getWidth() > desiredWidth ||
                    tempBitmap.getHeight() > desiredHeight)) {
                // In the example above, about 500x400 is decoded and then scaled to exactly
                // 300x200.
                bitmap = Bitmap.createScaledBitmap(tempBitmap, desiredWidth, desiredHeight, true);
                tempBitmap.recycle();
            } else {
                bitmap = tempBitmap;
            }
        }

        // BitmapFactory returns null for data it cannot decode, including an empty body.
        if (bitmap == null) {
            ANError anError = new ANError(response);
            return new RequestResult<>(anError);
        } else {
            return new RequestResult<>(bitmap);
        }
    }

    /**
     * Returns the target length for one side, given the requested size of that side and the other
     * side and the actual sizes of both.
     */
    private static int computeTargetSize(int srcDimen, int otherSrcDimen, int actualDimen,
                                         int actualOtherDimen, ImageView.ScaleType scaleType) {
        if (srcDimen == 0 && otherSrcDimen == 0) {
            return actualDimen;
        }

        // FIT_XY stretches the image, so the requested length is used as given and the aspect
        // ratio is ignored.
        if (scaleType == ImageView.ScaleType.FIT_XY) {
            if (srcDimen == 0) {
                return actualDimen;
            }
            return srcDimen;
        }

        if (srcDimen == 0) {
            // Only the other side was requested, so this side scales by the same factor: actual
            // 1000x800 with 0x400 requested gives 1000*400/800 = 500.
            double ratio = (double) otherSrcDimen / (double) actualOtherDimen;
            return (int) (actualDimen * ratio);
        }

        if (otherSrcDimen == 0) {
            return srcDimen;
        }

        // Example for the width, with 300x300 requested and actual 1000x500: aspectRatio is 0.5
        // and 300*0.5 = 150.
        double aspectRatio = (double) actualOtherDimen / (double) actualDimen;
        int resized = srcDimen;

        // CENTER_CROP enlarges until the other side covers its request, so the example becomes
        // 300/0.5 = 600. The other scale types shrink until the other side fits inside its
        // request, so the example stays 300.
        if (scaleType == ImageView.ScaleType.CENTER_CROP) {
            if ((resized * aspectRatio) < otherSrcDimen) {
                resized = (int) (otherSrcDimen / aspectRatio);
            }

        } else {
            if ((resized * aspectRatio) > otherSrcDimen) {
                resized = (int) (otherSrcDimen / aspectRatio);
            }
        }

        return resized;
    }

    // The argument only selects this constructor.
    public BitmapDecoder(byte b) {
        count = 0;
    }
}
