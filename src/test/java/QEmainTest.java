/*
 * Runs QEmain end to end as a separate Java process in a temporary working directory that holds a
 * copy of qeresources and an abstract.sql export. The test then reads quality_evaluation.csv and
 * expects one CODE_A,WORDS,ERRORS row per record, in export order, with no temp directory left
 * behind.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class QEmainTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void ratesEveryAbstractOfAnExportSplitInTwoChunks() throws Exception {
		File dir = folder.getRoot();
		File resources = folder.newFolder("qeresources");
		for (String name : new String[] {"errordb.csv", "english-left3words-distsim.tagger"}) {
			Files.copy(new File("qeresources", name).toPath(), new File(resources, name).toPath());
		}
		PrintStream sql = new PrintStream(new File(dir, "abstract.sql"));
		sql.println("REM INSERTING into table_export");
		sql.println("SET DEFINE OFF;");
		// Record 1 spans two lines, so its abstract must be joined across the line break; it is
		// expected to rate 5 words and 1 error.
		sql.println("Insert into \"table_export\" (CODE_A,ABSTRACT) values (1,'The the method");
		sql.println("works well.');");
		// Codes 2 to 102 alternate two sentences: even codes are expected to rate 8 words and 2
		// errors, odd codes 4 words and 0 errors.
		for (int code = 2; code <= 102; code++) {
			sql.println("Insert into \"table_export\" (CODE_A,ABSTRACT) values (" + code + ",'"
					+ (code % 2 == 0 ? "We ran a experiment that could of failed." : "The method works well.") + "');");
		}
		sql.close();

		Process qe = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
				"-cp", System.getProperty("java.class.path"), "QEmain").directory(dir)
				.redirectError(ProcessBuilder.Redirect.INHERIT).start();
		// All of standard output is read before waitFor, so a full pipe cannot stall the child
		// process.
		String log = new String(qe.getInputStream().readAllBytes());
		assertEquals(0, qe.waitFor());
		assertTrue(log.contains("Parte 1 eliminata"));

		BufferedReader csv = new BufferedReader(new FileReader(new File(dir, "quality_evaluation.csv")));
		assertEquals("CODE_A,\"WORDS\",\"ERRORS\"", csv.readLine());
		assertEquals("1,5,1", csv.readLine());
		for (int code = 2; code <= 102; code++) {
			assertEquals(code + (code % 2 == 0 ? ",8,2" : ",4,0"), csv.readLine());
		}
		assertNull(csv.readLine());
		csv.close();
		assertFalse(new File(dir, "temp").exists());
	}
}
