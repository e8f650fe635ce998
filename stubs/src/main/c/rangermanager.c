/*
 * Stand-in for the Ranger scanner's native library (RangerManager), on machines that have neither
 * the scanner nor its driver. It exports the functions of RangerManagerLibrary, with the records
 * laid out as the Java structures say (packed, NativeLong as C long). acquire feeds the documents
 * of the hopper file named by the environment variable SCANNER_HOPPER: one document a line,
 * tab-separated, CMC7 code line, front TIFF, rear TIFF and, optionally, front JPEG and rear JPEG,
 * paths relative to the hopper file's folder; a line JAM jams the transport.
 */
#define _GNU_SOURCE
#include <stdint.h>
#include <stdlib.h>
#include <string.h>
#include <sys/mman.h>
#include <unistd.h>

#include "registro.h"

#ifndef MAP_FIXED_NOREPLACE
#define MAP_FIXED_NOREPLACE 0x100000
#endif

#define SUCCESS 0
#define REQUEST_NOT_ALLOWED_IN_CURRENT_STATE 2
#define TARGET_MEMORY_IS_TOO_SMALL 5
#define REQUEST_OUT_OF_RANGE 8
#define ERROR_WRITING_TO_FILE 12
#define IMAGE_NOT_AVAILABLE 14
#define EXCEPTION 17

#define TRANSPORT_EXCEPTION_NONE 0
#define TRANSPORT_EXCEPTION_JAM 1

#define BELOW_MIN_COMPRESSED_SIZE 3
#define ABOVE_MAX_COMPRESSED_SIZE 4
#define IQA_MIN_BYTES 16
#define IQA_MAX_BYTES (512 * 1024)

#define MODEL "STANDIN"
#define SERIAL_NUMBER "STANDIN-0001"
#define OPTIONS 64

#pragma pack(push, 1)
typedef struct {
    char name[256];
    int iqa_failed;
    int iqa_failed_itens_count;
    char iqa_failed_itens[11];
    char sha1[45];
} file_image;

typedef struct {
    long image_address;
    long byte_count;
    int iqa_failed;
    int iqa_failed_itens_count;
    char iqa_failed_itens[11];
    char sha1[45];
} byte_image;

typedef struct {
    char cmc7[100];
    int iqa_error;
    int iqa_failed;
    file_image images[4];
} file_document;

typedef struct {
    char cmc7[100];
    int iqa_error;
    int iqa_failed;
    byte_image images[4];
} byte_document;
#pragma pack(pop)

typedef void (*image_callback)(int handle);
typedef int (*filter_callback)(char *code_line);

static int connected, jpg, iqa, stop, exception, mode;
static char folder[4096] = ".";
static image_callback on_image;
static filter_callback on_filter;
static unsigned long sequence;
typedef struct {
    char key[128];
    char value[256];
} option;

static option generic[OPTIONS], driver[OPTIONS];

static uint32_t rol(uint32_t x, int n)
{
    return x << n | x >> (32 - n);
}

static void sha1_block(uint32_t h[5], const unsigned char *p)
{
    uint32_t w[80], a = h[0], b = h[1], c = h[2], d = h[3], e = h[4], f, k, t;
    int i;

    for (i = 0; i < 16; i++)
        w[i] = (uint32_t) p[4 * i] << 24 | (uint32_t) p[4 * i + 1] << 16
                | (uint32_t) p[4 * i + 2] << 8 | p[4 * i + 3];
    for (; i < 80; i++)
        w[i] = rol(w[i - 3] ^ w[i - 8] ^ w[i - 14] ^ w[i - 16], 1);
    for (i = 0; i < 80; i++) {
        if (i < 20) {
            f = (b & c) | (~b & d);
            k = 0x5A827999;
        } else if (i < 40) {
            f = b ^ c ^ d;
            k = 0x6ED9EBA1;
        } else if (i < 60) {
            f = (b & c) | (b & d) | (c & d);
            k = 0x8F1BBCDC;
        } else {
            f = b ^ c ^ d;
            k = 0xCA62C1D6;
        }
        t = rol(a, 5) + f + e + k + w[i];
        e = d;
        d = c;
        c = rol(b, 30);
        b = a;
        a = t;
    }
    h[0] += a;
    h[1] += b;
    h[2] += c;
    h[3] += d;
    h[4] += e;
}

