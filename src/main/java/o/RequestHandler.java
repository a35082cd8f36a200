/*
 * Defines the contract for loaders used with Picasso: canHandle decides whether a handler takes a
 * Request, and load returns a Result. A Result holds either a decoded Bitmap or an InputStream,
 * plus where it came from and a rotation. Static helpers build BitmapFactory options from the
 * request and work out a sample size. The retry, replay and attempt-count methods return defaults
 * that subclasses may override.
 */
package o;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.NetworkInfo;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

public abstract class RequestHandler {

    public abstract boolean canHandle(Request request);

    public abstract Result load(Request request) throws IOException;

    protected int attemptCount() {
        return 0;
    }

    public static final class Result {
        final Bitmap bitmap;
        final InputStream stream;
        final Picasso.LoadedFrom loadedFrom;
        final int rotation;

        public Result(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
            // Bitmap-only result with no rotation; a null bitmap fails with NullPointerException.
            this(Objects.requireNonNull(bitmap, "bitmap == null"), null, loadedFrom, 0);
        }

        public Result(InputStream stream, Picasso.LoadedFrom loadedFrom) {
            this(null, Objects.requireNonNull(stream, "stream == null"), loadedFrom, 0);
        }

        public Result(Bitmap bitmap, InputStream stream, Picasso.LoadedFrom loadedFrom, int rotation) {
            // Exactly one of bitmap and stream must be set
            if (((bitmap != null ? 1 : 0) ^ (stream == null ? 0 : 1)) != 0) {
                this.bitmap = bitmap;
                this.stream = stream;
                this.loadedFrom = Objects.requireNonNull(loadedFrom, "loadedFrom == null");
                this.rotation = rotation;
                return;
            }
            throw new AssertionError();
        }
    }

    protected static BitmapFactory.Options createBitmapOptions(Request data) {
        // Bounds-only decoding is requested whenever the request has a target size.
        boolean justBounds = data.hasSize();
        boolean hasConfig = data.config != null;
        BitmapFactory.Options options = null;
        if (justBounds || hasConfig) {
            options = new BitmapFactory.Options();
            options.inJustDecodeBounds = justBounds;
            if (hasConfig) {
                options.inPreferredConfig = data.config;
            }
        }
        // Returns null when the request has neither a size nor a config, so callers must accept
        // null options.
        return options;
    }

    protected static boolean isJustBounds(BitmapFactory.Options options) {
        // Accepts null, so it can take the result of createBitmapOptions directly.
        return options != null && options.inJustDecodeBounds;
    }

    // Derives the sample size from the ratio of the actual size to the requested size
    protected static void calculateInSampleSize(int reqWidth, int reqHeight, int width, int height, BitmapFactory.Options options, Request data) {
        boolean z = true;
        int i = 1;
        // For example, a 4000x3000 image requested at 1000x1000 gives ratios 3 (height) and 4
        // (width); centerInside takes 4, otherwise 3. An image already within both bounds keeps 1,
        // and a zero requested side uses only the other side's ratio.
        if (height > reqHeight || width > reqWidth) {
            if (reqHeight == 0) {
                i = (int) Math.floor((float) width / reqWidth);
            } else if (reqWidth == 0) {
                i = (int) Math.floor((float) height / reqHeight);
            } else {
                int floor = (int) Math.floor((float) height / reqHeight);
                int floor2 = (int) Math.floor((float) width / reqWidth);
                if (!data.centerInside) {
                    z = false;
                }
                if (z) {
                    i = Math.max(floor, floor2);
                } else {
                    i = Math.min(floor, floor2);
                }
            }
        }
        options.inSampleSize = i;
        // Clears bounds-only mode so the next decode with these options produces pixels.
        options.inJustDecodeBounds = false;
    }

    protected boolean isRetryable(NetworkInfo info) {
        return false;
    }

    protected boolean isReplayable() {
        return false;
    }
}
