/*
 * Simulates a login by printing progress lines to standard output with timed dot ticks, then
 * compares the credentials against fixed values. connect throws SecurityException when the
 * username followed by the password reads the same reversed. It then tries five nodes in turn, and
 * one of them may be picked at random to answer. All output and delays go through step and pause.
 */
package aldatra.cia;

import java.util.Random;

public class CIAService {

    public boolean connect(Credendials credendials) {
        step("Validating credentials integrity", 10, 100);
        step("Checking for malicious code injection", 10, 100);
        step("Reversing data");
        String orig = credendials.username() + credendials.password();
        String revs = reverse(orig);
        // Checks the joined string, so username "ab" with password "ba" gives "abba" and throws
        // before any node is tried.
        if (orig.equals(revs)) throw new SecurityException("Palindrome detected!!");
        step("No palindrome detected");
        step("Encrypting data", 100, 10);
        step("Broker configuration retrieved");
        step("Configuring CORBA Broker", 2, 500);


        Random r = new Random();
        // Node index that answers; may be out of range, in which case no node is reached
        int answeringNode = r.nextInt(7);
        for (int i = 0; i < 5; i++) {
            // The label is the index in binary, left-padded to four digits, so i=2 prints
            // "0x0010"; the tick count and pause length are drawn fresh for each attempt.
            step("Connecting to Remote Authentication node 0x" + padLeft(4, '0', Integer.toBinaryString(i)), r.nextInt(20), r.nextInt(100));
            if (i == answeringNode) {
                step("Node reached: connection established");
                step("Verifying credentials", 5, 100);
                // nextInt(10) returns 0 to 9, so values 0 to 2 (about three in ten) add a delayed
                // extra step without changing the outcome.
                if (r.nextInt(10) < 3) {
                    step("Database connection reinitialized ... oops", 5, 100);
                }
                boolean accepted = credendials.username().equals("tistou")
                        && credendials.password().equals("PASSWORD_PLACEHOLDER");
                if (accepted) {
                    step("Credentials accepted");
                    return true;
                } else {
                    step("Credentials badly rejected");
                    return false;
                }
            } else {
                step("Node unreachable: connection failed");
            }
        }
        // Reached only when no node answered, so the credentials are never compared.
        return false;
    }

    ////////// Technical utilities
    private String padLeft(int len, char c, String s) {
        StringBuilder b = new StringBuilder();
        b.append(s);
        while (b.length() < len) b.insert(0, c);
        return b.toString();
    }


    static String reverse(String d) {
        char[] chars = d.toCharArray();
        char[] revsd = new char[chars.length];
        // Walks the source from the end, so for "abc" i=3 writes 'c' to index 0 and the result is
        // "cba".
        for (int i = chars.length; i > 0; i--) {
            revsd[chars.length - i] = chars[i - 1];
        }
        return new String(revsd);
    }

    private void step(String message) {
        step(message, 0, 0);
    }

    /**
     * Prints the message, then sleeps and prints one dot per tick; with nbTick zero the line holds
     * only the message.
     */
    private void step(String what, int nbTick, int pauseMillis) {
        System.out.print("[CIA] " + what);
        for (int i = 0; i < nbTick; i++) {
            pause(pauseMillis);
            System.out.print('.');
        }
        System.out.println();
    }

    private void pause(int millis) {
        try {
            // An interruption only ends the pause early, and step keeps printing.
            Thread.sleep(millis);
        } catch (InterruptedException ignored) {
        }
    }
}
