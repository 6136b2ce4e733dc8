package k9;

// Stand-in for Curtains' RootViewsSpy: the spy the swapped view list belongs to.
public class c_2 {
}
