package app;

import o.Result;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import com.squareup.picasso.Picasso;

import java.io.IOException;

public final class AssetUriHandler extends UriRequestHandler {
    /** Length of "file:///android_asset/". */
    private static final int ASSET_PREFIX_LENGTH = 22;
    private final AssetManager assets;

    public AssetUriHandler(Context context) {
        this.assets = context.getAssets();
    }

    @Override
    public final boolean canHandle(ImageRequest request) {
        Uri uri = request.uri;
        // The empty check stops get(0) from throwing for a URI with no path segments.
        return "file".equals(uri.getScheme()) && !uri.getPathSegments().isEmpty() && "android_asset".equals(uri.getPathSegments().get(0));
    }

    @Override
    public final Result load(ImageRequest request) throws IOException {
        return new Result(this.assets.open(request.uri.toString().substring(22)), Picasso.LoadedFrom.DISK);
    }
}
