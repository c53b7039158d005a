/*
 * Caches values as Gson JSON files under the app's cache directory and in memory, and combines
 * these with a network Observable. CachedItem and CachedListItem build getData by concatenating a
 * memory source, a disk source and a network source and taking the first value. Network results
 * are written to the file and then to memory through doOnNext. CacheContainer stores one JSON file
 * per added item in a subdirectory and replays the files as LoadFromDisk objects. CacheInFile and
 * LoadFromDisk resolve file names against the cache directory in the same way and share the
 * manager's Gson. IO errors are logged and turned into "no value".
 */
package com.dranolio.running.dataloading;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dranolio.running.core.utils.L;
import com.dranolio.running.util.RxUtils;
import com.google.gson.Gson;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;
import okio.Source;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;

public class DranolioBaseDataManager {

    /**
     * Supplies the cache directory that every file path in this class is resolved against.
     */
    private Context context;
    /**
     * The single Gson instance used for both writing (CacheInFile) and reading (LoadFromDisk).
     */
    private Gson gson;

    public DranolioBaseDataManager(Context context, Gson gson) {
        this.context = context;
        this.gson = gson;
    }

    @NonNull
    private File getCacheFile(String filename) {
        // The filename may contain a subdirectory, for example "dir/123-uuid.json", which resolves
        // to cacheDir/dir/123-uuid.json.
        return new File(context.getCacheDir(), filename);
    }

    /**
     * Replaces the contents of a list it does not own, in place, so everyone holding that list
     * reference sees the new elements. A null input just empties the list.
     */
    protected class CacheInMemoryAsList<T> implements Action1<java.util.List<T>> {

        private final List<T> storage;

        CacheInMemoryAsList(@NonNull List<T> inMemory) {
            this.storage = inMemory;
        }

        @Override
        public void call(List<T> t) {
            storage.clear();
            if (t != null) {
                storage.addAll(t);
            }
        }
    }

    /**
     * Keeps a set of items as separate files in one subdirectory of the cache. The directory is
     * created in the constructor, before any add or listing.
     */
    protected class CacheContainer<T> {

        private final String directoryName;
        private Type type;

        public CacheContainer(String directoryName, Type type) {
            this.directoryName = directoryName;
            this.type = type;

            if(!getDirectory().mkdirs()){
                L.e(this, "mkdirs failed");
            }
        }

        public void add(T item) {
            // The file name comes from the millisecond clock plus a random suffix, so adds in the
            // same millisecond still get separate files.
            String fileName = directoryName + "/" + new Date().getTime() + "-" + UUID.randomUUID() + ".json";
            // The path is relative to the cache directory, like the directory itself. CacheInFile
            // below opens the same path, and its sink creates the file even when createNewFile
            // fails.
            File file = getCacheFile(fileName);
            try {
                file.createNewFile();
            } catch (IOException e) {
                L.e(this, "createNewFile failed");
            }
            CacheInFile<T> cacheInFile = new CacheInFile<>(fileName);
            cacheInFile.call(item);
        }

        /**
         * Emits one LoadFromDisk per file rather than parsed items, so the subscriber decides when
         * to read or delete each file. The directory is listed only when subscribed, and each path
         * is rebuilt as directoryName/name to match getCacheFile.
         */
        public Observable<LoadFromDisk<T>> getCachedData() {
            return Observable.create(new Observable.OnSubscribe<LoadFromDisk<T>>() {
                @Override
                public void call(Subscriber<? super LoadFromDisk<T>> subscriber) {
                    File files[] = getDirectory().listFiles();
                    for (File file : files) {
                        LoadFromDisk<T> loadFromDisk = new LoadFromDisk<T>(directoryName + "/" + file.getName(), type);
                        subscriber.onNext(loadFromDisk);
                    }
                    subscriber.onCompleted();
                }
            }).compose(RxUtils.scheduleObservable());
        }


        /**
         * Deletes only the direct children and keeps the directory, so later adds still have it. A
         * failed delete is logged at debug level and the loop continues.
         */
        public void clear() {
            for (File child : getDirectory().listFiles()) {
                if(!child.delete()){
                    L.d(this, "delete file failed: " + child.getAbsolutePath());
                }
            }
        }

        private File getDirectory() {
            return getCacheFile(directoryName);
        }
    }

    /**
     * Caches one value of the given Gson Type in memory and in a single file, and falls back to
     * the network Observable.
     */
    protected class CachedItem<T> {

