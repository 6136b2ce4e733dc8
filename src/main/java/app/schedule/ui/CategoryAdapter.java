/*
 * Spinner adapter for schedule categories. The closed spinner shows a category's name, and the
 * dropdown lists every name with the selected one larger and in a brighter colour. Items come from
 * the public categories list. The highlight is chosen by comparing each category's id with
 * selectedCategoryId, which the fragment updates after a selection.
 */
package app.schedule.ui;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.twicejapan.sp.R;

import java.util.ArrayList;
import java.util.List;

import jp.co.jalmevel.emtgapp.api.entities.EmtgCategoryResponse;
import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;

public final class CategoryAdapter extends ArrayAdapter {
  /**
   * getCount and getItem read this list and ignore the list given to the constructor, so callers
   * must fill this one.
   */
  public ArrayList<EmtgCategoryResponse> categories = new ArrayList<>();
  public String selectedCategoryId = "-1";

  public CategoryAdapter(Context context, List objects) {
    super(context, 0, objects);
  }

  public int getCount() {
    return this.categories.size();
  }

  public Object getItem(int position) {
    return this.categories.get(position);
  }

  public View getView(int position, View convertView, ViewGroup parent) {
    // A recycled view is reused and only its text is replaced.
    if (convertView == null)
      convertView = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.schedule_category_item, parent, false);
    ((CustomTextView)convertView.findViewById(R.id.text_category)).setText(

        (this.categories.get(position)).getCategoryName());
    return convertView;
  }

  public View getDropDownView(int position, View convertView, ViewGroup parent) {
    if (convertView == null)
      convertView = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.schedule_category_dropdown_item, parent, false);
    CustomTextView textField = (CustomTextView)convertView.findViewById(R.id.text_category);
    EmtgCategoryResponse category = this.categories.get(position);
    textField.setText(category.getCategoryName());
    // The match is by id string. Both branches set size and colour because a recycled row may
    // still carry the other style.
    if (category.getCategoryId().equals(this.selectedCategoryId)) {
      textField.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0F);
      textField.setTextColor(getContext().getResources().getColor(R.color.white_selected));
    } else {
      textField.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10.0F);
      textField.setTextColor(getContext().getResources().getColor(R.color.white_unselected));
    }
    return convertView;
  }
}
