// Stands in for Curtains' RootViewsSpy: the spy the swapped view list belongs to.
package k9;

public class c_2 {
}
