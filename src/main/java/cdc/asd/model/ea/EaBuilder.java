package cdc.asd.model.ea;

import java.util.List;

/**
 * Builder of a model object: it sets the object's properties, then adds it to its owner and, when it
 * has an id, to the model's lookup.
 */
public class EaBuilder<T extends EaObject> {
    /**
     * The object being built; the builder keeps writing to it even after build().
     */
    private final T object;
    private final List<? super T> owner;

    EaBuilder(T object,
              List<? super T> owner) {
        this.object = object;
        this.owner = owner;
    }

    // Writes through to the object, also once it is built.
    public EaBuilder<T> set(String name,
                            Object value) {
        // This can run after build(). Load relies on that when it sets references once the whole
        // file has been read.
        object.properties.put(name, value);
        return this;
    }

    public EaBuilder<T> id(int id) {
        // The id is stored as decimal text. For example, id(11) stores "11", which is the key that
        // getObjectOrNull(11) looks up.
        return set("id", Integer.toString(id));
    }

    public EaBuilder<T> name(String name) {
        return set("name", name);
    }

    public EaBuilder<T> notes(String notes) {
        return set("notes", notes);
    }

    public EaBuilder<T> author(String author) {
        return set("author", author);
    }

    public EaBuilder<T> stereotype(String stereotype) {
        return set("stereotype", stereotype);
    }

    public EaBuilder<T> version(String version) {
        return set("version", version);
    }

    public EaBuilder<T> visibility(EaVisibility visibility) {
        return set("visibility", visibility.name());
    }

    public EaBuilder<T> cardinality(String cardinality) {
        return set("cardinality", cardinality);
    }

    public EaBuilder<T> specification(String specification) {
        return set("specification", specification);
    }

    public EaBuilder<T> type(String type) {
        return set("type", type);
    }

    // The class or interface that types the object.
    public EaBuilder<T> type(EaObject type) {
        // The referred object itself is stored. Saving writes its id in its place.
        return set("typeId", type);
    }

    public T build() {
        // Nothing is added before build(), so an unbuilt object is never saved and never found by
        // id.
        owner.add(object);
        // Only a String id is registered. A later object with the same id replaces the earlier one
        // in the lookup.
        if (object.properties.get("id") instanceof String id) {
            object.model.ids.put(id, object);
        }
        return object;
    }
}
