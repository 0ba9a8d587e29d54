package unnamed;

/**
 * A frame: its thumbnail and its full image, as drawable ids.
 */
public class ThumbPair {
    public final int thumbId;
    public final int imageId;

    public ThumbPair(int thumbId, int imageId) {
        this.thumbId = thumbId;
        this.imageId = imageId;
    }
}
