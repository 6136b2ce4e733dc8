// Stands in for kotlin-reflect's CallableMemberDescriptor: setOverriddenDescriptors only.
package vc;

import java.util.Collection;

public interface b_2 {
    void I0(Collection overridden);
}