/* SHA-1 of the bytes, as 40 hex digits. */
static void sha1(const unsigned char *data, size_t length, char *hex)
{
    uint32_t h[5] = { 0x67452301, 0xEFCDAB89, 0x98BADCFE, 0x10325476, 0xC3D2E1F0 };
    unsigned char last[128] = { 0 };
    uint64_t bits = (uint64_t) length * 8;
    size_t i, rest = length % 64, end = rest < 56 ? 64 : 128;

    for (i = 0; i + 64 <= length; i += 64)
        sha1_block(h, data + i);
    memcpy(last, data + i, rest);
    last[rest] = 0x80;
    for (i = 0; i < 8; i++)
        last[end - 1 - i] = (unsigned char) (bits >> (8 * i));
    sha1_block(h, last);
    if (end == 128)
        sha1_block(h, last + 64);
    for (i = 0; i < 5; i++)
        sprintf(hex + 8 * i, "%08x", h[i]);
}

/* Memory below 2 GiB, since the image callback takes the record's address as an int. */
static void *low_memory(size_t size)
{
    uintptr_t address;
    void *p;

    for (address = 0x20000000; address + size < 0x80000000UL; address += 0x1000000) {
        p = mmap((void *) address, size, PROT_READ | PROT_WRITE,
                MAP_PRIVATE | MAP_ANONYMOUS | MAP_FIXED_NOREPLACE, -1, 0);
        if (p == MAP_FAILED)
            continue;
        if ((uintptr_t) p + size < 0x80000000UL)
            return memset(p, 0, size);
        munmap(p, size);
    }
    return NULL;
}

static unsigned char *read_file(const char *base, const char *name, long *length)
{
    char path[8192];
    unsigned char *bytes;
    FILE *in;

    snprintf(path, sizeof path, "%s/%s", base, name);
    if (!(in = fopen(path, "rb")))
        return NULL;
    fseek(in, 0, SEEK_END);
    *length = ftell(in);
    rewind(in);
    bytes = malloc(*length + 1);
    if (bytes && fread(bytes, 1, *length, in) != (size_t) *length) {
        free(bytes);
        bytes = NULL;
    }
    fclose(in);
    return bytes;
}

/* The image size check of the IQA: fills the failed flag and ids, answers the flag. */
static int check(long length, int *failed, int *count, char *itens)
{
    *count = length < IQA_MIN_BYTES || length > IQA_MAX_BYTES;
    if (*count)
        snprintf(itens, 11, "%d", length < IQA_MIN_BYTES ? BELOW_MIN_COMPRESSED_SIZE
                : ABOVE_MAX_COMPRESSED_SIZE);
    *failed = *count;
    return *failed;
}

/* Builds the document's record, in mode 1 writing its images into the image folder, and hands
   it to the image callback. */
static int deliver(char **fields, int count, const char *base)
{
    unsigned char *bytes[4] = { 0 };
    long lengths[4] = { 0 }, total = 0;
    size_t size = mode == 1 ? sizeof(file_document) : sizeof(byte_document);
    char *record, *data, name[8192];
    int i, result = SUCCESS, images = jpg ? 4 : 2;
    FILE *out;

    for (i = 0; i < images && i + 1 < count && result == SUCCESS; i++) {
        if (!(bytes[i] = read_file(base, fields[i + 1], &lengths[i])))
            result = IMAGE_NOT_AVAILABLE;
        total += lengths[i];
    }
    if (result == SUCCESS && !(record = low_memory(size + (mode == 1 ? 0 : total))))
        result = TARGET_MEMORY_IS_TOO_SMALL;
    if (result != SUCCESS) {
        for (i = 0; i < 4; i++)
            free(bytes[i]);
        return result;
    }
    snprintf(record, 100, "%s", fields[0]);
    data = record + size;
    for (i = 0; i < 4; i++) {
        if (!bytes[i])
            continue;
        if (mode == 1) {
            file_document *document = (file_document *) record;
            file_image *image = &document->images[i];
            out = snprintf(name, sizeof name, "%s/%c%ld_%lu.%s", folder, i % 2 ? 'V' : 'F',
                    (long) getpid(), ++sequence, i < 2 ? "tif" : "jpg")
                    < (int) sizeof image->name ? fopen(name, "wb") : NULL;
            if (!out || fwrite(bytes[i], 1, lengths[i], out) != (size_t) lengths[i])
                result = ERROR_WRITING_TO_FILE;
            if (out)
                fclose(out);
            memcpy(image->name, name, strnlen(name, sizeof image->name - 1));
            sha1(bytes[i], lengths[i], image->sha1);
            if (iqa && check(lengths[i], &image->iqa_failed, &image->iqa_failed_itens_count,
                    image->iqa_failed_itens))
                document->iqa_failed = 1;
        } else {
            byte_document *document = (byte_document *) record;
            byte_image *image = &document->images[i];
            memcpy(data, bytes[i], lengths[i]);
            image->image_address = (long) data;
            image->byte_count = lengths[i];
            data += lengths[i];
            sha1(bytes[i], lengths[i], image->sha1);
            if (iqa && check(lengths[i], &image->iqa_failed, &image->iqa_failed_itens_count,
                    image->iqa_failed_itens))
                document->iqa_failed = 1;
        }
        free(bytes[i]);
    }
    if (result == SUCCESS && on_image)
        on_image((int) (intptr_t) record);
    munmap(record, size + (mode == 1 ? 0 : total));
    return result;
}

