// Stands in for Icepick: copies the @State fields of an object to and from a Bundle by reflection.
package icepick;

import android.os.Bundle;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public final class Icepick {
    private Icepick() {
    }

    public static void saveInstanceState(Object target, Bundle state) {
        try {
            for (Field field : stateFields(target)) {
                Object value = field.get(target);
                // Each value goes in with putSerializable, or with putParcelable when it is not
                // Serializable, whereas Icepick's generated helpers call the Bundle putter for
                // each field's declared type.
                if (value instanceof Serializable || value == null) {
                    state.putSerializable(key(field), (Serializable) value);
                } else {
                    state.putParcelable(key(field), (android.os.Parcelable) value);
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    public static void restoreInstanceState(Object target, Bundle state) {
        if (state == null) {
            return;
        }
        try {
            for (Field field : stateFields(target)) {
                if (state.containsKey(key(field))) {
                    field.set(target, state.get(key(field)));
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private static String key(Field field) {
        return field.getDeclaringClass().getName() + "." + field.getName();
    }

    private static List<Field> stateFields(Object target) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(State.class)) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }
}
