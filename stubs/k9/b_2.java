// Stands in for Curtains' view-list swap of a RootViewsSpy: hands back a new list of the same views.
package k9;

import android.view.View;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class b_2 implements Function1<ArrayList<View>, ArrayList<View>> {
    public b_2(c_2 spy) {
    }

    @Override
    public ArrayList<View> invoke(ArrayList<View> views) {
        return new ArrayList<>(views);
    }
}
