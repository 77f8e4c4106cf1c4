public class LemmaPOS {
	String lemma;
	String pos;

	public LemmaPOS(String input) {
		lemma = "";
		pos = "";
		// Splits at the last slash: "cats/NNS" gives "cats" and "NNS"; the empty token that an
		// untagged empty text gives keeps "" for both.
		if(input.contains("/")){
			lemma = input.substring(0, input.lastIndexOf("/"));
			pos = input.substring(input.lastIndexOf("/") + 1);
		}
	}

	public String getLemma() {
		return lemma;
	}

	public String getPOS() {
		return pos;
	}
}
