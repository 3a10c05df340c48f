/*
 * Holds a model's name, its root packages and connectors, and an id lookup that EaBuilder.build
 * fills for every object given an id, at any depth.
 */
package cdc.asd.model.ea;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A model: its root packages, its connectors and the lookup of its objects by id.
 */
public class EaModel {
    private final String name;
    private final List<EaPackage> rootPackages = new ArrayList<>();
    private final List<EaConnector> connectors = new ArrayList<>();
    /**
     * Keys are id strings as stored by EaBuilder.id; a second object built with the same id
     * replaces the first here.
     */
    final Map<String, EaObject> ids = new HashMap<>();

    public EaModel(String name) {
        this(name, true);
    }

    public EaModel(String name,
                   boolean withRootPackage) {
        this.name = name;
        // The added root package has no properties, so it gets no entry in the id lookup.
        if (withRootPackage) {
            pack().build();
        }
    }

    public String getName() {
        return name;
    }

    public EaBuilder<EaPackage> pack() {
        return new EaBuilder<>(new EaPackage(this), rootPackages);
    }

    public EaConnector.Builder connector() {
        return new EaConnector.Builder(new EaConnector(this), connectors);
    }

    public List<EaPackage> getRootPackages() {
        return rootPackages;
    }

    public List<EaConnector> getConnectors() {
        return connectors;
    }

    public EaObject getObjectOrNull(int id) {
        return ids.get(Integer.toString(id));
    }
}
