// Stands in for androidx.fragment.app.FragmentOnAttachListener: told after a fragment's onAttach.
package androidx.fragment.app;

public interface FragmentOnAttachListener {
    void onAttachFragment(FragmentManager fragmentManager, Fragment fragment);
}
