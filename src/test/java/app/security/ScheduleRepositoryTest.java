/*
 * Checks the page cache in ScheduleRepository: a KeyedConsumer stores each list it accepts under a
 * key built by buildKey, hasPage and getPage read that entry back, and invalidate drops it.
 */
package app.security;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import app.stream.KeyedConsumer;

/** Page cache: fetched pages are kept per key in order; a page served from it is not kept twice. */
public class ScheduleRepositoryTest {

    @Test
    public void pagesAreHeldInOrderUntilInvalidated() {
        ScheduleRepository repository = ScheduleRepository.getInstance();
        String key = ScheduleRepository.buildKey("202612", Arrays.asList("3"));
        List first = Arrays.asList("a", "b");
        List second = Arrays.asList("c");

        new KeyedConsumer(key).accept(first);
        assertTrue(repository.hasPage(repository.cache.get(key), "1", "2"));
        assertFalse(repository.hasPage(repository.cache.get(key), "2", "2"));

        // Feeding back the page getPage just served must not add a copy, so after the new list is
        // accepted the entry holds exactly two pages.
        new KeyedConsumer(key).accept(repository.getPage(key, "1", "2"));
        new KeyedConsumer(key).accept(second);
        assertEquals(2, repository.cache.get(key).size());
        assertSame(second, repository.getPage(key, "2", "2"));
        assertFalse(repository.cache.containsKey(ScheduleRepository.buildKey("202701", Arrays.asList("3"))));

        // After invalidate, the entry no longer answers for page 1.
        repository.invalidate(key);
        assertFalse(repository.hasPage(repository.cache.get(key), "1", "2"));
    }
}
