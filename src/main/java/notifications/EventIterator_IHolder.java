/*
 * Holds one EventIterator_I reference for out and inout parameters; _read and _write delegate
 * marshalling to EventIterator_IHelper, and _type reports that helper's type code.
 */
package notifications;

public final class EventIterator_IHolder implements org.omg.CORBA.portable.Streamable
{

  public EventIterator_I value = null;


  public EventIterator_IHolder()
  {
  }


  public EventIterator_IHolder(EventIterator_I initialValue)
  {
    value = initialValue;
  }


  public void _read(org.omg.CORBA.portable.InputStream i)
  {
    value = EventIterator_IHelper.read(i);
  }


  public void _write(org.omg.CORBA.portable.OutputStream o)
  {
    EventIterator_IHelper.write(o, value);
  }


  public org.omg.CORBA.TypeCode _type()
  {
    return EventIterator_IHelper.type();
  }
}
