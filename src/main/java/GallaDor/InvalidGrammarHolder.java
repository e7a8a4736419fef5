/*
 * Streamable holder for an InvalidGrammar exception; InvalidGrammarHelper supplies the wire format
 * and type code for every operation.
 */
package GallaDor;

public final class InvalidGrammarHolder implements org.omg.CORBA.portable.Streamable {
    /**
     * Null until set by the constructor or filled by _read.
     */
    public InvalidGrammar value = null;

    public InvalidGrammarHolder() {
    }

    public InvalidGrammarHolder(InvalidGrammar initialValue) {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream i) {
        value = InvalidGrammarHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o) {
        InvalidGrammarHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return InvalidGrammarHelper.type();
    }

}
