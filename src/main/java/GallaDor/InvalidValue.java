/*
 * Exception reporting both the constraint and the Any value that was rejected; the no-argument
 * constructor leaves both null.
 */
package GallaDor;

import org.omg.CORBA.Any;

public final class InvalidValue extends org.omg.CORBA.UserException {

    public ConstraintExp constr = null;
    public Any value = null;

    public InvalidValue() {
        super(InvalidValueHelper.id());
    } // ctor


    public InvalidValue(ConstraintExp _constr, Any _value) {
        super(InvalidValueHelper.id());
        constr = _constr;
        value = _value;
    } // ctor


    public InvalidValue(String $reason, ConstraintExp _constr, Any _value) {
        // The reason follows two spaces, so the repository ID stays at the front of the message.
        super(InvalidValueHelper.id() + "  " + $reason);
        constr = _constr;
        value = _value;
    } // ctor

} // class InvalidValue
