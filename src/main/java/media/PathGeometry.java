package media;

import android.database.Cursor;
import android.net.Uri;

/** Query for a media item's thumbnail (the shape of Glide's package-private mediastore ThumbnailQuery). */
public interface PathGeometry {
    Cursor queryThumbnail(Uri uri);
}
