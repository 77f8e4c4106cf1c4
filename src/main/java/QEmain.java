/*
 * Splits abstract.sql into numbered chunk files under temp, then scores each chunk in order into
 * quality_evaluation.csv. Scoring uses one shared tagger and one error table. counter ends as the
 * number of chunks, and evaluator expects the files named temp/absTempN.txt for N from 0 below
 * counter. evaluator deletes each chunk after reading it.
 */
import edu.stanford.nlp.tagger.maxent.MaxentTagger;
import edu.stanford.nlp.util.StringUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;

public class QEmain {
	
	
	public static void main(String[] args) throws ClassNotFoundException, IOException {
		
		File input = new File("abstract.sql");
		FileInputStream fis = new FileInputStream(input);
		InputStreamReader isr = new InputStreamReader(fis);
		BufferedReader br = new BufferedReader(isr);

		String line = br.readLine();
		int counter = 0;
		int entries = 0;
		
		File tempDir = new File ("temp");
		tempDir.mkdir();

		while(line != null){
			File output = new File("temp/absTemp"+counter+".txt");
			FileOutputStream fos = new FileOutputStream(output);
			PrintStream ps = new PrintStream(fos);

			// Because entries starts at 0 and the test is <= 100, a chunk closes after its 101st
			// line ending in "');". The last chunk takes whatever remains.
			while(entries <= 100 && line!=null){
				if(line.endsWith("');")){
					entries++;
				}
				ps.println(line);
				line = br.readLine();
			}
			entries = 0;
			counter++;
			ps.close();
			fos.close();
		}

		br.close();
		isr.close();
		fis.close();
		System.gc();

		MaxentTagger tagger = new MaxentTagger("qeresources/english-left3words-distsim.tagger",
				StringUtils.argsToProperties("-tagSeparator", "/"));
		File edb = new File("qeresources/errordb.csv");
		ErrorDB errordb = new ErrorDB(edb);
		QualityEvaluator valutazione = new QualityEvaluator();
		File output = new File("quality_evaluation.csv");
		FileOutputStream fos = new FileOutputStream(output); 
		PrintStream ps = new PrintStream(fos);
		
		for(int i =0; i < counter;i++){
			valutazione.evaluator(i,ps,tagger, errordb);
			System.gc();
		}
		ps.close();
		fos.close();
		
		// File.delete removes only an empty directory, so this succeeds only if evaluator deleted
		// every chunk file.
		tempDir.delete();

	}

}
