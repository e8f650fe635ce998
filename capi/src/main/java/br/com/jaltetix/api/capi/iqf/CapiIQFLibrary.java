/*
 * JNA interface whose method names bind to the functions exported by the native IQF library. Most
 * calls return an int status that CapiIQF maps to CapiIQFReturnValue. The
 * ImageStructureByReference parameters are outputs that the native side fills in.
 */
package br.com.jaltetix.api.capi.iqf;

import com.sun.jna.Library;
import com.sun.jna.NativeLong;

public interface CapiIQFLibrary extends Library {
	
	/**
	 * Receives the directory the files were extracted to. Zero means success.
	 */
	int load_library(String temp);
	int open_ini(String file);
	int test_file(String imageFile, ImageStructureByReference structure);
	int test_front_rear_file(String frontImage, ImageStructureByReference frontStructure,
			String rearImage, ImageStructureByReference rearStructure);
	/**
	 * Address, length and compression are passed as NativeLong so their width matches the
	 * platform's native long.
	 */
	int test_byte(NativeLong frontAddress, NativeLong frontLength,
			NativeLong compression, ImageStructureByReference structure);
	int test_front_rear_byte(NativeLong frontAddress, NativeLong frontLength,
			NativeLong rearAddress, NativeLong rearLength, NativeLong compression, 
			ImageStructureByReference frontStructure, ImageStructureByReference rearStructure);
	void close();
	void enable_log(int enable);
	void set_log_file(String file);
	int dispose();
}
