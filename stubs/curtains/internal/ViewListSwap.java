// Stands in for Curtains' view-list swap of a RootViewsSpy: hands back a new list of the same views.
package curtains.internal;

import android.view.View;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class ViewListSwap implements Function1<ArrayList<View>, ArrayList<View>> {
    public ViewListSwap(RootViewsSpy spy) {
    }

    @Override
    public ArrayList<View> invoke(ArrayList<View> views) {
        return new ArrayList<>(views);
    }
}
