/*
 * Registers a JCA provider named AndroidKeyStore so the JVM test host can create and look up
 * keystore keys as a device does. The provider's key generator reads the alias and size from the
 * spec it is given, creates an AES key through the JDK, and puts the key into the static KEYS map.
 * The provider's KeyStore reads keys from that same map.
 */
package com.ui.start;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreException;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.KeyGenerator;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;

/**
 * Stand-in for the device's Android Keystore, a part of the phone that the JVM host lacks: a JCA provider
 * named "AndroidKeyStore" whose key store keeps secret keys in memory, and whose AES key generator takes
 * the KeyGenParameterSpec the program passes (alias, key size) and stores the new key under that alias.
 * {@link Start} installs it before the program runs, so the Application's encrypted preferences
 * (security-crypto's MasterKeys and Tink's keystore-wrapped keysets) work as on a device.
 */
public final class AndroidKeyStoreStandIn extends Provider {
    /**
     * Static, so every Store and AesGenerator instance the JCA creates shares these keys for the
     * life of the JVM. Nothing here clears the map.
     */
    static final Map<String, Key> KEYS = new ConcurrentHashMap<>();

    public AndroidKeyStoreStandIn() {
        super("AndroidKeyStore", "1.0", "In-memory stand-in for the device keystore");
        // JCA finds these classes by name and creates them by reflection, so each needs a public
        // no-argument constructor.
        put("KeyStore.AndroidKeyStore", Store.class.getName());
        put("KeyGenerator.AES", AesGenerator.class.getName());
    }

    public static void install() {
        // Repeated install calls add the provider only once. Security.addProvider puts it last in
        // preference order, so requests that name no provider go to the JDK's own implementations
        // first.
        if (Security.getProvider("AndroidKeyStore") == null) {
            Security.addProvider(new AndroidKeyStoreStandIn());
        }
    }

    /**
     * Holds only secret keys. Passwords are ignored, certificate queries return null, and load and
     * store do nothing because nothing is persisted.
     */
    public static final class Store extends KeyStoreSpi {
        @Override
        public Key engineGetKey(String alias, char[] password) {
            return KEYS.get(alias);
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            return null;
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            return null;
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            // The reported creation date is the time of the query, not the time the key was made.
            return KEYS.containsKey(alias) ? new Date() : null;
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            KEYS.put(alias, key);
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) throws KeyStoreException {
            throw new KeyStoreException("Only keys made by the keystore's generator are kept");
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) throws KeyStoreException {
            throw new KeyStoreException("No certificates are kept");
        }

        @Override
        public void engineDeleteEntry(String alias) {
            KEYS.remove(alias);
        }

        @Override
        public Enumeration<String> engineAliases() {
            return Collections.enumeration(KEYS.keySet());
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return KEYS.containsKey(alias);
        }

        @Override
        public int engineSize() {
            return KEYS.size();
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            return KEYS.containsKey(alias);
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return false;
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            return null;
        }

        @Override
        public void engineStore(OutputStream stream, char[] password) {
        }

        @Override
        public void engineLoad(InputStream stream, char[] password) {
        }
    }

    public static final class AesGenerator extends KeyGeneratorSpi {
        private String alias;
        /**
         * The key size is 256 bits until a spec or int init supplies another.
         */
        private int keySize = 256;

        @Override
        protected void engineInit(SecureRandom random) {
        }

        /** The spec is android.security.keystore.KeyGenParameterSpec, a class of the program's sandbox. */
        @Override
        protected void engineInit(AlgorithmParameterSpec spec, SecureRandom random) {
            try {
                // The spec is read by reflection, by its getKeystoreAlias and getKeySize methods.
                // A size of 0 or below keeps the current size, and a spec without these methods
                // fails with IllegalArgumentException.
                alias = (String) spec.getClass().getMethod("getKeystoreAlias").invoke(spec);
                int size = (Integer) spec.getClass().getMethod("getKeySize").invoke(spec);
                keySize = size > 0 ? size : keySize;
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Not a KeyGenParameterSpec: " + spec, e);
            }
        }

        @Override
        protected void engineInit(int keysize, SecureRandom random) {
            keySize = keysize;
        }

        @Override
        protected SecretKey engineGenerateKey() {
            try {
                // getInstance("AES") names no provider, so it reaches a JDK provider ahead of this
                // one, which was added last.
                KeyGenerator generator = KeyGenerator.getInstance("AES");
                generator.init(keySize);
                SecretKey key = generator.generateKey();
                // A generator initialized without a spec has no alias, so its key is returned but
                // not stored.
                if (alias != null) {
                    KEYS.put(alias, key);
                }
                return key;
            } catch (java.security.GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
