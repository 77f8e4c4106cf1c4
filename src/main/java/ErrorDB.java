/*
 * Loads the error table from a CSV file into an array of Error entries by reading the file twice:
 * a first pass counts the data lines, then after rewinding a second pass builds one entry per data
 * line. Both passes skip the header row and blank lines. The index-based getters forward to the
 * entry at that index.
 */
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class ErrorDB {
	private Error[] error;

	public ErrorDB(File input) throws IOException {
		FileInputStream fis = new FileInputStream(input);
		InputStreamReader isr = new InputStreamReader(fis);
		BufferedReader br = new BufferedReader(isr);
		// The mark holds for as many characters as the file has bytes, so reset() rewinds here after
		// the counting pass has read the whole file.
		br.mark((int) input.length() + 1);

		String row = br.readLine();
		int dblength = 0;
		while(row!=null){
			if(!row.equals("FIRST_TERM,SECOND_TERM,FIRST_POS,SECOND_POS") && !row.equals("")){
				dblength++;
			}
			row = br.readLine();
		}

		br.reset();
		// Sized by the first pass; the second pass uses the same filter, so it fills every slot
		// exactly.
		error = new Error[dblength];

		String line = br.readLine();
		int i = 0;

		while (line != null) {
			if(!line.equals("FIRST_TERM,SECOND_TERM,FIRST_POS,SECOND_POS") && !line.equals("")){
				error[i] = new Error(line);
				i++;
			}
			line = br.readLine();
		}

		br.close();
		isr.close();
		fis.close();
		System.gc();

	}

	public int length() {
		return error.length;
	}
	
	/**
	 * getQE flags a token pair as an error when its count of matched fields equals this value.
	 */
	public int getErrorValue(int index){
		return error[index].getErrorValue();
	
	}

	public String getFirstPOS(int index) {
		return error[index].getFirstPOS();
	}

	public String getSecondPOS(int index) {
		return error[index].getSecondPOS();
	}

	public String getFirstLemma(int index){
		return error[index].getFirstLemma();
	}
	
	public String getSecondLemma(int index){
		return error[index].getSecondLemma();
	}
}
