/*
 * Adapts a list of strings to rows of the given layout and styles the TextView with id custom in
 * each row. The saved Setting is read once, in the constructor, and the typeface is loaded from
 * its font name plus ".ttf", so a later settings change reaches only adapters built after it.
 */
package com.tornetor;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.tornetor.models.Setting;

import java.util.ArrayList;

/**
 * Shows each row in black, in the saved font and at the saved font size.
 */
class CustomAdapter extends ArrayAdapter<CharSequence> {
	Context context;
	int layoutResourceId;
	ArrayList<String> data = null;
	Typeface tf;
	Setting st;
	public CustomAdapter(Context context, int layoutResourceId, ArrayList<String> objects) {
		// The base adapter gets a CharSequence copy for its count and items, while getView reads
		// the text from the original list kept in data.
		super(context, layoutResourceId, new ArrayList<CharSequence>(objects));
		fileRead fr = new fileRead();
		st = fr.readSetting();
		tf = Typeface.createFromAsset(context.getAssets(), st.font+".ttf");
		this.layoutResourceId = layoutResourceId;
		this.context = context;
		this.data = objects;
	}

	@Override
	public View getView(int position, View v, ViewGroup parent) {
		View mView = v;
		if (mView == null) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			mView = inflater.inflate(layoutResourceId, null);
		}

		TextView text = (TextView) mView.findViewById(R.id.custom);
		text.setTextColor(Color.BLACK);
		text.setText(data.get(position));
		text.setTypeface(tf);
		text.setTextSize(st.sizeFont);
		return mView;
	}

}
