/*
 * Carries an offer id string in a CORBA user exception whose message begins with
 * IllegalOfferIdHelper's repository id.
 */
package IxvaNo;

/* ***************************************************************
   IllegalOfferId
*************************************************************** */

public final class IllegalOfferId
    extends org.omg.CORBA.UserException
{
    /**
     * Stays null when the no-argument constructor is used.
     */
    public String id = null;

    // -------------------
    // Constructors
    // -------------------
    public
    IllegalOfferId()
        { super(IllegalOfferIdHelper.id()); }
    public
    IllegalOfferId(String _id)
        { super(IllegalOfferIdHelper.id()); id = _id; }
    /**
     * Appends two spaces and the reason to the id. A null reason appends the text null.
     */
    public
    IllegalOfferId(String $reason, String _id)
        { super(IllegalOfferIdHelper.id() + "  " + $reason);
          id = _id; }
} // IllegalOfferId
