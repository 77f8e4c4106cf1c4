/*
 * Checks that TaggerPOS drops the number and punctuation tokens of a sentence and keeps only the
 * letters of each tag.
 */
import static org.junit.Assert.assertEquals;

import edu.stanford.nlp.tagger.maxent.MaxentTagger;
import edu.stanford.nlp.util.StringUtils;

import org.junit.Test;

public class TaggerPOSTest {
	@Test
	public void dropsDigitsAndPunctuationAndKeepsTheLettersOfATag() throws Exception {
		MaxentTagger tagger = new MaxentTagger("qeresources/english-left3words-distsim.tagger",
				StringUtils.argsToProperties("-tagSeparator", "/"));
		TaggerPOS tagged = new TaggerPOS("In 2020, his dog barked!", tagger);

		String lemmas = "";
		for (int i = 0; i < tagged.length(); i++) {
			lemmas += tagged.getLemma(i) + " ";
		}
		assertEquals("In his dog barked ", lemmas);
		// Index 1 is his, the second token left once 2020 and the comma are dropped.
		assertEquals("PRP", tagged.getPOS(1));
	}
}
