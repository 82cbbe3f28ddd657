package editor;

/**
 * Type of a layer on the editor. FreeStyleActivity switches on the ordinal: 1 text, 2 user image,
 * 4 sticker; EditFrameActivity reports its own user image (CustomZoomImageView) as SHAPE.
 */
public enum ViewType {
    BRUSH_DRAWING,
    TEXT,
    USER_IMAGE,
    EMOJI,
    STICKER,
    SHAPE
}
