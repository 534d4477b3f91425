/*
 * Holds a Type that is null-checked and then normalized by Gson's canonicalize, and returns it
 * through getType. Because the class is abstract, a subclass is needed to create one.
 */
package typecapture;

import com.google.gson.internal.$Gson$Preconditions;
import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.Type;

public abstract class TypeToken<T> implements TypeHandler<T> {
    protected Type type;

    public TypeToken(Type type) {
        this.type = $Gson$Types.canonicalize($Gson$Preconditions.checkNotNull(type));
    }

    @Override
    public Type getType() {
        return type;
    }

}
