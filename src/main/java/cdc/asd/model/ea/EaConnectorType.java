package cdc.asd.model.ea;

/**
 * Type of a connector.
 */
public enum EaConnectorType {
    /**
     * Stored by name(), so renaming a constant changes the saved text.
     */
    AGGREGATION
}
