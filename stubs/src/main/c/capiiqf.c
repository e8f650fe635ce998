/*
 * Stand-in for the IQF image-quality library (capiiqf1.3.dll), which exists for Windows only.
 * It exports the functions of CapiIQFLibrary. Its licence check stays in force: no supported
 * capture device exists on this machine, so open_ini always answers
 * UISIQF_NO_CAPTURE_DEVICE_FOUND and the test functions answer UISIQF_ERROR_NO_INI_LOADED.
 * While logging is enabled, each call received is written to the log file.
 */
#include "registro.h"

#define UISIQF_ERROR_NO_INI_LOADED 17
#define UISIQF_NO_CAPTURE_DEVICE_FOUND 18

typedef struct image_structure image_structure;

int load_library(const char *temp)
{
    registrar("load_library(%s) = 0", temp);
    return 0;
}

int open_ini(const char *file)
{
    registrar("open_ini(%s) = %d", file, UISIQF_NO_CAPTURE_DEVICE_FOUND);
    return UISIQF_NO_CAPTURE_DEVICE_FOUND;
}

int test_file(const char *image_file, image_structure *structure)
{
    registrar("test_file(%s) = %d", image_file, UISIQF_ERROR_NO_INI_LOADED);
    return UISIQF_ERROR_NO_INI_LOADED;
}

int test_front_rear_file(const char *front_image, image_structure *front_structure,
        const char *rear_image, image_structure *rear_structure)
{
    registrar("test_front_rear_file(%s, %s) = %d", front_image, rear_image,
            UISIQF_ERROR_NO_INI_LOADED);
    return UISIQF_ERROR_NO_INI_LOADED;
}

int test_byte(long front_address, long front_length, long compression,
        image_structure *structure)
{
    registrar("test_byte(%ld, %ld) = %d", front_length, compression, UISIQF_ERROR_NO_INI_LOADED);
    return UISIQF_ERROR_NO_INI_LOADED;
}

int test_front_rear_byte(long front_address, long front_length, long rear_address,
        long rear_length, long compression, image_structure *front_structure,
        image_structure *rear_structure)
{
    registrar("test_front_rear_byte(%ld, %ld, %ld) = %d", front_length, rear_length, compression,
            UISIQF_ERROR_NO_INI_LOADED);
    return UISIQF_ERROR_NO_INI_LOADED;
}

void close(void)
{
    registrar("close()");
}

int dispose(void)
{
    registrar("dispose() = 0");
    return 0;
}
