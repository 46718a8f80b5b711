/*
 * Declares no state; subclasses supply the body of deselectSticker.
 */
package unnamed;

/**
 * Takes the editor's active sticker out of edit mode before another tool is used.
 */
public abstract class StickerListener {

    public abstract void deselectSticker();
}
