/*
 * A subclass that adds no behaviour: it only passes the dialog to the TextColorSelectedListener
 * constructor, so both pickers run the same code.
 */
package unnamed;

import cyvobex.bigcamera.dslrphotoeditor.Appdata.Actvivity.ActivityImageEditor;

/**
 * Background colour picker: like the text colour picker, keeps each colour picked before OK in the
 * activity's colorselect.
 */
public class BackColorSelectedListener extends TextColorSelectedListener {

    public BackColorSelectedListener(ActivityImageEditor.TextDailog dialog) {
        super(dialog);
    }
}