void set_image_folder(const char *name)
{
    registrar("set_image_folder(%s)", name);
    snprintf(folder, sizeof folder, "%s", name);
}

int open_connection(void)
{
    registrar("open_connection()");
    connected = 1;
    return SUCCESS;
}

int acquire(int buffer_length, int acquire_timeout)
{
    const char *hopper = getenv("SCANNER_HOPPER");
    char line[8192], base[4096], *fields[5], *slash, *token;
    int count, fed = 0, pocket = 1, result = SUCCESS;
    FILE *in;

    registrar("acquire(%d, %d)", buffer_length, acquire_timeout);
    if (!connected)
        return REQUEST_NOT_ALLOWED_IN_CURRENT_STATE;
    exception = TRANSPORT_EXCEPTION_NONE;
    stop = 0;
    if (!hopper || !(in = fopen(hopper, "r")))
        return SUCCESS;
    snprintf(base, sizeof base, "%s", hopper);
    slash = strrchr(base, '/');
    if (slash)
        *slash = 0;
    else
        strcpy(base, ".");
    while (!stop && result == SUCCESS && (buffer_length == 0 || fed < buffer_length)
            && fgets(line, sizeof line, in)) {
        line[strcspn(line, "\r\n")] = 0;
        if (!line[0])
            continue;
        if (!strcmp(line, "JAM")) {
            registrar("documento enroscado no transporte");
            exception = TRANSPORT_EXCEPTION_JAM;
            result = EXCEPTION;
            break;
        }
        count = 0;
        for (token = strtok(line, "\t"); token && count < 5; token = strtok(NULL, "\t"))
            fields[count++] = token;
        fed++;
        if (on_filter && (pocket = on_filter(fields[0])) < 0) {
            registrar("documento %s retido", fields[0]);
            break;
        }
        registrar("documento %s enviado ao bolso %d", fields[0], pocket);
        result = deliver(fields, count, base);
    }
    fclose(in);
    return result;
}

int stop_feeding(void)
{
    registrar("stop_feeding()");
    stop = 1;
    return SUCCESS;
}

int close_connection(void)
{
    registrar("close_connection()");
    connected = 0;
    return SUCCESS;
}

static int keep(option *options, const char *kind, const char *key, const char *value)
{
    int i;

    registrar("%s(%s, %s)", kind, key, value);
    for (i = 0; i < OPTIONS && options[i].key[0] && strcmp(options[i].key, key); i++)
        ;
    if (i == OPTIONS)
        return REQUEST_OUT_OF_RANGE;
    snprintf(options[i].key, sizeof options[i].key, "%s", key);
    snprintf(options[i].value, sizeof options[i].value, "%s", value);
    return SUCCESS;
}

int set_generic_option(const char *key, const char *value, const char *returns)
{
    return keep(generic, "set_generic_option", key, value);
}

int set_driver_option(const char *key, const char *value, const char *returns)
{
    return keep(driver, "set_driver_option", key, value);
}

int get_transport_info(const char *section, const char *entry, char *answer)
{
    const char *value = NULL;

    if (!strcmp(section, "General") && !strcmp(entry, "Model"))
        value = MODEL;
    else if (!strcmp(section, "General") && !strcmp(entry, "SerialNumber"))
        value = SERIAL_NUMBER;
    registrar("get_transport_info(%s, %s)", section, entry);
    if (!value)
        return REQUEST_OUT_OF_RANGE;
    strcpy(answer, value);
    return SUCCESS;
}

void callback(image_callback image_callback, int file_images)
{
    registrar("callback(%d)", file_images);
    on_image = image_callback;
    mode = file_images;
}

void callback_filter(filter_callback filter_callback)
{
    registrar("callback_filter()");
    on_filter = filter_callback;
}

void save_jpg(int enable)
{
    registrar("save_jpg(%d)", enable);
    jpg = enable;
}

void enable_iqa(int enable)
{
    registrar("enable_iqa(%d)", enable);
    iqa = enable;
}

int get_exception(void)
{
    registrar("get_exception() = %d", exception);
    return exception;
}

int dispose(void)
{
    registrar("dispose()");
    connected = 0;
    on_image = NULL;
    on_filter = NULL;
    return SUCCESS;
}
