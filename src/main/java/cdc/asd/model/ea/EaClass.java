package cdc.asd.model.ea;

/**
 * A class: its children are its attributes, tags and constraints.
 */
public class EaClass extends EaObject {
    EaClass(EaModel model) {
        super(model);
    }

    /**
     * Attributes and tags share one children list with constraints, in build order.
     */
    public EaBuilder<EaAttribute> attribute() {
        return child(EaAttribute::new);
    }

    public EaBuilder<EaTag> tag() {
        return child(EaTag::new);
    }
}
