/*
 * Screen for searching verses by word. A tap with a non-empty query shows a progress dialog and
 * runs setResult on a worker thread, which fills list with matches and verses with one display row
 * per match. The UI thread then shows verses through CustomAdapter and dismisses the dialog.
 * Tapping a row uses the same index into list to open Details at that book, chapter and verse. The
 * options menu opens Settings, and onStart and onStop report to Google Analytics.
 */
package com.tornetor;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.tornetor.models.Bible;
import com.tornetor.models.Libros;
import com.tornetor.models.Setting;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

public class Search extends Activity {
Button search;
TextView sear;
/**
 * Matches from the last search; null until the first search runs, and before then the list view
 * has no adapter and so no rows to tap.
 */
ArrayList<Bible> list;
fileRead fr;
EditText query;
ListView result;
/**
 * Display rows built from list in the same order, or the single placeholder row when list is
 * empty.
 */
ArrayList<String> verses;
ProgressDialog progress;
Typeface tf;
Toast msg; //Para las alertas de mensajes
Setting st;	
  FirebaseAnalytics mFirebaseAnalytics;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.search);
  	mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
	
	  fr = new fileRead();
          st = fr.readSetting();
	  tf = Typeface.createFromAsset(getAssets(), st.font+".ttf");
          getActionBar().setDisplayShowCustomEnabled(true);
          getActionBar().setDisplayShowTitleEnabled(false);
          LayoutInflater li = LayoutInflater.from(this);
          View v = li.inflate(R.layout.list_view, null);
          ((TextView)v.findViewById(R.id.custom)).setText("BÚSQUEDA");
          ((TextView)v.findViewById(R.id.custom)).setTypeface(tf);
          ((TextView)v.findViewById(R.id.custom)).setTextSize(st.sizeFont);
          getActionBar().setCustomView(v);
	
   	query=(EditText) findViewById(R.id.formText);
    search=(Button) findViewById(R.id.bSearch);
    search.setTextSize(25);
	
	result=(ListView) findViewById(R.id.searchResult);
	sear=(TextView) findViewById(R.id.textViewer);
	search.setTypeface(tf);
	sear.setTypeface(tf);
	sear.setTextSize(35);
	
    search.setOnClickListener(new Button.OnClickListener() {
      public void onClick(View v) {
		if(query.getText().toString().length()==0){
              msg = Toast.makeText(getApplicationContext(),"Ingrese una Palabra por favor",Toast.LENGTH_SHORT);
              msg.show();		  
		}else{      
			progress = ProgressDialog.show(Search.this, "Buscando...","espere por favor", true);
			// The user may dismiss the dialog, but the worker thread keeps running and still sets
			// the adapter.
			progress.setCancelable(true);
			new Thread(new Runnable() {
			public void run() {
				// The database search runs off the UI thread; views are touched only inside
				// runOnUiThread.
				setResult(query.getText().toString());
				runOnUiThread(new Runnable() {
				public void run() {  
					ArrayAdapter<CharSequence> adp = new CustomAdapter(Search.this, R.layout.list_view,verses);
					result.setAdapter(adp);
					// Any exception from dismiss is ignored and progress is cleared either way, so
					// a later search starts with a fresh dialog.
					try {
					if (progress != null && progress.isShowing()) progress.dismiss();
					} catch (IllegalArgumentException e) {
					} catch (Exception e) {
					} finally {
					progress = null;
					}
				}
				});
			}
		}).start();

		}
      }
    });
	
	result.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		public void onItemClick(AdapterView<?> a, View v, int position, long id)
		{
			// With no matches the only row is the placeholder, which opens nothing. Otherwise the row
			// position is the index into list, because setResult adds one row per match in the same order.
			if(list.size()==0) return;
			Bible ver=list.get(position);
			Libros lib= Libros.findById(Libros.class, ver.Book);
			openActivity(lib.titulo, ver.Chapter,ver.Verse);							
		}
	});
	
  }
  
  /**
   * Each row is the book title, a space, chapter:verse, a line break and the verse text, so
   * chapter 3, verse 16 gives the title followed by " 3:16" above the scripture; one Libros lookup
   * is made per match.
   */
  private void setResult(String palabras) {
  list = fr.searchWords(palabras);
  verses=new ArrayList<String>();
  if(list.size()==0){
  verses.add("SIN RESULTADOS");
  }
	  for (int i = 0; i < list.size(); i++) {
	  Bible ver=list.get(i);
	  Libros lib= Libros.findById(Libros.class, ver.Book);
	  verses.add(lib.titulo+" "+ver.Chapter+":"+ver.Verse+"\n"+ver.Scripture);
	  }
   }
   
@Override
public boolean onCreateOptionsMenu(Menu menu) {
   MenuInflater inflater = getMenuInflater();
   inflater.inflate(R.menu.menu, menu);
   return true;
}

@Override
public boolean onOptionsItemSelected(MenuItem item) {
   switch (item.getItemId()) {
		case R.id.new_game:
			openActivitySetting();
			return true;
		default:
			return super.onOptionsItemSelected(item);
   }
}
	
public void openActivitySetting() {
	Intent intent = new Intent();
	intent.setClass(this, Settings.class);
	startActivity(intent);
	}

 /**
  * The receiving activity must read the extras under the keys "book", "chapter" and "versicle".
  */
 private void openActivity(String book,int chapter,int versicle){
	Intent intent = new Intent();
            intent.setClass(this, Details.class);
            intent.putExtra("book", book);
            intent.putExtra("chapter", chapter);
            intent.putExtra("versicle", versicle);
    startActivity(intent);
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
