package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Downscales picked images into the temp files, and holds the null check the provider classes use.
 */
public class ImageResizer {

    /**
     * Writes the image at src to dst as a JPEG, scaled to the given width with its aspect ratio
     * kept.
     */
    public static void resize(String src, String dst, int width) throws IOException {
        Bitmap source = checkNotNull(BitmapFactory.decodeFile(src), "Cannot decode " + src);
        int height = Math.max(1, Math.round((float) source.getHeight() * width / source.getWidth()));
        Bitmap scaled = Bitmap.createScaledBitmap(source, width, height, true);
        FileOutputStream out = new FileOutputStream(dst);
        try {
            scaled.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } finally {
            out.close();
        }
    }

    /**
     * Returns the value, or throws a NullPointerException with the message when it is null.
     */
    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
