/*
 * Pairs an event with its row's view type; divider and margin rows carry a null event.
 */
package app.schedule.ui;

import app.model.ScheduleEvent;

public final class ScheduleRow {
  public ScheduleEvent schedule;
  public int viewType;

  public ScheduleRow(ScheduleEvent schedule, int viewType) {
    this.schedule = schedule;
    this.viewType = viewType;
  }
}
