package com.solvira.mytrot_gain.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A list over a JSON array. Each row is inflated from the row layout given to setViewMaker and
 * filled by the IMakeView. Positions given to the maker and to getItem are data positions,
 * without the header rows.
 * It holds a ListView instead of being one: ListView itself reads getAdapter() for its row count,
 * so getAdapter() could not return the data adapter without losing the header rows.
 */
public class GListView extends FrameLayout {

    /** Fills a row; view is the row layout, inflated when there is none to reuse. */
    public interface IMakeView {
        View makeView(GListAdapter adapter, int position, View view, ViewGroup parent);
    }

    private final ListView _listView;
    private final GListAdapter _adapter = new GListAdapter();
    private JSONArray _items = new JSONArray();
    private int _rowLayout;
    private IMakeView _maker;

    public GListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        _listView = new ListView(context);
        _listView.setAdapter(_adapter);
        addView(_listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void addHeaderView(View header) {
        _listView.addHeaderView(header);
    }

    public void setViewMaker(int rowLayout, IMakeView maker) {
        _rowLayout = rowLayout;
        _maker = maker;
        _adapter.notifyDataSetChanged();
    }

    public void removeAll() {
        _items = new JSONArray();
        _adapter.notifyDataSetChanged();
    }

    public void addItems(JSONArray items) {
        for (int i = 0; i < items.length(); i++) {
            _items.put(items.optJSONObject(i));
        }
        _adapter.notifyDataSetChanged();
    }

    public JSONObject getItem(int position) {
        return _items.optJSONObject(position);
    }

    public GListAdapter getAdapter() {
        return _adapter;
    }

    public class GListAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return _items.length();
        }

        @Override
        public JSONObject getItem(int position) {
            return _items.optJSONObject(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(_rowLayout, parent, false);
            }
            return _maker.makeView(this, position, convertView, parent);
        }
    }
}
