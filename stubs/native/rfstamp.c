/*
 * Stand-in for the native rfstamp library that NativeStamp loads (System.loadLibrary("rfstamp")).
 * The library is not in the tree and no package serves it, so the app's requests could not be
 * stamped at all. This plain replacement lets the app's code run: it stamps the path, the query,
 * the body and the request id with a 64-bit FNV-1a digest, written as 16 hex digits. It is not
 * the real stamp; the backend replacement in stubs/java does not check stamps.
 */
#include <jni.h>
#include <stdio.h>
#include <stdint.h>

static uint64_t digest(JNIEnv *env, jbyteArray part, uint64_t hash) {
    jsize length = (*env)->GetArrayLength(env, part);
    jbyte *bytes = (*env)->GetByteArrayElements(env, part, NULL);
    for (jsize i = 0; i < length; i++) {
        hash ^= (uint8_t) bytes[i];
        hash *= 1099511628211ULL;
    }
    (*env)->ReleaseByteArrayElements(env, part, bytes, JNI_ABORT);
    /* a separator, so that moving bytes between parts changes the stamp */
    hash ^= 0xff;
    hash *= 1099511628211ULL;
    return hash;
}

JNIEXPORT jstring JNICALL Java_ru_syredex_android_common_network_signing_NativeStamp_compute(
        JNIEnv *env, jclass type, jbyteArray path, jbyteArray query, jbyteArray body, jbyteArray requestId) {
    uint64_t hash = 14695981039346656037ULL;
    hash = digest(env, path, hash);
    hash = digest(env, query, hash);
    hash = digest(env, body, hash);
    hash = digest(env, requestId, hash);
    char text[17];
    snprintf(text, sizeof text, "%016llx", (unsigned long long) hash);
    return (*env)->NewStringUTF(env, text);
}
