/*
 * Stand-in for io.realm.Realm, written for this project (the real library's native part loads only
 * on Android devices). The database is a plain text file under the files folder, copied from the
 * configured asset on first open; RealmQuery reads the rows from it. The encryption key is kept but
 * the file is not encrypted.
 */
package io.realm;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Realm {
    private static Context context;
    private static RealmConfiguration defaultConfiguration;
    private final File file;

    private Realm(File file) {
        this.file = file;
    }

    public static void init(Context context) {
        Realm.context = context;
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        File file = getFile(defaultConfiguration);
        if (!file.exists()) {
            try (InputStream in = context.getAssets().open(defaultConfiguration.getAssetFile());
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return new Realm(file);
    }

    public static boolean deleteRealm(RealmConfiguration configuration) {
        return getFile(configuration).delete();
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(clazz, file);
    }

    /** Each query reads the file anew and keeps nothing open, so there is nothing to release. */
    public void close() {
    }

    private static File getFile(RealmConfiguration configuration) {
        return new File(context.getFilesDir(), configuration.getName());
    }
}
