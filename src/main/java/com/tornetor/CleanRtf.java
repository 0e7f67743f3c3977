package com.tornetor;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Turns an RTF fragment into plain text. Each "{" saves the group's state (ucskip, ignorable) on a
 * StackSpecial and each "}" restores it.
 */
public class CleanRtf {

	private static final Charset CP1252 = Charset.forName("windows-1252");

	// Destinations that hold no text: the whole group is dropped.
	private static final Set<String> DESTINATIONS = new HashSet<String>(Arrays.asList(
			"fonttbl", "colortbl", "stylesheet", "listtable", "listoverridetable", "info",
			"pict", "object", "themedata", "datastore", "header", "footer"));

	public static String cleanRtf(String rtf) {
		// Text without markup is returned as it is, so cleaning twice gives the same result.
		if (rtf.indexOf('\\') < 0 && rtf.indexOf('{') < 0 && rtf.indexOf('}') < 0) return rtf;
		StringBuilder out = new StringBuilder();
		StackSpecial stack = new StackSpecial();
		int ucskip = 1;
		boolean ignorable = false;
		int skip = 0; // characters still to skip after a \\u
		int i = 0;
		int n = rtf.length();
		while (i < n) {
			char c = rtf.charAt(i++);
			String text = null;
			if (c == '{') {
				stack.push(new Special(ucskip, ignorable));
				skip = 0;
			} else if (c == '}') {
				Special saved = stack.pop();
				if (saved != null) {
					ucskip = saved.ucskip;
					ignorable = saved.ignorable;
				}
				skip = 0;
			} else if (c == '\r' || c == '\n') {
				// raw line breaks in the source are not text
			} else if (c != '\\' || i >= n) {
				text = String.valueOf(c);
			} else {
				char d = rtf.charAt(i++);
				if (d == '\\' || d == '{' || d == '}') {
					text = String.valueOf(d);
				} else if (d == '\'' && i + 2 <= n) {
					byte b = (byte) Integer.parseInt(rtf.substring(i, i + 2), 16);
					i += 2;
					text = new String(new byte[]{b}, CP1252);
				} else if (d == '*') {
					ignorable = true;
				} else if (Character.isLetter(d)) {
					int start = i - 1;
					while (i < n && Character.isLetter(rtf.charAt(i))) i++;
					String word = rtf.substring(start, i);
					int numStart = i;
					if (i < n && rtf.charAt(i) == '-') i++;
					while (i < n && Character.isDigit(rtf.charAt(i))) i++;
					String digits = rtf.substring(numStart, i);
					Integer num = digits.matches("-?\\d+") ? Integer.valueOf(digits) : null;
					if (i < n && rtf.charAt(i) == ' ') i++;
					if (skip > 0) {
						skip--; // a control word counts as one skipped character
					} else if (word.equals("par") || word.equals("line")) {
						text = "\n";
					} else if (word.equals("tab")) {
						text = "\t";
					} else if (word.equals("uc") && num != null) {
						ucskip = num;
					} else if (word.equals("u") && num != null) {
						// a negative N counts from 65536
						if (!ignorable) out.append((char) (num < 0 ? num + 65536 : num));
						skip = ucskip;
					} else if (DESTINATIONS.contains(word)) {
						ignorable = true;
					}
				}
				// other control symbols (\~, \-, \_ ...) are dropped
			}
			if (text == null) continue;
			if (skip > 0) {
				skip--;
			} else if (!ignorable) {
				out.append(text);
			}
		}
		return out.toString();
	}
}
