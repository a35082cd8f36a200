/*
 * A Picasso RequestHandler that loads images with a content URI scheme by opening a stream through
 * the Context's ContentResolver.
 */
package app;

import android.content.Context;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;

import java.io.IOException;

public class ContentUriHandler extends RequestHandler {
   public final Context context;

   public ContentUriHandler(Context context) {
      this.context = context;
   }

   public boolean canHandleRequest(Request request) {
      // A URI with no scheme gives null here, which equals rejects, so such a request is not
      // handled.
      return "content".equals(request.uri.getScheme());
   }

   public Result load(Request request, int networkPolicy) throws IOException {
      // networkPolicy is ignored, and the result is always reported as loaded from disk.
      return new Result(this.context.getContentResolver().openInputStream(request.uri), Picasso.LoadedFrom.DISK);
   }
}
