/**
 * Keeps only the string's letter runs, each followed by one space, so "it's 2" becomes "it s ".
 */
public class TextCleaned {
	private String text;

	TextCleaned(String s){
		text = s;
		cleanText();
	}

	public String getText(){
		return text;
	}

	private void cleanText(){
		String   regex = "[^a-zA-Z]+";
		String[] textArray = text.split(regex);
		text = "";
		for(int i=0;i<textArray.length;i++){
			text = text + textArray[i] + " ";
		}
	}


}
