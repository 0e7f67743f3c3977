package com.tornetor;

import android.app.Application;

import com.orm.SugarContext;
import com.orm.SugarRecord;
import com.tornetor.models.Bible;
import com.tornetor.models.Libros;
import com.tornetor.models.Setting;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Initialises Sugar and, on the first start, stores the default Setting and the Bible text of
 * assets/biblia.txt.
 */
public class BibleApp extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		SugarContext.init(this);
		if (SugarRecord.count(Setting.class) == 0) {
			new Setting(20, "font1").save();
		}
		if (SugarRecord.count(Libros.class) == 0) {
			seedBible();
		}
	}

	/**
	 * Each line of the file is "title|chapter|verse|RTF fragment"; the lines of a book follow one
	 * another.
	 */
	private void seedBible() {
		try (BufferedReader in = new BufferedReader(new InputStreamReader(getAssets().open("biblia.txt"), StandardCharsets.UTF_8))) {
			Libros book = null;
			String line;
			while ((line = in.readLine()) != null) {
				String[] f = line.split("\\|", 4);
				if (book == null || !book.titulo.equals(f[0])) {
					book = new Libros(f[0]);
					book.save();
				}
				new Bible(book.getId().intValue(), Integer.parseInt(f[1]), Integer.parseInt(f[2]), f[3]).save();
			}
		} catch (IOException e) {
			throw new IllegalStateException("assets/biblia.txt", e);
		}
	}
}
