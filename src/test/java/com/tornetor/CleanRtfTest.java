/*
 * Checks CleanRtf through the Scripture field, which holds the cleaned text once the Bible row is
 * built.
 */
package com.tornetor;

import static org.junit.Assert.assertEquals;

import com.tornetor.models.Bible;

import org.junit.Test;

/** The RTF rules, each once, through the Bible constructor that stores the verses. */
public class CleanRtfTest {

	private static String stored(String rtf) {
		return new Bible(1, 1, 1, rtf).Scripture;
	}

	@Test
	public void dropsControlWordsAndBracesButKeepsText() {
		// One space after a control word such as \li-120 is its delimiter and is dropped, while
		// the second space stays, which gives "mundo x".
		assertEquals("Hola mundo x", stored("{\\rtf1\\ansi\\fs24 Hola {\\b mundo}\\li-120  x}"));
		assertEquals("a\nb\nc\td", stored("a\\par b\\line c\\tab d"));
		assertEquals("{x} \\", stored("\\{x\\} \\\\"));
		assertEquals("ab", stored("{a\r\nb}"));
	}

	@Test
	public void decodesWindows1252AndUnicodeEscapes() {
		assertEquals("Jehová mañana", stored("Jehov\\'e1 ma\\'f1ana"));
		// \\u skips ucskip characters after it; \\uc2 lasts until its group ends.
		assertEquals("ñ xéñ\uFB01z", stored("\\u241\\'f1 x{\\uc2\\u233 ab}\\u241 ?\\u-1279 ?z"));
	}

	@Test
	public void dropsIgnorableGroupsAndDestinations() {
		// fonttbl, colortbl and info are destinations and \* marks its group ignorable, so all
		// four groups are dropped; each closing brace restores the outer state, which lets Texto
		// through.
		assertEquals("Texto", stored("{\\rtf1{\\fonttbl{\\f0 Arial;}}{\\colortbl;\\red0;}"
				+ "{\\*\\generator Word;}{\\info{\\title T}}Texto}"));
	}

	@Test
	public void plainTextAndCleanedTextStayTheSame() {
		Bible verse = new Bible(1, 1, 1, "{\\rtf1 L\\'ednea uno\\par L\\'ednea dos}");
		assertEquals("Línea uno\nLínea dos", verse.Scripture);
		// Text with no backslash or brace is returned unchanged, so a second clean keeps it.
		verse.clean();
		assertEquals("Línea uno\nLínea dos", verse.Scripture);
	}
}
