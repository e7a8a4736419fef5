/*
 * CORBA Streamable holder that carries an NMSAlarmEvent array, with reading, writing and type
 * lookup all delegated to NMSAlarmEventListHelper.
 */
package com.zaldatro.nms.servant;

// 告警事件对象的序列
public final class NMSAlarmEventListHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Stays null until it is set by the constructor or filled by _read.
   */
  public NMSAlarmEvent value[] = null;

  public NMSAlarmEventListHolder ()
  {
  }

  public NMSAlarmEventListHolder (NMSAlarmEvent[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = NMSAlarmEventListHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    NMSAlarmEventListHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return NMSAlarmEventListHelper.type ();
  }

}
