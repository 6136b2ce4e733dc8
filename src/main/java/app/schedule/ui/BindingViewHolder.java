/*
 * Wraps a data-binding object's root view as a RecyclerView item view.
 */
package app.schedule.ui;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class BindingViewHolder extends RecyclerView.ViewHolder {
  public BindingViewHolder(ViewDataBinding binding) {
    super(binding.getRoot());
  }
}
