/*
 * Names the AEAD key setups the code can choose from; the single constant carries Tink's
 * AES-256-GCM key template, which getKeyTemplate returns.
 */
package unnamed;

import com.google.crypto.tink.KeyTemplate;
import com.google.crypto.tink.aead.AesGcmKeyManager;

public enum AeadKeyType {
    AES256_GCM(AesGcmKeyManager.aes256GcmTemplate());

    private final KeyTemplate mAeadKeyTemplate;

    AeadKeyType(KeyTemplate keyTemplate) {
        this.mAeadKeyTemplate = keyTemplate;
    }

    public KeyTemplate getKeyTemplate() {
        return this.mAeadKeyTemplate;
    }
}
