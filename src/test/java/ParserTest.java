/*
 * Checks that Parser returns the value from the last line whose key matches exactly, or 0 when no
 * line matches.
 */
import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class ParserTest {

    @Test
    public void lastMatchingLineWinsAndNoMatchGivesZero() {
        assertEquals(7, new Parser(Arrays.asList("pts=3", "other=5", "pts=7", "x=1"), "pts", 0).parse());
        // ptsOld shares the prefix but must not match.
        assertEquals(7, new Parser(Arrays.asList("pts=7", "ptsOld=9"), "pts", 0).parse());
        assertEquals(0, new Parser(Arrays.asList("other=5"), "pts", 0).parse());
    }
}
