// Stands in for kotlinx-coroutines-android's AndroidDispatcherFactory; type only.
package xe;

public final class b_2 implements we.t_2 {
}
