package utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

/**
 * Writes the analyzer export, line by line, into the "AndroidBTAR" folder of the app's external
 * files directory, where the share intent picks it up. Errors are only logged.
 */
public class BTARFile {
    private static final String FOLDER = "AndroidBTAR";

    public static void saveData(String line, String fileName, Context context) {
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(new File(context.getExternalFilesDir(FOLDER), fileName), true),
                StandardCharsets.UTF_8)) {
            writer.write(line + "\n");
        } catch (Exception e) {
            JLGCommonFunctions.logExceptions(e);
        }
    }

    // Removes the files of the earlier export.
    public static void deleteData(Context context) {
        try {
            File[] files = context.getExternalFilesDir(FOLDER).listFiles();
            if (files != null) {
                for (File file : files) {
                    file.delete();
                }
            }
        } catch (Exception e) {
            JLGCommonFunctions.logExceptions(e);
        }
    }
}
