/*
 * Gives every model object its owning model, ordered children and a property map; child() is the
 * shared factory the subclasses use to create children and attach them on build.
 */
package cdc.asd.model.ea;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * Base of the model objects: their children and their properties, texts or referred objects.
 */
public abstract class EaObject {
    final EaModel model;
    final List<EaObject> children = new ArrayList<>();
    /**
     * Insertion-ordered, so iteration, including in the XML writer, follows the order in which
     * properties were set.
     */
    final Map<String, Object> properties = new LinkedHashMap<>();

    EaObject(EaModel model) {
        this.model = model;
    }

    /**
     * The child shares this object's model, so its id goes into the same lookup.
     */
    final <T extends EaObject> EaBuilder<T> child(Function<EaModel, T> constructor) {
        return new EaBuilder<>(constructor.apply(model), children);
    }

    public EaBuilder<EaConstraint> constraint() {
        return child(EaConstraint::new);
    }

    public List<EaObject> getChildren() {
        return children;
    }

    public Map<String, Object> getProperties() {
        return properties;
    }
}
