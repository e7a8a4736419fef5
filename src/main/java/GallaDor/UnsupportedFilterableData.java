package GallaDor;

//This exception is raised when the filter does not support the filterable data type
public final class UnsupportedFilterableData extends org.omg.CORBA.UserException {

    public UnsupportedFilterableData() {
        super(UnsupportedFilterableDataHelper.id());
    } // ctor


    public UnsupportedFilterableData(String $reason) {
        // Message is the repository id, two spaces, then the reason.
        super(UnsupportedFilterableDataHelper.id() + "  " + $reason);
    } // ctor

} // class UnsupportedFilterableData
