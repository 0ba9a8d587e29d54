package dradalin.diwaliphoto.photoframe.diwaliphotoeditor.photoeditor.MyMultiTouch;

/**
 * Runs as the editor is left by back.
 */
public class BackPressHandler {

    /**
     * Resets the editor's static state that would otherwise carry into the next editor: the
     * selected sticker belongs to the closed screen, and both panels start hidden.
     */
    public static void handle() {
        MainActivity.selectedSticker = null;
        MainActivity.seekVisible = true;
        MainActivity.backsVisible = true;
    }
}
