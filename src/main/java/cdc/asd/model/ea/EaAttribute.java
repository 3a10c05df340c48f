package cdc.asd.model.ea;

/**
 * An attribute of a class.
 */
public class EaAttribute extends EaObject {
    /**
     * Made through EaClass.attribute(), which adds it to the class's children on build.
     */
    EaAttribute(EaModel model) {
        super(model);
    }
}
