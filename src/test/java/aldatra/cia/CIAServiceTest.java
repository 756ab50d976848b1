/*
 * Tests CIAService.connect by redirecting System.out into a buffer around each call, then
 * asserting on the result and the captured output.
 */
package aldatra.cia;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.Test;

public class CIAServiceTest {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    private boolean connect(String username, String password) {
        PrintStream stdout = System.out;
        // Each call clears the buffer, so later checks only see the latest attempt's output.
        out.reset();
        System.setOut(new PrintStream(out, true));
        try {
            return new CIAService().connect(new Credendials(username, password));
        } finally {
            System.setOut(stdout);
        }
    }

    @Test
    public void acceptsOnlyTheNamedCredentials() {
        boolean accepted = false;
        // Tries up to ten times and stops at the first acceptance.
        for (int i = 0; i < 10 && !accepted; i++) accepted = connect("tistou", "PASSWORD_PLACEHOLDER");
        assertTrue(accepted);
        out.reset();
        // Every wrong-password attempt must be refused, and the loop stops once an attempt prints
        // "Node reached".
        for (int i = 0; i < 10 && !out.toString().contains("Node reached"); i++) assertFalse(connect("tistou", "wrong"));
        assertTrue(out.toString().contains("Credentials badly rejected"));
    }

    @Test
    public void palindromeThrowsBeforeAnyNode() {
        try {
            connect("ab", "ba");
            fail();
        } catch (SecurityException e) {
            assertFalse(out.toString().contains("Connecting"));
        }
    }
}
