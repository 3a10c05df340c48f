package cdc.asd.model.ea;

/**
 * A package: its children are its sub-packages, classes, interfaces and constraints.
 */
public class EaPackage extends EaObject {
    EaPackage(EaModel model) {
        super(model);
    }

    /**
     * Sub-packages share the children list with classes, interfaces and constraints, in build
     * order.
     */
    public EaBuilder<EaPackage> pack() {
        return child(EaPackage::new);
    }

    public EaBuilder<EaClass> cls() {
        return child(EaClass::new);
    }

    public EaBuilder<EaInterface> xface() {
        return child(EaInterface::new);
    }
}
