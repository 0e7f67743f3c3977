/*
 * Drives the screens the way a user would: it launches through the package's launcher intent,
 * types into the search field, taps results and menu items, and starts each intent that the
 * activity under test emits. Background work is awaited by idling the main looper. The assertions
 * rest on the seeded data and on the default setting of size 20 and font1.
 */
package com.tornetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.tornetor.models.Setting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

	/** Starts the activity that an intent names, as the system does. */
	@SuppressWarnings("unchecked")
	static Activity start(Intent intent) throws Exception {
		// The intent must name an explicit component; its class name is loaded and started as an
		// Activity.
		Class<Activity> type = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
		// setup() takes the activity through create, start and resume, so its views and action bar
		// exist.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Starts the app the way a phone does: the package's launcher intent. */
	static Activity launch() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		return start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
	}

	/** Types the words, taps bSearch and waits for the background search to fill the list. */
	static List<String> search(Activity activity, String words) throws Exception {
		((EditText) activity.findViewById(R.id.formText)).setText(words);
		activity.findViewById(R.id.bSearch).performClick();
		ListView result = activity.findViewById(R.id.searchResult);
		// Waits up to 500 rounds of 10 ms for the adapter to appear, idling the main looper each
		// round so posted results run; an empty field is not waited for, because it only shows a
		// toast.
		for (int i = 0; i < 500 && result.getAdapter() == null && !words.isEmpty(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return rows(result.getAdapter());
	}

	static List<String> rows(ListAdapter adapter) {
		List<String> rows = new ArrayList<String>();
		// A null adapter yields an empty list.
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) rows.add(adapter.getItem(i).toString());
		return rows;
	}

	static TextView title(Activity activity) {
		return activity.getActionBar().getCustomView().findViewById(R.id.custom);
	}

	static float textSize(TextView view) {
		// getTextSize is in pixels, and dividing by scaledDensity gives back the sp value passed
		// to setTextSize, for example 20 under the default setting.
		return view.getTextSize() / view.getResources().getDisplayMetrics().scaledDensity;
	}

	@Test
	public void launcherOpensSearchWithSavedFontAndSize() throws Exception {
		Activity activity = launch();
		assertTrue(activity instanceof Search);
		assertEquals("BÚSQUEDA", title(activity).getText().toString());
		assertEquals(20f, textSize(title(activity)), 0.01f);
		assertEquals("font1.ttf", shadowOf(title(activity).getTypeface()).getFontDescription().getFamilyName());
	}

	@Test
	public void searchListsOneRowPerMatchAndSkipsShortWords() throws Exception {
		// The short word "de" adds no rows, while luz and Verbo each match one verse, shown as
		// book chapter:verse, a newline and the text.
		assertEquals(Arrays.asList("Génesis 1:3\nY dijo Dios: Sea la luz: y fué la luz.",
				"Juan 1:1\nEn el principio era el Verbo, y el Verbo era con Dios, y el Verbo era Dios."),
				search(launch(), "luz de Verbo"));
	}

	@Test
	public void emptyFieldAsksForAWordAndNoMatchSaysSo() throws Exception {
		Activity activity = launch();
		assertEquals(Arrays.asList(), search(activity, ""));
		assertEquals("Ingrese una Palabra por favor", ShadowToast.getTextOfLatestToast());
		assertEquals(Arrays.asList("SIN RESULTADOS"), search(activity, "Apocalipsis"));
		((ListView) activity.findViewById(R.id.searchResult)).performItemClick(null, 0, 0);
		// The "SIN RESULTADOS" row is not a verse, so tapping it starts no activity.
		assertEquals(null, shadowOf(activity).getNextStartedActivity());
	}

	@Test
	@Config(qualifiers = "w320dp-h110dp") // a screen that holds two rows of the chapter
	public void tappingAResultOpensItsChapterAtThatVerse() throws Exception {
		Activity activity = launch();
		search(activity, "luz");
		ListView result = activity.findViewById(R.id.searchResult);
		// The first result, Génesis 1:3, opens Details for that chapter.
		result.performItemClick(null, 0, 0);
		Activity details = start(shadowOf(activity).getNextStartedActivity());
		assertEquals("Génesis 1", title(details).getText().toString());
		ListView chapter = details.findViewById(R.id.chapterList);
		assertEquals("1 En el principio crió Dios los cielos y la tierra.", rows(chapter.getAdapter()).get(0));
		assertEquals(3, chapter.getCount());
		shadowOf(Looper.getMainLooper()).idle();
		// With room for only two rows, a last visible index of 2 shows that the list scrolled to
		// verse 3 instead of staying at the top.
		assertEquals(2, chapter.getLastVisiblePosition());
	}

	@Test
	public void settingsSaveFontAndSizeAndRestartTheApp() throws Exception {
		Activity activity = launch();
		shadowOf(activity).clickMenuItem(R.id.new_game);
		Activity settings = start(shadowOf(activity).getNextStartedActivity());
		SeekBar size = settings.findViewById(R.id.barTam);
		size.setProgress(10);
		// A progress of 10 reads back as 15, so the size bar stops at 15.
		assertEquals(15, size.getProgress());
		size.setProgress(30);
		((Spinner) settings.findViewById(R.id.ListText)).setSelection(2);
		// Idling runs what the selection posted before Save is tapped; index 2 is stored as font3.
		shadowOf(Looper.getMainLooper()).idle();
		((Button) settings.findViewById(R.id.sGuardar)).performClick();

		assertEquals("Datos Actualizados!\nReiniciando...", ShadowToast.getTextOfLatestToast());
		Setting saved = new fileRead().readSetting();
		assertEquals(30, saved.sizeFont);
		assertEquals("font3", saved.font);
		Intent restart = shadowOf(settings).getNextStartedActivity();
		// The restart intent carries the launcher category, and starting it shows the new size and
		// font in the title.
		assertTrue(restart.hasCategory(Intent.CATEGORY_LAUNCHER));
		Activity again = start(restart);
		assertEquals(30f, textSize(title(again)), 0.01f);
		assertEquals("font3.ttf", shadowOf(title(again).getTypeface()).getFontDescription().getFamilyName());
	}
}
