/*
 * Plain holder for image save settings: source and output URIs, output size, folder, file name,
 * compression format and quality.
 */
package image.save;

import android.graphics.Bitmap;
import android.net.Uri;

public final class ImageSaveOptions {
    public String folder;
    public int outputHeight;
    public Uri outputUri;
    public int outputWidth;
    public Uri sourceUri;

    public Bitmap.CompressFormat format;
    public int quality;
    public String fileName;
}
