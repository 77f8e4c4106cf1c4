/*
 * Feeds QualityEvaluator.evaluator two chunk files from a temp directory in the working directory,
 * and rates each abstract against a small ErrorDB and the shared tagger. Output rows are code,
 * word count and error count, with one header for both calls.
 */
import static org.junit.Assert.assertArrayEquals;

import edu.stanford.nlp.tagger.maxent.MaxentTagger;
import edu.stanford.nlp.util.StringUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class QualityEvaluatorTest {
	private static MaxentTagger tagger;

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * The tagger model is loaded once for the whole class, with / as the tag separator.
	 */
	@BeforeClass
	public static void loadTagger() {
		tagger = new MaxentTagger("qeresources/english-left3words-distsim.tagger",
				StringUtils.argsToProperties("-tagSeparator", "/"));
	}

	private static void write(File file, String text) throws Exception {
		PrintStream ps = new PrintStream(file);
		ps.print(text);
		ps.close();
	}

	@Test
	public void ratesEachRecordOfAChunkByWordsAndMatchedPatterns() throws Exception {
		File csv = folder.newFile("errordb.csv");
		write(csv, "FIRST_TERM,SECOND_TERM,FIRST_POS,SECOND_POS\ncould,of,0,0\n0,0,DT,DT\nmany,0,0,NNS\na,o,0,0\n");
		// Chunk n is placed at temp/absTemp<n>.txt, relative to the working directory, for
		// evaluator(n, ...) to read.
		new File("temp").mkdir();
		write(new File("temp/absTemp7.txt"), "REM INSERTING into table_export\nSET DEFINE OFF;\n"
				+ "Insert into \"table_export\" (CODE_A,ABSTRACT) values (1234,'Could of\nsurely\nbeen.');\n"
				+ "Insert into \"table_export\" (CODE_A,ABSTRACT) values (2,'The the end.');\n"
				+ "Insert into \"table_export\" (CODE_A,ABSTRACT) values (3,'Many cats sleep.');\n"
				+ "Insert into \"table_export\" (CODE_A,ABSTRACT) values (4,'An apple and a orange.');\n"
				+ "Insert into \"table_export\" (CODE_A,ABSTRACT) values (5,'We could have been.');\n"
				+ "Insert into \"table_export\" (CODE_A,ABSTRACT) values (6,'2020, 42.');\n");

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		QualityEvaluator evaluation = new QualityEvaluator();
		ErrorDB edb = new ErrorDB(csv);
		evaluation.evaluator(7, new PrintStream(out), tagger, edb);
		// An export's last chunk may hold only the blank line after its last record.
		write(new File("temp/absTemp8.txt"), "\n");
		evaluation.evaluator(8, new PrintStream(out), tagger, edb);
		new File("temp").delete();

		// The three-line record 1234 counts 4 words, record 6 has no letter words and so rates
		// 0,0, and chunk 8 adds no row. The \R pattern splits on any line break.
		assertArrayEquals(new String[] {"CODE_A,\"WORDS\",\"ERRORS\"",
				"1234,4,1", "2,3,1", "3,3,1", "4,5,1", "5,4,0", "6,0,0"}, out.toString().split("\\R"));
	}
}
