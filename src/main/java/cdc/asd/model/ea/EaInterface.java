/*
 * Model object for an interface, with only the shared children and properties.
 */
package cdc.asd.model.ea;

/**
 * An interface.
 */
public class EaInterface extends EaObject {
    EaInterface(EaModel model) {
        super(model);
    }
}
