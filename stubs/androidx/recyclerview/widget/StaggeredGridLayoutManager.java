// Stands in for androidx.recyclerview.widget.StaggeredGridLayoutManager: only its type is tested.
package androidx.recyclerview.widget;

public class StaggeredGridLayoutManager extends RecyclerView.LayoutManager {
}
