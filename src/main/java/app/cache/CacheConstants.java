/*
 * Holds the shared local-structure directory name and two numeric structure type codes.
 */
package app.cache;

/**
 * Cache, Memory, Constants
 */
public interface CacheConstants {

	String LOCAL_STRS_DIR = "local_strs/";

	int TYPE_SCHEMATIC = 0;
	int TYPE_STR = 1;

}
