package cdc.asd.model.ea;

/**
 * A tag of a class.
 */
public class EaTag extends EaObject {
    /**
     * Saved as a Tag element, which is the class name without its first two characters.
     */
    EaTag(EaModel model) {
        super(model);
    }
}
