// Stands in for Google datatransport's Retries helper; its function type only.
package app.dispatch;

public final class Retries {
    public interface Function {
        Object apply(Object arg);
    }
}
