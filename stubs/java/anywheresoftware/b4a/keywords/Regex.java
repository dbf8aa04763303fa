/*
 * Stand-in for the B4A runtime's Regex keywords over java.util.regex.
 */
package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Regex {
	public static String[] Split(String pattern, String text) {
		return Pattern.compile(pattern).split(text);
	}

	public static MatcherWrapper Matcher(String pattern, String text) {
		return Matcher2(pattern, 0, text);
	}

	public static MatcherWrapper Matcher2(String pattern, int options, String text) {
		return AbsObjectWrapper.ConvertToWrapper(new MatcherWrapper(), Pattern.compile(pattern, options).matcher(text));
	}

	public static class MatcherWrapper extends AbsObjectWrapper<Matcher> {
		public boolean Find() {
			return getObject().find();
		}
	}
}
