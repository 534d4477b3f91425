package typecapture;

import java.lang.reflect.Type;

/**
 * Handles a response parsed as the type that it captures: the parsed value, or why there is none.
 */
public interface TypeHandler<T> {
    Type getType();

    void onSuccess(T result);

    void onFailure(String message);
}
