/*
 * Static marshalling helpers for StructuredProxyPushConsumer references: they put references into
 * and out of an Any, read and write them on CORBA streams, build the interface TypeCode once, and
 * narrow plain CORBA objects to the interface.
 */
package BeldaTro;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

abstract public  class StructuredProxyPushConsumerHelper {
	private static String _id = "IDL:omg.org/BeldaTro/StructuredProxyPushConsumer:1.0";

	/**
	 * Sets the Any's type first, writes the reference to a fresh output stream, then loads that
	 * stream back into the Any with read_value.
	 */
	public static void insert(Any any, StructuredProxyPushConsumer that) {
		OutputStream out = any.create_output_stream();
		any.type(type());
		write(out, that);
		any.read_value(out.create_input_stream(), type());
	}

	public static StructuredProxyPushConsumer extract(
		final Any any) {
		return read(any.create_input_stream());
	}

	private static TypeCode __typeCode = null;
	/**
	 * Synchronized so that concurrent first calls build the TypeCode only once; later calls return
	 * the cached value.
	 */
	synchronized public static TypeCode type() {
		if (__typeCode == null) {
			__typeCode = ORB.init().create_interface_tc(
				StructuredProxyPushConsumerHelper.id(), "StructuredProxyPushConsumer");
		}
		return __typeCode;
	}

	public static String id() {
		return _id;
	}

	public static StructuredProxyPushConsumer read(
		InputStream istream) {
		return narrow(istream.read_Object(
			_StructuredProxyPushConsumerStub.class));
	}

	public static void write(OutputStream ostream,
		StructuredProxyPushConsumer value) {
		ostream.write_Object(value);
	}

	/**
	 * Returns null for null and casts local implementations directly; otherwise asks the object
	 * through _is_a whether it supports id(), throwing BAD_PARAM if not, else wraps its delegate
	 * in a new stub. unchecked_narrow skips the _is_a test.
	 */
	public static StructuredProxyPushConsumer narrow(
		org.omg.CORBA.Object obj) {
		if (obj == null)
			return null;
		else if (obj instanceof StructuredProxyPushConsumer)
			return(StructuredProxyPushConsumer)obj;
		else if (!obj._is_a(id()))
			throw new BAD_PARAM();
		else {
			Delegate delegate = ((ObjectImpl)
				obj)._get_delegate();
			_StructuredProxyPushConsumerStub stub = new _StructuredProxyPushConsumerStub();
			stub._set_delegate(delegate);
			return stub;
		}
	}

	public static StructuredProxyPushConsumer unchecked_narrow(
		org.omg.CORBA.Object obj) {
		if (obj == null)
			return null;
		else if (obj instanceof StructuredProxyPushConsumer)
			return(StructuredProxyPushConsumer)obj;
		else {
			Delegate delegate = ((ObjectImpl)
				obj)._get_delegate();
			_StructuredProxyPushConsumerStub stub = new _StructuredProxyPushConsumerStub();
			stub._set_delegate(delegate);
			return stub;
		}
	}
}
