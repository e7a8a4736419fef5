/*
 * Parses a vector of fixed-width performance text records and totals their counters per group.
 * Each record is routed by the character at index 7 into one of four groups, and five single
 * characters (CV, ES, SES, UAS, EFS) are copied from fixed positions into that group's vectors.
 * Every collected character is then parsed as an integer and added into the matching static sum,
 * and each total is printed. Finally the frame is sized to 300 by 300. All work runs in the
 * constructor, and the sums are static and never reset, so every instance shares them and they
 * accumulate across constructions.
 */
package useless;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JFrame;

	//Change the performance pattern into vectors and sum the indices
public class NMSPerformance extends JFrame {
	//定义线路4个T1的性能指标
	static int cv1,cv2,cv3,cv4;
	/**
	 * The twenty totals are indexed by group 1 to 4. Each starts at 0 and only grows. A second
	 * NMSPerformance adds onto the totals left by the first.
	 */
	static int sum_cv1,sum_cv2,sum_cv3,sum_cv4;
	static int es1,es2,es3,es4;
	static int sum_es1,sum_es2,sum_es3,sum_es4;
	static int ses1,ses2,ses3,ses4;
	static int sum_ses1,sum_ses2,sum_ses3,sum_ses4;
	static int uas1,uas2,uas3,uas4;
	static int sum_uas1,sum_uas2,sum_uas3,sum_uas4;
	static int efs1,efs2,efs3,efs4;
	static int sum_efs1,sum_efs2,sum_efs3,sum_efs4;
	/**
	 * Holds the caller's vector itself, so later changes the caller makes to it are visible
	 * through this field.
	 */
	Vector performance;

