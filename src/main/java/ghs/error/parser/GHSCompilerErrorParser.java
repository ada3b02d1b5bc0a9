/*
 * Recognises one line of GHS compiler output as a diagnostic and, depending on the level, rewrites
 * it in a shorter form or echoes non-matching lines; nothing is kept between calls.
 */
package ghs.error.parser;

import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GHSCompilerErrorParser {
	static Pattern diagnostic = Pattern.compile("\"(.+)\", line (\\d+)(?: \\(col\\. \\d+\\))?: (error|warning|remark|fatal error|catastrophic error)( #\\d+[-\\w]*)?: (.*)");
	/**
	 * Returns whether line is one GHS compiler diagnostic; level 0 reports nothing to out
	 * (System.out when null), 1 each diagnostic, 2 also each line that is not one.
	 */
	public boolean processLine(String line, PrintStream out, int level) {
		if (out == null) {
			out = System.out;
		}
		Matcher m = diagnostic.matcher(line);
		if (!m.matches()) {
			if (level > 1) {
				out.println("not matched: " + line);
			}
			return false;
		}
		if (level > 0) {
			out.println(m.group(3) + (m.group(4) == null ? "" : m.group(4)) + " in " + m.group(1) + " line " + m.group(2) + ": " + m.group(5));
		}
		return true;
	}
}
