// Stands in for Firebase's ComponentFactory.
package components;

public interface ComponentFactory {
    Object build(ComponentContainer container);
}
