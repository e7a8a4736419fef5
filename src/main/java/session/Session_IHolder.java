/*
 * Holder that lets a Session_I reference travel as an out or inout argument, with reading, writing
 * and the type code all delegated to Session_IHelper.
 */
package session;

public final class Session_IHolder implements org.omg.CORBA.portable.Streamable{
	public Session_I value = null;

	public Session_IHolder (){
	}
	public Session_IHolder(Session_I initialValue) {
		value = initialValue;
		}

	public void _read (org.omg.CORBA.portable.InputStream i){
		value = Session_IHelper.read(i);
		}
	public void _write (org.omg.CORBA.portable.OutputStream o){
		Session_IHelper.write(o,value);
	    }
	public org.omg.CORBA.TypeCode _type(){
	    return Session_IHelper.type();
	    }
    }
