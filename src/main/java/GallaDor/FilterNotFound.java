package GallaDor;

// Raised when a requested filter is not found
public final class FilterNotFound extends org.omg.CORBA.UserException {

    public FilterNotFound() {
        super(FilterNotFoundHelper.id());
    } // ctor


    public FilterNotFound(String $reason) {
        // Message is the repository id, two spaces, then the reason.
        super(FilterNotFoundHelper.id() + "  " + $reason);
    } // ctor

} // class FilterNotFound
