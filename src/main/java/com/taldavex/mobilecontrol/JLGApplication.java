package com.taldavex.mobilecontrol;

import android.app.Application;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.security.Security;

import org.spongycastle.jce.provider.BouncyCastleProvider;

public class JLGApplication extends Application {

    static {
        // Inserting at position 1 makes this provider the first one consulted for any algorithm it
        // supports, ahead of the platform providers.
        Security.insertProviderAt(new BouncyCastleProvider(), 1);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Initialize JLGDTCAlert DB
        byte[] key = hexStringToByteArray();
        // Realm must be initialised with the context before any configuration is built or the
        // default is set.
        Realm.init(this);
        // The encrypted file is seeded from the bundled asset when no local copy exists.
        RealmConfiguration configuration = new RealmConfiguration.Builder()
                .encryptionKey(key)
                .name("JLGDTCAlert.realm")
                .assetFile("JLGDTCAlertFinal.realm")
                .schemaVersion(3)//increase the schemaVersion when db changes
                .build();
        //delete old database
        Realm.deleteRealm(configuration);
        // Set only after the delete, so every later default Realm open uses this configuration and
        // starts from the asset.
        Realm.setDefaultConfiguration(configuration);

    }

    // Returns the raw bytes of the key string, used as the Realm encryption key
    private static byte[] hexStringToByteArray() {

        String value = BuildConfig.secrete_key;

        return value.getBytes();
    }
}
