/*
 * Checks passwords against replaceable PasswordConditions: first a length range, then minimum
 * counts of capital letters, lowercase letters, digits and special signs, each counted by its own
 * public helper. Also compares a password with its confirmation.
 */
package com.ralmefen.commons.validators;

public class PasswordValidator {
    private PasswordConditions passwordConditions;

    private PasswordValidator(PasswordConditions passwordConditions) {
        this.passwordConditions = passwordConditions;
    }

    public static PasswordValidator create(PasswordConditions passwordConditions) {
        return new PasswordValidator(passwordConditions);
    }

    /**
     * Replaces the conditions on this same instance and returns it, so every holder of the
     * validator sees the new rules.
     */
    public PasswordValidator changeConditions(PasswordConditions passwordConditions) {
        this.passwordConditions = passwordConditions;
        return this;
    }

    public boolean validate(String password) {
        // The length check runs first and also rejects null or empty passwords, so the counting
        // helpers below never receive null.
        boolean validate = validate(password, passwordConditions.getMinLength(), passwordConditions.getMaxLength());
        if (!validate)
            return false;
        boolean enoughCapitalLetters = hasEnoughCapitalLetters(password, passwordConditions.getCapitalLettersNumber());
        boolean enoughLowercaseLetters = hasEnoughLowercaseLetters(password, passwordConditions.getLowercaseLetterNumber());
        boolean enoughNumbers = hasEnoughNumbers(password, passwordConditions.getDigitsNumber());
        boolean enoughSpecialSigns = hasEnoughSpecialSigns(password, passwordConditions.getSpecialSignsNumber());

        return validate && enoughCapitalLetters && enoughLowercaseLetters && enoughNumbers && enoughSpecialSigns;
    }

    public boolean validate(String password, int passwordLengthMin, int passwordLengthMax) {
        // Both bounds are inclusive: with 10 and 30, a 10-character password passes and a
        // 31-character one fails.
        return passwordIsNotNull(password) && password.length() >= passwordLengthMin && password.length() <= passwordLengthMax;
    }

    public boolean passwordsMatch(String password, String confirmPassword) {
        // A null or empty password never matches, even when the confirmation is identical.
        return passwordIsNotNull(password) && password.equals(confirmPassword);
    }

    private boolean passwordIsNotNull(String password) {
        return password != null && !password.equals("");
    }

    /**
     * The value must not be null; Character.isUpperCase also counts non-ASCII capitals.
     */
    public boolean hasEnoughCapitalLetters(String value, int condition) {
        int matches = 0;
        for (int i = 0; i < value.length(); i++) {
            if (Character.isUpperCase(value.charAt(i)))
                matches++;
        }
        return matches >= condition;
    }

    public boolean hasEnoughLowercaseLetters(String value, int condition) {
        int matches = 0;
        for (int i = 0; i < value.length(); i++) {
            if (Character.isLowerCase(value.charAt(i)))
                matches++;
        }
        return matches >= condition;
    }

    public boolean hasEnoughNumbers(String value, int condition) {
        int matches = 0;
        for (int i = 0; i < value.length(); i++) {
            if (Character.isDigit(value.charAt(i)))
                matches++;
        }
        return matches >= condition;
    }

    public boolean hasEnoughSpecialSigns(String value, int condition) {
        // Counts characters outside ASCII letters and digits as the number of pieces minus one;
        // limit -1 keeps trailing empty pieces. Example: "Ab1!x?" splits into three pieces, giving
        // 2. An accented letter also counts here.
        int matches = value.split("[^a-zA-Z0-9]",-1).length - 1;
        return matches >= condition;
    }
}
