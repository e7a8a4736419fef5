/*
 * Reads a message from a path or URL and turns text made only of hex digits and whitespace into
 * bytes. It then parses the BER header, version, community and PDU with SNMP4J. A success sets
 * only resultString and a failure sets only errorString. Neither clears the other, so after a
 * failure followed by a success, getErrorString still returns the old error.
 */
package com.adventnet.snmp.utils;

import java.io.IOException;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.snmp4j.PDU;
import org.snmp4j.PDUv1;
import org.snmp4j.asn1.BER;
import org.snmp4j.asn1.BERInputStream;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.VariableBinding;

/**
 * Stand-in for the commercial AdventNet SNMP API, which cannot be had: decodes an SNMPv1 or v2c
 * message (its BER bytes) into readable text, through SNMP4J. SNMPv3 messages are not decoded, so
 * the security provider is not needed.
 */
public class SnmpDecoder
{
	private String resultString = "";
	private String errorString = "";

	public SnmpDecoder(Object securityProvider)
	{
	}

	/** Decodes the message in a file or URL: its raw bytes, or its bytes written in hexadecimal. */
	public boolean decode(String fileOrUrl)
	{
		String name = fileOrUrl.trim().replace("\"", "");
		try
		{
			byte[] data = name.contains("://") ? new URL(name).openStream().readAllBytes() : Files.readAllBytes(Paths.get(name));
			String text = new String(data, "ISO-8859-1").trim();
			if (text.matches("[0-9A-Fa-f\\s]+"))
			{
				String[] parts = text.split("\\s+");
				data = new byte[parts.length];
				for (int i = 0; i < parts.length; i++)
					data[i] = (byte) Integer.parseInt(parts[i], 16);
			}
			return decode(data);
		}
		catch (IOException | RuntimeException e)
		{
			errorString = "Error : Cannot read " + name + " : " + e;
			return false;
		}
	}

	/** Decodes a message: version, community, PDU type, request ID, error and bindings. */
	public boolean decode(byte[] message)
	{
		try
		{
			BERInputStream in = new BERInputStream(ByteBuffer.wrap(message));
			BER.decodeHeader(in, new BER.MutableByte());
			Integer32 version = new Integer32();
			version.decodeBER(in);
			if (version.getValue() > 1)
			{
				errorString = "Error : SNMP version " + (version.getValue() + 1) + " messages are not decoded here";
				return false;
			}
			OctetString community = new OctetString();
			community.decodeBER(in);
			PDU pdu = (version.getValue() == 0) ? new PDUv1() : new PDU();
			pdu.decodeBER(in);
			StringBuilder text = new StringBuilder();
			text.append("Version : ").append(version.getValue() == 0 ? "SNMPv1" : "SNMPv2c").append('\n');
			text.append("Community : ").append(community).append('\n');
			text.append("PDU type : ").append(PDU.getTypeString(pdu.getType())).append('\n');
			if (pdu instanceof PDUv1 && pdu.getType() == PDU.V1TRAP)
			{
				PDUv1 trap = (PDUv1) pdu;
				text.append("Enterprise : ").append(trap.getEnterprise()).append('\n');
				text.append("Agent address : ").append(trap.getAgentAddress()).append('\n');
				text.append("Generic type : ").append(trap.getGenericTrap()).append('\n');
				text.append("Specific type : ").append(trap.getSpecificTrap()).append('\n');
				text.append("Time stamp : ").append(trap.getTimestamp()).append('\n');
			}
			else
			{
				text.append("Request ID : ").append(pdu.getRequestID()).append('\n');
				text.append("Error status : ").append(pdu.getErrorStatusText()).append('\n');
				text.append("Error index : ").append(pdu.getErrorIndex()).append('\n');
			}
			for (VariableBinding binding : pdu.getVariableBindings())
				text.append("Object ID : .").append(binding.getOid()).append("  Value : ").append(binding.getVariable()).append('\n');
			resultString = text.toString();
			return true;
		}
		catch (IOException | RuntimeException e)
		{
			errorString = "Error : Not a SNMP Message : " + e.getMessage();
			return false;
		}
	}

	public String getResultString()
	{
		return resultString;
	}

	public String getErrorString()
	{
		return errorString;
	}
}
