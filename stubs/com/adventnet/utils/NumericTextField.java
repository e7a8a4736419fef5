/*
 * A DocumentFilter drops any typed or pasted text that does not wholly match the allowed pattern,
 * which OidTextField widens.
 */
package com.adventnet.utils;

import javax.swing.JTextField;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

/**
 * Stand-in for the commercial AdventNet utilities, which cannot be had: a text field that takes
 * digits only.
 */
public class NumericTextField extends JTextField
{
	public NumericTextField(int columns)
	{
		this(columns, "\\d*");
	}

	NumericTextField(int columns, String allowed)
	{
		super(columns);
		((AbstractDocument) getDocument()).setDocumentFilter(new DocumentFilter()
		{
			@Override
			public void insertString(FilterBypass fb, int offset, String text, AttributeSet attr) throws BadLocationException
			{
				if (text != null && text.matches(allowed))
					super.insertString(fb, offset, text, attr);
			}

			@Override
			public void replace(FilterBypass fb, int offset, int length, String text, AttributeSet attrs) throws BadLocationException
			{
				if (text == null || text.matches(allowed))
					super.replace(fb, offset, length, text, attrs);
			}
		});
	}
}
