// Stands in for kotlin-reflect's FqName: a dotted name, equal by its text.
package kotlin.reflect.jvm.internal.impl.name;

public final class FqName {
    private final String name;

    public FqName(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FqName && ((FqName) o).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
