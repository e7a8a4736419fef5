package com.adventnet.snmp.beans;

import java.awt.GridLayout;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Stand-in for the commercial AdventNet SNMP API, which cannot be had: a form of some properties of
 * a bean, one text field each; a field writes its property when Enter is pressed or it loses the
 * focus, and updateEditor reads them all again. The properties are the names given as a String[],
 * or the SNMPv3 ones when null is given.
 */
public class PropertyCustomPanel extends JPanel
{
	private static final String[] V3_PROPERTIES = { "principal", "authProtocol", "authPassword", "privPassword", "contextName",
			"contextID" };

	private final Object bean;
	private final Map<PropertyDescriptor, JTextField> fields = new LinkedHashMap<>();

	public PropertyCustomPanel(Object bean, Object propertyNames)
	{
		super(new GridLayout(0, 2, 5, 5));
		this.bean = bean;
		List<String> names = Arrays.asList((propertyNames instanceof String[]) ? (String[]) propertyNames : V3_PROPERTIES);
		try
		{
			for (PropertyDescriptor property : Introspector.getBeanInfo(bean.getClass()).getPropertyDescriptors())
				if (names.contains(property.getName()) && property.getReadMethod() != null && property.getWriteMethod() != null
						&& (property.getPropertyType() == String.class || property.getPropertyType() == int.class))
				{
					JTextField field = new JTextField(15);
					field.addActionListener(e -> write(property, field));
					field.addFocusListener(new FocusAdapter()
					{
						@Override
						public void focusLost(FocusEvent e)
						{
							write(property, field);
						}
					});
					fields.put(property, field);
					add(new JLabel(property.getDisplayName()));
					add(field);
				}
		}
		catch (IntrospectionException e)
		{
			add(new JLabel(e.getMessage()));
		}
		updateEditor();
	}

	/** Shows the bean's current values. */
	public void updateEditor()
	{
		for (Map.Entry<PropertyDescriptor, JTextField> entry : fields.entrySet())
			try
			{
				entry.getValue().setText(String.valueOf(entry.getKey().getReadMethod().invoke(bean)));
			}
			catch (ReflectiveOperationException e)
			{
				entry.getValue().setText("");
			}
	}

	private void write(PropertyDescriptor property, JTextField field)
	{
		try
		{
			Object value = (property.getPropertyType() == int.class) ? (Object) Integer.valueOf(field.getText().trim()) : field.getText();
			property.getWriteMethod().invoke(bean, value);
		}
		catch (NumberFormatException | ReflectiveOperationException e)
		{
			updateEditor();
		}
	}
}
