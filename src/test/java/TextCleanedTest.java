/*
 * Checks that digits and punctuation are dropped, so It's splits into It and s.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TextCleanedTest {
	@Test
	public void keepsTheLetterWordsEachFollowedByOneSpace() {
		assertEquals("It s cats and dogs ", new TextCleaned("It's 2 cats, and dogs!").getText());
	}
}