        private String cachedFileName;
        private Observable<T> loadFromNetwork;
        private T inMemory;
        private Type type;

        public CachedItem(Type type, String cachedFileName, Observable<T> loadFromNetwork) {
            this.type = type;
            this.cachedFileName = cachedFileName;
            this.loadFromNetwork = loadFromNetwork;
        }

        /**
         * Passing null to CacheInFile deletes the file. Clearing memory as well means the next
         * getData goes straight to the network.
         */
        public void clearCache() {
            new CacheInFile<T>(cachedFileName).call(null);
            inMemory = null;
        }

        /**
         * concat subscribes to the sources one after another, and first stops at the first value.
         * Example: memory is empty and the file holds valid JSON, so the disk value is emitted and
         * the network is never subscribed. If all three complete without a value, first() signals
         * NoSuchElementException.
         */
        public Observable<T> getData() {
            return Observable
                    .concat(loadFromMemory(), loadFromDisk(), reloadFromNetwork())
                    .first();
        }

        /**
         * Each network value is written to the file before memory is updated. This happens only
         * when the returned Observable is subscribed, not when getData assembles it.
         */
        public Observable<T> reloadFromNetwork() {
            return loadFromNetwork
                    .doOnNext(new CacheInFile<T>(cachedFileName))
                    .doOnNext(new Action1<T>() {
                        @Override
                        public void call(T t) {
                            updateMemory(t);
                        }
                    })
                    .compose(RxUtils.<T>scheduleObservable());
        }

        /**
         * Gives callers an action that writes a value they already hold into both the file and
         * memory, without a network call.
         */
        public Action1<T> updateCache() {
            return new Action1<T>() {
                @Override
                public void call(T t) {
                    new CacheInFile<>(cachedFileName).call(t);
                    updateMemory(t);
                }
            };
        }

        private void updateMemory(T t) {
            inMemory = t;
        }


        @NonNull
        private Observable<T> loadFromDisk() {
            // LoadFromDisk completes without a value when the file is missing or parses to null,
            // which lets concat move on to the network.
            LoadFromDisk<T> loadFromDisk = new LoadFromDisk<T>(cachedFileName, type);
            return Observable.create(loadFromDisk);
        }

        /**
         * The null check runs when getData builds the chain, not at subscription, so
         * Observable.just holds the value seen at that moment.
         */
        private Observable<T> loadFromMemory() {
            if (inMemory == null) {
                return Observable.empty();
            } else {
                return Observable.just(inMemory);
            }
        }
    }
    /**
     * List variant of CachedItem. Its memory is one final list that is changed in place, so the
     * reference returned by getInMemory stays valid after reloads and clears.
     */
    protected class CachedListItem<T> {

        private String cachedFileName;
        private Observable<List<T>> loadFromNetwork;
        private final List<T> inMemory;
        private Type type;

        public CachedListItem(Type type, String cachedFileName, Observable<List<T>> loadFromNetwork) {
            this.type = type;
            this.cachedFileName = cachedFileName;
            this.loadFromNetwork = loadFromNetwork;

            inMemory = new ArrayList<>();
        }

        public void clearCache() {
            new CacheInFile<T>(cachedFileName).call(null);
            new CacheInMemoryAsList<>(inMemory).call(null);
        }

        public Observable<List<T>> getData() {
            return Observable
                    .concat(loadFromMemory(), loadFromDisk(), reloadFromNetwork())
                    .first();
        }

        /**
         * Returns the live shared list, not a copy, so reloads and clears show up in it.
         */
        public List<T> getInMemory() {
            return inMemory;
        }

        public Observable<List<T>> reloadFromNetwork() {
            return loadFromNetwork
                    .doOnNext(new CacheInFile<List<T>>(cachedFileName))
                    .doOnNext(new CacheInMemoryAsList<T>(inMemory))
                    .compose(RxUtils.<List<T>>scheduleObservable());
        }

        public Action1<List<T>> updateCache() {
            return new Action1<List<T>>() {
                @Override
                public void call(List<T> t) {
                    new CacheInFile<>(cachedFileName).call(t);
                    new CacheInMemoryAsList<>(inMemory).call(t);
                }
            };
        }


        @NonNull
        private Observable<List<T>> loadFromDisk() {
            LoadListFromDisk<T> loadFromDisk = new LoadListFromDisk<T>(cachedFileName, type);
            return Observable.create(loadFromDisk);
        }


