package dradalin.diwaliphoto.photoframe.diwaliphotoeditor.photoeditor.Activityies;

/**
 * Runs as the first screen hands over to the exit screen.
 */
public class ExitHelper {

    /**
     * Empties the first screen's static app lists, together as they must be, so the list the
     * screen leaves behind is not kept while the user decides.
     */
    public static void prepare() {
        First_App_Activity.iconUrls.clear();
        First_App_Activity.appNames.clear();
        First_App_Activity.appLinks.clear();
    }
}
