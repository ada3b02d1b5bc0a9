/*
 * Exercises the parser two ways: through MatchTest.main on a four-line log written under target,
 * capturing standard output, and directly through processLine at level 0 with its own buffer.
 */
import static org.junit.Assert.*;

import ghs.error.parser.GHSCompilerErrorParser;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;

public class MatchTestTest {
	@Test
	public void mainReportsEachLine() throws Exception {
		Path log = Path.of("target", "build.log");
		Files.writeString(log, "\"a.c\", line 4: error #20: x is undefined\n"
			+ "\"a.c\", line 5 (col. 2): warning #550-D: y is unused\n"
			+ "\"b.c\", line 1: catastrophic error: no b.h\n"
			+ "1 error detected\n");
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		PrintStream out = System.out;
		// Standard output is swapped for a buffer before main runs, so everything it prints lands
		// in b; the saved stream is restored right after.
		System.setOut(new PrintStream(b, true));
		MatchTest.main(new String[] {log.toString()});
		System.setOut(out);
		assertEquals("error #20 in a.c line 4: x is undefined\n"
			+ "warning #550-D in a.c line 5: y is unused\n"
			+ "catastrophic error in b.c line 1: no b.h\n"
			+ "not matched: 1 error detected\n", b.toString());
	}

	@Test
	public void levelZeroPrintsNothing() {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		PrintStream out = new PrintStream(b, true);
		GHSCompilerErrorParser p = new GHSCompilerErrorParser();
		// The file-name group is ".+", so a space in "ring buf.c" still matches, and the result is
		// true even when level 0 prints nothing.
		assertTrue(p.processLine("\"ring buf.c\", line 3: remark #1: no newline", out, 0));
		assertFalse(p.processLine("^", out, 0));
		assertEquals("", b.toString());
	}
}
