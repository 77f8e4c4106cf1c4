/*
 * Checks that ErrorDB reads a CSV with a header row, skips its blank line, and rates each
 * remaining row by how many of its four fields are not "0".
 */
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.PrintStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ErrorDBTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void skipsHeaderAndBlankRowsAndCountsTheFieldsOtherThanZero() throws Exception {
		File csv = folder.newFile("errordb.csv");
		PrintStream ps = new PrintStream(csv);
		ps.print("FIRST_TERM,SECOND_TERM,FIRST_POS,SECOND_POS\ncould,of,0,0\n\nthe,0,DT,NN\n");
		ps.close();

		ErrorDB edb = new ErrorDB(csv);
		assertEquals(2, edb.length());
		// The row could,of,0,0 has two such fields and the,0,DT,NN has three.
		assertEquals(2, edb.getErrorValue(0));
		assertEquals(3, edb.getErrorValue(1));
	}
}
