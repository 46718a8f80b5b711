/*
 * A static hook whose body is empty, so calling it has no effect.
 */
package cyvobex.bigcamera.dslrphotoeditor.Appdata.Actvivity;

/**
 * Called by the menu on back, before Main2Activity starts.
 */
public class BackPressHandler {

    public static void handle() {
    }
}
