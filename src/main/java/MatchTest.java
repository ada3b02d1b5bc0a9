/*
 * Reads the text file named by the first argument line by line and feeds each trimmed line to a
 * GHSCompilerErrorParser. Static fields hold the parser, the text not yet split and the last line
 * processed. Each read appends one line to the buffer, then checkLine splits it.
 */
import ghs.error.parser.GHSCompilerErrorParser;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class MatchTest {
	static StringBuffer currentLine = new StringBuffer();
	static String previousLine;
	static GHSCompilerErrorParser em;
	private static void processLine(String s) {
		em.processLine(s, null, 2);
		return;
	}
	private static void checkLine(boolean eof_found) {
		String nextLine = currentLine.toString();
		int idx = 0;
		// For a buffer of "a\nb", only "a" is handed on and "b" stays as the remainder.
		while ((idx = nextLine.indexOf('\n')) != -1) {
			String thisLine = nextLine.substring(0, idx).trim();
			nextLine = nextLine.substring(idx+1);
			processLine(thisLine);
			previousLine = thisLine;
		}
//		handle up to the last '\n' only
		currentLine.setLength(0);
//		received eof as well?
		if (eof_found) {
			if (nextLine.length() > 0) {
				processLine(nextLine);
				previousLine = nextLine;
			}
		}
//		else keep the remainder
		else {
			currentLine.append(nextLine);
		}
	}

	public static void main(String args[]) {
		em = new GHSCompilerErrorParser();
		try {
			FileInputStream f = new FileInputStream(args[0]);
			BufferedReader in = new BufferedReader(new InputStreamReader(f));
			String s;
			while ((s = in.readLine()) != null) {
				currentLine.append(s + "\n");
				// readLine strips line endings and one "\n" is added back, so the remainder left
				// here is empty.
				checkLine(false);	// ignore eof
			}
			in.close();
			f.close();
		}
		catch(ArrayIndexOutOfBoundsException e) {
			System.err.println("usage: java MatchTest <inputfile>");
		}
		catch (IOException e) {
			System.err.println(e);
		}
	}
}
