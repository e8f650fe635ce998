/*
 * JNA binding of the native manager library. It covers the connection lifecycle, acquisition,
 * option setting, callback registration, image and iqa switches, logging and disposal.
 */
package br.com.jaltetix.api.ranger.library;

import com.sun.jna.Library;

interface RangerManagerLibrary extends Library {
    /**
     * The value that int-returning calls use to report success.
     */
    public static final int SUCCESS = 0;
    
    void set_image_folder(String name);

    int open_connection();

    int acquire(int buffer_length, int acquire_timeoutSec);

    int stop_feeding();

    int close_connection();

    int set_generic_option(String key, String value, String returns);

    int set_driver_option(String key, String value, String returns);

    /**
     * The requested value comes back through the StringByReference out-parameter, and the int
     * return is the call's status.
     */
    int get_transport_info(String section, String key, StringByReference value);

    /**
     * JNA requires callback objects handed to native code to stay strongly referenced from Java
     * for as long as native code may call them. Otherwise they can be garbage-collected.
     */
    void callback(ImageCallback imageCallback, int fileImages);

    void callback_filter(FilterCallback filterCallback);

    void save_jpg(int enable);

    void enable_iqa(int enable);

    int get_exception();

    void enable_log(int verbose);

    void set_log_file(String fileName);

    int dispose();
}
