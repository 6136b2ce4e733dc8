// Stands in for kotlin-reflect's CallableMemberDescriptor: setOverriddenDescriptors only.
package kotlin.reflect.jvm.internal.impl.descriptors;

import java.util.Collection;

public interface CallableMemberDescriptor {
    void setOverriddenDescriptors(Collection overridden);
}
