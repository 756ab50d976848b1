/*
 * Immutable username and password pair handed to CIAService connection attempts.
 */
package aldatra.cia;

public record Credendials(String username, String password) {
}
