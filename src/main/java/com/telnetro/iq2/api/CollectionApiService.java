/*
 * Fetches content from the CMS: it downloads firmware files into app storage and loads the
 * firmware and hardware-error collections. Each collection arrives in a generic form and is
 * converted to a typed list with Gson and a TypeToken. The newest firmware is remembered in
 * Profile, and error codes are written to Realm. All calls run on the io scheduler and deliver
 * results on the main thread.
 */
package com.telnetro.iq2.api;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.telnetro.iq2.Profile;
import com.telnetro.iq2.Settings;
import com.telnetro.iq2.data.model.ErrorCode;
import com.telnetro.iq2.data.model.Firmware;
import com.telnetro.iq2.di.components.ApiComponent;
import com.telnetro.iq2.di.qualifier.ActivityContext;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import telnetro.com.pronto.ProntoCMS;
import telnetro.com.pronto.ProntoCMSService;
import telnetro.com.pronto.model.Collection;
import telnetro.com.pronto.model.TypedCollection;
import telnetro.com.pronto.response.EntryResponse;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

import okhttp3.ResponseBody;

import okio.BufferedSink;
import okio.Okio;

import retrofit2.Response;

public class CollectionApiService extends ProntoCMSApiService {
    private static final String COLLECTION_ERROR = "hardware_errors";
    private static final String COLLECTION_PEDALS = "pedal_type";
    private static final String COLLECTION_FIRMWARE = "firmware";


    private final Gson mGson;
    private final Profile mProfile;
    private final Realm mRealm;
    private final Context mContext;

    public CollectionApiService(@ActivityContext Context context, ProntoCMSService prontoCMSService, ProntoCMS prontoCMS, Gson gson, Realm realm, Profile profile) {
        super(context, prontoCMSService, prontoCMS);
        mGson = gson;
        mRealm = realm;
        mProfile = profile;
        mContext = context;
    }

    @Override
    public void inject(ApiComponent apiComponent) {
        apiComponent.inject(this);
    }

    /**
     * Saves the file under the URI's last path segment in app storage, replacing any file of that
     * name, and emits the local file URI. For example, .../fw/v2.bin becomes files/v2.bin.
     */
    public Observable<Uri> downloadFirmware(Uri firmwareUri) {
        return getProntoCMS().donwloadFileObservable(firmwareUri.toString())
                .flatMap(responseBodyResponse -> saveFile(responseBodyResponse, firmwareUri.getLastPathSegment()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * This runs on the io thread inside flatMap, so any exception thrown here reaches the
     * subscriber as an error.
     */
    private Observable<Uri> saveFile(Response<ResponseBody> response, String name) throws Exception {
        File file = new File(mContext.getFilesDir(), name);
        // An error status has no body; it fails here, before the file is opened and emptied.
        if (response.body() == null) {
            throw new IOException("Download failed: HTTP " + response.code());
        }
        // The sink is closed in finally even when writing fails, which can leave a partly written
        // file behind.
        BufferedSink sink = Okio.buffer(Okio.sink(file));
        try {
            sink.writeAll(response.body().source());
        } finally {
            sink.close();
        }
        return Observable.just(Uri.fromFile(file));
    }

    public Observable<TypedCollection<Firmware>> getFirmware() {
        return getProntoCMS().getCollection(Settings.PRONTO_COLLECTIONS_VERSION, COLLECTION_FIRMWARE)
                .map(this::processFirmware)
                .doOnNext(firmwareTypedCollection -> {
                    List<Firmware> firmware = firmwareTypedCollection.getData();
                    // Comparing release dates in reverse order sorts newest first, so index 0
                    // holds the latest.
                    Collections.sort(firmware, (firmware1, firmware2) -> firmware2.getReleaseDate().compareTo(firmware1.getReleaseDate()));
                    // An empty collection leaves the previously stored firmware untouched.
                    if (firmware.size() > 0) {
                        // get first item as it is the latest one.
                        mProfile.setFirmware(firmware.get(0));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<TypedCollection<ErrorCode>> getErrorCodes() {
        return getProntoCMS().getCollection(Settings.PRONTO_COLLECTIONS_VERSION, COLLECTION_ERROR)
                .map(this::processErrorCodes)
                .doOnNext(errorCodeTypedCollection -> {
                    // Realm instances are tied to the thread that opened them, so this io-thread
                    // step opens and closes its own default instance instead of using the injected
                    // one.
                    Realm realm = Realm.getDefaultInstance();
                    realm.executeTransaction(instance -> {
                        // Objects whose primary key already exists are updated in place rather
                        // than duplicated.
                        instance.copyToRealmOrUpdate(errorCodeTypedCollection.getData());
                    });
                    realm.close();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private EntryResponse processEntry(EntryResponse entry) {
        Log.d(" ", "processEntry: ");
        return entry;
    }

    private TypedCollection<ErrorCode> processErrorCodes(Collection collection) {
        // The anonymous TypeToken subclass keeps the generic List<ErrorCode> type so Gson can
        // build typed elements.
        return new TypedCollection<ErrorCode>().fromCollection(collection, new TypeToken<List<ErrorCode>>(){}.getType(), mGson);
    }

    private TypedCollection<Firmware> processFirmware(Collection collection) {
        // This is the same conversion as processErrorCodes, with Firmware as the element type.
        return new TypedCollection<Firmware>().fromCollection(collection, new TypeToken<List<Firmware>>(){}.getType(), mGson);
    }
}
