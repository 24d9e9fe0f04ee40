package com.solvira.mytrot_gain.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A ListView that shows its JSON items several to a row. A row is an ArrayList of at most
 * setRowItemCounts items; mResourceID is the row layout and mMv fills it.
 */
public class GMultiListView extends ListView {

    /** Fills a row; view is the row layout, inflated when there is none to reuse. */
    public interface IMakeView {
        View makeView(GListAdapter adapter, int position, View view, ViewGroup parent);
    }

    public int mResourceID;
    public IMakeView mMv;

    private final GListAdapter _adapter = new GListAdapter();
    private final ArrayList<JSONObject> _items = new ArrayList<>();
    private int _rowItemCounts = 1;
    private View _noData;

    public GMultiListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(_adapter);
    }

    public void setRowItemCounts(int count) {
        _rowItemCounts = count;
        _adapter.notifyDataSetChanged();
    }

    public void setNoData(View noData) {
        _noData = noData;
    }

    public void setNoDataVisibility(boolean show) {
        if (_noData != null) {
            _noData.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public void removeAll() {
        _items.clear();
        _adapter.notifyDataSetChanged();
    }

    public void addItems(JSONArray items) {
        for (int i = 0; i < items.length(); i++) {
            _items.add(items.optJSONObject(i));
        }
        _adapter.notifyDataSetChanged();
    }

    /** The number of items, not of rows. */
    public int getCountAll() {
        return _items.size();
    }

    public class GListAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return (_items.size() + _rowItemCounts - 1) / _rowItemCounts;
        }

        /** The items of row position, in order. */
        @Override
        public ArrayList<JSONObject> getItem(int position) {
            int start = position * _rowItemCounts;
            return new ArrayList<>(_items.subList(start, Math.min(start + _rowItemCounts, _items.size())));
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(mResourceID, parent, false);
            }
            return mMv.makeView(this, position, convertView, parent);
        }
    }
}
