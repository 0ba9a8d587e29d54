package unnamed;

import java.util.ArrayList;

public class StringUtil {

    /**
     * Appends a frame's thumbnail and full image ids to the list.
     */
    public static void addPair(int thumbId, int imageId, ArrayList<ThumbPair> list) {
        list.add(new ThumbPair(thumbId, imageId));
    }
}
