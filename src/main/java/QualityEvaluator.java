/*
 * Reads one chunk file of SQL insert lines and gathers each abstract's text across lines. For each
 * abstract it writes a CSV row with the abstract's code, its word count and its error count. The
 * fields absText and code hold the abstract in progress between lines. An abstract is scored when
 * the next insert line starts or when the file ends. Scoring tags the text with TaggerPOS and
 * checks every adjacent token pair against every ErrorDB row.
 */
import edu.stanford.nlp.tagger.maxent.MaxentTagger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class QualityEvaluator {

	String start = "REM INSERTING into table_export";
	String prev  = "Insert into \"table_export\" (CODE_A,ABSTRACT) values (";
	/**
	 * Matches a digit, a comma and a quote, so in "...values (42,'Some text" the match ends just
	 * after the quote that opens the text.
	 */
	Pattern next = Pattern.compile("\\d,'");
	String last  = "');";
	String absText;
	int code     = 0;

	/* PUBLIC CONSTRUCTOR */
	public QualityEvaluator() throws IOException, ClassNotFoundException{
	}
	
	/* MAIN METHOD */
	public void evaluator(int counter, PrintStream ps, MaxentTagger tagger, ErrorDB edb) throws ClassNotFoundException, IOException {
		File inp =  new File("temp/absTemp"+counter+".txt");
		FileInputStream fis = new FileInputStream(inp);
		InputStreamReader isr = new InputStreamReader(fis);
		BufferedReader br = new BufferedReader(isr);

		String line  = br.readLine();
		absText      = "";
		// Reset for each chunk; code 0 means no insert line has been seen yet, so text before the
		// first insert is never scored.
		code         = 0;

		while(line != null){
			
			// at the start of the export write the CSV header
			if(line.startsWith(start)){
				ps.println("CODE_A,\"WORDS\",\"ERRORS\"");
			}
			
			// if start scanning a new abstract
			if(line.startsWith(prev)){
				
				// if I have previous abstract's text to process
				if (!absText.isEmpty() && code > 0){
					System.gc();
					ps.println(getQE(absText, tagger, edb));
				}
				code = getCode(line);
				// The code is printed without a newline, and getQE's result, which begins with a
				// comma, completes the row.
				ps.print(code);
				absText = "";
				

			}
			// concat the current text
			absText = absText.concat(" " + textProcessing(line));
			
			line = br.readLine();
		}
		
		// if I have text in the abstract to process
		if (!absText.isEmpty() && code > 0){
			ps.println(getQE(absText, tagger, edb));
		}
		
		br.close();
		isr.close();
		fis.close();
		if(inp.delete()){
			System.out.println("Parte "+counter +" eliminata");
		}
		line = null;
		System.gc();
	}
	

	/* PRIVATE METHOD FOR EXTRACT THE CODE OF THE CURRENT ABSTRACT */
	private int getCode(String s){
		// Trace for "...values (42,'Text": begin is just after the "(", the match "2,'" ends after
		// the quote, and end-2 is the comma, giving 42.
		int begin = prev.length();
		Matcher mnext = next.matcher(s);
		mnext.find();
		int end = mnext.end()-2;
		return Integer.parseInt(s.substring(begin,end));
	}

	/* PRIVATE METHOD FOR CATCH THE TEXT OF THE CURRENT ABSTRACT */
	private String textProcessing(String s){
		Matcher mnext = next.matcher(s);

		if(mnext.find()){
			int begin = mnext.end();
			return s.substring(begin);
		}
		else{
			// A continuation line that closes the statement loses its "');"; other continuation
			// lines pass through whole.
			if(s.endsWith(last)){
				int end = s.lastIndexOf(last);
				return s.substring(0,end);
			}
			else{
				return s;
			}    
		}
	}

	/* PRIVATE METHOD FOR QUALITY EVALUATION OF THE CURRENT ABSTRACT */
	private String getQE(String text, MaxentTagger tagger, ErrorDB edb) throws ClassNotFoundException, IOException{
		TaggerPOS taggedText = new TaggerPOS(text, tagger);
		int nwords 			 = 0;
		int errorvalue 		 = 0;
		int errorcheck 		 = 0;
		int errors 			 = 0;
		
		// The loop stops one short of the end because each step reads token i+1; the last token's
		// word is counted after the loop.
		for(int i=0;i<taggedText.length()-1;i++){
			if(!taggedText.getLemma(i).equals("")){
				nwords++;
			}
			// Every row is tested on all four fields. A "0" field can never match, because tokens
			// hold only letters and '/', so errorvalue equals the number of fields that must
			// match. Example: for the row "0,0,DT,NN", errorvalue is 2, and a DT token followed by
			// an NN token counts as one error.
			for(int j=0;j<edb.length();j++){
				errorvalue = edb.getErrorValue(j);
				if(taggedText.getPOS(i).equals(edb.getFirstPOS(j))){
					errorcheck++;
				}
				if(taggedText.getPOS(i+1).equals(edb.getSecondPOS(j))){
					errorcheck++;
				}
				if(taggedText.getLemma(i).toLowerCase().equals(edb.getFirstLemma(j))){
					errorcheck++;
				}
				// A one-letter second lemma is matched as a prefix, so "a" matches "an" or
				// "apple".
				if(edb.getSecondLemma(j).length() == 1){
					if(taggedText.getLemma(i+1).toLowerCase().startsWith(edb.getSecondLemma(j)))
						errorcheck++;
				}
				else{
					if(taggedText.getLemma(i+1).toLowerCase().equals(edb.getSecondLemma(j)))
						errorcheck++;
				}
				if(errorcheck == errorvalue){
					errors++;
				}
				errorcheck = 0;
			}
		}
		
		String result 	     = ",";
		if(!taggedText.getLemma(taggedText.length()-1).equals("")){
			nwords++;
		}
		
		result += nwords + "," + errors;
		
		taggedText = null;
		System.gc();

		return result;
	}


}
