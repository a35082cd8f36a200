/*
 * A Picasso request handler for images stored as Android resources. It accepts requests that carry
 * a nonzero resource id or an android.resource URI. It resolves the Resources and the id through
 * ImageUtils, then decodes the bitmap with BitmapFactory and reports it as loaded from disk.
 */
package app;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;

import o.RequestHandler;

import java.io.IOException;

public final class ResourceImageHandler
extends RequestHandler {
    private final Context context;

    public ResourceImageHandler(Context context) {
        this.context = context;
    }

    @Override
    public final boolean canHandle(Request request) {
        // A nonzero resource id is enough on its own, and only a zero id falls back to checking
        // the URI scheme.
        if (request.resourceId != 0) {
            return true;
        }
        return "android.resource".equals(request.uri.getScheme());
    }

    @Override
    public final RequestHandler.Result load(Request request) throws IOException {
        Resources resources = ImageUtils.getResources(this.context, request);
        int resourceId = ImageUtils.getResourceId(resources, request);
        BitmapFactory.Options options = ResourceImageHandler.createBitmapOptions(request);
        if (ResourceImageHandler.isJustBounds(options)) {
            // First pass only reads the bounds to compute the sample size
            BitmapFactory.decodeResource(resources, resourceId, options);
            // The requested target size and the measured bounds feed the sample size that the
            // decode below uses.
            ResourceImageHandler.calculateInSampleSize(request.targetWidth, request.targetHeight, options.outWidth, options.outHeight, options, request);
        }
        Bitmap bitmap = BitmapFactory.decodeResource(resources, resourceId, options);
        // Resource images are reported to Picasso as coming from DISK.
        Picasso.LoadedFrom loadedFrom = Picasso.LoadedFrom.DISK;
        return new RequestHandler.Result(bitmap, loadedFrom);
    }
}
