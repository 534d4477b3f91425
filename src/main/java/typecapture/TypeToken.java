package typecapture;

import com.google.gson.internal.$Gson$Preconditions;
import com.google.gson.internal.$Gson$Types;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Type;

public abstract class TypeToken<T> implements TypeHandler<T> {
    protected Type type;

    public TypeToken(Type type) {
        // Canonicalizing gives equal types one form, so tokens built from the same type compare
        // and hash alike.
        Intrinsics.checkNotNullParameter(type, "type");
        $Gson$Preconditions.checkNotNull(type);
        Type type2 = $Gson$Types.canonicalize(type);
        Intrinsics.checkNotNullExpressionValue(type2, "`$Gson$Types`.canonicali\u2026ions`.checkNotNull(type))");
        this.type = type2;
    }

    @Override
    public Type getType() {
        return type;
    }

}
