/*
 * Turns incoming iterator requests into calls on the abstract next_n, getLength and destroy that a
 * subclass supplies. _invoke looks the operation name up in a static table, reads the arguments,
 * and calls the method. It then writes either a normal reply or a ProcessingFailureException
 * reply.
 */
package belreLor;

import java.util.Hashtable;

import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;

public abstract class  _SubnetworkIterator_IImplBase 
		extends org.omg.CORBA.portable.ObjectImpl 
		implements belreLor.SubnetworkIterator_I, InvokeHandler
{

	/**
	 * The numbers here must match the case labels in _invoke, so a new operation needs both an
	 * entry here and a matching case.
	 */
	private static Hashtable methods = new Hashtable();
	static 
	{
		methods.put("next_n",new java.lang.Integer(0));
		methods.put("getLength",new java.lang.Integer(1));
		methods.put("destroy",new java.lang.Integer(2));
	}
  
	public OutputStream _invoke (
			String method,
			org.omg.CORBA.portable.InputStream in,
			ResponseHandler rh)
	{
		OutputStream out = null;
		java.lang.Integer __method =
				(java.lang.Integer)methods.get(method);
		if (__method == null)
			throw new org.omg.CORBA.BAD_OPERATION(0,
					CompletionStatus.COMPLETED_MAYBE);
		switch (__method.intValue())
		{
			case 0: // next_n
				try
				{
					// The wire value is unsigned, so a count above Integer.MAX_VALUE turns
					// negative here; for example, 4294967295 arrives as -1.
					int how_many = (int)in.read_ulong();
					
					belreLor.SubnetworkList_THolder 
							subnetworkList = new 
							belreLor.SubnetworkList_THolder();
					
					boolean __result = next_n(how_many,subnetworkList);
					
					// The reply is created only after next_n returns, so a thrown exception never
					// leaves a half-written normal reply. On the wire the boolean comes before the
					// list.
					out = rh.createReply();
					out.write_boolean(__result);
					
					belreLor.SubnetworkList_THelper.write(
							out,
							subnetworkList.value);
				}
				catch(globaldefs.ProcessingFailureException __ex)
				{
					out = rh.createExceptionReply(); 
					globaldefs.ProcessingFailureExceptionHelper.write(out,__ex);
				}
				break;
        
			case 1: // getLength
				try
				{ 
					
					int __result = getLength();
					out = rh.createReply();
					out.write_ulong(__result);
				}
				catch(globaldefs.ProcessingFailureException __ex)
				{
					out = rh.createExceptionReply(); 
					globaldefs.ProcessingFailureExceptionHelper.write(out,__ex);
				}
				break;
        
			case 2:// destroy
				try
				{
					destroy();
					out = rh.createReply();
				}
				catch(globaldefs.ProcessingFailureException __ex)
				{
					out = rh.createExceptionReply(); 
					globaldefs.ProcessingFailureExceptionHelper.write(out,__ex);
				}
				break;
				
			default:
				throw new org.omg.CORBA.BAD_OPERATION(0,
						CompletionStatus.COMPLETED_MAYBE);
		}
	
		return out;
	}
  
	private static String[] ids =
	{
			"IDL:mtnm.tmforum.org/belreLor/SubnetworkIterator_I:1.0"
	};

	public String[] _ids ()
	{ 
		// Returns a copy so callers cannot alter the shared static array.
		return (String[])ids.clone();
	}

}
