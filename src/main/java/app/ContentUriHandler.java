package app;

import android.content.Context;

import com.squareup.picasso.Picasso;

import java.io.IOException;

public class ContentUriHandler extends ImageSourceHandler {
   public final Context context;

   public ContentUriHandler(Context context) {
      this.context = context;
   }

   /**
    * getScheme() may return null; comparing from the literal side makes that case return false.
    */
   public boolean canHandle(ImageRequest request) {
      return "content".equals(request.uri.getScheme());
   }

   /**
    * The caller owns the returned stream. A missing content entry surfaces as an IOException.
    */
   public LoadResult load(ImageRequest request) throws IOException {
      return new LoadResult(this.context.getContentResolver().openInputStream(request.uri), Picasso.LoadedFrom.DISK);
   }
}
