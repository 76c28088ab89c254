/*
 * Holds the password rules that PasswordValidator reads: an inclusive length range and minimum
 * counts of capital letters, lowercase letters, digits and special signs. Instances come only from
 * the two factories and have no setters, so they cannot change after creation.
 */
package com.ralmefen.commons.validators;

public class PasswordConditions {
    public static final int MIN_LENGTH = 10;
    public static final int MAX_LENGTH = 30;
    public static final int MIN_CAPITAL_LETTERS = 1;
    public static final int MIN_LOWERCASE_LETTERS = 1;
    public static final int MIN_DIGITS = 1;
    public static final int MIN_SPECIAL_SIGNS = 1;

    /**
     * These initializers are the defaults that the no-arg constructor keeps; the other constructor
     * overwrites every one.
     */
    private int minLength = MIN_LENGTH;
    private int maxLength = MAX_LENGTH;
    private int capitalLettersNumber = MIN_CAPITAL_LETTERS;
    private int lowercaseLetterNumber = MIN_LOWERCASE_LETTERS;
    private int digitsNumber = MIN_DIGITS;
    private int specialSignsNumber = MIN_SPECIAL_SIGNS;

    private PasswordConditions(int minLength, int maxLength, int capitalLettersNumber, int lowercaseLetterNumber, int digitsNumber, int specialSignsNumber) {
        this.minLength = minLength;
        this.maxLength = maxLength;
        this.capitalLettersNumber = capitalLettersNumber;
        this.lowercaseLetterNumber = lowercaseLetterNumber;
        this.digitsNumber = digitsNumber;
        this.specialSignsNumber = specialSignsNumber;
    }

    private PasswordConditions() {
    }

    public static PasswordConditions createDefault(){
        return new PasswordConditions();
    }

    /**
     * Arguments are stored unchecked. With minLength 12 and maxLength 8, no password passes the
     * length check, and a count of 0 makes that rule always pass.
     */
    public static PasswordConditions create(int minLength, int maxLength, int capitalLettersNumber, int lowercaseLetterNumber, int digitsNumber, int specialSignsNumber) {
        return new PasswordConditions(minLength, maxLength, capitalLettersNumber, lowercaseLetterNumber, digitsNumber, specialSignsNumber);
    }

    public int getMinLength() {
        return minLength;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public int getCapitalLettersNumber() {
        return capitalLettersNumber;
    }

    public int getDigitsNumber() {
        return digitsNumber;
    }

    public int getSpecialSignsNumber() {
        return specialSignsNumber;
    }

    public int getLowercaseLetterNumber() {
        return lowercaseLetterNumber;
    }
}