	//Constructor
	public NMSPerformance(Vector p){
		performance = p;
		// Reads the records through an Enumeration over the vector's current elements.
		Enumeration enum1 = performance.elements();
		// Sizing each vector to the record count only sets its initial capacity. Each vector still
		// starts empty, and any vector for a group with no records stays empty.
		Vector perforNumber1_CV = new Vector(performance.size());
		Vector perforNumber1_ES = new Vector(performance.size());
		Vector perforNumber1_SES = new Vector(performance.size());
		Vector perforNumber1_UAS = new Vector(performance.size());
		Vector perforNumber1_EFS = new Vector(performance.size());
		Vector perforNumber2_CV = new Vector(performance.size());
		Vector perforNumber2_ES = new Vector(performance.size());
		Vector perforNumber2_SES = new Vector(performance.size());
		Vector perforNumber2_UAS = new Vector(performance.size());
		Vector perforNumber2_EFS = new Vector(performance.size());
		Vector perforNumber3_CV = new Vector(performance.size());
		Vector perforNumber3_ES = new Vector(performance.size());
		Vector perforNumber3_SES = new Vector(performance.size());
		Vector perforNumber3_UAS = new Vector(performance.size());
		Vector perforNumber3_EFS = new Vector(performance.size());
		Vector perforNumber4_CV = new Vector(performance.size());
		Vector perforNumber4_ES = new Vector(performance.size());
		Vector perforNumber4_SES = new Vector(performance.size());
		Vector perforNumber4_UAS = new Vector(performance.size());
		Vector perforNumber4_EFS = new Vector(performance.size());
		while(enum1.hasMoreElements()){
			// Any element type is accepted, because only its toString text is parsed.
			String sPerfor = enum1.nextElement().toString();
			// Lines of 70 characters or fewer are skipped. Taking the EFS field at index 85 needs
			// a line of at least 86 characters.
			if(sPerfor.length()>70){
				// The character at index 7 picks the group. Example: in a line with "3" there, the
				// characters at 26, 34, 67, 76 and 85 go to the group 3 vectors. A character other
				// than 1 to 4 adds the line to no group.
				if(sPerfor.substring(7,8).equals("1")){
					// Each field is exactly one character wide, so it can only carry the values 0
					// to 9 once parsed.
					Object sPerfor2 = sPerfor.substring(26,27);
					perforNumber1_CV.add(sPerfor2);
					sPerfor2 = sPerfor.substring(34,35);
					perforNumber1_ES.add(sPerfor2);
					sPerfor2 = sPerfor.substring(67,68);
					perforNumber1_SES.add(sPerfor2);
					sPerfor2 = sPerfor.substring(76,77);
					perforNumber1_UAS.add(sPerfor2);
					sPerfor2 = sPerfor.substring(85,86);
					perforNumber1_EFS.add(sPerfor2);
				}
				else if(sPerfor.substring(7,8).equals("2")){
					Object sPerfor2 = sPerfor.substring(26,27);
					perforNumber2_CV.add(sPerfor2);
					sPerfor2 = sPerfor.substring(34,35);
					perforNumber2_ES.add(sPerfor2);
					sPerfor2 = sPerfor.substring(67,68);
					perforNumber2_SES.add(sPerfor2);
					sPerfor2 = sPerfor.substring(76,77);
					perforNumber2_UAS.add(sPerfor2);
					sPerfor2 = sPerfor.substring(85,86);
					perforNumber2_EFS.add(sPerfor2);
				}
				// A line already matched as "1" or "2" cannot also equal "3" or "4", so each line
				// lands in at most one group.
				if(sPerfor.substring(7,8).equals("3")){
					Object sPerfor2 = sPerfor.substring(26,27);
					perforNumber3_CV.add(sPerfor2);
					sPerfor2 = sPerfor.substring(34,35);
					perforNumber3_ES.add(sPerfor2);
					sPerfor2 = sPerfor.substring(67,68);
					perforNumber3_SES.add(sPerfor2);
					sPerfor2 = sPerfor.substring(76,77);
					perforNumber3_UAS.add(sPerfor2);
					sPerfor2 = sPerfor.substring(85,86);
					perforNumber3_EFS.add(sPerfor2);
				}
				else if(sPerfor.substring(7,8).equals("4")){
					Object sPerfor2 = sPerfor.substring(26,27);
					perforNumber4_CV.add(sPerfor2);
					sPerfor2 = sPerfor.substring(34,35);
					perforNumber4_ES.add(sPerfor2);
					sPerfor2 = sPerfor.substring(67,68);
					perforNumber4_SES.add(sPerfor2);
					sPerfor2 = sPerfor.substring(76,77);
					perforNumber4_UAS.add(sPerfor2);
					sPerfor2 = sPerfor.substring(85,86);
					perforNumber4_EFS.add(sPerfor2);
				}
			}
		}
		//Caculate the sum of performance index.
		for(int xxx = 0; xxx<perforNumber1_CV.size();xxx++)
			 sum_cv1 = sum_cv1+Integer.parseInt((String)perforNumber1_CV.elementAt(xxx));
			 // The for loop has no braces, so its body is only the addition above. This print
			 // therefore runs once, after the loop ends, and shows the final total. Example: CV
			 // entries "2", "5" and "0" give sum_cv1 = 7.
			 System.out.println("sum_cv1 = "+sum_cv1);
		for(int xxx = 0; xxx<perforNumber1_ES.size();xxx++)
			 sum_es1 = sum_es1+Integer.parseInt((String)perforNumber1_ES.elementAt(xxx));
			 System.out.println("sum_es1 = "+sum_es1);
		for(int xxx = 0; xxx<perforNumber1_SES.size();xxx++)
			 sum_ses1 = sum_ses1+Integer.parseInt((String)perforNumber1_SES.elementAt(xxx));
			 System.out.println("sum_ses1 = "+sum_ses1);
		for(int xxx = 0; xxx<perforNumber1_UAS.size();xxx++)
			 sum_uas1 = sum_uas1+Integer.parseInt((String)perforNumber1_UAS.elementAt(xxx));
			 System.out.println("sum_uas1 = "+sum_uas1);
		for(int xxx = 0; xxx<perforNumber1_EFS.size();xxx++)
			 sum_efs1 = sum_efs1+Integer.parseInt((String)perforNumber1_EFS.elementAt(xxx));
			 System.out.println("sum_efs1 = "+sum_efs1);
		for(int xxx = 0; xxx<perforNumber2_CV.size();xxx++)
			 sum_cv2 = sum_cv2+Integer.parseInt((String)perforNumber2_CV.elementAt(xxx));
			 System.out.println("sum_cv2 = "+sum_cv2);
		for(int xxx = 0; xxx<perforNumber2_ES.size();xxx++)
			 sum_es2 = sum_es2+Integer.parseInt((String)perforNumber2_ES.elementAt(xxx));
			 System.out.println("sum_es2 = "+sum_es2);
		for(int xxx = 0; xxx<perforNumber2_SES.size();xxx++)
			 sum_ses2 = sum_ses2+Integer.parseInt((String)perforNumber2_SES.elementAt(xxx));
			 System.out.println("sum_ses2 = "+sum_ses2);
		for(int xxx = 0; xxx<perforNumber2_UAS.size();xxx++)
			 sum_uas2 = sum_uas2+Integer.parseInt((String)perforNumber2_UAS.elementAt(xxx));
			 System.out.println("sum_uas2 = "+sum_uas2);
		for(int xxx = 0; xxx<perforNumber2_EFS.size();xxx++)
			 sum_efs2 = sum_efs2+Integer.parseInt((String)perforNumber2_EFS.elementAt(xxx));
			 System.out.println("sum_efs2 = "+sum_efs2);
		for(int xxx = 0; xxx<perforNumber3_CV.size();xxx++)
			 sum_cv3 = sum_cv3+Integer.parseInt((String)perforNumber3_CV.elementAt(xxx));
			 // Same summing pattern as the groups above. Only the printed label differs, with a
			 // leading space.
			 System.out.println(" sum_cv3 = "+sum_cv3);
		for(int xxx = 0; xxx<perforNumber3_ES.size();xxx++)
			 sum_es3 = sum_es3+Integer.parseInt((String)perforNumber3_ES.elementAt(xxx));
			 System.out.println("sum_es3 = "+sum_es3);
		for(int xxx = 0; xxx<perforNumber3_SES.size();xxx++)
			 sum_ses3 = sum_ses3+Integer.parseInt((String)perforNumber3_SES.elementAt(xxx));
			 System.out.println("sum_ses3 = "+sum_ses3);
		for(int xxx = 0; xxx<perforNumber3_UAS.size();xxx++)
			 sum_uas3 = sum_uas3+Integer.parseInt((String)perforNumber3_UAS.elementAt(xxx));
			 System.out.println("sum_uas3 = "+sum_uas3);
		for(int xxx = 0; xxx<perforNumber3_EFS.size();xxx++)
			 sum_efs3 = sum_efs3+Integer.parseInt((String)perforNumber3_EFS.elementAt(xxx));
			 System.out.println("sum_efs3 = "+sum_efs3);
		for(int xxx = 0; xxx<perforNumber4_CV.size();xxx++)
			 sum_cv4 = sum_cv4+Integer.parseInt((String)perforNumber4_CV.elementAt(xxx));
			 System.out.println("sum_cv4 = "+sum_cv4);
		for(int xxx = 0; xxx<perforNumber4_ES.size();xxx++)
			 sum_es4 = sum_es4+Integer.parseInt((String)perforNumber4_ES.elementAt(xxx));
			 System.out.println("sum_es4 = "+sum_es4);
		for(int xxx = 0; xxx<perforNumber4_SES.size();xxx++)
			 sum_ses4 = sum_ses4+Integer.parseInt((String)perforNumber4_SES.elementAt(xxx));
			 System.out.println("sum_ses4 = "+sum_ses4);
		for(int xxx = 0; xxx<perforNumber4_UAS.size();xxx++)
			 sum_uas4 = sum_uas4+Integer.parseInt((String)perforNumber4_UAS.elementAt(xxx));
			 System.out.println("sum_uas4 = "+sum_uas4);
		for(int xxx = 0; xxx<perforNumber4_EFS.size();xxx++)
			 sum_efs4 = sum_efs4+Integer.parseInt((String)perforNumber4_EFS.elementAt(xxx));
			 System.out.println("sum_efs4 = "+sum_efs4);

		// The returned content pane is not stored or filled, so the frame shows no components.
		getContentPane();
		// The size is set, but setVisible is never called here, so the frame is not shown by this
		// constructor.
		setSize(300,300);
		// Replaces the windowClosing handler with one whose body only assigns a local variable.
		// Closing the window therefore does nothing beyond the frame's default close operation.
		addWindowListener(new WindowAdapter(){
			public void windowClosing(WindowEvent e){
				double dd = 201;
			}
		});
	}
}
