/*
 * Lets Picasso load images bundled in the app's assets: canHandleRequest accepts only file URIs
 * whose first path segment is android_asset, and load opens them through the AssetManager taken
 * from the context at construction.
 */
package app;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;

import java.io.IOException;

public final class AssetUriHandler extends RequestHandler {
    /** Length of "file:///android_asset/". */
    private static final int ASSET_PREFIX_LENGTH = 22;
    private final AssetManager assets;

    public AssetUriHandler(Context context) {
        this.assets = context.getAssets();
    }

    @Override
    public final boolean canHandleRequest(Request request) {
        Uri uri = request.uri;
        return "file".equals(uri.getScheme()) && !uri.getPathSegments().isEmpty() && "android_asset".equals(uri.getPathSegments().get(0));
    }

    @Override
    public final Result load(Request request, int networkPolicy) throws IOException {
        return new Result(this.assets.open(request.uri.toString().substring(22)), Picasso.LoadedFrom.DISK);
    }
}
