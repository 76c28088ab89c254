package com.ralmefen.stomp;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class StompFrame {

    @NonNull private String command;
    @NonNull private Map<String, String> headers;
    @NonNull private String body;

    private StompFrame(@NonNull String command,
                       @Nullable Map<String, String> headers,
                       @Nullable String body) {
        this.command = command;
        this.headers = headers == null ? new HashMap<>() : headers;
        this.body = body == null ? "" : body;
    }

    @NonNull
    String getCommand() {
        return this.command;
    }

    @NonNull
    Map<String, String> getHeaders() {
        return this.headers;
    }

    @NonNull
    String getBody() {
        return this.body;
    }

    @NonNull
    private String asString() {
        StringBuilder builder = new StringBuilder(this.command);
        builder.append("\n");

        for (String key : this.headers.keySet()) {
            builder.append(key);
            builder.append(":");
            builder.append(this.headers.get(key));
            builder.append("\n");
        }
        builder.append("\n").append(this.body).append("\u0000");

        return builder.toString();
    }

    @NonNull
    static StompFrame parse(@NonNull String frame) {

        List<String> linesList = new ArrayList<>(Arrays.asList(frame.split("\n")));

        while (linesList.size() > 0 && linesList.get(0).equals("")) {
            linesList.remove(0);
        }

        String command = linesList.get(0);
        Map<String, String> headers = new HashMap<>();
        StringBuilder bodyBuilder = new StringBuilder();

        linesList.remove(0);
        boolean hasEmptyLine = false;
        boolean bodyStarted = false;
        for (String line : linesList) {
            if (hasEmptyLine) {
                if (bodyStarted) {
                    bodyBuilder.append('\n');
                }
                bodyStarted = true;

                for (int i = 0; i < line.length(); i++) {
                    Character character = line.charAt(i);
                    if (!character.equals('\u0000')) {
                        bodyBuilder.append(character);
                    }
                }
            } else if (line.equals("")) {
                hasEmptyLine = true;
            } else {
                int separator = line.indexOf(':');
                if (separator >= 0) {
                    headers.put(line.substring(0, separator), line.substring(separator + 1));
                }
            }
        }

        return new StompFrame(command, headers, bodyBuilder.toString());
    }

    @NonNull
    static String serialize(@NonNull String command,
                            @NonNull Map<String, String> headers,
                            @NonNull String body) {
        StompFrame frame = new StompFrame(command, headers, body);
        return frame.asString();
    }

    private class Byte {}
}
