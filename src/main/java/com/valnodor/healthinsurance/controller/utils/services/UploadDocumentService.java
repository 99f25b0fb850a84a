/*
 * Runs a foreground service that uploads documents in chunks and publishes their status to bound
 * clients. A start intent carries a serializable UploadField, which queueUpload records, persists
 * and hands to the FilePrepareForUpload singleton. That singleton calls back with byte chunks in
 * onPrepared, or with onFailed or onWaitingInQ. onPrepared creates an UploadTask keyed by a
 * generated dzuuid and sends chunk 0, and each onResponse sends the next chunk until none remain;
 * it then either queues the field's next path or marks the field uploaded. uploadFields is pushed
 * through LiveData after every change, and ongoingUploadCount drives the notification text and
 * when the foreground state ends.
 */
package com.valnodor.healthinsurance.controller.utils.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.controller.utils.listener.FileUploadResponseListener;
import com.valnodor.healthinsurance.controller.utils.listener.UploadStatusLocalDataUpdateListener;
import com.valnodor.healthinsurance.controller.utils.livedata.SingleLiveEvent;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.DocumentUploadInformationRepository;
import com.valnodor.healthinsurance.controller.utils.util.DocumentUploadUtils;
import com.valnodor.healthinsurance.controller.utils.util.FilePrepareForUpload;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.model.helper.app_model.claims.claim360.FileUploadResponse;
import com.valnodor.healthinsurance.model.helper.app_model.claims.claim360.UploadField;
import com.valnodor.healthinsurance.model.helper.app_model.claims.claim360.documentupload.FileUploadErrorResponse;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class UploadDocumentService extends Service implements FileUploadResponseListener,
        FilePrepareForUpload.FilePrepareListener {

    /**
     * Only sent as request parameters, as the chunk size and as each chunk's byte offset; the
     * chunks themselves come from FilePrepareForUpload. The offset is int arithmetic, so chunk 3
     * gives 3000000 and values stay exact up to chunk index 2147.
     */
    public final int CHUNK_SIZE = 1000000;
    public static final String INPUT_DATA = "data";

    /**
     * Passed unchanged to NetworkUtils.uploadFile with every chunk request.
     */
    private String key = "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76";

    private IBinder binder;
    /**
     * Is always given the same uploadFields instance, so observers receive the live, mutable map
     * rather than a snapshot.
     */
    private MutableLiveData<Map<String, UploadField>> uploadTasksLiveData;
    /**
     * Keyed by UploadField identifier. It is a ConcurrentHashMap because LocalDataUpdateTask
     * writes to it from a background thread.
     */
    private Map<String, UploadField> uploadFields;
    /**
     * Keyed by the dzuuid generated in onPrepared; network callbacks find their task through the
     * file UUID they report back.
     */
    private Map<String, UploadTask> uploadTasks;
    /**
     * Identifiers whose chain of chunks should stop at the next chunk response; it is cleared only
     * once no upload is ongoing.
     */
    private List<String> cancelledUploadIds;
    private FilePrepareForUpload filePrepareForUpload;

    /**
     * Incremented once per start command and decremented when an upload fails, completes or is
     * dropped after cancellation. The two onError recovery callbacks reset it to zero.
     */
    private int ongoingUploadCount = 0;

    /**
     * Both onStartCommand and updateForegroundNotification post under id 666, so each update
     * replaces the foreground notification instead of adding a new one.
     */
    private NotificationCompat.Builder buildNotification(String message) {

        return new NotificationCompat.Builder(getApplicationContext(), "file_upload_channel")
                .setAutoCancel(true)
                .setSmallIcon(R.drawable.ic_notification_status)
                .setLargeIcon(BitmapFactory.decodeResource(getBaseContext().getResources(),
                        R.drawable.ic_notification_status))
                .setContentTitle("File upload")
                .setContentText(message)
                .setPriority(NotificationCompat.PRIORITY_MIN);
    }

    /**
     * The status is reset and persisted only for the first path (position 0). For later paths
     * onResponse has already updated the field, so the field is only re-added to the preparer.
     */
    private void queueUpload(UploadField uploadField) throws Exception {
        if (uploadField.getCurrentUploadPosition() == 0) {
            uploadField.setUploadStatus("preparing_upload");
            uploadFields.put(uploadField.getIdentifier(), uploadField);
            DocumentUploadInformationRepository.getInstance(getApplicationContext())
                    .saveUploadStatusData(DocumentUploadUtils.getUserIdentifier(uploadField.getIdentifier()), uploadField);

            uploadTasksLiveData.setValue(uploadFields);
        }

        filePrepareForUpload.add(uploadField);
    }

    /**
     * Refreshes the notification count first. Only when the count reaches zero does it forget
     * cancellations and leave the foreground state.
     */
    private void finishUploadIfIdle() {
        updateForegroundNotification();

        if (ongoingUploadCount == 0) {
            cancelledUploadIds.clear();
            stopForeground(true);
        }
    }

    /**
     * The UploadField travels as a Serializable extra, and onStartCommand reads it back with
     * getSerializableExtra.
     */
    public static Intent getIntent(Context context, UploadField uploadField) {
        Intent intent = new Intent(context, UploadDocumentService.class);
        intent.putExtra(INPUT_DATA, uploadField);

        return intent;
    }

    private void updateForegroundNotification() {
        String notificationMessage = getResources().getQuantityString(R.plurals.uploading_file_notification_message,
                ongoingUploadCount, ongoingUploadCount);

        NotificationManagerCompat.from(getApplicationContext()).notify(666,
                buildNotification(notificationMessage).build());
    }

    /**
     * Decrements remainingChunks and advances chunkIndex before sending, so chunkIndex already
     * names the next chunk when the response arrives. With 3 chunks: sending 0 leaves remaining 2
     * and index 1, sending 1 leaves 1 and 2, sending 2 leaves 0 and 3, and the response to chunk 2
     * then takes the completion branch.
     */
    private void uploadChunk(int chunkIndex, String fileUuid, String identifier) {
        uploadTasks.get(fileUuid).remainingChunks--;
        uploadTasks.get(fileUuid).chunkIndex++;

        // The same params map serves every chunk of the file, so only these two keys change
        // between requests.
        uploadTasks.get(fileUuid).getParams().put("dzchunkindex", String.valueOf(chunkIndex));
        uploadTasks.get(fileUuid).getParams().put("dzchunkbyteoffset", String.valueOf(chunkIndex * CHUNK_SIZE));

        NetworkUtils.uploadFile(
                getApplicationContext(), key,
                uploadTasks.get(fileUuid).getChunks().get(chunkIndex),
                uploadTasks.get(fileUuid).getParams(),
                "inputFile",
                fileUuid,
                identifier,
                this);
    }

    /**
     * Cancels the network request and records the identifier, so the next onResponse for that
     * upload drops its task and decrements the count. If the identifier is absent from
     * uploadFields, the null lookup throws after the cancel and the add, and the catch discards
     * the exception.
     */
    public void cancelRequest(String identifier) {
        try {
            NetworkUtils.cancelRequest(identifier);
            cancelledUploadIds.add(identifier);

            UploadField mUploadField;

            mUploadField = uploadFields.get(identifier);
            mUploadField.setUploadStatus("status_no_action");

            uploadTasksLiveData.setValue(uploadFields);
        } catch (Exception e) {
        }
    }

    public LiveData<Map<String, UploadField>> getUploadTasksLive() {
        return uploadTasksLiveData;
    }

    /**
     * True while any started upload has not yet failed, completed or been dropped after
     * cancellation.
     */
    public boolean ifThereIsAnyOngoingUpload() {
        return ongoingUploadCount > 0;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returns the binder created in onCreate, through which clients reach this service
        // instance with getService.
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Every collection and the counter are created fresh per service instance, while the
        // preparer is a shared singleton that is pointed at this instance.
        binder = new UploadServiceBinder();
        uploadTasksLiveData = new SingleLiveEvent<>();
        uploadFields = new ConcurrentHashMap<>();
        uploadTasks = new HashMap<>();
        cancelledUploadIds = new ArrayList<>();
        ongoingUploadCount = 0;

        filePrepareForUpload = FilePrepareForUpload.getInstance();
        filePrepareForUpload.setListener(this);
    }

    @Override
    public void onDestroy() {
        // Detaches from the singleton preparer so it no longer calls back into a destroyed
        // service.
        filePrepareForUpload.setListener(null);
        super.onDestroy();
    }

    @Override
    public void onError(FileUploadErrorResponse fileUploadErrorResponse) {
        // A response with a dzuuid fails only that one task. Without one, the fields are
        // reconciled with the cache on a background task, and every upload is treated as ended.
        if (fileUploadErrorResponse.getDzuuid() != null) {
            FileUploadErrorResponse error = fileUploadErrorResponse;
            uploadTasks.get(error.getDzuuid()).setRemainingChunks(0);
            uploadTasks.get(error.getDzuuid()).setCurrentChunkIndex(0);

            // The field is found through the task's identifier, so the task must still be in
            // uploadTasks here; it is removed only after the status has been saved.
            uploadFields.get(uploadTasks.get(fileUploadErrorResponse.getDzuuid()).getIdentifier()).setUploadStatus("status_failed");
            uploadFields.get(uploadTasks.get(fileUploadErrorResponse.getDzuuid()).getIdentifier()).setProgress(-1);

            uploadTasksLiveData.setValue(uploadFields);
            DocumentUploadInformationRepository.getInstance(getApplicationContext())
                    .saveUploadStatusData(DocumentUploadUtils
                            .getUserIdentifier(uploadFields.get(uploadTasks.get(fileUploadErrorResponse.getDzuuid()).getIdentifier()).getIdentifier()),
                            uploadFields.get(uploadTasks.get(fileUploadErrorResponse.getDzuuid()).getIdentifier()));
            uploadTasks.remove(error.getDzuuid());
            // One failed task ends one started upload, which matches the single increment made in
            // onStartCommand.
            ongoingUploadCount--;
            finishUploadIfIdle();
        } else {
            // The background task fails when its context has been collected; it then marks
            // everything failed. Otherwise it calls updated after rewriting cached entries that
            // were still uploading.
            new LocalDataUpdateTask(uploadFields, getApplicationContext(), new UploadStatusLocalDataUpdateListener() {
                @Override
                public void failed() {
                    List<String> parsedIdentifier = new ArrayList<>();

                    // Every field is marked failed, but the cache is cleared only once per user
                    // identifier, because several fields can share one identifier.
                    for (Map.Entry<String, UploadField> stringUploadFieldEntry : uploadFields.entrySet()) {
                        uploadFields.get(stringUploadFieldEntry.getKey()).setUploadStatus("status_failed");
                        uploadFields.get(stringUploadFieldEntry.getKey()).setProgress(-1);

                        if (parsedIdentifier.contains(DocumentUploadUtils.getUserIdentifier(stringUploadFieldEntry.getKey()))) {
                            continue;
                        }

                        parsedIdentifier.add(DocumentUploadUtils.getUserIdentifier(stringUploadFieldEntry.getKey()));


                        DocumentUploadInformationRepository.getInstance(getApplicationContext())
                                .removeUploadedCache(DocumentUploadUtils.getUserIdentifier(stringUploadFieldEntry.getKey()));

                        uploadTasksLiveData.setValue(uploadFields);

                        // The count is forced to zero because every upload is now considered dead,
                        // so finishUploadIfIdle leaves the foreground state.
                        ongoingUploadCount = 0;
                        finishUploadIfIdle();
                    }

                    parsedIdentifier.clear();
                }

                @Override
                public void updated() {
                    uploadTasksLiveData.setValue(uploadFields);
                    // Reconciliation has already rewritten statuses in uploadFields, so only the
                    // publish and the idle cleanup remain.
                    ongoingUploadCount = 0;
                    finishUploadIfIdle();
                }
            }).execute();
        }
    }

    @Override
    public void onFailed(UploadField uploadField) {
        uploadFields.get(uploadField.getIdentifier()).setUploadStatus("status_failed");
        uploadTasksLiveData.setValue(uploadFields);
        ongoingUploadCount--;
        finishUploadIfIdle();
    }

    @Override
    public void onPrepared(List<byte[]> chunks, int fileSize, UploadField uploadField) {
        uploadFields.get(uploadField.getIdentifier()).setUploadStatus("status_uploading");
        uploadTasksLiveData.setValue(uploadFields);

        // Takes the text after the last "/". For a path with no "/", lastIndexOf returns -1 and
        // the whole path is kept.
        String tempFilename = uploadField.getFilePath().substring(uploadField.getFilePath().lastIndexOf("/") + 1);
        // Timestamp plus file name, for example "12345_report.pdf"; this value keys uploadTasks
        // and is sent as dzuuid.
        String dzuuid = String.format("%s_%s", String.valueOf(System.currentTimeMillis()), tempFilename);

        uploadTasks.put(dzuuid, new UploadTask(dzuuid, uploadField.getIdentifier(), uploadField.getId(), chunks));

        uploadFields.get(uploadField.getIdentifier()).setUploadStatus("status_uploading");
        uploadFields.get(uploadField.getIdentifier()).setProgress(0);

        // Persists the status under the user identifier derived from the field identifier, so the
        // cache groups fields by user.
        DocumentUploadInformationRepository.getInstance(getApplicationContext())
                .saveUploadStatusData(DocumentUploadUtils.getUserIdentifier(uploadField.getIdentifier()), uploadField);
        uploadTasksLiveData.setValue(uploadFields);

        uploadTasks.get(dzuuid).getParams().put("name", Constants.ACTION_NAME_VALUE);
        uploadTasks.get(dzuuid).getParams().put("action", "claimUploadFile_chunk");
        uploadTasks.get(dzuuid).getParams().put("documentType", uploadField.getId().toString());
        uploadTasks.get(dzuuid).getParams().put("inwardNo", uploadField.getIntimationNumber());

        uploadTasks.get(dzuuid).getParams().put("device_id", Utils.getDeviceId(getApplicationContext()));
        uploadTasks.get(dzuuid).getParams().put("dzuuid", dzuuid);
        uploadTasks.get(dzuuid).getParams().put("dztotalfilesize", String.valueOf(fileSize));
        uploadTasks.get(dzuuid).getParams().put("dzchunksize", String.valueOf(CHUNK_SIZE));
        uploadTasks.get(dzuuid).getParams().put("dztotalchunkcount", String.valueOf(chunks.size()));

        // The task name is the dzuuid, so this is the same key that was just put into uploadTasks.
        uploadChunk(0, uploadTasks.get(dzuuid).getName(), uploadTasks.get(dzuuid).getIdentifier());
    }

    @Override
    public void onResponse(FileUploadResponse response) {
        // Remaining chunks mean the response was for an intermediate chunk. Zero means the last
        // chunk of the current path has been acknowledged.
        if (uploadTasks.get(response.getFileUuid()).getRemainingChunks() > 0) {
            // Multiplies before dividing so the integer division keeps precision. With 4 chunks,
            // the response to chunk 0 sees index 1 and gives 100*1/4 = 25.
            int progression = 100 * uploadTasks.get(response.getFileUuid()).getCurrentChunkIndex() / uploadTasks.get(response.getFileUuid()).getChunks().size();

            if (progression == 100) {
                progression = 99;
            }

            String identifier = uploadTasks.get(response.getFileUuid()).getIdentifier();

            // Cancellation is only checked here, between chunks. Once the last chunk has been
            // sent, the completion branch runs regardless.
            if (cancelledUploadIds.contains(identifier)) {
                uploadTasks.remove(response.getFileUuid());
                ongoingUploadCount--;
                finishUploadIfIdle();
                return;
            }

            uploadFields.get(identifier).setUploadStatus("status_uploading");
            uploadFields.get(identifier).setProgress(progression);

            uploadTasksLiveData.setValue(uploadFields);

            int nextChunkIndex = uploadTasks.get(response.getFileUuid()).getCurrentChunkIndex();
            uploadChunk(nextChunkIndex, response.getFileUuid(), identifier);
        } else {
            uploadFields.get(uploadTasks.get(response.getFileUuid()).getIdentifier()).setUploadResponse(response);
            // Each UploadField can carry several paths, and the position selects which one is
            // uploaded next.
            uploadFields.get(uploadTasks.get(response.getFileUuid()).getIdentifier()).increaseCurrentUploadPosition();

            UploadField current = uploadFields.get(uploadTasks.get(response.getFileUuid()).getIdentifier());

            // More paths remain, so the next path is uploaded as a new task. ongoingUploadCount is
            // unchanged, because one started field counts as one upload across all its paths.
            if (current.getCurrentUploadPosition() < current.getPaths().size()) {
                uploadFields.get(uploadTasks.get(response.getFileUuid()).getIdentifier()).setUploadStatus("status_uploading");
                uploadFields.get(uploadTasks.get(response.getFileUuid()).getIdentifier()).setFilePath(
                        current.getPaths().get(
                                current.getCurrentUploadPosition()
                        )
                );
                uploadTasksLiveData.setValue(uploadFields);
                // The finished task is removed before queueUpload, so the next path gets a fresh
                // task with its own dzuuid.
                uploadTasks.remove(response.getFileUuid());

                try {
                    queueUpload(current);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                uploadFields.get(uploadTasks.get(response.getFileUuid()).getIdentifier()).setUploadStatus("status_uploaded");
                uploadFields.get(uploadTasks.get(response.getFileUuid()).getIdentifier()).setProgress(100);

                String identifier = uploadFields.get(uploadTasks.get(response.getFileUuid()).getIdentifier()).getIdentifier();

                String customerId = DocumentUploadUtils.getCustomerIdFromIdentifier(identifier);
                String id = DocumentUploadUtils.getIdFromIdentifier(identifier);

                try {
                    // The customer id is split on "_". The first part gets the intimation's last
                    // upload date, and a second part, if present, gets this document's upload
                    // date. Exceptions are discarded so that this bookkeeping cannot stop
                    // completion.
                    String[] temp = customerId.split("_");
                    DocumentUploadInformationRepository
                            .getInstance(getApplicationContext())
                            .addIntimationNumberLastUploadDate(
                                    temp[0],
                                    uploadFields.get(identifier).getIntimationNumber(),
                                    Utils.getCurrentDate()
                            );
                    if (temp.length > 1) {
                        DocumentUploadInformationRepository
                                .getInstance(getApplicationContext())
                                .addDocumentUploadDateTime(
                                        temp[1],
                                        id,
                                        Utils.getCurrentDate()
                                );
                    }
                } catch (Exception e) {
                }

                DocumentUploadInformationRepository.getInstance(getApplicationContext())
                        .saveUploadStatusData(DocumentUploadUtils
                                        .getUserIdentifier(uploadFields.get(uploadTasks.get(response.getFileUuid()).getIdentifier()).getIdentifier()),
                                uploadFields.get(uploadTasks.get(response.getFileUuid()).getIdentifier()));

                uploadTasksLiveData.setValue(uploadFields);

                // The counters are reset and then the task is removed, so later callbacks for this
                // dzuuid cannot find it.
                uploadTasks.get(response.getFileUuid()).setRemainingChunks(0);
                uploadTasks.get(response.getFileUuid()).setCurrentChunkIndex(0);
                uploadTasks.remove(response.getFileUuid());
                ongoingUploadCount--;

                finishUploadIfIdle();
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The pre-increment runs before the message is built, so the first upload shows a count of
        // 1 in the notification that startForeground posts.
        String notificationMessage = getResources().getQuantityString(R.plurals.uploading_file_notification_message,
                ++ongoingUploadCount, ongoingUploadCount);

        startForeground(666, buildNotification(notificationMessage).build());

        try {
            UploadField uploadField = (UploadField) intent.getSerializableExtra(INPUT_DATA);
            // Clearing a previous cancellation lets a cancelled identifier be uploaded again.
            cancelledUploadIds.remove(uploadField.getIdentifier());

            uploadField.setTimestamp(System.currentTimeMillis());
            // Uploads always begin with the first path; later paths are taken in order by
            // onResponse.
            uploadField.setFilePath(uploadField.getPaths().get(0));

            queueUpload(uploadField);
        } catch (Exception e) {
            // Any failure while reading or queueing the field undoes this start's increment and
            // leaves the foreground state if nothing else is running.
            ongoingUploadCount--;

            if (ongoingUploadCount == 0) {
                stopForeground(true);
            }
        }

        // The service is not recreated with a null intent after being killed; lost uploads are
        // instead reconciled from the cache in onError.
        return START_NOT_STICKY;
    }

    @Override
    public void onPreparationStarted(UploadField uploadField) {

    }

    @Override
    public void onWaitingInQ(UploadField uploadField) {
        // Assumes queueUpload has already put the field into uploadFields, which happens for
        // position 0.
        uploadFields.get(uploadField.getIdentifier()).setUploadStatus("waiting_in_q");
        uploadTasksLiveData.setValue(uploadFields);
    }

    /**
     * Returned from onBind; bound clients use it to reach the service's public methods and
     * LiveData directly.
     */
    public class UploadServiceBinder extends Binder {
        public UploadDocumentService getService() {
            return UploadDocumentService.this;
        }
    }

    /**
     * Per-path chunk state. remainingChunks and chunkIndex move in opposite directions and always
     * sum to the chunk count until an error or completion resets them.
     */
    private static class UploadTask {
        private List<byte[]> chunks;
        private Map<String, String> params;
        private String identifier;
        private String name;
        private int remainingChunks;
        private int chunkIndex;

        UploadTask(String name, String identifier, int id, List<byte[]> chunks) {
            this.chunks = chunks;
            this.name = name;
            this.identifier = identifier;

            this.chunkIndex = 0;
            this.remainingChunks = chunks.size();

            params = new HashMap<>();
        }

        public List<byte[]> getChunks() {
            return chunks;
        }

        public Map<String, String> getParams() {
            return params;
        }

        public String getName() {
            return name;
        }

        public int getRemainingChunks() {
            return remainingChunks;
        }

        public String getIdentifier() {
            return identifier;
        }

        public int getCurrentChunkIndex() {
            return chunkIndex;
        }

        public void setRemainingChunks(int remainingChunks) {
            this.remainingChunks = remainingChunks;
        }

        public void setCurrentChunkIndex(int chunkIndex) {
            this.chunkIndex = chunkIndex;
        }
    }

    /**
     * Removes the entry only from the published uploadFields map; any UploadTask under its dzuuid
     * stays in uploadTasks.
     */
    public void removeFromUploadTasks(String identifier) {
        uploadFields.remove(identifier);
    }

    /**
     * Reconciles cached statuses off the main thread after an error response that carries no file
     * UUID, then reports the outcome to the listener on the main thread.
     */
    private static class LocalDataUpdateTask extends AsyncTask<Void, Void, Void> {

        private WeakReference<Context> contextRef;
        private UploadStatusLocalDataUpdateListener listener;
        private boolean failed;
        private Map<String, UploadField> uploadFields;

        LocalDataUpdateTask(Map<String, UploadField> uploadFields, Context context, UploadStatusLocalDataUpdateListener listener) {
            this.uploadFields = uploadFields;
            this.contextRef = new WeakReference<>(context);
            this.listener = listener;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            List<String> processedGroups = new ArrayList<>();

            // Iterates a copy because the loop body puts entries into uploadFields.
            for (Map.Entry<String, UploadField> map : new HashMap<>(uploadFields).entrySet()) {
                UploadField uploadField = map.getValue();
                String userIdentifier = DocumentUploadUtils.getUserIdentifier(uploadField.getIdentifier());

                // Each user identifier's cached group is read and rewritten only once, even when
                // several fields belong to it.
                if (processedGroups.contains(userIdentifier)) {
                    continue;
                }
                processedGroups.add(userIdentifier);
                // The context is held weakly, so if it has been collected the task stops and
                // reports failure instead of touching the repository.
                if (contextRef.get() == null) {
                    failed = true;
                    return null;
                }

                Map<String, UploadField> cachedGroup = DocumentUploadInformationRepository
                        .getInstance(contextRef.get())
                        .getUploadStatusData(userIdentifier);
                for (Map.Entry<String, UploadField> entry : cachedGroup.entrySet()) {
                    // Only entries still marked as uploading are flipped to failed, both in
                    // uploadFields and in the cache, because their uploads cannot still be
                    // running.
                    if (entry.getValue().getUploadStatus().equals("status_uploading")) {
                        UploadField mUploadField = entry.getValue();
                        mUploadField.setProgress(-1);
                        mUploadField.setUploadStatus("status_failed");
                        uploadFields.put(mUploadField.getIdentifier(), mUploadField);
                        if (contextRef.get() == null) {
                            failed = true;
                            return null;
                        }
                        DocumentUploadInformationRepository
                                .getInstance(contextRef.get())
                                .saveUploadStatusData(userIdentifier, mUploadField);
                    }
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Runs on the main thread, so the listener may safely set LiveData values and touch
            // the notification.
            if (listener != null) {
                if (failed) {
                    listener.failed();
                } else {
                    listener.updated();
                }
            }
        }
    }

}
