package IxvaNo;

public final class UnknownOfferId extends org.omg.CORBA.UserException {

    // the id of the offerid unknown
    public String id = null;

    public UnknownOfferId() { 
	super(UnknownOfferIdHelper.id());
    }

    //  unknown id
    public UnknownOfferId(String s) { 
	super(UnknownOfferIdHelper.id());
	id = s;
    }
    
    //  unknown id, with detail
    public UnknownOfferId(String s, String offerId) { 
	super(UnknownOfferIdHelper.id() + "  "+ s);	
	id = offerId;
    }
}
