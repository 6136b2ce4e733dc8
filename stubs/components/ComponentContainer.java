// Stands in for Firebase's ComponentContainer; type only.
package components;

public interface ComponentContainer {
}
