// Stand-in for androidx.security:security-crypto (not served): EncryptedSharedPreferences, a
// SharedPreferences whose keys are encrypted deterministically (AES-256-SIV) and whose values are
// encrypted with AES-256-GCM (the key is the associated data), using tink keysets stored in the
// same file and wrapped by the Android Keystore master key.
package androidx.security.crypto;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.DeterministicAead;
import com.google.crypto.tink.KeyTemplates;
import com.google.crypto.tink.KeysetHandle;
import com.google.crypto.tink.aead.AeadConfig;
import com.google.crypto.tink.daead.DeterministicAeadConfig;
import com.google.crypto.tink.integration.android.AndroidKeysetManager;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class EncryptedSharedPreferences implements SharedPreferences {
    private static final String KEY_KEYSET_ALIAS = "__androidx_security_crypto_encrypted_prefs_key_keyset__";
    private static final String VALUE_KEYSET_ALIAS = "__androidx_security_crypto_encrypted_prefs_value_keyset__";
    private static final String NULL_VALUE = "__NULL__";
    private static final int TYPE_STRING = 0, TYPE_STRING_SET = 1, TYPE_INT = 2, TYPE_LONG = 3, TYPE_FLOAT = 4, TYPE_BOOLEAN = 5;

    public enum PrefKeyEncryptionScheme {
        AES256_SIV("AES256_SIV");
        final String templateName;

        PrefKeyEncryptionScheme(String templateName) {
            this.templateName = templateName;
        }
    }

    public enum PrefValueEncryptionScheme {
        AES256_GCM("AES256_GCM");
        final String templateName;

        PrefValueEncryptionScheme(String templateName) {
            this.templateName = templateName;
        }
    }

    final String fileName;
    final SharedPreferences store;
    final Aead valueAead;
    final DeterministicAead keyDeterministicAead;
    final List<OnSharedPreferenceChangeListener> listeners = new ArrayList<>();

    EncryptedSharedPreferences(String fileName, SharedPreferences store, Aead valueAead, DeterministicAead keyDeterministicAead) {
        this.fileName = fileName;
        this.store = store;
        this.valueAead = valueAead;
        this.keyDeterministicAead = keyDeterministicAead;
    }

    public static SharedPreferences create(String fileName, String masterKeyAlias, Context context,
                                           PrefKeyEncryptionScheme keyScheme, PrefValueEncryptionScheme valueScheme)
            throws GeneralSecurityException, IOException {
        DeterministicAeadConfig.register();
        AeadConfig.register();
        String masterKeyUri = "android-keystore://" + masterKeyAlias;
        KeysetHandle keyKeyset = new AndroidKeysetManager.Builder()
                .withKeyTemplate(KeyTemplates.get(keyScheme.templateName))
                .withSharedPref(context, KEY_KEYSET_ALIAS, fileName)
                .withMasterKeyUri(masterKeyUri)
                .build().getKeysetHandle();
        KeysetHandle valueKeyset = new AndroidKeysetManager.Builder()
                .withKeyTemplate(KeyTemplates.get(valueScheme.templateName))
                .withSharedPref(context, VALUE_KEYSET_ALIAS, fileName)
                .withMasterKeyUri(masterKeyUri)
                .build().getKeysetHandle();
        return new EncryptedSharedPreferences(fileName, context.getSharedPreferences(fileName, Context.MODE_PRIVATE),
                valueKeyset.getPrimitive(Aead.class), keyKeyset.getPrimitive(DeterministicAead.class));
    }

    static boolean isReservedKey(String key) {
        return KEY_KEYSET_ALIAS.equals(key) || VALUE_KEYSET_ALIAS.equals(key);
    }

    String encryptKey(String key) {
        if (key == null) {
            key = NULL_VALUE;
        }
        try {
            byte[] encrypted = keyDeterministicAead.encryptDeterministically(key.getBytes(StandardCharsets.UTF_8),
                    fileName.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new SecurityException("Could not encrypt key. " + e.getMessage(), e);
        }
    }

    String decryptKey(String encryptedKey) {
        try {
            byte[] clear = keyDeterministicAead.decryptDeterministically(Base64.decode(encryptedKey, Base64.DEFAULT),
                    fileName.getBytes(StandardCharsets.UTF_8));
            String key = new String(clear, StandardCharsets.UTF_8);
            return NULL_VALUE.equals(key) ? null : key;
        } catch (GeneralSecurityException e) {
            throw new SecurityException("Could not decrypt key. " + e.getMessage(), e);
        }
    }

    byte[] encodeValue(int type, Object value) {
        ByteBuffer buffer;
        switch (type) {
            case TYPE_STRING: {
                byte[] bytes = ((String) value).getBytes(StandardCharsets.UTF_8);
                buffer = ByteBuffer.allocate(8 + bytes.length);
                buffer.putInt(type).putInt(bytes.length).put(bytes);
                break;
            }
            case TYPE_STRING_SET: {
                @SuppressWarnings("unchecked")
                Set<String> set = (Set<String>) value;
                List<byte[]> items = new ArrayList<>();
                int size = 4;
                for (String s : set) {
                    byte[] bytes = (s == null ? NULL_VALUE : s).getBytes(StandardCharsets.UTF_8);
                    items.add(bytes);
                    size += 4 + bytes.length;
                }
                buffer = ByteBuffer.allocate(size);
                buffer.putInt(type);
                for (byte[] bytes : items) {
                    buffer.putInt(bytes.length).put(bytes);
                }
                break;
            }
            case TYPE_INT:
                buffer = ByteBuffer.allocate(8).putInt(type).putInt((Integer) value);
                break;
            case TYPE_LONG:
                buffer = ByteBuffer.allocate(12).putInt(type).putLong((Long) value);
                break;
            case TYPE_FLOAT:
                buffer = ByteBuffer.allocate(8).putInt(type).putFloat((Float) value);
                break;
            default:
                buffer = ByteBuffer.allocate(5).putInt(type).put((byte) ((Boolean) value ? 1 : 0));
                break;
        }
        return buffer.array();
    }

    Object decodeValue(byte[] data) {
        ByteBuffer buffer = ByteBuffer.wrap(data);
        int type = buffer.getInt();
        switch (type) {
            case TYPE_STRING: {
                byte[] bytes = new byte[buffer.getInt()];
                buffer.get(bytes);
                return new String(bytes, StandardCharsets.UTF_8);
            }
            case TYPE_STRING_SET: {
                Set<String> set = new HashSet<>();
                while (buffer.hasRemaining()) {
                    byte[] bytes = new byte[buffer.getInt()];
                    buffer.get(bytes);
                    String s = new String(bytes, StandardCharsets.UTF_8);
                    set.add(NULL_VALUE.equals(s) ? null : s);
                }
                return set;
            }
            case TYPE_INT:
                return buffer.getInt();
            case TYPE_LONG:
                return buffer.getLong();
            case TYPE_FLOAT:
                return buffer.getFloat();
            default:
                return buffer.get() != 0;
        }
    }

    Object getDecrypted(String key) {
        if (isReservedKey(key)) {
            throw new SecurityException(key + " is a reserved key for the encryption keyset.");
        }
        String encryptedKey = encryptKey(key);
        String encryptedValue = store.getString(encryptedKey, null);
        if (encryptedValue == null) {
            return null;
        }
        try {
            byte[] clear = valueAead.decrypt(Base64.decode(encryptedValue, Base64.DEFAULT),
                    encryptedKey.getBytes(StandardCharsets.UTF_8));
            return decodeValue(clear);
        } catch (GeneralSecurityException e) {
            throw new SecurityException("Could not decrypt value. " + e.getMessage(), e);
        }
    }

    @Override
    public Map<String, ?> getAll() {
        Map<String, Object> all = new HashMap<>();
        for (String encryptedKey : store.getAll().keySet()) {
            if (isReservedKey(encryptedKey)) {
                continue;
            }
            String key = decryptKey(encryptedKey);
            all.put(key, getDecrypted(key));
        }
        return all;
    }

    @Override
    public String getString(String key, String defValue) {
        Object value = getDecrypted(key);
        return value instanceof String ? (String) value : defValue;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Set<String> getStringSet(String key, Set<String> defValues) {
        Object value = getDecrypted(key);
        return value instanceof Set ? (Set<String>) value : defValues;
    }

    @Override
    public int getInt(String key, int defValue) {
        Object value = getDecrypted(key);
        return value instanceof Integer ? (Integer) value : defValue;
    }

    @Override
    public long getLong(String key, long defValue) {
        Object value = getDecrypted(key);
        return value instanceof Long ? (Long) value : defValue;
    }

    @Override
    public float getFloat(String key, float defValue) {
        Object value = getDecrypted(key);
        return value instanceof Float ? (Float) value : defValue;
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        Object value = getDecrypted(key);
        return value instanceof Boolean ? (Boolean) value : defValue;
    }

    @Override
    public boolean contains(String key) {
        if (isReservedKey(key)) {
            throw new SecurityException(key + " is a reserved key for the encryption keyset.");
        }
        return store.contains(encryptKey(key));
    }

    @Override
    public SharedPreferences.Editor edit() {
        return new Editor(this, store.edit());
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        listeners.add(listener);
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        listeners.remove(listener);
    }

    private static final class Editor implements SharedPreferences.Editor {
        private final EncryptedSharedPreferences prefs;
        private final SharedPreferences.Editor editor;
        private final List<String> changedKeys = new ArrayList<>();
        private boolean clearRequested;

        Editor(EncryptedSharedPreferences prefs, SharedPreferences.Editor editor) {
            this.prefs = prefs;
            this.editor = editor;
        }

        private SharedPreferences.Editor put(String key, int type, Object value) {
            if (isReservedKey(key)) {
                throw new SecurityException(key + " is a reserved key for the encryption keyset.");
            }
            if (value == null) {
                return remove(key);
            }
            String encryptedKey = prefs.encryptKey(key);
            try {
                byte[] encrypted = prefs.valueAead.encrypt(prefs.encodeValue(type, value),
                        encryptedKey.getBytes(StandardCharsets.UTF_8));
                editor.putString(encryptedKey, Base64.encodeToString(encrypted, Base64.NO_WRAP));
                changedKeys.add(key);
                return this;
            } catch (GeneralSecurityException e) {
                throw new SecurityException("Could not encrypt data: " + e.getMessage(), e);
            }
        }

        @Override
        public SharedPreferences.Editor putString(String key, String value) {
            return put(key, TYPE_STRING, value);
        }

        @Override
        public SharedPreferences.Editor putStringSet(String key, Set<String> values) {
            return put(key, TYPE_STRING_SET, values);
        }

        @Override
        public SharedPreferences.Editor putInt(String key, int value) {
            return put(key, TYPE_INT, value);
        }

        @Override
        public SharedPreferences.Editor putLong(String key, long value) {
            return put(key, TYPE_LONG, value);
        }

        @Override
        public SharedPreferences.Editor putFloat(String key, float value) {
            return put(key, TYPE_FLOAT, value);
        }

        @Override
        public SharedPreferences.Editor putBoolean(String key, boolean value) {
            return put(key, TYPE_BOOLEAN, value);
        }

        @Override
        public SharedPreferences.Editor remove(String key) {
            if (isReservedKey(key)) {
                throw new SecurityException(key + " is a reserved key for the encryption keyset.");
            }
            editor.remove(prefs.encryptKey(key));
            changedKeys.add(key);
            return this;
        }

        @Override
        public SharedPreferences.Editor clear() {
            clearRequested = true;
            return this;
        }

        private void clearKeysIfNeeded() {
            if (clearRequested) {
                Set<String> changedEncryptedKeys = new HashSet<>();
                for (String key : changedKeys) {
                    changedEncryptedKeys.add(prefs.encryptKey(key));
                }
                for (String encryptedKey : prefs.store.getAll().keySet()) {
                    if (!changedEncryptedKeys.contains(encryptedKey) && !isReservedKey(encryptedKey)) {
                        editor.remove(encryptedKey);
                    }
                }
                clearRequested = false;
            }
        }

        private void notifyListeners() {
            for (OnSharedPreferenceChangeListener listener : prefs.listeners) {
                for (String key : changedKeys) {
                    listener.onSharedPreferenceChanged(prefs, key);
                }
            }
            changedKeys.clear();
        }

        @Override
        public boolean commit() {
            clearKeysIfNeeded();
            try {
                return editor.commit();
            } finally {
                notifyListeners();
            }
        }

        @Override
        public void apply() {
            clearKeysIfNeeded();
            editor.apply();
            notifyListeners();
        }
    }
}
