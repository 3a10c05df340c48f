package cdc.asd.model.ea;

/**
 * A constraint on a package, class, attribute or connector.
 */
public class EaConstraint extends EaObject {
    /**
     * Made through EaObject.constraint(), so any object kind may own constraints.
     */
    EaConstraint(EaModel model) {
        super(model);
    }
}
