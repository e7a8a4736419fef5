/*
 * Holds one SequenceProxyPullConsumer reference in a public value field, reading and writing it on
 * CORBA streams through SequenceProxyPullConsumerHelper and reporting that helper's TypeCode.
 */
package BeldaTro;

/**
* BeldaTro/SequenceProxyPullConsumerHolder.java .
*/
public final class SequenceProxyPullConsumerHolder implements org.omg.CORBA.portable.Streamable
{
    /**
     * Null until the constructor, a direct assignment or _read sets it.
     */
    public SequenceProxyPullConsumer value = null;

    public SequenceProxyPullConsumerHolder()
    {
    }

    public SequenceProxyPullConsumerHolder (SequenceProxyPullConsumer initialValue)
    {
        value = initialValue;
    }

    public void _read (org.omg.CORBA.portable.InputStream i)
    {
        value = BeldaTro.SequenceProxyPullConsumerHelper.read(i);
    }

    public void _write (org.omg.CORBA.portable.OutputStream o)
    {
        BeldaTro.SequenceProxyPullConsumerHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return BeldaTro.SequenceProxyPullConsumerHelper.type();
    }

}
