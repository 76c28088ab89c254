/*
 * Reads an InputStream to its end and decodes the bytes as UTF-8. A lenient variant returns a
 * fallback instead of throwing.
 */
package com.ralmefen.ralmefen_id.util;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import timber.log.Timber;

public final class StringHelper
{
    private static final String CHARSET_UTF_8 = "UTF-8";
    private static final int BUFFER_SIZE = 1024;

    private StringHelper()
    {
    }

    @Nullable
    public static String toString(@Nullable InputStream inputStream, @Nullable String defValue)
    {
        try
        {
            // A null stream gives defValue without reading. Any exception while reading is logged
            // and also gives defValue, so a read failure looks the same as a null input.
            return inputStream == null ? defValue : toString(inputStream);
        }
        catch (Exception e)
        {
            Timber.e(e, "To string error");
            return defValue;
        }
    }

    @NonNull
    public static String toString(@NonNull InputStream inputStream) throws IOException
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[BUFFER_SIZE];
        int len;

        // Copies the stream in 1024-byte chunks until read returns -1. The stream is not closed
        // here, so the caller owns it.
        while ((len = inputStream.read(buf)) != -1)
        {
            out.write(buf, 0, len);
        }

        // Decoding runs once on the whole buffer, so a multi-byte character split across two
        // chunks still decodes correctly.
        return out.toString(CHARSET_UTF_8);
    }
}
