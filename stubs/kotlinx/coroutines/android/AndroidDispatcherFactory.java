// Stands in for kotlinx-coroutines-android's AndroidDispatcherFactory: it makes no main dispatcher, so the
// main dispatcher stays missing, as without it.
package kotlinx.coroutines.android;

import java.util.List;

import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherFactory;

public final class AndroidDispatcherFactory implements MainDispatcherFactory {
    @Override
    public int getLoadPriority() {
        return Integer.MAX_VALUE / 2;
    }

    @Override
    public MainCoroutineDispatcher createDispatcher(List<? extends MainDispatcherFactory> allFactories) {
        // The library's factory builds a dispatcher on Android's main looper instead.
        throw new IllegalStateException("Module with the Main dispatcher is missing");
    }

    @Override
    public String hintOnError() {
        return null;
    }
}
