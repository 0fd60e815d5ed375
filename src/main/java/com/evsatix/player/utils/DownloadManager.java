/*
 * Keeps one shared list of download entities and downloads each added task. addTask puts the
 * entity in the list and queues a request for its url on the shared HTTP client. The response body
 * is then streamed into a file of the entity's name in the app's files directory. The list is
 * copy-on-write, so iterating it while a task is added from another thread does not throw
 * ConcurrentModificationException.
 */
package com.evsatix.player.utils;

import com.evsatix.player.common.AppContext;
import com.evsatix.player.own.models.db.entity.DownloadEntity;
import com.evsatix.player.player.models.impl.LoadModel;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;

/**
 * The download tasks; each added task downloads its url into the app's files under its file name.
 */
public class DownloadManager {
    private static final DownloadManager instance = new DownloadManager();
    public final List<DownloadEntity> tasks = new CopyOnWriteArrayList<>();

    public static DownloadManager getInstance() {
        return instance;
    }

    /**
     * index must be between 0 and the list size, or add throws IndexOutOfBoundsException before
     * any request starts.
     */
    public void addTask(final DownloadEntity entity, int index) {
        tasks.add(index, entity);
        // enqueue returns at once, and the callback runs later on the client's worker thread, not
        // the caller's.
        LoadModel.client.newCall(new Request.Builder().url(entity.getUrl()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The sink opens the file for writing, not appending, so a file with the same name
                // is overwritten; writeAll copies the body in chunks rather than loading it whole.
                BufferedSink sink = Okio.buffer(Okio.sink(new File(AppContext.getContext().getFilesDir(), entity.getFileName())));
                sink.writeAll(response.body().source());
                sink.close();
                response.close();
            }
        });
    }
}
