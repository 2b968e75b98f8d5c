/*
 * Stand-in for Fresco's native library "imagepipeline" (com.facebook.fresco:imagepipeline-native; its
 * AAR carries .so files for Android ABIs only, not for the host's JVM). Fresco keeps encoded images in
 * NativeMemoryChunk, whose six native methods are plain memory operations on malloc'd blocks; they are
 * implemented here so Fresco's default (native) memory chunks work on the host.
 */
#include <jni.h>
#include <stdlib.h>
#include <string.h>
#include <stdint.h>

#define CHUNK(name) Java_com_facebook_imagepipeline_memory_NativeMemoryChunk_##name

JNIEXPORT jlong JNICALL CHUNK(nativeAllocate)(JNIEnv *env, jclass clazz, jint size) {
    void *block = malloc(size > 0 ? (size_t) size : 1);
    if (block == NULL) {
        jclass oom = (*env)->FindClass(env, "java/lang/OutOfMemoryError");
        if (oom != NULL) {
            (*env)->ThrowNew(env, oom, "could not allocate native memory");
        }
        return 0;
    }
    return (jlong) (intptr_t) block;
}

JNIEXPORT void JNICALL CHUNK(nativeFree)(JNIEnv *env, jclass clazz, jlong address) {
    free((void *) (intptr_t) address);
}

/* Copies count bytes from the native address into array[offset..]. */
JNIEXPORT void JNICALL CHUNK(nativeCopyToByteArray)(JNIEnv *env, jclass clazz, jlong address, jbyteArray array, jint offset, jint count) {
    (*env)->SetByteArrayRegion(env, array, offset, count, (const jbyte *) (intptr_t) address);
}

/* Copies count bytes from array[offset..] to the native address. */
JNIEXPORT void JNICALL CHUNK(nativeCopyFromByteArray)(JNIEnv *env, jclass clazz, jlong address, jbyteArray array, jint offset, jint count) {
    (*env)->GetByteArrayRegion(env, array, offset, count, (jbyte *) (intptr_t) address);
}

JNIEXPORT void JNICALL CHUNK(nativeMemcpy)(JNIEnv *env, jclass clazz, jlong destination, jlong source, jint count) {
    memmove((void *) (intptr_t) destination, (const void *) (intptr_t) source, (size_t) count);
}

JNIEXPORT jbyte JNICALL CHUNK(nativeReadByte)(JNIEnv *env, jclass clazz, jlong address) {
    return *(const jbyte *) (intptr_t) address;
}
