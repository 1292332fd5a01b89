/*
 * libwidgeet: the native bitmap filters of com.garrerex.player.PlayerImage (elegantLight, elegantIpod,
 * noise, ledDisplay), written from PlayerImage's comments and its callers. Bitmaps are read through
 * Bitmap.getPixels, so it runs on any JVM that hosts android.graphics.Bitmap (Robolectric too).
 * Built by the pom with gcc into target/native/libwidgeet.so.
 */
#include <jni.h>
#include <math.h>
#include <stdint.h>
#include <stdlib.h>

/* Reads the bitmap's ARGB pixels; *w and *h get its size. The caller frees the result. */
static jint *read_pixels(JNIEnv *env, jobject bitmap, jint *w, jint *h) {
    jclass cls = (*env)->GetObjectClass(env, bitmap);
    *w = (*env)->CallIntMethod(env, bitmap, (*env)->GetMethodID(env, cls, "getWidth", "()I"));
    *h = (*env)->CallIntMethod(env, bitmap, (*env)->GetMethodID(env, cls, "getHeight", "()I"));
    jint n = *w * *h;
    jintArray arr = (*env)->NewIntArray(env, n);
    (*env)->CallVoidMethod(env, bitmap, (*env)->GetMethodID(env, cls, "getPixels", "([IIIIIII)V"),
                           arr, 0, *w, 0, 0, *w, *h);
    jint *px = malloc(sizeof(jint) * (n > 0 ? n : 1));
    (*env)->GetIntArrayRegion(env, arr, 0, n, px);
    (*env)->DeleteLocalRef(env, arr);
    return px;
}

static jintArray to_array(JNIEnv *env, const jint *values, jint n) {
    jintArray out = (*env)->NewIntArray(env, n);
    (*env)->SetIntArrayRegion(env, out, 0, n, values);
    return out;
}

static float hue_to_rgb(float p, float q, float t) {
    if (t < 0) t += 1;
    if (t > 1) t -= 1;
    if (t < 1.0f / 6) return p + (q - p) * 6 * t;
    if (t < 0.5f) return q;
    if (t < 2.0f / 3) return p + (q - p) * (2.0f / 3 - t) * 6;
    return p;
}

/* Keeps each pixel's hue, scales its saturation by satScale and sets its HSL lightness to lightness. */
static jintArray elegant(JNIEnv *env, jobject bitmap, jfloat lightness, float satScale) {
    jint w, h;
    jint *px = read_pixels(env, bitmap, &w, &h);
    jint n = w * h;
    for (jint i = 0; i < n; i++) {
        uint32_t c = (uint32_t) px[i];
        float r = ((c >> 16) & 0xFF) / 255.0f, g = ((c >> 8) & 0xFF) / 255.0f, b = (c & 0xFF) / 255.0f;
        float max = fmaxf(r, fmaxf(g, b)), min = fminf(r, fminf(g, b));
        float l = (max + min) / 2, s = 0, hue = 0, d = max - min;
        if (d > 0) {
            s = l > 0.5f ? d / (2 - max - min) : d / (max + min);
            if (max == r) hue = (g - b) / d + (g < b ? 6 : 0);
            else if (max == g) hue = (b - r) / d + 2;
            else hue = (r - g) / d + 4;
            hue /= 6;
        }
        s *= satScale;
        l = lightness;
        float q = l < 0.5f ? l * (1 + s) : l + s - l * s, p = 2 * l - q;
        int nr = (int) lroundf(hue_to_rgb(p, q, hue + 1.0f / 3) * 255);
        int ng = (int) lroundf(hue_to_rgb(p, q, hue) * 255);
        int nb = (int) lroundf(hue_to_rgb(p, q, hue - 1.0f / 3) * 255);
        px[i] = (jint) ((c & 0xFF000000u) | ((uint32_t) nr << 16) | ((uint32_t) ng << 8) | (uint32_t) nb);
    }
    jintArray out = to_array(env, px, n);
    free(px);
    return out;
}

JNIEXPORT jintArray JNICALL
Java_com_garrerex_player_PlayerImage_elegantLight(JNIEnv *env, jobject self, jobject bitmap, jfloat lightness) {
    return elegant(env, bitmap, lightness, 1.0f);
}

/* The iPod shell's tint: the same lightness, half the colour. */
JNIEXPORT jintArray JNICALL
Java_com_garrerex_player_PlayerImage_elegantIpod(JNIEnv *env, jobject self, jobject bitmap, jfloat lightness) {
    return elegant(env, bitmap, lightness, 0.5f);
}

/* Grey Gaussian noise, opaque: each pixel's value is mean + sigma * N(0, 1), with -3..3 spread over 0..255. */
JNIEXPORT jintArray JNICALL
Java_com_garrerex_player_PlayerImage_noise(JNIEnv *env, jobject self, jint width, jint height, jdouble mean, jdouble sigma) {
    jint n = width > 0 && height > 0 ? width * height : 0;
    jint *px = malloc(sizeof(jint) * (n > 0 ? n : 1));
    uint32_t seed = 0x9E3779B9u;
    for (jint i = 0; i < n; i++) {
        /* Box-Muller over a xorshift generator: the same texture for the same size */
        double u1, u2;
        seed ^= seed << 13; seed ^= seed >> 17; seed ^= seed << 5;
        u1 = (seed + 1.0) / 4294967297.0;
        seed ^= seed << 13; seed ^= seed >> 17; seed ^= seed << 5;
        u2 = seed / 4294967296.0;
        double v = mean + sigma * sqrt(-2 * log(u1)) * cos(2 * M_PI * u2);
        long g = lround((v + 3) / 6 * 255);
        if (g < 0) g = 0;
        if (g > 255) g = 255;
        px[i] = (jint) (0xFF000000u | ((uint32_t) g << 16) | ((uint32_t) g << 8) | (uint32_t) g);
    }
    jintArray out = to_array(env, px, n);
    free(px);
    return out;
}

/*
 * The LED look: the source in cells of scale x scale pixels, each cell one LED of the cell's average
 * colour. The result is the grid's width and height, then its cells row by row.
 */
JNIEXPORT jintArray JNICALL
Java_com_garrerex_player_PlayerImage_ledDisplay(JNIEnv *env, jobject self, jobject src, jint scale) {
    jint w, h;
    if (scale <= 0) return (*env)->NewIntArray(env, 0);
    jint *px = read_pixels(env, src, &w, &h);
    jint gw = w / scale, gh = h / scale;
    if (gw <= 0 || gh <= 0) {
        free(px);
        return (*env)->NewIntArray(env, 0);
    }
    jint *out = malloc(sizeof(jint) * (2 + gw * gh));
    out[0] = gw;
    out[1] = gh;
    for (jint gy = 0; gy < gh; gy++) {
        for (jint gx = 0; gx < gw; gx++) {
            uint64_t a = 0, r = 0, g = 0, b = 0;
            for (jint y = gy * scale; y < (gy + 1) * scale; y++) {
                for (jint x = gx * scale; x < (gx + 1) * scale; x++) {
                    uint32_t c = (uint32_t) px[y * w + x];
                    a += c >> 24; r += (c >> 16) & 0xFF; g += (c >> 8) & 0xFF; b += c & 0xFF;
                }
            }
            uint64_t k = (uint64_t) scale * scale;
            out[2 + gy * gw + gx] = (jint) ((uint32_t) ((a / k) << 24 | (r / k) << 16 | (g / k) << 8 | (b / k)));
        }
    }
    jintArray result = to_array(env, out, 2 + gw * gh);
    free(out);
    free(px);
    return result;
}
