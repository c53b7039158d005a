package com.dranolio.running.runningtool.navigation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dranolio.running.R;
import com.dranolio.running.login.GenderPickerDialog;

import java.util.List;

/**
 * The drawer's rows: one per navigation item, in list order, each its title with its icon. The
 * profile icon follows the user's gender.
 */
public class NavigationItemAdapter extends BaseAdapter {

    private final LayoutInflater layoutInflater;
    private final List<NavigationItem> items;
    private final GenderPickerDialog.Gender gender;

    public NavigationItemAdapter(Context context, List<NavigationItem> items, GenderPickerDialog.Gender gender) {
        this.layoutInflater = LayoutInflater.from(context);
        this.items = items;
        this.gender = gender;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public NavigationItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The row of the given item, or -1 when the list doesn't hold it.
     */
    public int getPositionOf(NavigationItem navigationItem) {
        return items.indexOf(navigationItem);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) (convertView != null
                ? convertView
                : layoutInflater.inflate(R.layout.navigation_item, parent, false));
        NavigationItem item = getItem(position);
        row.setText(item.titleResId);
        row.setCompoundDrawablesWithIntrinsicBounds(item.getIconResource(gender), 0, 0, 0);
        return row;
    }
}
