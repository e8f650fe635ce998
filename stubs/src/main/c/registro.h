/*
 * Log of the native stand-ins: while enable_log(1) is in force, each call that the stand-in
 * receives is written as a line to the file named by set_log_file.
 */
#include <stdarg.h>
#include <stdio.h>

static int log_enabled;
static char log_file[4096];

static void registrar(const char *format, ...)
{
    FILE *log;
    va_list args;

    if (!log_enabled || !log_file[0] || !(log = fopen(log_file, "a")))
        return;
    va_start(args, format);
    vfprintf(log, format, args);
    va_end(args);
    fputc('\n', log);
    fclose(log);
}

void enable_log(int enable)
{
    log_enabled = enable;
    registrar("enable_log(%d)", enable);
}

void set_log_file(const char *file)
{
    snprintf(log_file, sizeof log_file, "%s", file ? file : "");
    registrar("set_log_file(%s)", log_file);
}
