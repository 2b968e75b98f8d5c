/*
 * Lists the six audio container formats: MP3, WAV, M4A, AAC, OGG and AMR.
 */
package unnamed;

public enum AudioFormat {
    MP3,
    WAV,
    M4A,
    AAC,
    OGG,
    AMR
}
