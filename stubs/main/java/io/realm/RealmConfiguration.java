/*
 * Stand-in for io.realm.RealmConfiguration, written for this project: holds the settings the app
 * builds; only the file name and asset name are used by the stand-in Realm.
 */
package io.realm;

public class RealmConfiguration {
    private final byte[] encryptionKey;
    private final String name;
    private final String assetFile;
    private final long schemaVersion;

    private RealmConfiguration(Builder builder) {
        encryptionKey = builder.encryptionKey;
        name = builder.name;
        assetFile = builder.assetFile;
        schemaVersion = builder.schemaVersion;
    }

    String getName() {
        return name;
    }

    String getAssetFile() {
        return assetFile;
    }

    public static class Builder {
        private byte[] encryptionKey;
        private String name;
        private String assetFile;
        private long schemaVersion;

        /**
         * This stub takes any key, even null or of any length, while Realm's builder throws
         * IllegalArgumentException unless it gets a 64-byte key.
         */
        public Builder encryptionKey(byte[] key) {
            encryptionKey = key;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder assetFile(String assetFile) {
            this.assetFile = assetFile;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            this.schemaVersion = schemaVersion;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
