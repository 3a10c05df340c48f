package cdc.asd.model.ea;

/**
 * Visibility of a class or attribute.
 */
public enum EaVisibility {
    /**
     * Stored by name(), so renaming a constant changes the saved text.
     */
    PRIVATE,
    PROTECTED
}
