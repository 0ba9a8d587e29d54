package unnamed;

import android.os.Environment;

/**
 * The editor's temp files: the first two are names under external storage, the last a full path.
 */
public class TempFilePaths {
    public static final String tempName = "diwali_frame_temp.jpg";
    public static final String secondTempName = "diwali_frame_temp2.jpg";
    public static final String tempPath = Environment.getExternalStorageDirectory() + "/diwali_frame_temp3.jpg";
}
