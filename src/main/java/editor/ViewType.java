package editor;

/**
 * Type of a layer on the editor. FreeStyleActivity shows the options of a selected text, user image
 * or sticker; EditFrameActivity reports its own user image (CustomZoomImageView) as SHAPE.
 */
public enum ViewType {
    /**
     * In this code, EditableLayer sets TEXT and USER_IMAGE, and StickerView sets STICKER.
     */
    BRUSH_DRAWING,
    TEXT,
    USER_IMAGE,
    EMOJI,
    STICKER,
    SHAPE
}
