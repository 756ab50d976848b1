/*
 * Declares a Bean Validation constraint whose check runs in PasswordPolicy, reporting the default
 * message when an annotated value fails.
 */
package aldatra.cia;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import javax.validation.Constraint;
import javax.validation.Payload;

@Constraint(validatedBy = PasswordPolicy.class)
@Retention(RetentionPolicy.RUNTIME)
public @interface Password {
    String message() default "needs 8 characters or more, 4 ASCII letters, a digit and a special character";

    /**
     * Bean Validation requires groups and payload on every constraint annotation.
     */
    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};
}
