/*
 * Stand-in for the native transaction playback engine (libplayback) that
 * com.syrerio.xtela.stm.stmp.transaction.TransactionManager loads with System.loadLibrary("playback").
 * The engine it stands in for drove a browser; this one plays each request of the transaction
 * document itself, over HTTP/1.0 (http:// URLs only), and hands back what the Java side reads:
 *   controllerInit             the <request-line><![CDATA[METHOD URL PROTOCOL]]></request-line>
 *                              elements of the document, in order; -1 when it holds none
 *   controllerDetermineNextRequest  0 while a request is left (it becomes the current one), 1 after
 *   controllerDoRequest        plays the current request: 0 played, -1 not sent, -2 no answer in 30 s
 *   controllerGetCurrentRequest     the current request-line element
 *   controllerGetResponse      <uri>URL</uri><qosm qosmReport="?RTT=T&ST=S&REC="/><HTML>body</HTML>,
 *                              T the ms since init when the answer began, S the ms from the sent
 *                              request to the answer's first byte; <uri>res://dnserror.htm#URL</uri>
 *                              when the host can't be reached, <uri>res://navcancl.htm#URL</uri>
 *                              for a URL it can't play
 *   controllerGetResponseCode / controllerGetTransactionTime  the status and the ms of the request
 * The domains/authenticators table answers a 401 (Authorization) or a 407 (Proxy-Authorization)
 * of a host it names, once. Built by the Maven build (pom.xml, gcc) into target/native.
 */
#include <jni.h>
#include <errno.h>
#include <netdb.h>
#include <pthread.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <strings.h>
#include <sys/socket.h>
#include <sys/time.h>
#include <unistd.h>

#define MAX_HANDLES 64
#define TIMEOUT_S 30
#define LINE_OPEN "<request-line><![CDATA["
#define LINE_CLOSE "]]></request-line>"

typedef struct { char *p; size_t n, cap; } buf;

typedef struct {
    int used, count, cur, nauth;
    char **requests, **domains, **auths;
    struct timeval start;
    buf response;
    long code, time;
} engine;

static engine engines[MAX_HANDLES];
static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;

static void append(buf *b, const char *s, size_t n) {
    if (b->n + n + 1 > b->cap) {
        b->cap = (b->n + n + 1) * 2;
        b->p = realloc(b->p, b->cap);
    }
    memcpy(b->p + b->n, s, n);
    b->n += n;
    b->p[b->n] = 0;
}

static void appends(buf *b, const char *s) { append(b, s, strlen(s)); }

static long ms_since(const struct timeval *t0) {
    struct timeval t;
    gettimeofday(&t, NULL);
    return (t.tv_sec - t0->tv_sec) * 1000L + (t.tv_usec - t0->tv_usec) / 1000;
}

static void clear(engine *e) {
    for (int i = 0; i < e->count; i++) free(e->requests[i]);
    for (int i = 0; i < e->nauth; i++) { free(e->domains[i]); free(e->auths[i]); }
    free(e->requests); free(e->domains); free(e->auths); free(e->response.p);
    memset(e, 0, sizeof *e);
}

static engine *get(jint h) {
    return (h >= 0 && h < MAX_HANDLES && engines[h].used) ? &engines[h] : NULL;
}

static char *string_of(JNIEnv *env, jobjectArray a, int i) {
    jstring s = (*env)->GetObjectArrayElement(env, a, i);
    const char *c = s ? (*env)->GetStringUTFChars(env, s, NULL) : "";
    char *r = strdup(c);
    if (s) (*env)->ReleaseStringUTFChars(env, s, c);
    r[strcspn(r, "\r\n")] = 0;
    return r;
}

/* new String(bytes, "UTF-8"), since a page is not in the JVM's modified UTF-8 */
static jstring to_java(JNIEnv *env, const char *s) {
    if (!s) return NULL;
    jsize n = (jsize) strlen(s);
    jbyteArray bytes = (*env)->NewByteArray(env, n);
    (*env)->SetByteArrayRegion(env, bytes, 0, n, (const jbyte *) s);
    jclass cls = (*env)->FindClass(env, "java/lang/String");
    jmethodID ctor = (*env)->GetMethodID(env, cls, "<init>", "([BLjava/lang/String;)V");
    return (*env)->NewObject(env, cls, ctor, bytes, (*env)->NewStringUTF(env, "UTF-8"));
}

