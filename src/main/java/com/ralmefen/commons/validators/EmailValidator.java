package com.ralmefen.commons.validators;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmailValidator {

    private static final String EMAIL_PATTERN = "(.+@.+[.]+.+)";

    private Pattern pattern;
    private Matcher matcher;


    public EmailValidator() {
        pattern = Pattern.compile(EMAIL_PATTERN);
    }

    /**
     * Validate email with regular expression
     *
     * @param email email for validation
     * @return true valid email, false invalid email
     */
    public boolean validate(String email) {
        // Null and empty input return false before the pattern runs.
        if(email == null || TextUtils.isEmpty(email)){
            return false;
        }
        matcher = pattern.matcher(email);
        return matcher.matches();
    }
}
