/*
 * Filters are referred to by int: add_filter returns one, and remove_filter and get_filter throw
 * FilterNotFound.
 */
package GallaDor;

public interface FilterAdminOperations {
	int add_filter(Filter new_filter);

	void remove_filter(int filter) throws FilterNotFound;

	Filter get_filter(int filter) throws FilterNotFound;

	int[] get_all_filters();

	void remove_all_filters();

}
