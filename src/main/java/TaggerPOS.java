/*
 * Reduces the text to letter words and tags it with the given tagger. It then splits the tagged
 * output on runs of characters other than letters and '/'. Each piece, such as "cats/NNS", becomes
 * a LemmaPOS entry that is read by index.
 */
import edu.stanford.nlp.tagger.maxent.MaxentTagger;

import java.io.IOException;

public class TaggerPOS {

	LemmaPOS[] output;
	
	public TaggerPOS(String text, MaxentTagger tagger) throws ClassNotFoundException, IOException{
		
		String cleanedText = cleanText(text);
		String taggedText  = tagger.tagString(cleanedText);
		String   regex = "[^a-zA-Z/]+";
		// Characters such as "$" inside a tag also count as separators here, so "his/PRP$" keeps
		// only "his/PRP".
		String[] textArray = taggedText.split(regex);
		output = new LemmaPOS[textArray.length];
		for(int i=0;i<textArray.length;i++){
			output[i] = new LemmaPOS(textArray[i]);
		}
		textArray = null;
		System.gc();
	}
	
	public String getLemma(int i){
		return output[i].getLemma();
	}
	
	public String getPOS(int i){
		return output[i].getPOS();
	}
	
	public int length(){
		return output.length;
	}
	
	private String cleanText(String text){
	
		// Joins letter runs with single spaces: "it's 2 cats!" becomes "it s cats"; a text with no
		// letters becomes "".
		String regex = "[^a-zA-Z]+";
		String[] textArray = text.split(regex);
		text = "";
		// Every letter run except the last is followed by a space, and the last is appended bare,
		// so no trailing space is left.
		for(int i=0;i<textArray.length-1;i++){
			text = text + textArray[i] + " ";
		}
		if(textArray.length > 0){
			text = text + textArray[textArray.length-1];
		}
		textArray = null;
		System.gc();
		return text;
	}

}
