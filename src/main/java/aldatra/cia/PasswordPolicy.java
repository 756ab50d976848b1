/*
 * Checks strings for the Password constraint. A string passes with at least eight characters, one
 * digit, one special character and four ASCII letters.
 */
package aldatra.cia;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

public class PasswordPolicy implements ConstraintValidator<Password, String> {
    public void initialize(Password constraintAnnotation) {
    }

    public boolean isValid(String password, ConstraintValidatorContext validatorContext) {
        // A null value counts as valid, so only non-null strings are checked.
        if (password == null) {
            return true;
        }
        int nbAsciiLetter = 0;
        int nbDigit = 0;
        int nbSpecial = 0;
        for (char c : password.toCharArray()) {
            // Character.isDigit also accepts non-ASCII Unicode digits. Accented letters, spaces
            // and every other non-digit outside a-z and A-Z count as special.
            if (Character.isDigit(c)) {
                nbDigit++;
            } else {
                if ('a' <= c && c <= 'z') {
                    nbAsciiLetter++;
                } else if ('A' <= c && c <= 'Z') {
                    nbAsciiLetter++;
                } else {
                    nbSpecial++;
                }
            }
        }
        // For example "abcd1!xy" passes, with six letters, one digit, one special and length 8.
        return nbDigit >= 1 && nbSpecial >= 1 && nbAsciiLetter >= 4 && password.length() >= 8;
    }
}
