/*
 * Reads text from app assets or from private internal files, and writes strings to private files,
 * all through an Application context. Both read paths open a stream, hand it to readText wrapped
 * as UTF-8, and close it. Every failure is printed and turned into a null result rather than
 * thrown.
 */
package app.jalvedor;

import android.app.Application;
import android.content.Context;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class FileStorage {

    private Context context;

    public FileStorage(Application context) {
        this.context = context;
    }

    /**
     * Joins the lines with no separator, so line breaks are dropped: "a\nb" reads back as "ab".
     * Returns null for a null reader or after a read error.
     */
    private String readText(InputStreamReader isr) {
        BufferedReader reader = null;
        try {
            if (isr != null) {
                reader = new BufferedReader(isr);
                StringBuilder sb = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }
                return sb.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closes both the wrapped reader and the buffered reader; the calling method also
            // closes the underlying InputStream afterwards.
            try {
                if (isr != null) {
                    isr.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public String readAsset(String fileName) {

        String text = null;
        InputStream io = null;
        // When no AssetManager is available, nothing is opened and the method returns null.
        if (context.getAssets() != null) {
            try {
                io = context.getAssets().open(fileName);
                if (io != null) {
                    text = readText(new InputStreamReader(io, StandardCharsets.UTF_8));
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (io != null) {
                        io.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return text;
    }

    public String readFile(String fileName) {

        String textFile = null;
        InputStream io = null;

        try {
            // A file that does not exist makes openFileInput throw, and that ends as a null
            // result.
            io = context.openFileInput(fileName);
            if (io != null) {
                textFile = readText(new InputStreamReader(io, StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (io != null) {
                    io.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // the literal text "null" counts as no content
        return textFile != null && !"null".equalsIgnoreCase(textFile) && textFile.length() > -1 ? textFile : null;
    }

    public void writeFile(String fileName, String content) {
        FileOutputStream os = null;
        try {
            // MODE_PRIVATE replaces any earlier content of the file rather than appending to it.
            os = context.openFileOutput(fileName, Context.MODE_PRIVATE);
            // The text is encoded with the platform's default charset. A null content throws here,
            // and the exception is only printed.
            os.write(content.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (os != null) {
                    os.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