        /**
         * Emptiness is checked at subscription time, and an empty list counts as "no cache", so an
         * empty network result is fetched again on every getData.
         */
        private Observable<? extends List<T>> loadFromMemory() {
            return Observable.create(new GetFromMemoryList<T>(inMemory));
        }
    }

    /**
     * Writes an item as JSON to a file under the cache directory, or removes the file for a null
     * item.
     */
    protected class CacheInFile<T> implements Action1<T> {

        private final String filename;

        public CacheInFile(String filename) {
            this.filename = filename;
        }

        @Override
        public void call(T item) {
            File file = getCacheFile(filename);

            // If the delete fails, for example because no file exists, execution falls through and
            // writes Gson's JSON for null. LoadFromDisk reads that back as null and so emits
            // nothing.
            if (item == null) {
                if (file.delete()) {
                    return;
                }
            }

            BufferedSink sink = null;
            try {
                // Okio.sink opens the file for overwrite, not append, so each call replaces the
                // previous JSON completely.
                sink = Okio.buffer(Okio.sink(file));
                sink.writeUtf8(gson.toJson(item));
            } catch (IOException e) {
                L.e(this, e.getMessage(), e);
            } finally {
                // Closing flushes the buffered sink. Without this, the JSON could stay in the
                // buffer and never reach the file.
                closeQuietly(sink);
            }
        }
    }

    protected class GetFromMemory<T> implements Observable.OnSubscribe<T> {

        private final T storedItem;

        /**
         * The item is captured once, at construction, so later changes to the source field are not
         * seen by subscribers.
         */
        public GetFromMemory(T storedItem) {
            this.storedItem = storedItem;
        }

        @Override
        public void call(Subscriber<? super T> subscriber) {
            if(storedItem==null){
                subscriber.onCompleted();
            }else{
                subscriber.onNext(storedItem);
            }
        }
    }
    protected class GetFromMemoryList<T> implements Observable.OnSubscribe<List<T>> {

        private final List<T> storedList;

        public GetFromMemoryList(List<T> storedList) {
            this.storedList = storedList;
        }

        @Override
        public void call(Subscriber<? super List<T>> subscriber) {
            if(storedList.isEmpty()){
                subscriber.onCompleted();
            }else{
                // Emits a LinkedList copy, so consumers can change what they receive without
                // touching the shared cache list.
                subscriber.onNext(new LinkedList<>(storedList));
            }
        }
    }

    protected class LoadFromDisk<T> implements Observable.OnSubscribe<T> {

        private final String filename;
        private final Type type;

        LoadFromDisk(String filename, Type type) {
            super();
            this.filename = filename;
            this.type = type;
        }

        @Override
        public void call(Subscriber<? super T> subscriber) {
            // A null comes back both when reading fails (the IOException is logged) and when the
            // JSON is null. Malformed JSON instead makes Gson throw an unchecked exception, which
            // this catch does not handle.
            T data = loaData();
            if (data != null) {
                subscriber.onNext(data);
            }
            subscriber.onCompleted();
        }

        public T loaData() {

            BufferedSource source = null;
            Source raw = null;
            try {

                raw = Okio.source(getCacheFile(filename));
                source = Okio.buffer(raw);
                // Reads the whole file into memory and decodes it as UTF-8, matching the writeUtf8
                // in CacheInFile.
                String gsonString = source.readByteString().utf8();
                return gson.fromJson(gsonString, type);
            } catch (IOException e) {
                L.e(this, e.getMessage(), e);
            } finally {
                closeQuietly(source);
                closeQuietly(raw);
            }
            return null;
        }

        /**
         * Uses the same cache-directory mapping as the manager's getCacheFile, so paths written by
         * CacheInFile resolve the same way here.
         */
        @NonNull
        private File getCacheFile(String filename) {
            return new File(context.getCacheDir(), filename);
        }

        /**
         * Removes this entry's file. A failure is logged at debug level only, and the caller is
         * not told.
         */
        public void delete() {
            if(!getCacheFile(filename).delete()){
                L.d(this, "delete failed");
            }
        }
    }

    /**
     * Only fixes the emitted type to List<T>. Gson decodes using the Type given to the
     * constructor, so that Type has to describe the whole list.
     */
    protected class LoadListFromDisk<T> extends LoadFromDisk<List<T>> {

        public LoadListFromDisk(String filename, Type type) {
            super(filename, type);
        }
    }

    /**
     * Accepts null because the sink or source stays null when opening fails. A close error is
     * logged and not thrown.
     */
    private void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                L.e(this, "closeQuietly failed", e);
            }
        }
    }
}
