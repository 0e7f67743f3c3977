/*
 * Checks, against the data seeded from assets/biblia.txt, that BibleApp stores the books, the
 * verses and the default setting once. It then exercises fileRead's queries for books, chapters,
 * verses and settings. The expected counts and texts depend on the contents of that asset.
 */
package com.tornetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.orm.SugarRecord;
import com.tornetor.models.Bible;
import com.tornetor.models.Libros;
import com.tornetor.models.Setting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Runs on the data that the app stores on its first start. */
@RunWith(RobolectricTestRunner.class)
public class FirstStartTest {
	fileRead fr = new fileRead();

	@Test
	public void firstStartSeedsOnceAndSecondStartAddsNothing() {
		// A second onCreate must find the tables filled and add nothing; otherwise the exact
		// counts below would grow.
		RuntimeEnvironment.getApplication().onCreate();
		assertEquals(1, SugarRecord.count(Setting.class));
		assertEquals(20, fr.readSetting().sizeFont);
		assertEquals("font1", fr.readSetting().font);
		assertEquals(3, SugarRecord.count(Libros.class));
		assertEquals(16, SugarRecord.count(Bible.class));
		for (Bible verse : Bible.listAll(Bible.class)) {
			// No backslash or brace may remain in any stored verse, which shows that each one was
			// cleaned before saving.
			assertFalse(verse.Scripture, verse.Scripture.matches("(?s).*[\\\\{}].*"));
		}
		assertEquals("Y acabó Dios en el día séptimo su obra que hizo, y reposó el día séptimo de toda su obra que había hecho.",
				fr.readVersicles("Génesis", 2).get(1).Scripture);
	}

	@Test
	public void booksAndChapters() {
		List<String> titles = new ArrayList<String>();
		for (Libros book : fr.readBooks()) titles.add(book.titulo);
		// Books come back in the order in which the file introduces them.
		assertEquals(Arrays.asList("Génesis", "Salmos", "Juan"), titles);
		Libros juan = fr.findBookByName("Juan");
		assertEquals(5, juan.getBibles().size());
		assertNull(fr.findBookByName("Apocalipsis"));
		// Salmos counts 23 chapters, and a saved book with no verses counts 0.
		assertEquals(23, fr.numberChapter(fr.findBookByName("Salmos")));
		Libros empty = new Libros("Rut");
		empty.save();
		assertEquals(0, fr.numberChapter(empty));
	}

	@Test
	public void versesOfAChapter() {
		List<Bible> verses = fr.readVersicles("Juan", 3);
		assertEquals(2, verses.size());
		assertEquals(16, verses.get(0).Verse);
		assertTrue(fr.readVersicles("Apocalipsis", 1).isEmpty());
	}

	@Test
	public void savedSettingIsReadBack() {
		assertTrue(fr.saveSetting(30, "font2"));
		assertEquals(30, fr.readSetting().sizeFont);
		assertEquals("font2", fr.readSetting().font);
		// Saving replaces the single Setting row instead of adding a second one.
		assertEquals(1, SugarRecord.count(Setting.class));
	}
}
