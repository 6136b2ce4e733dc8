// Stands in for kotlinx-coroutines' MainDispatcherFactory; type only.
package we;

public interface t_2 {
}
