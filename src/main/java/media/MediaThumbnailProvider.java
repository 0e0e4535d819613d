/*
 * Looks up MediaStore image thumbnails. queryThumbnail uses the uri's last path segment as the
 * image id and queries the external thumbnails table for that image's rows with kind 1, returning
 * only the _data column.
 */
package media;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public final class MediaThumbnailProvider implements PathGeometry {
    public static final String[] THUMBNAIL_PROJECTION = {
            "_data"
    };
    public final ContentResolver resolver;

    public MediaThumbnailProvider(ContentResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public Cursor queryThumbnail(Uri uri) {
        String[] args = {uri.getLastPathSegment()};
        return resolver.query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI,
                THUMBNAIL_PROJECTION, "kind = 1 AND image_id = ?", args, null);
    }
}
