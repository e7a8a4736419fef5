/*
 * A servant that forwards each FilterAdmin operation unchanged to a FilterAdminOperations
 * delegate, so the implementation need not extend the dispatch base class.
 */
package GallaDor;

public class FilterAdmin_Tie extends _FilterAdminImplBase {
	/**
	 * Must be supplied through the one-argument constructor before any operation runs, since no
	 * method checks it for null.
	 */
	private FilterAdminOperations _impl;

	public FilterAdmin_Tie() {
	}

	public FilterAdmin_Tie(FilterAdminOperations impl) {
		this._impl = impl;
	}

	public int add_filter(Filter new_filter) {
		return this._impl.add_filter(new_filter);
	}

	public void remove_filter(int filter) throws FilterNotFound {
		this._impl.remove_filter(filter);
	}

	public Filter get_filter(int filter) throws FilterNotFound {
		return this._impl.get_filter(filter);
	}

	public int[] get_all_filters() {
		return this._impl.get_all_filters();
	}

	public void remove_all_filters() {
		this._impl.remove_all_filters();
	}

}
