package app.location;

/**
 * Controls how location is fetched: as is, rounded to whole degrees, or not at all.
 */
public enum  LocationMode {
    /**
     * Location should be retrieved as is.
     */
    NORMAL,

    /**
     * Location should be truncated to a general one.
     * This means that any exact retrieved location will be truncated to a general one.
     */
    TRUNCATED,

    /**
     * Location retrieval should be disabled.
     */
    DISABLED
}
