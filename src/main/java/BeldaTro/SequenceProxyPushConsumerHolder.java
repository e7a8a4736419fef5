/*
 * Holds one SequenceProxyPushConsumer reference in a public value field, reading and writing it on
 * CORBA streams through SequenceProxyPushConsumerHelper and reporting that helper's TypeCode.
 */
package BeldaTro;

/**
* BeldaTro/SequenceProxyPushConsumerHolder.java .
*/
public final class SequenceProxyPushConsumerHolder implements org.omg.CORBA.portable.Streamable
{
    /**
     * Null until the constructor, a direct assignment or _read sets it.
     */
    public SequenceProxyPushConsumer value = null;

    public SequenceProxyPushConsumerHolder()
    {
    }

    public SequenceProxyPushConsumerHolder (SequenceProxyPushConsumer initialValue)
    {
        value = initialValue;
    }

    public void _read (org.omg.CORBA.portable.InputStream i)
    {
        value = BeldaTro.SequenceProxyPushConsumerHelper.read(i);
    }

    public void _write (org.omg.CORBA.portable.OutputStream o)
    {
        BeldaTro.SequenceProxyPushConsumerHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return BeldaTro.SequenceProxyPushConsumerHelper.type();
    }

}
