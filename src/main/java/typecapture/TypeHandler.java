package typecapture;

/**
 * Handles a value of the type that a TypeToken captures.
 */
public interface TypeHandler<T> {
}
