package vc;

import java.util.Collection;

// Stand-in for kotlin-reflect's CallableMemberDescriptor: setOverriddenDescriptors only.
public interface b_2 {
    void I0(Collection overridden);
}
