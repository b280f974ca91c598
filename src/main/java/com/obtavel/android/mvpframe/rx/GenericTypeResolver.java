package com.obtavel.android.mvpframe.rx;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Builds the presenter and model of an MVP screen from the type arguments its class gives its
 * generic base class, such as {@code Screen extends Base<MyPresenter, MyModel>}.
 */
public class GenericTypeResolver {

    /**
     * A new instance of the type argument at index of the nearest parameterized superclass of
     * owner's class; null when there is none, it is no class, or it cannot be built with its
     * no-argument constructor.
     */
    public static Object resolveTypeArgument(Object owner, int index) {
        Class<?> type = owner.getClass();
        while (type != null && type != Object.class) {
            Type superType = type.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                Type[] arguments = ((ParameterizedType) superType).getActualTypeArguments();
                if (index < arguments.length && arguments[index] instanceof Class) {
                    try {
                        return ((Class<?>) arguments[index]).getDeclaredConstructor().newInstance();
                    } catch (ReflectiveOperationException | RuntimeException e) {
                        return null;
                    }
                }
                return null;
            }
            type = type.getSuperclass();
        }
        return null;
    }

    /** The same, under the names other screens call it by. */
    public static Object createInstance(Object owner, int index) {
        return resolveTypeArgument(owner, index);
    }

    public static Object resolve(Object owner, int index) {
        return resolveTypeArgument(owner, index);
    }
}
