/*
 * Checks that Preconditions hands valid values straight back and throws on invalid ones, fixing
 * which exception type and message each failure carries.
 */
package checks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class PreconditionsTest {

    @Test
    public void checkNonNegativePassesZeroAndUpAndRefusesNegative() {
        assertEquals(0, Preconditions.checkNonNegative(0));
        assertEquals(7, Preconditions.checkNonNegative(7));
        IllegalArgumentException thrown = assertThrows(IllegalArgumentException.class, () -> Preconditions.checkNonNegative(-1));
        // A negative value throws with no message at all, so the message is null rather than empty
        // text.
        assertEquals(null, thrown.getMessage());
    }

    @Test
    public void checkNotNullReturnsReferenceAndRefusesNull() {
        Object reference = new Object();
        assertSame(reference, Preconditions.checkNotNull(reference));
        // With a non-null reference the message plays no part, and the same object comes back.
        assertSame(reference, Preconditions.checkNotNull(reference, "unused"));
        assertThrows(NullPointerException.class, () -> Preconditions.checkNotNull(null));
        // The message argument becomes its text: the Integer 42 gives "42", and a null message
        // gives the word "null", not a missing message.
        assertEquals("42", assertThrows(NullPointerException.class, () -> Preconditions.checkNotNull(null, 42)).getMessage());
        assertEquals("null", assertThrows(NullPointerException.class, () -> Preconditions.checkNotNull(null, null)).getMessage());
    }
}
