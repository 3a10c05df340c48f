/*
 * Builds connectors whose two ends are set through nested End builders. Each End writes into the
 * connector's own property map under names prefixed by its side, and back() returns to the
 * connector builder, so a whole connector reads as one chain ending in build().
 */
package cdc.asd.model.ea;

import java.util.List;

/**
 * A connector; each end's properties are its own, prefixed with {@code source} or {@code target}.
 */
public class EaConnector extends EaObject {
    EaConnector(EaModel model) {
        super(model);
    }

    /** Builder of a connector. */
    public static final class Builder extends EaBuilder<EaConnector> {
        Builder(EaConnector connector,
                List<EaConnector> owner) {
            super(connector, owner);
        }

        /**
         * Overridden only to narrow the return type so the chain keeps the connector methods; the
         * cast holds because set returns this builder.
         */
        @Override
        public Builder id(int id) {
            return (Builder) super.id(id);
        }

        public Builder type(EaConnectorType type) {
            return (Builder) set("type", type.name());
        }

        public Builder direction(EaConnectorDirection direction) {
            return (Builder) set("direction", direction.name());
        }

        public End source() {
            return new End("source");
        }

        public End target() {
            return new End("target");
        }

        /** Builder of one end of the connector. */
        public final class End {
            private final String prefix;

            End(String prefix) {
                this.prefix = prefix;
            }

            /**
             * Prefixes the name, so source().role("r") stores "sourceRole" and target().object(x)
             * stores "targetId" with the object itself as the value.
             */
            private End set(String name,
                            Object value) {
                Builder.this.set(prefix + name, value);
                return this;
            }

            /**
             * The "Id" suffix makes the XML loader treat this end as a reference to resolve by id.
             */
            public End object(EaObject object) {
                return set("Id", object);
            }

            public End role(String role) {
                return set("Role", role);
            }

            public End cardinality(String cardinality) {
                return set("Cardinality", cardinality);
            }

            public End isNavigable(boolean navigable) {
                return set("IsNavigable", Boolean.toString(navigable));
            }

            public End isOrdered(boolean ordered) {
                return set("IsOrdered", Boolean.toString(ordered));
            }

            public Builder back() {
                return Builder.this;
            }
        }
    }
}
