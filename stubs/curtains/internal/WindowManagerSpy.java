// Stands in for Curtains' WindowManagerSpy: the global window manager and its mViews field, or null.
package curtains.internal;

import java.lang.reflect.Field;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class WindowManagerSpy {
    public static final Lazy<Object> windowManagerInstance = LazyKt.lazy(() -> {
        try {
            return Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    });

    public static final Lazy<Field> mViewsField = LazyKt.lazy(() -> {
        try {
            Field field = Class.forName("android.view.WindowManagerGlobal").getDeclaredField("mViews");
            field.setAccessible(true);
            return field;
        } catch (ReflectiveOperationException e) {
            return null;
        }
    });
}
