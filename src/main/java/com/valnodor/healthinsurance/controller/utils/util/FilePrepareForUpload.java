/*
 * Turns queued upload files into lists of byte chunks, one file at a time, on a single background
 * thread. add queues a field and starts work only when nothing is being prepared. Each finished
 * read posts back to the main thread, reports onPrepared or onFailed and then calls prepareNext,
 * which pulls the next field or clears the preparing flag once the queue is empty. The queue and
 * the preparing flag have no locking and the follow-up steps run on the main thread, so add must
 * be called there too.
 */
package com.valnodor.healthinsurance.controller.utils.util;

import android.os.Handler;
import android.os.Looper;

import com.valnodor.healthinsurance.model.helper.app_model.claims.claim360.UploadField;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Reads the files queued for upload one at a time, off the main thread, and splits each into
 * chunks of CHUNK_SIZE bytes. The listener hears of each step on the main thread.
 */
public final class FilePrepareForUpload {

    /**
     * A 2,500,000-byte file yields chunks of 1,000,000, 1,000,000 and 500,000 bytes.
     */
    public static final int CHUNK_SIZE = 1000000;

    private static FilePrepareForUpload instance;

    private final Queue<UploadField> queue = new LinkedList<>();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private FilePrepareListener listener;
    /**
     * True from the moment a file is polled until the queue is found empty; while it is set, add
     * only queues the field and reports onWaitingInQ.
     */
    private boolean preparing;

    public interface FilePrepareListener {
        void onPreparationStarted(UploadField uploadField);

        void onWaitingInQ(UploadField uploadField);

        void onPrepared(List<byte[]> chunks, int fileSize, UploadField uploadField);

        void onFailed(UploadField uploadField);
    }

    private FilePrepareForUpload() {
    }

    public static synchronized FilePrepareForUpload getInstance() {
        if (instance == null) {
            instance = new FilePrepareForUpload();
        }
        return instance;
    }

    public void setListener(FilePrepareListener listener) {
        this.listener = listener;
    }

    /**
     * Queues the file at uploadField.getFilePath(); it is prepared when those before it are done.
     */
    public void add(UploadField uploadField) {
        queue.add(uploadField);
        if (preparing) {
            if (listener != null) listener.onWaitingInQ(uploadField);
        } else {
            prepareNext();
        }
    }

    private void prepareNext() {
        final UploadField uploadField = queue.poll();
        if (uploadField == null) {
            preparing = false;
            return;
        }
        preparing = true;
        if (listener != null) listener.onPreparationStarted(uploadField);
        final String path = uploadField.getFilePath();
        executor.execute(() -> {
            List<byte[]> chunks = new ArrayList<>();
            int size = 0;
            boolean failed = false;
            try (InputStream in = new FileInputStream(path)) {
                byte[] buffer = new byte[CHUNK_SIZE];
                int filled = 0;
                int read;
                // read may return fewer bytes than asked, so the same buffer keeps filling from
                // the filled position until it holds CHUNK_SIZE bytes. Only then is the buffer
                // kept and a new one allocated, which keeps each full chunk a separate array.
                while ((read = in.read(buffer, filled, CHUNK_SIZE - filled)) != -1) {
                    filled += read;
                    size += read;
                    if (filled == CHUNK_SIZE) {
                        chunks.add(buffer);
                        buffer = new byte[CHUNK_SIZE];
                        filled = 0;
                    }
                }
                // The last partial chunk is trimmed to its real length; an empty file leaves no
                // chunks and counts as failed.
                if (filled > 0) chunks.add(Arrays.copyOf(buffer, filled));
                failed = chunks.isEmpty();
            } catch (Exception e) {
                failed = true;
            }
            final boolean done = !failed;
            final int fileSize = size;
            // The listener is read when this runs, so whichever listener is set at that moment
            // gets the result; prepareNext follows either outcome, so one failed file does not
            // stall the queue.
            mainHandler.post(() -> {
                if (listener != null) {
                    if (done) {
                        listener.onPrepared(chunks, fileSize, uploadField);
                    } else {
                        listener.onFailed(uploadField);
                    }
                }
                prepareNext();
            });
        });
    }
}
