/*
 * Mutable list that starts with exactly the one given category id.
 */
package app.schedule.ui;

import java.util.ArrayList;

public final class CategoryIdList extends ArrayList<String> {
  public CategoryIdList(String id) {
    this.add(id);
  }
}
