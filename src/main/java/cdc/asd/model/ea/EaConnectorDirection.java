package cdc.asd.model.ea;

/**
 * Direction of a connector.
 */
public enum EaConnectorDirection {
    /**
     * Stored by name(), so renaming a constant changes the saved text.
     */
    FORWARD
}
