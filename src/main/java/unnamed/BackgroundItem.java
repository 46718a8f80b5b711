/*
 * A plain value with two public int resource fields, both set only by the constructor.
 */
package unnamed;

/**
 * One background choice: the thumbnail shown in the list and the full picture shown behind the
 * photo.
 */
public class BackgroundItem {

    public int thumb;
    public int full;

    public BackgroundItem(int thumb, int full) {
        this.thumb = thumb;
        this.full = full;
    }
}
