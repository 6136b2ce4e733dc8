// Stands in for an unidentified library type that CommonUtils only prints; type only.
package ne;

public final class j_2 {
}
