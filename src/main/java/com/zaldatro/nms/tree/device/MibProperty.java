/*
 * Holds one MIB object's identity, values and edit state, and builds Swing views of it.
 * setNewValue and restoreOldValue change the value and then notify each registered
 * PropertyListener with a new PropertyEvent. The getPanel and getMib* methods each wrap this same
 * instance in a new NodePropertyPanel or MibPropertyForm, so those views share its fields. clone
 * returns a shallow copy.
 */
package com.zaldatro.nms.tree.device;

import com.ctc.nms.core.event.PropertyEvent;

import java.util.Vector;

import javax.swing.JPanel;

public class MibProperty implements Cloneable
{
	public final static int SNMPSET_STATUS_DOING=0;
	public final static int SNMPSET_STATUS_SUCCEED=1;
	public final static int SNMPSET_STATUS_FAILED=2;
	
	public String oidName;
	public String oid;
	public boolean isReadOnly;
	public String description;
	public Vector<String> vtValueOptions;	
	public String oldValue;
	public String newValue;
	public AgentNode agentNode;
	public String displayedName;
	public int snmpSetStatus;
	/**
	 * Value the user has entered but not yet applied. MibConfigPanel.applySetting treats null as
	 * unedited and sends the property only when this differs from newValue, ignoring case.
	 */
	public String userConfigValue;
	
	/**
	 * Created by the first addPropertyListener call and set back to null once emptied, so null
	 * means no listeners.
	 */
	private Vector<PropertyListener> vtPropertyListeners;
	
	public String getName()
	{
		return oidName;
	}
	
	public String toString()
	{
		return "displayedName:"+displayedName
		+"agentNode:"+agentNode
		+", oidName:"+oidName
		+", oid:"+oid
		+", newValue:"+newValue;
	}
	
	public Object getOldValue()
	{
		return this.oldValue;
	}
	
	public Object getNewValue()
	{
		return this.newValue;
	}
	
	public void setNewValue(String value)
	{
		// The previous newValue becomes oldValue, so only one step of history is kept: after
		// setting A and then B, oldValue is A.
		this.oldValue=this.newValue;
		this.newValue=value;
		
		firePropertyValueChanged();
	}
	
	public void restoreOldValue()
	{
		// oldValue is left unchanged, so a second call does not change newValue.
		this.newValue=oldValue;
		firePropertyValueChanged();
	}
	
	public JPanel getPanel()
	{
		return new NodePropertyPanel(this);
	}

	public JPanel getPanel(int equipmentType, String equipmentVersion)
	{
		return new NodePropertyPanel(this, equipmentType, equipmentVersion);
	}
	
	public JPanel getPanel(int equipmentType, String equipmentVersion, JPanel switchNodePropertyPanel)
	{
		return new NodePropertyPanel(this, equipmentType, equipmentVersion, switchNodePropertyPanel);
	}
	
	public JPanel getPanel(String propertyStatus)
	{
		return new NodePropertyPanel(this, propertyStatus);
	}
	
	public JPanel getPanel(int displayIndex)
	{
		String suffix=" "+displayIndex;
		
		// Appends the index only once: "Port" with index 3 becomes "Port 3", and a repeat call
		// with 3 leaves it as it is, but a later call with 4 gives "Port 3 4". Every view of this
		// property sees the changed name.
		if(!displayedName.endsWith(suffix))
			displayedName+=suffix;
		
		return new NodePropertyPanel(this);
	}
	
	public MibPropertyForm getMibForm()
	{
		return getMibForm(0, true, false);
	}

	public MibPropertyForm getMibForm(int namePosition)
	{
		return new MibPropertyForm(this).getMibForm(namePosition, true, false);
	}
	
	public MibPropertyForm getMibForm(boolean isLabelSizeFixed, boolean isShowReadOnlyOption)
	{
		return new MibPropertyForm(this).getMibForm(0, isLabelSizeFixed, isShowReadOnlyOption);
	}
	
	public MibPropertyForm getMibForm(int namePosition, boolean isLabelLengthFixed, boolean isShowReadOnlyOption)
	{
		return new MibPropertyForm(this).getMibForm(namePosition, isLabelLengthFixed, isShowReadOnlyOption);
	}
	
	public MibPropertyForm getMibCheckBox()
	{
		return new MibPropertyForm(this).getMibCheckBox(4);
	}
	
	public MibPropertyForm getMibCheckBox(int namePosition)
	{
		return new MibPropertyForm(this).getMibCheckBox(namePosition);
	}
	
	public MibPropertyForm getMibButton()
	{
		return new MibPropertyForm(this).getMibButton(false, null);
	}
	
	public JPanel getMibButton(boolean isWarning)
	{
		return new MibPropertyForm(this).getMibButton(isWarning, null);
	}
	
	public JPanel getMibButton(boolean isWarning, String message)
	{
		return new MibPropertyForm(this).getMibButton(isWarning, message);
	}
	
	public MibPropertyForm getMibColumn()
	{
		return new MibPropertyForm(this).getMibColumn(false);
	}
	
	public MibPropertyForm getMibColumn(boolean isShowReadOnlyOption)
	{
		return new MibPropertyForm(this).getMibColumn(isShowReadOnlyOption);
	}

	public void addPropertyListener(PropertyListener listener)
	{
		if(vtPropertyListeners==null)
			vtPropertyListeners=new Vector<PropertyListener>();
		
		vtPropertyListeners.add(listener);
	}
	
	public void removePropertyListener()
	{
		if(vtPropertyListeners==null)
			return;
		
		// index is decremented and then incremented on each pass, so it stays 0; each pass removes
		// the head until the vector is empty.
		for(int index=0; index<vtPropertyListeners.size(); index--, index++)
			vtPropertyListeners.remove(index);
		
		if(vtPropertyListeners.size()==0)
			vtPropertyListeners=null;
	}
	
	public void firePropertyValueChanged()
	{
		if(vtPropertyListeners==null)
			return;
		
		for(PropertyListener listener:vtPropertyListeners)
			listener.propertyValueChanged(new PropertyEvent(this));
	}
	
	public MibProperty clone()
	{
		MibProperty property=null;
		
		try
		{
			// Object.clone copies fields by reference, so the copy shares vtValueOptions,
			// agentNode and the listener vector with the original; if cloning fails, null is
			// returned.
			property=(MibProperty)super.clone();
		}
		catch (CloneNotSupportedException e)
		{
			e.printStackTrace();
		}
		
		return property;
	}
}
