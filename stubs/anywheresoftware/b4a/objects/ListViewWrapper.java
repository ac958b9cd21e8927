// Stand-in for B4A Core's ListViewWrapper: a ListView of single-line items; raises <event>_itemclick(position, value).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class ListViewWrapper extends ViewWrapper<ListView> {
	private final ArrayList<CharSequence> texts = new ArrayList<>();
	private final ArrayList<Object> values = new ArrayList<>();
	private SingleLineLayout singleLine;
	private Adapter adapter;

	@Override
	protected ListView createView(BA ba) {
		return new ListView(ba.context);
	}

	@Override
	public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
		super.innerInitialize(ba, eventName, keepOldObject);
		ListView lv = getObject();
		singleLine = new SingleLineLayout(lv.getContext());
		adapter = new Adapter();
		lv.setAdapter(adapter);
		if (eventName.length() > 0 && ba.subExists(eventName + "_itemclick")) {
			lv.setOnItemClickListener((parent, view, position, id) -> ba.raiseEvent(parent, eventName + "_itemclick",
					position, values.get(position)));
		}
	}

	/** Adds an item whose value (given to ItemClick) is its text. */
	public void AddSingleLine(CharSequence text) {
		texts.add(text);
		values.add(text);
		adapter.notifyDataSetChanged();
	}

	/** The look of the single-line items: Label's text size, color, gravity and typeface, and the item height. */
	public SingleLineLayout getSingleLineLayout() {
		return singleLine;
	}

	public static class SingleLineLayout {
		public LabelWrapper Label;
		private int itemHeight;

		SingleLineLayout(Context context) {
			TextView tv = new TextView(context);
			tv.setGravity(Gravity.CENTER_VERTICAL);
			tv.setTextSize(18);
			Label = AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), tv);
			itemHeight = (int) (50 * context.getResources().getDisplayMetrics().density);
		}

		public void setItemHeight(int height) {
			itemHeight = height;
		}
	}

	private class Adapter extends BaseAdapter {
		@Override
		public int getCount() {
			return texts.size();
		}

		@Override
		public Object getItem(int position) {
			return values.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			TextView model = singleLine.Label.getObject();
			TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
			tv.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, singleLine.itemHeight));
			tv.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, model.getTextSize());
			tv.setTextColor(model.getTextColors());
			tv.setGravity(model.getGravity());
			tv.setTypeface(model.getTypeface());
			tv.setSingleLine(true);
			tv.setText(texts.get(position));
			return tv;
		}
	}
}
