// Stands in for Curtains' RootViewsSpy: the spy the swapped view list belongs to.
package curtains.internal;

public class RootViewsSpy {
}
