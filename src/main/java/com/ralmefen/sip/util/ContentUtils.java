/*
 * Copies a bundled asset into the app's private files directory and deletes files by path. Both
 * are independent static helpers that share no state.
 */
package com.ralmefen.sip.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ContentUtils {
    public static void copyFromAssets(Context context, String from, String to) throws IOException {
        InputStream is = context.getAssets().open(from);
        try {
            // Only the last path segment of the destination is kept, because openFileOutput
            // rejects names containing separators. MODE_PRIVATE replaces any existing file of that
            // name.
            FileOutputStream os = context.openFileOutput(new File(to).getName(), Context.MODE_PRIVATE);
            try {
                byte[] b = new byte[1024];
                int c;
                while ((c = is.read(b)) != -1) {
                    os.write(b, 0, c);
                }
                os.flush();
            } finally {
                os.close();
            }
        } finally {
            is.close();
        }
    }

    public static boolean removeFile(String pathname) {
        File file = new File(pathname);
        // Returns false both when the file is absent and when the delete fails.
        boolean result = false;
        if (file.exists()) {
            result = file.delete();
        }
        return result;
    }
}
