/*
 * Lets the user pick a text size with a seek bar and one of three fonts with a spinner, previewing
 * both on a sample text. The stored Setting supplies the starting values and the typeface for the
 * labels and the custom action bar title. Saving writes the bar's progress and the chosen font
 * name through fileRead. It then relaunches the app's launch activity, so screens that read the
 * Setting in onCreate pick up the new values.
 */
package com.tornetor;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.tornetor.models.Setting;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.firebase.analytics.FirebaseAnalytics;

public class Settings extends Activity {
	TextView preview, tam, typeText;
	fileRead fr;
	Button save;
	SeekBar barra;
	Spinner sp;
	/**
	 * Font file name without extension, set only by the spinner's onItemSelected; the spinner also
	 * calls it for its initial selection, so it holds the stored font unless the user changes it.
	 */
	String font;
	Typeface tf;
	  FirebaseAnalytics mFirebaseAnalytics;
	
  /** Called when the activity is first created. */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
	setContentView(R.layout.settings);

	mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
    
	fr = new fileRead();
	Setting st = fr.readSetting();
	tf = Typeface.createFromAsset(getAssets(), st.font+".ttf");
	tam=(TextView) findViewById(R.id.tam);
	tam.setText("Tamaño de Letra ("+st.sizeFont+")");
	
	preview=(TextView) findViewById(R.id.preview);
	typeText=(TextView) findViewById(R.id.typeText);
	sp=(Spinner) findViewById(R.id.ListText);
	
	save=(Button) findViewById(R.id.sGuardar);
	barra=(SeekBar) findViewById(R.id.barTam);
	save.setTypeface(tf);
	save.setTextSize(25);
	
	save.setOnClickListener(new View.OnClickListener() {
		public void onClick(View v) {
			if (fr.saveSetting(barra.getProgress(),font)) {
					    Toast.makeText(Settings.this, "Datos Actualizados!\nReiniciando...", Toast.LENGTH_SHORT).show();
						 resetApp();
					} else {
					    Toast.makeText(Settings.this, "No se guardaron los datos...", Toast.LENGTH_SHORT).show();
					}
		}
	});
	
	tam.setTypeface(tf);
	tam.setTextSize(25);
	typeText.setTypeface(tf);
	typeText.setTextSize(25);
	preview.setTypeface(tf);
	preview.setTextSize(st.sizeFont);
    // The maximum is set before the progress so a stored size up to 50 is kept; a larger stored
    // size is clamped to 50.
    barra.setMax(50);
    barra.setProgress(st.sizeFont);
	// The listener is attached after the initial setProgress, so loading the stored size does not
	// trigger it.
	barra.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }
        @Override
        public void onProgressChanged(SeekBar seekBar,int i, boolean fromUser) {
            // sizes of 15 or less snap back to 15
            if(i>15){
			preview.setTextSize(i);
			tam.setText("Tamaño de Letra: ("+i+")");	
			}else{
			// Snapping re-enters this callback with 15, where the else branch sets the same value
			// again and nothing more fires; the preview and label keep their last value above 15.
			barra.setProgress(15);
			}
        }
    });
	
		String[] lista={"Letra-1","Letra-2","Letra-3"};
		ArrayAdapter<CharSequence> ad = new OtherAdapter(this, R.layout.list_view, lista);        
	    sp.setAdapter(ad);
		
		String aux = st.font;
        // The stored name's last digit gives the spinner index: "font2" gives 2 and selects
        // position 1. A name not ending in a digit makes parseInt throw.
        int val = Integer.parseInt(aux.substring(aux.length() - 1));
        sp.setSelection(val-1);
		
        sp.setOnItemSelectedListener(
            new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
				   if(position==0){
				     // This local tf shadows the field, so only the preview changes and the title
				     // keeps the stored font.
				     Typeface  tf = Typeface.createFromAsset(getAssets(), "font1.ttf");
        		     preview.setTypeface(tf);
					 font="font1";
				   }
				   if(position==1){
				     Typeface  tf = Typeface.createFromAsset(getAssets(), "font2.ttf");
        		     preview.setTypeface(tf);
					 font="font2";
				   }
				   if(position==2){
				     Typeface  tf = Typeface.createFromAsset(getAssets(), "font3.ttf");
        		     preview.setTypeface(tf);
					 font="font3";
				   }					
				}
				@Override
				public void onNothingSelected(AdapterView<?> parent) {
				}});
  getActionBar().setDisplayShowCustomEnabled(true);
  getActionBar().setDisplayShowTitleEnabled(false);
  LayoutInflater li = LayoutInflater.from(this);
  View v = li.inflate(R.layout.list_view, null);
  ((TextView)v.findViewById(R.id.custom)).setText("CONFIGURACIÓN");
  ((TextView)v.findViewById(R.id.custom)).setTypeface(tf);
  ((TextView)v.findViewById(R.id.custom)).setTextSize(st.sizeFont);
  getActionBar().setCustomView(v);
  }
  
  public void resetApp(){
	PackageManager packageManager = getBaseContext().getPackageManager();
	Intent intent = packageManager.getLaunchIntentForPackage(getBaseContext().getPackageName());
	intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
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
