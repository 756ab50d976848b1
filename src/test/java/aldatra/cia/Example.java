/*
 * Validates the command-line password against @Password and prints each violation, then connects
 * with args[0] and args[1] whatever validation found.
 */
package aldatra.cia;

import java.util.Set;
import javax.validation.ConstraintViolation;
import javax.validation.Validation;

public class Example {
    static class Account {
        @Password
        String password;

        Account(String password) {
            this.password = password;
        }
    }

    public static void main(String[] args) {
        // Needs at least two arguments, and args[1] is both validated and used as the password.
        Set<ConstraintViolation<Account>> violations =
                Validation.buildDefaultValidatorFactory().getValidator().validate(new Account(args[1]));
        if (violations.isEmpty()) System.out.println("Password policy: no violation");
        for (ConstraintViolation<Account> violation : violations) {
            System.out.println("Password policy: " + violation.getMessage());
        }
        System.out.println("Connected: " + new CIAService().connect(new Credendials(args[0], args[1])));
    }
}