/* One HTTP exchange: 0 answered, -1 not sent, -2 timed out, -3 host not reached. */
static int fetch(engine *e, const char *method, const char *host, const char *port, const char *path,
                 const char *auth_header, buf *out, long *service_time, long *stamp) {
    struct addrinfo hints = {0}, *ai;
    hints.ai_socktype = SOCK_STREAM;
    if (getaddrinfo(host, port, &hints, &ai)) return -3;
    int fd = socket(ai->ai_family, ai->ai_socktype, ai->ai_protocol);
    if (fd < 0) { freeaddrinfo(ai); return -1; }
    struct timeval tv = { TIMEOUT_S, 0 };
    setsockopt(fd, SOL_SOCKET, SO_RCVTIMEO, &tv, sizeof tv);
    setsockopt(fd, SOL_SOCKET, SO_SNDTIMEO, &tv, sizeof tv);
    int failed = connect(fd, ai->ai_addr, ai->ai_addrlen);
    freeaddrinfo(ai);
    if (failed) {
        int timed_out = errno == EINPROGRESS || errno == EAGAIN;
        close(fd);
        return timed_out ? -2 : -3;
    }
    buf req = {0};
    char line[512];
    snprintf(line, sizeof line, " HTTP/1.0\r\nHost: %s:%s\r\nUser-Agent: playback\r\nConnection: close\r\n",
             host, port);
    appends(&req, method); appends(&req, " "); appends(&req, path); appends(&req, line);
    if (auth_header) appends(&req, auth_header);
    appends(&req, "\r\n");
    ssize_t sent = send(fd, req.p, req.n, MSG_NOSIGNAL);
    int complete = sent == (ssize_t) req.n;
    free(req.p);
    if (!complete) { close(fd); return -1; }
    struct timeval t_sent;
    gettimeofday(&t_sent, NULL);
    char chunk[8192];
    ssize_t n;
    int first = 1;
    while ((n = recv(fd, chunk, sizeof chunk, 0)) > 0) {
        if (first) { *service_time = ms_since(&t_sent); *stamp = ms_since(&e->start); first = 0; }
        append(out, chunk, (size_t) n);
    }
    close(fd);
    if (n < 0) return -2;
    return first ? -1 : 0;
}

static void frame_error(engine *e, const char *page, const char *url) {
    appends(&e->response, "<uri>res://");
    appends(&e->response, page);
    appends(&e->response, "#");
    appends(&e->response, url);
    appends(&e->response, "</uri>");
}

static jlong play(engine *e) {
    char method[16], url[2048], host[256], port[8] = "80";
    const char *line = e->requests[e->cur] + strlen(LINE_OPEN);
    if (sscanf(line, "%15s %2047s", method, url) != 2) return -1;
    char *end = strstr(url, "]]>");
    if (end) *end = 0;
    if (strncasecmp(url, "http://", 7)) { frame_error(e, "navcancl.htm", url); return 0; }
    const char *authority = url + 7, *path = strchr(authority, '/');
    size_t alen = path ? (size_t) (path - authority) : strlen(authority);
    const char *colon = memchr(authority, ':', alen);
    size_t hlen = colon ? (size_t) (colon - authority) : alen;
    if (hlen == 0 || hlen >= sizeof host) { frame_error(e, "navcancl.htm", url); return 0; }
    memcpy(host, authority, hlen);
    host[hlen] = 0;
    if (colon) snprintf(port, sizeof port, "%.*s", (int) (alen - hlen - 1), colon + 1);
    if (!path) path = "/";

    struct timeval t0;
    gettimeofday(&t0, NULL);
    buf answer = {0};
    long service_time = -1, stamp = 0;
    int rc = fetch(e, method, host, port, path, NULL, &answer, &service_time, &stamp);
    e->code = (rc == 0 && answer.n > 9 && !strncmp(answer.p, "HTTP/", 5)) ? atol(strchr(answer.p, ' ') + 1) : 0;
    if (e->code == 401 || e->code == 407) {
        for (int i = 0; i < e->nauth; i++) {
            if (strcasecmp(e->domains[i], host)) continue;
            char header[600];
            snprintf(header, sizeof header, "%s: Basic %s\r\n",
                     e->code == 401 ? "Authorization" : "Proxy-Authorization", e->auths[i]);
            answer.n = 0;
            rc = fetch(e, method, host, port, path, header, &answer, &service_time, &stamp);
            e->code = (rc == 0 && answer.n > 9 && !strncmp(answer.p, "HTTP/", 5)) ? atol(strchr(answer.p, ' ') + 1) : 0;
            break;
        }
    }
    e->time = ms_since(&t0);
    if (rc == -3) frame_error(e, "dnserror.htm", url);
    if (rc == 0) {
        char *body = strstr(answer.p, "\r\n\r\n");
        body = body ? body + 4 : answer.p + answer.n;
        char report[128];
        snprintf(report, sizeof report, "</uri><qosm qosmReport=\"?RTT=%ld&ST=%ld&REC=\"/><HTML>", stamp, service_time);
        appends(&e->response, "<uri>");
        appends(&e->response, url);
        appends(&e->response, report);
        appends(&e->response, body);
        appends(&e->response, "</HTML>");
    }
    free(answer.p);
    return rc == -3 ? 0 : rc;
}

