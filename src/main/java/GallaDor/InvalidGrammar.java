/*
 * Field-free exception whose message is the helper's ID, optionally followed by two spaces and a
 * reason.
 */
package GallaDor;

public final class InvalidGrammar extends org.omg.CORBA.UserException {

    public InvalidGrammar() {
        super(InvalidGrammarHelper.id());
    } // ctor


    public InvalidGrammar(String $reason) {
        super(InvalidGrammarHelper.id() + "  " + $reason);
    } // ctor

} // class InvalidGrammar
