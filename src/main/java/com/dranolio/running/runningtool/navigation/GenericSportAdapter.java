package com.dranolio.running.runningtool.navigation;

import android.support.v7.widget.RecyclerView;

import java.util.List;

/**
 * Base of the workouts and distances list adapters: holds the rows' items, one per position.
 * Subclasses give each row its item id, so ids are stable.
 */
public abstract class GenericSportAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  private final List<T> items;

  public GenericSportAdapter(List<T> items) {
    this.items = items;
    setHasStableIds(true);
  }

  public List<T> getItems() {
    return items;
  }

  @Override public int getItemCount() {
    return items.size();
  }

  /**
   * Replaces the contents with the given items. The list passed to the constructor is kept and
   * refilled.
   */
  public void updateList(List<T> newItems) {
    items.clear();
    items.addAll(newItems);
    notifyDataSetChanged();
  }
}