#define TM(name) Java_com_syrerio_xtela_stm_stmp_transaction_TransactionManager_##name

JNIEXPORT jint JNICALL TM(controllerInit)(JNIEnv *env, jclass c, jobjectArray domains,
                                           jobjectArray authenticators, jbyteArray config) {
    jsize len = (*env)->GetArrayLength(env, config);
    char *doc = malloc((size_t) len + 1);
    (*env)->GetByteArrayRegion(env, config, 0, len, (jbyte *) doc);
    doc[len] = 0;
    pthread_mutex_lock(&lock);
    int h = 0;
    while (h < MAX_HANDLES && engines[h].used) h++;
    if (h == MAX_HANDLES) { pthread_mutex_unlock(&lock); free(doc); return -1; }
    engine *e = &engines[h];
    e->used = 1;
    e->cur = -1;
    gettimeofday(&e->start, NULL);
    for (char *p = doc, *s, *t; (s = strstr(p, LINE_OPEN)) && (t = strstr(s, LINE_CLOSE)); p = t) {
        t += strlen(LINE_CLOSE);
        e->requests = realloc(e->requests, sizeof(char *) * (e->count + 1));
        e->requests[e->count++] = strndup(s, (size_t) (t - s));
    }
    free(doc);
    e->nauth = domains ? (*env)->GetArrayLength(env, domains) : 0;
    e->domains = calloc((size_t) e->nauth + 1, sizeof(char *));
    e->auths = calloc((size_t) e->nauth + 1, sizeof(char *));
    for (int i = 0; i < e->nauth; i++) {
        e->domains[i] = string_of(env, domains, i);
        e->auths[i] = string_of(env, authenticators, i);
    }
    if (e->count == 0) { clear(e); h = -1; }
    pthread_mutex_unlock(&lock);
    return h;
}

JNIEXPORT jlong JNICALL TM(controllerDetermineNextRequest)(JNIEnv *env, jclass c, jint h) {
    engine *e = get(h);
    if (!e || e->cur + 1 >= e->count) return 1;
    e->cur++;
    e->response.n = 0;
    e->code = e->time = 0;
    return 0;
}

JNIEXPORT jlong JNICALL TM(controllerDoRequest)(JNIEnv *env, jclass c, jint h) {
    engine *e = get(h);
    if (!e || e->cur < 0) return -1;
    e->response.n = 0;
    return play(e);
}

JNIEXPORT void JNICALL TM(controllerRelease)(JNIEnv *env, jclass c, jint h, jboolean mayMemOut) {
    pthread_mutex_lock(&lock);
    engine *e = get(h);
    if (e) clear(e);
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL TM(controllerReset)(JNIEnv *env, jclass c, jint h) {
    engine *e = get(h);
    if (!e) return;
    e->cur = -1;
    e->response.n = 0;
    e->code = e->time = 0;
}

JNIEXPORT jstring JNICALL TM(controllerGetCurrentRequest)(JNIEnv *env, jclass c, jint h) {
    engine *e = get(h);
    return (e && e->cur >= 0) ? to_java(env, e->requests[e->cur]) : NULL;
}

JNIEXPORT jstring JNICALL TM(controllerGetResponse)(JNIEnv *env, jclass c, jint h) {
    engine *e = get(h);
    return (e && e->response.n) ? to_java(env, e->response.p) : NULL;
}

JNIEXPORT jlong JNICALL TM(controllerGetTransactionTime)(JNIEnv *env, jclass c, jint h) {
    engine *e = get(h);
    return e ? e->time : 0;
}

JNIEXPORT jlong JNICALL TM(controllerGetResponseCode)(JNIEnv *env, jclass c, jint h) {
    engine *e = get(h);
    return e ? e->code : 0;
}

JNIEXPORT void JNICALL TM(controllerDestroy)(JNIEnv *env, jclass c) {
    pthread_mutex_lock(&lock);
    for (int h = 0; h < MAX_HANDLES; h++)
        if (engines[h].used) clear(&engines[h]);
    pthread_mutex_unlock(&lock);
}
