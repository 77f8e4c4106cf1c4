/**
 * Splits one comma-separated row into lemma, lemma, tag, tag fields; errorvalue counts fields
 * other than "0", the match count a token pair must reach.
 */
public class Error {
	private String[] error;
	private int errorvalue;

	public Error(String s){
		error = s.split(",");
		errorvalue = 0;
		for(int i=0;i<error.length;i++){
			if(!error[i].equals("0")){
				errorvalue++;
			}
		}
	}
	
	public int getErrorValue(){
		return errorvalue;
	}
	
	public String getFirstPOS() {
		return error[2];
	}

	public String getSecondPOS() {
		return error[3];
	}
	
	public String getFirstLemma(){
		return error[0];
	}
	
	public String getSecondLemma(){
		return error[1];
	}

}
