// Stands in for kotlin-reflect's ClassId: a top-level class, equal by its name.
package kotlin.reflect.jvm.internal.impl.name;

public final class ClassId {
    private final FqName fqName;

    private ClassId(FqName fqName) {
        this.fqName = fqName;
    }

    public static ClassId topLevel(FqName fqName) {
        return new ClassId(fqName);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ClassId && ((ClassId) o).fqName.equals(fqName);
    }

    @Override
    public int hashCode() {
        return fqName.hashCode();
    }
}
