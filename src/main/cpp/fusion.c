/*
 * The fusion layer's native core: the natives of FusionSDK, PlatformSDK and
 * ActivityBridgeConnector. FusionSDK hands over the settings text (lines of
 * "<id>.<key>=<value>"), and containsParameter / getParameter look it up.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

static char *settings = NULL;

JNIEXPORT void JNICALL
Java_com_galsavan_android_fusion_FusionSDK_setSettings(JNIEnv *env, jclass clazz, jstring text) {
    const char *chars = (*env)->GetStringUTFChars(env, text, NULL);
    free(settings);
    settings = strdup(chars);
    (*env)->ReleaseStringUTFChars(env, text, chars);
}

/* The value of "<id>.<key>" as a new Java string, or NULL when the settings lack it. */
static jstring findParameter(JNIEnv *env, jint id, jstring key) {
    jstring value = NULL;
    if (settings == NULL || key == NULL) {
        return NULL;
    }
    const char *keyChars = (*env)->GetStringUTFChars(env, key, NULL);
    size_t prefixLength = strlen(keyChars) + 16;
    char *prefix = malloc(prefixLength);
    snprintf(prefix, prefixLength, "%d.%s=", (int) id, keyChars);
    prefixLength = strlen(prefix);
    for (const char *line = settings; line != NULL; ) {
        const char *end = strchr(line, '\n');
        size_t length = end != NULL ? (size_t) (end - line) : strlen(line);
        if (length > 0 && line[length - 1] == '\r') {
            length--;
        }
        if (length >= prefixLength && strncmp(line, prefix, prefixLength) == 0) {
            char *copy = strndup(line + prefixLength, length - prefixLength);
            value = (*env)->NewStringUTF(env, copy);
            free(copy);
            break;
        }
        line = end != NULL ? end + 1 : NULL;
    }
    free(prefix);
    (*env)->ReleaseStringUTFChars(env, key, keyChars);
    return value;
}

JNIEXPORT jboolean JNICALL
Java_com_galsavan_android_universal_platform_PlatformSDK_containsParameter(JNIEnv *env, jclass clazz, jint id, jstring key) {
    jstring value = findParameter(env, id, key);
    if (value == NULL) {
        return JNI_FALSE;
    }
    (*env)->DeleteLocalRef(env, value);
    return JNI_TRUE;
}

JNIEXPORT jstring JNICALL
Java_com_galsavan_android_universal_platform_PlatformSDK_getParameter(JNIEnv *env, jclass clazz, jint id, jstring key) {
    return findParameter(env, id, key);
}

/* The Java half of a native object. */
static jobject newHybridData(JNIEnv *env) {
    jclass hybridClass = (*env)->FindClass(env, "com/galsavan/android/jni/HybridData");
    if (hybridClass == NULL) {
        return NULL;
    }
    jmethodID constructor = (*env)->GetMethodID(env, hybridClass, "<init>", "()V");
    return (*env)->NewObject(env, hybridClass, constructor);
}

JNIEXPORT jobject JNICALL
Java_com_galsavan_android_universal_platform_PlatformSDK_initHybrid(JNIEnv *env, jclass clazz) {
    return newHybridData(env);
}

JNIEXPORT jobject JNICALL
Java_com_galsavan_android_universal_connector_ActivityBridgeConnector_initHybrid(JNIEnv *env, jclass clazz) {
    return newHybridData(env);
}
