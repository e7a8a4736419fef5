/*
 * CORBA holder for an int array of channel ids, used as an out or inout argument. AdminIDSeqHolder
 * has the same shape; ChannelIDSeqHelper does the marshalling.
 */
package BeldaTro;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ChannelIDSeqHolder implements Streamable {
	public ChannelIDSeqHolder() {
	}

	public ChannelIDSeqHolder(int[] initialValue) {
		value = initialValue;
	}

	public void _read(InputStream i) {
		value = ChannelIDSeqHelper.read(i);
	}

	public void _write(OutputStream o) {
		ChannelIDSeqHelper.write(o, value);
	}

	public TypeCode _type() {
		return ChannelIDSeqHelper.type();
	}

	/**
	 * Null until a constructor or _read assigns it.
	 */
	public int[] value = null;
}
