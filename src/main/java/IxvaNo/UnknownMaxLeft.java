/*
 * User exception whose message is the repository id, plus two spaces and any detail.
 */
package IxvaNo;

public final class UnknownMaxLeft extends org.omg.CORBA.UserException {

    public UnknownMaxLeft() { 
	super(UnknownMaxLeftHelper.id());
    }

    //  with detail
    public UnknownMaxLeft(String s) { 
	super(UnknownMaxLeftHelper.id()+ "  "+ s);
    }

}
