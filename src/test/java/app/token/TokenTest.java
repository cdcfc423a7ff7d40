/*
 * Checks that Token's equality, hash code and string form follow its token field: two tokens
 * holding "abc" are equal, hash alike and print as Token{token=abc}, and changing one to "xyz"
 * makes them differ.
 */
package app.token;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class TokenTest {

    @Test
    public void tokensCompareAndPrintByTheirValue() {
        Token first = new Token();
        first.token = "abc";
        Token second = new Token();
        second.token = "abc";
        assertEquals(first, second);
        assertEquals(first.hashCode(), second.hashCode());
        assertEquals("Token{token=abc}", first.toString());
        second.token = "xyz";
        assertNotEquals(first, second);
    }
}
