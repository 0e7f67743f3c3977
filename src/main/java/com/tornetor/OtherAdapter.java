/*
 * Supplies rows for a list or spinner of labels and draws each row in its own font: the label's
 * last character picks the asset file, so "Letra-2" is drawn with "font2.ttf". The text size comes
 * from the Setting read once in the constructor, so a later change shows only in a new adapter.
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

class OtherAdapter extends ArrayAdapter<CharSequence> {
	Context context;
	int layoutResourceId;
	CharSequence data[] = null;
	Typeface tf;
	int ts;
	Setting st;
	public OtherAdapter(Context context, int layoutResourceId, CharSequence[] objects) {
		super(context, layoutResourceId, objects);
                fileRead fr = new fileRead();
                st = fr.readSetting();
		this.layoutResourceId = layoutResourceId;
		this.context = context;
		this.data = objects;
	}

	@Override
	public View getView(int position, View v, ViewGroup parent) {
		View mView = v;
		if (mView == null) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// A view is inflated only when none is passed in for reuse; a reused view keeps its
			// old text if its entry is null.
			mView = inflater.inflate(layoutResourceId, null);
		}

		TextView text = (TextView) mView.findViewById(R.id.custom);

                if (data[position] != null) {
                            text.setTextColor(Color.BLACK);
                            text.setText(data[position]);
                            ts = st.sizeFont;
                            // the last character of the label selects the font file
                             String aux = data[position].toString();
                            // An empty label would make this substring call throw, since length
                            // minus one is -1.
                            aux = aux.substring(aux.length() - 1);
                            tf = Typeface.createFromAsset(context.getAssets(), "font"+aux+".ttf");
                            text.setTypeface(tf);
                            text.setTextSize(ts);
                }

		return mView;
	}

}
