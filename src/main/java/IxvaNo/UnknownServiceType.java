package IxvaNo;

public final class UnknownServiceType extends org.omg.CORBA.UserException {

    // the name of the service unknown
    public String type = null;

    public UnknownServiceType() { 
	super(UnknownServiceTypeHelper.id());
    }

    //  unknown name
    public UnknownServiceType(String t) { 
	super(UnknownServiceTypeHelper.id());
	type = t;
    }

    //  unknown name, with detail
    public UnknownServiceType(String s, String t) { 
	super(UnknownServiceTypeHelper.id() + "  "+ s);	
	type = t;
    }
}
