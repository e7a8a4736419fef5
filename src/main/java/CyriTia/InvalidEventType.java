package CyriTia;

import BrasaLor.EventType;

//
// Exception thrown by operations to identify invalid event type
// passed to this operation
//
public final class InvalidEventType extends org.omg.CORBA.UserException 
{
	public InvalidEventType()
	{
		super(InvalidEventTypeHelper.id());
		this.type = null;
	}

	public InvalidEventType(EventType type)
		{
		super(InvalidEventTypeHelper.id());
		this.type = type;
	}

	public InvalidEventType(String reason,EventType type)
		{
		// The reason is appended to the repository id after two spaces, so the exception message
		// always begins with the id.
		super(InvalidEventTypeHelper.id()+"  "+reason);
		this.type = type;
	}

	public EventType type;
}
