/*
 * Consumer bound to one cache key that stores every page it receives in the shared
 * ScheduleRepository.
 */
package app.stream;

import java.util.List;

import app.security.ScheduleRepository;
import io.reactivex.functions.Consumer;

/**
 * Keeps each emitted page in ScheduleRepository under the key.
 */
public final class KeyedConsumer implements Consumer {
    public final String key;

    public KeyedConsumer(String key) {
        this.key = key;
    }

    @Override
    public void accept(Object page) {
        // A non-List value throws ClassCastException, and put ignores a repeat of the same list
        // object.
        ScheduleRepository.getInstance().put(key, (List) page);
    }
}
