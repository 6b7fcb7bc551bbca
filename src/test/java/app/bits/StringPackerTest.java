/*
 * Checks that lowerAlphabet turns each row of a StringPacker, here "Ab" and "BAc", into lower
 * case.
 */
package app.bits;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StringPackerTest {

	@Test
	public void lowerAlphabetGivesTheRowsInLowerCase() {
		StringPacker packer = new StringPacker("Ab", "BAc");
		packer.lowerAlphabet();
		assertEquals("ab", packer.getRow(0));
		assertEquals("bac", packer.getRow(1));
	}
}
