package unnamed;

/**
 * App-wide names and the address of the more-apps list.
 */
public class AppConstants {
    /**
     * Folder under external storage that saved pictures go to and My Creation lists.
     */
    public static final String folderName = "Diwali Photo Frames";
    public static final String shareMessage = "Happy Diwali! Made with Diwali Photo Editor.";
    public static final String creatorName = "Diwali Photo Editor";

    /**
     * The more-apps list. A setting: it points at the stand-in server on this machine
     * (stubs/appserver), and tests point it at their own loopback server.
     */
    public static String appListUrl = "http://127.0.0.1:8765/applist.json";
}
