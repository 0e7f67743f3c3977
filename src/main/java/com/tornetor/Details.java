/*
 * Opens on an intent carrying book, chapter and versicle, shows "book chapter" in a custom action
 * bar view styled from the saved Setting, and lists that chapter's verses through CustomAdapter.
 * Analytics is told when the screen starts and stops.
 */
package com.tornetor;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.tornetor.models.Bible;
import com.tornetor.models.Setting;
import com.google.android.gms.analytics.GoogleAnalytics;

import java.util.ArrayList;

/**
 * Shows the chapter of the verse chosen in Search, one row a verse, positioned at that verse.
 */
public class Details extends Activity {
	ListView chapterList;
	fileRead fr;
	Typeface tf;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.details);

	String book = getIntent().getStringExtra("book");
	// Missing chapter or versicle extras fall back to 1.
	int chapter = getIntent().getIntExtra("chapter", 1);
	int versicle = getIntent().getIntExtra("versicle", 1);

	fr = new fileRead();
	Setting st = fr.readSetting();
	tf = Typeface.createFromAsset(getAssets(), st.font+".ttf");
	getActionBar().setDisplayShowCustomEnabled(true);
	getActionBar().setDisplayShowTitleEnabled(false);
	View v = LayoutInflater.from(this).inflate(R.layout.list_view, null);
	TextView title = (TextView) v.findViewById(R.id.custom);
	title.setText(book+" "+chapter);
	title.setTypeface(tf);
	title.setTextSize(st.sizeFont);
	getActionBar().setCustomView(v);

	ArrayList<String> rows = new ArrayList<String>();
	// Stays 0 when no verse of the chapter has the requested number, so the list then opens at its
	// top; if numbers repeat, the last match wins.
	int position = 0;
	for (Bible ver : fr.readVersicles(book, chapter)) {
		if (ver.Verse == versicle) position = rows.size();
		rows.add(ver.Verse+" "+ver.Scripture);
	}
	chapterList = (ListView) findViewById(R.id.chapterList);
	chapterList.setAdapter(new CustomAdapter(this, R.layout.list_view, rows));
	// Selecting the row scrolls the list so the chosen verse is in view.
	chapterList.setSelection(position);
  }

  @Override
  protected void onStart() {
    super.onStart();
    GoogleAnalytics.getInstance(this).reportActivityStart(this);
  }

  @Override
  protected void onStop() {
    super.onStop();
    GoogleAnalytics.getInstance(this).reportActivityStop(this);
  }
}
