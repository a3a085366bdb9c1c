/*
 * Stands in for WheelPicker's WheelPicker view, as the app's address and reason pickers use it:
 * setData shows a list of items (their toString), one of which is selected;
 * setSelectedItemPosition selects one without telling the listener, and
 * getSelectedItemPosition reads the selection. When the user picks an item, the
 * OnItemSelectedListener gets the picker, the item and its position. The stand-in shows the items
 * as a single-choice list instead of a wheel. New data keeps the selected position while it
 * fits and otherwise moves it to the last item.
 */
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends FrameLayout {
    private final ListView listView;
    private List data = new ArrayList();
    private int selectedItemPosition;
    private OnItemSelectedListener listener;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        listView = new ListView(context);
        listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            selectedItemPosition = position;
            if (listener != null) {
                listener.onItemSelected(this, data.get(position), position);
            }
        });
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setData(List data) {
        this.data = data;
        if (selectedItemPosition > data.size() - 1) {
            selectedItemPosition = data.size() - 1;
        }
        listView.setAdapter(new ArrayAdapter<Object>(getContext(),
                android.R.layout.simple_list_item_single_choice, new ArrayList<Object>(data)));
        showSelection();
    }

    public List getData() {
        return data;
    }

    public void setSelectedItemPosition(int position) {
        selectedItemPosition = Math.max(0, Math.min(position, data.size() - 1));
        showSelection();
    }

    public int getSelectedItemPosition() {
        return selectedItemPosition;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private void showSelection() {
        listView.clearChoices();
        if (selectedItemPosition >= 0 && selectedItemPosition < data.size()) {
            listView.setItemChecked(selectedItemPosition, true);
            listView.setSelection(selectedItemPosition);
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }
}
