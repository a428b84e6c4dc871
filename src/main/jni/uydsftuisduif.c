/*
 * The app's native settings: the key of the bundled encrypted assets and the catalog's URLs.
 * CATALOG_HOST and CATALOG_PORT come from the Maven build (properties catalog.host, catalog.port).
 */
#include <jni.h>

#ifndef CATALOG_HOST
#define CATALOG_HOST "127.0.0.1"
#endif
#ifndef CATALOG_PORT
#define CATALOG_PORT "8642"
#endif
#define CATALOG_URL(path) "http://" CATALOG_HOST ":" CATALOG_PORT path

JNIEXPORT jstring JNICALL
Java_aqua_dragon_zipper_lock_screen_activity_SplashActivity_hbdvygksdbkgsdfop(JNIEnv *env, jclass cls) {
    return (*env)->NewStringUTF(env, "aquaZipperLock01");
}

JNIEXPORT jstring JNICALL
Java_aqua_dragon_zipper_lock_screen_activity_SettingActivity_theihjzbldfskj(JNIEnv *env, jclass cls) {
    return (*env)->NewStringUTF(env, CATALOG_URL("/themes.json"));
}

JNIEXPORT jstring JNICALL
Java_aqua_dragon_zipper_lock_screen_activity_SettingActivity_hdwohbcuabvil(JNIEnv *env, jclass cls) {
    return (*env)->NewStringUTF(env, CATALOG_URL("/hd.json"));
}

JNIEXPORT jstring JNICALL
Java_aqua_dragon_zipper_lock_screen_activity_SettingActivity_adjivbweofboasdl(JNIEnv *env, jclass cls) {
    return (*env)->NewStringUTF(env, CATALOG_URL("/apps.json"));
}
