/*
 * Copies an input stream into a named file in the app's external files directory, logging rather
 * than throwing on I/O errors.
 */
package com.landevan.locpush;

import android.content.Context;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

class StreamFileWriter {
    private final Context context;

    StreamFileWriter(Context context) {
        this.context = context;
    }

    void writeStreamToFile(InputStream inputStream, String fileName) {
        // A null stream or a null name returns without creating a file.
        if (inputStream == null) {
            return;
        }

        if (fileName == null) {
            return;
        }

        File dir = context.getExternalFilesDir(null);

        File destinationFile = new File(dir, fileName);

        OutputStream outputStream = null;

        try {
            outputStream = new BufferedOutputStream(new FileOutputStream(destinationFile));

            int b;

            // Reads one byte at a time; the BufferedOutputStream batches the writes, and an
            // existing file of the same name is overwritten.
            while ((b = inputStream.read()) != -1) {
                outputStream.write(b);
            }

            outputStream.flush();
        } catch (IOException e) {
            Logger.exception("FileRepository", e);
        } finally {
            // Closing happens only when the output stream was opened, and it closes the caller's
            // input stream too.
            if (outputStream != null) {
                try {
                    inputStream.close();
                    outputStream.close();
                } catch (IOException e) {
                    Logger.exception("FileRepository", e);
                }
            }
        }
    }

}
