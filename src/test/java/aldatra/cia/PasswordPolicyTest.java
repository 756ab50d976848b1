package aldatra.cia;

import static org.junit.Assert.*;

import javax.validation.Validation;
import javax.validation.Validator;
import org.junit.Test;

public class PasswordPolicyTest {
    private final Validator validator = Validation.buildDefaultValidatorFactory().getValidator();

    @Test
    public void acceptsAPasswordMeetingThePolicy() {
        assertTrue(validator.validate(new Example.Account("abCD1!#$")).isEmpty());
        // null is left to @NotNull, as Bean Validation constraints do
        assertTrue(validator.validate(new Example.Account(null)).isEmpty());
    }

    @Test
    public void rejectsAPasswordBreakingAnyRule() {
        // no digit, no special, three ASCII letters (é is special), seven characters
        for (String password : new String[] {"abcdef!x", "abcdef1x", "abcé1!2@", "abcd1!x"}) {
            assertEquals(password, 1, validator.validate(new Example.Account(password)).size());
        }
    }
}
