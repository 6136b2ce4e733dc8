// Stands in for a Glide bitmap Transformation (recorded on the request only).
package a2;

public class p_2 {
}
