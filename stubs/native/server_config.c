/*
 * Stand-in for the app's native library "server_config" (not served; the real one is not used).
 * Implements the eight native getters of com.ui.MarketingVideoMakerApplication. Each value is read
 * from an environment variable; when unset, it points at this machine's stand-in server
 * (stubs/server) on http://127.0.0.1:<STUB_SERVER_PORT>/ (port default 8765).
 *
 * The application builds ServerConfig.baseUrl as getServiceName() + getBaseUrl(), so the default
 * service name is the server root and the default base URL is the relative API path "api/".
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>

static const char *port(void) {
    const char *p = getenv("STUB_SERVER_PORT");
    return (p != NULL && p[0] != '\0') ? p : "8765";
}

/* Returns the variable's value, or "http://127.0.0.1:<port>/" followed by path. */
static jstring setting(JNIEnv *env, const char *name, const char *path, int absolute) {
    const char *value = getenv(name);
    char buf[512];
    if (value != NULL && value[0] != '\0') {
        return (*env)->NewStringUTF(env, value);
    }
    if (absolute) {
        snprintf(buf, sizeof buf, "http://127.0.0.1:%s/%s", port(), path);
    } else {
        snprintf(buf, sizeof buf, "%s", path);
    }
    return (*env)->NewStringUTF(env, buf);
}

JNIEXPORT jstring JNICALL
Java_com_ui_MarketingVideoMakerApplication_getServiceName(JNIEnv *env, jobject thiz) {
    return setting(env, "SERVER_CONFIG_SERVICE_NAME", "", 1);
}

JNIEXPORT jstring JNICALL
Java_com_ui_MarketingVideoMakerApplication_getBaseUrl(JNIEnv *env, jobject thiz) {
    return setting(env, "SERVER_CONFIG_BASE_URL", "api/", 0);
}

JNIEXPORT jstring JNICALL
Java_com_ui_MarketingVideoMakerApplication_getBucketName(JNIEnv *env, jobject thiz) {
    return setting(env, "SERVER_CONFIG_BUCKET_NAME", "", 1);
}

JNIEXPORT jstring JNICALL
Java_com_ui_MarketingVideoMakerApplication_getImageBucketName(JNIEnv *env, jobject thiz) {
    return setting(env, "SERVER_CONFIG_IMAGE_BUCKET_NAME", "resource/", 1);
}

JNIEXPORT jstring JNICALL
Java_com_ui_MarketingVideoMakerApplication_getVideoBucketName(JNIEnv *env, jobject thiz) {
    return setting(env, "SERVER_CONFIG_VIDEO_BUCKET_NAME", "video/", 1);
}

JNIEXPORT jstring JNICALL
Java_com_ui_MarketingVideoMakerApplication_getAdvBaseUrl(JNIEnv *env, jobject thiz) {
    return setting(env, "SERVER_CONFIG_ADV_BASE_URL", "ads/", 1);
}

JNIEXPORT jstring JNICALL
Java_com_ui_MarketingVideoMakerApplication_getTutorialVideoUrl(JNIEnv *env, jobject thiz) {
    return setting(env, "SERVER_CONFIG_TUTORIAL_VIDEO_URL", "tutorial/index.html", 1);
}

JNIEXPORT jstring JNICALL
Java_com_ui_MarketingVideoMakerApplication_getFontBucketName(JNIEnv *env, jobject thiz) {
    return setting(env, "SERVER_CONFIG_FONT_BUCKET_NAME", "fonts/", 1);
}
