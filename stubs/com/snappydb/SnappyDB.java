// Stand-in for SnappyDB (com.snappydb): the served snappydb-lib stores through a native library
// built only for Android's ABIs, which the JVM that runs the app here cannot load. This small
// replacement keeps the same calls: a named store in the app's files folder, opened by the
// Builder, with Kryo (served) serializing the values. Written from the app's calls.
package com.snappydb;

import android.content.Context;

import java.io.File;

public class SnappyDB {

    public static class Builder {
        private final Context context;
        private String name = "snappydb";

        public Builder(Context context) {
            this.context = context;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public DB build() throws SnappydbException {
            return new DB(new File(context.getFilesDir(), name));
        }
    }
}
