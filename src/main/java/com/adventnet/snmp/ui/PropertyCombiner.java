package com.adventnet.snmp.ui;

import java.util.Hashtable;
import java.util.Vector;

/**
 * The event behaviour to handle events of two different type is implemented
 * for compound components. The PropertyCombiner will send the values obtained
 * from databeans to one of its groups which perform a specific operation on
 * the object passed to them by the property combiner. To add a property
 * combiner listener by the component to the property combiner set the element
 * by implementing the property combiner  interface. To set
 * the operation by the group to perform using the Java Bean.
 *
 */

public class PropertyCombiner   implements DieInterface
{
	private String group=""; 
	private String oldgroup="";
	/**
	 * Static, so it is shared by every instance. It maps a group name to the Vector of its
	 * members. A member Vector stays in the table even after it is emptied.
	 */
	private static Hashtable groupTable = new Hashtable();
	private Vector ListenerList = new Vector(1,1);
	
	/**
	 * The Property Combiner listener is added.
	 * @param PropertyCombinerListener the Property Combiner Listener
	 */

	public void addPropertyCombinerListener(PropertyCombinerListener PropertyCombinerListener) {
		ListenerList.addElement(PropertyCombinerListener);
	}

	/**
	 * This method finalizes the Property combiner
	 */

	protected void finalize() 
	{	     
	// Does the same as prepareToDie.
	if(groupTable.get(group) != null)
	{
		((Vector)(groupTable.get(group))).removeElement(this);
	}
	ListenerList.removeAllElements();
	ListenerList=null;
	}

	/**
	 * This method returns the group of the Property Combiner
	 * @return  String returns the group to which Property combiner belongs to
	 */

	public String getGroup()
	{
		return group;
	}

	private void invokePropertyCombinerEvent(PropertyCombiner sender, Object o) 
	{
		Vector TempList;
		// Listeners are iterated over a copy, so a listener may add or remove listeners during
		// dispatch. Each listener gets a new event whose source is the sender.
		TempList=(Vector)(sender.ListenerList.clone());
		for (int i = 0; i < TempList.size(); i++) 
		{
				PropertyCombinerListener VariableTemp =(PropertyCombinerListener)TempList.elementAt(i) ;
				VariableTemp.objectPassed(new com.adventnet.snmp.ui.PropertyCombinerEvent(sender , o));
		}
	}

	/**	
	 * This method is inorder to pass the received objects from databeans to the groups.
	 * @param  Object the object to pass the objects to its group
	 */

	public void passObject(Object o)
	{
		Vector T;
		// With no entry for the group, only this combiner's own listeners are notified. Otherwise
		// every member of the group is notified, this one included, via a snapshot.
		if(groupTable.get(group)==null)
		{
			T=null;
			passToMembers(T,o);
		}
		else
		{
			T=(Vector) ((((Vector)(groupTable.get(group))).clone()));
			passToMembers(T,o);	 
		}
	}

	private void passToMembers(Vector T, Object o)
	{
		if(T!=null)
		{
			for (int i = 0; i < T.size(); i++)
			{
				PropertyCombiner J = (PropertyCombiner)T.elementAt(i);
				invokePropertyCombinerEvent(J, o);
			}
		}
		else
		{
			PropertyCombiner J = this;
			invokePropertyCombinerEvent(J,o);
		}
	}

/**
 * This method is to be called before destroying the PropertyCombinerObject
 * It releases the references to objects it holds. 
 */

	public void prepareToDie()
	{
		// Afterwards ListenerList is null, so adding, removing or dispatching on this combiner
		// throws NullPointerException.
		if(groupTable.get(group) != null)
		{
			((Vector)(groupTable.get(group))).removeElement(this);
		}
		ListenerList.removeAllElements();
		ListenerList=null;
	}

	/**
	 * This method removes the property combiner listener from this event.
	 * @param	 listener  the component 
	 */ 
   
	public void removePropertyCombinerListener(PropertyCombinerListener listener)
	{
		ListenerList.removeElement(listener);
	}


	/**
	 * This method assigns a group to the Property combiner
	 * If the group is already present it gets added to the Vector 
	 * of members of that group. If that group is not present then the group 
	 * is created first and that Property combiner gets added to that group
	 * @param  String group the group to which that Property combiner belongs to.
	 */

	public void setGroup(String group) 
	{ 
		// Leaves the previous group, then joins the new one. Setting the same group again moves
		// this combiner to the end of that Vector. A null group makes Hashtable throw
		// NullPointerException.
		this.group = group;
		Vector T;
		if(groupTable.get(oldgroup)!=null)
		{
			T=(Vector)groupTable.get(oldgroup);
			if(T!=null) T.removeElement(this);
		}
	     
		if(groupTable.get(this.group) == null)
		{
			T= new Vector(1,1);
			T.addElement(this);
			groupTable.put(this.group , T);
		}
		else
		{
			((Vector)(groupTable.get(this.group))).addElement(this);
		}
		oldgroup=this.group;	     
	}
}
